/*
 * Lists single and group chat conversations for sharing, with an avatar and a name in each row,
 * and narrows the list by typed text. The caller passes the full list through setTotalList. The
 * Filter in the filter field searches that list and publishes the matches through setmData. This
 * replaces the shown rows but leaves totalList as the source for later searches. A row tap reports
 * the position and the conversation to onRecycleItemClickListener.
 */
package com.bm.jszb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareToChatConversationAdapter extends BaseRecycleAdapter<EMConversation, ShareToChatConversationAdapter.ShareToChatConversationHolder> {
    /**
     * This is the unfiltered source for every search. It must be set before filtering with
     * non-empty text, because that branch loops over it without a null check.
     */
    private List<EMConversation> totalList;
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty text returns the whole list, so clearing the search shows every
            // conversation again. The count is 0 when no list has been set.
            if (TextUtils.isEmpty(constraint)) {
                results.values = totalList;
                results.count = totalList == null ? 0 : totalList.size();
            } else {
                List<EMConversation> dataSet = new ArrayList<>();
                for (EMConversation item : totalList) {
                    // Conversations that are neither Chat nor GroupChat keep this empty index, so
                    // they never match non-empty text.
                    String index = "";
                    if (item.getType() == EMConversation.EMConversationType.Chat) {
                        EaseUser userInfo = DemoHelper.getInstance().getUserInfo(item.conversationId());
                        // A single chat matches first on the contact's mark name. If that is
                        // empty, it falls back to the "msg_my_username" attribute of the latest
                        // message from the other side.
                        index = userInfo.getMarkName();
                        if (TextUtils.isEmpty(index)) {
                            EMMessage latestMessageFromOthers = item.getLatestMessageFromOthers();
                            if (latestMessageFromOthers != null) {
                                index = latestMessageFromOthers.getStringAttribute("msg_my_username", "");
                            }
                        }
                    } else if (item.getType() == EMConversation.EMConversationType.GroupChat) {
                        index = GroupDBCacheUtil.getGroupInfo(item.conversationId()).getGroupName();
                    }

                    // This is a case-sensitive substring test. For example, "an" matches "Zhang"
                    // but not "ANNA".
                    if (index.contains(constraint)) {
                        dataSet.add(item);
                    }
                }

                results.count = dataSet.size();
                results.values = dataSet;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // On empty text this is the totalList reference itself, not a copy.
            List<EMConversation> filterList = (List<EMConversation>) results.values;
            setmData(filterList);
        }
    };

    @Override
    protected ShareToChatConversationHolder onCreateHolder(View rootView, int viewType) {
        return new ShareToChatConversationHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_share_to_chat_conversation;
    }

    @Override
    protected void onBindViewHolder(EMConversation bean, ShareToChatConversationHolder holder, int position) {
        final String username = bean.conversationId();
        // Single chats get their nick and avatar through EaseUserUtils, keyed by the conversation
        // id. Every other type is treated as a group and read from the group cache.
        if (bean.getType() == EMConversation.EMConversationType.Chat) {
            EaseUserUtils.setUserNick(username, holder.mNameTV);
            EaseUserUtils.setUserAvatar(holder.getContext(), username, holder.mHeaderIV);
        } else {
            holder.mNameTV.setText(GroupDBCacheUtil.getGroupInfo(username).getGroupName());
            GlideUtils.loadCircle(holder.getContext(), holder.mHeaderIV, GroupDBCacheUtil.getGroupInfo(username).getGroupImg());
        }
        // The listener is checked at bind time, so rows bound before it is set get no click
        // handler until they are bound again. The click reports the position captured at that
        // bind.
        if (onRecycleItemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecycleItemClickListener.onRecycleItemClick(ShareToChatConversationAdapter.this, position, bean);
                }
            });
    }

    /**
     * This only stores the reference. The shown rows change only when the filter publishes
     * results.
     */
    public void setTotalList(List<EMConversation> totalList) {
        this.totalList = totalList;
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * mHeaderIV and mNameTV are filled from the row view by the matching ViewBinder.
     */
    class ShareToChatConversationHolder extends BaseRecycleHolder {

        @BindView(R.id.iv_header)
        ImageView mHeaderIV;
        @BindView(R.id.iv_name)
        TextView mNameTV;

        private ShareToChatConversationHolder(View itemView) {
            super(itemView);
        }
    }
}
