/*
 * Lists comments in two row layouts, chosen by each bean's type: a plain comment, or a reply that
 * names both users. Name views carry a user id in their tag and, when clicked, open that user's
 * center with the app token. Row clicks report the bean and position read from tags set in
 * getView. A long press asks for confirmation in a delete dialog before the long-click listener is
 * called. Clicks of either kind do nothing until an item click listener is set.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.dialog.DeleteDialog;
import com.bm.jszb.listeners.OnDeleteItemListener;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

public class CommentAdapter extends BaseAdapter implements View.OnClickListener,View.OnLongClickListener{

    /**
     * View types must lie in 0 to getViewTypeCount() - 1 for recycling, which is why they differ
     * from the bean types 1 and 2.
     */
    private static final int TYPE_COMMENT = 0;
    private static final int TYPE_REPLY = 1;

    private Context context;
    private List<CommentBean> mData;
    private IBaseConnectP2V iBaseConnectP2V;

    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    private OnUserNameClickListener mOnUserNameClickListener;

    public CommentAdapter(Context context, List<CommentBean> list, IBaseConnectP2V iBaseConnectP2V){
        this.context = context;
        this.mData = list;
        this.iBaseConnectP2V = iBaseConnectP2V;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CommentBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Bean type 2 selects the reply layout; 1 and any other value fall back to the comment
        // layout.
        switch (mData.get(position).getType()){
            case 1:
                type = TYPE_COMMENT;
                break;

            case 2:
                type = TYPE_REPLY;
                break;

            default:
                type = TYPE_COMMENT;
                break;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        CommentViewHolder cHolder;
        ReplyViewHolder rHolder;
        switch (type){

            case TYPE_COMMENT:
                // The list hands back only views of the same type, so a reused view's tag is the
                // matching holder.
                if(convertView == null){
                    convertView = View.inflate(context, R.layout.item_comment_new,null);
                    cHolder = new CommentViewHolder();
                    cHolder.tvCommentName = (TextView) convertView.findViewById(R.id.tv_name);
                    cHolder.tvCommentContent = (TextView) convertView.findViewById(R.id.tv_content);
                    convertView.setTag(cHolder);
                } else {
                    cHolder = (CommentViewHolder) convertView.getTag();
                }
                cHolder.tvCommentName.setText(String.format(context.getResources().getString(R.string.comment_name),mData.get(position).getRnickName()));
                // The user id stored here is read back in onClick.
                cHolder.tvCommentName.setTag(mData.get(position).getReplyId());
                cHolder.tvCommentName.setOnClickListener(this);
                cHolder.tvCommentContent.setText(mData.get(position).getReplyContent());
                break;

            case TYPE_REPLY:
                if(convertView == null){
                    convertView = View.inflate(context, R.layout.item_comment_and_reply,null);
                    rHolder = new ReplyViewHolder();
                    rHolder.tvCommentName = (TextView) convertView.findViewById(R.id.tv_name);
                    rHolder.tvReplyName = (TextView) convertView.findViewById(R.id.tv_name_reply);
                    rHolder.tvReplyContent = (TextView) convertView.findViewById(R.id.tv_content);
                    convertView.setTag(rHolder);
                } else {
                    rHolder = (ReplyViewHolder) convertView.getTag();
                }
                rHolder.tvCommentName.setText(mData.get(position).getRnickName());
                rHolder.tvCommentName.setTag(mData.get(position).getReplyId());
                rHolder.tvCommentName.setOnClickListener(this);
                rHolder.tvReplyName.setText(String.format(context.getResources().getString(R.string.comment_name),mData.get(position).getAnsnickname()));
                rHolder.tvReplyName.setTag(mData.get(position).getAnsweredId());
                rHolder.tvReplyName.setOnClickListener(this);
                rHolder.tvReplyContent.setText(mData.get(position).getReplyContent());
                break;
        }
        // Keyed tags are separate from the holder stored with setTag(Object), so both can live on
        // one view.
        convertView.setTag(R.id.key_bean,mData.get(position));
        convertView.setTag(R.id.key_position,position);
        convertView.setOnClickListener(this);
        convertView.setOnLongClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener != null){
            // Name views are recognised by id; any other view is treated as a row.
            if(v.getId() == R.id.tv_name || v.getId() == R.id.tv_name_reply){
                String token = App.getInstance().getToken();
                // The tag is cast to int, so it must hold an Integer user id.
                JumpActivityUtil.JumpToUserCenter(context, String.valueOf(((int)v.getTag())), token, iBaseConnectP2V);
            } else {
                mOnItemClickListener.onItemClick(v,(CommentBean)v.getTag(R.id.key_bean),(int) v.getTag(R.id.key_position));
            }
        }
    }

    @Override
    public boolean onLongClick(final View v) {
        // With no long-click listener no dialog appears; true is returned either way, so the press
        // is consumed.
        if(mOnItemLongClickListener != null){
            new DeleteDialog.Builder()
                    .onCallBack(new OnDeleteItemListener() {
                        @Override
                        public void onDeleteItem() {
                            // The row's tags are read when deletion is confirmed, not when the
                            // press happens.
                            mOnItemLongClickListener.onItemLongClick(v,(CommentBean)v.getTag(R.id.key_bean),(int) v.getTag(R.id.key_position));
                        }
                    })
                    .builder(context)
                    .show();
        }
        return true;
    }

    class CommentViewHolder{
        TextView tvCommentName;
        TextView tvCommentContent;
    }

    class ReplyViewHolder{
        TextView tvCommentName;
        TextView tvReplyName;
        TextView tvReplyContent;
    }

    public void setOnUserNameClickListener(OnUserNameClickListener listener){
        this.mOnUserNameClickListener = listener;
    }

    public interface OnUserNameClickListener{
        void onUserNameClick(View view, int uId);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, CommentBean bean, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.mOnItemLongClickListener = listener;
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(View view, CommentBean bean, int position);
    }

}
