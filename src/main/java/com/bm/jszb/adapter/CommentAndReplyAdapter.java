/*
 * Renders each comment as one line of text in which user names are clickable links that open that
 * user's center. Type 1 shows the name and the content. Type 2 shows the replier, a reply marker,
 * the replied-to name and the content, with both names linked. The text view's own click listener
 * passes the bean to the item click listener when one is set.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public class CommentAndReplyAdapter extends BaseSingleLayoutListViewAdapter<CommentBean,CommentAndReplyAdapter.CommentAndReplyHolder>{

    private IBaseConnectP2V iBaseConnectP2V;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Compared with bean.getType() to choose the text format.
     */
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_REPLY = 2;

    @Override
    protected CommentAndReplyHolder createViewHolder(Context context, View convertView) {
        return new CommentAndReplyHolder();
    }

    public CommentAndReplyAdapter(IBaseConnectP2V iBaseConnectP2V) {
        this.iBaseConnectP2V = iBaseConnectP2V;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_comment_text;
    }

    @Override
    protected void bindView(int position, View view, ViewGroup parent, final CommentAndReplyHolder mHolder, final CommentBean bean) {
        int type = bean.getType();
        switch (type){
            case TYPE_COMMENT:
                SpannableString spannableComment = new SpannableString(bean.getRnickName() + "：" + bean.getReplyContent());
                // The span covers only the nickname: e.g. the name "Ann" is linked over 0 to 3,
                // before the full-width colon.
                spannableComment.setSpan(new Clickable(new OnClickUserName(bean.getReplyId())), 0, bean.getRnickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mHolder.tv.setText(spannableComment);
                break;

            case TYPE_REPLY:
                SpannableString spannableReply = new SpannableString(bean.getRnickName() + " 回复 " + bean.getAnsnickname() + "：" + bean.getReplyContent());
                spannableReply.setSpan(new Clickable(new OnClickUserName(bean.getReplyId())), 0, bean.getRnickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // E.g. replier "Ann" (3 characters) plus the 4-character marker puts the second
                // name at 7, and a 3-character name ends at 10.
                int start = bean.getRnickName().length() + " 回复 ".length();
                int end = start + bean.getAnsnickname().length();
                spannableReply.setSpan(new Clickable(new OnClickUserName(bean.getAnsweredId())), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mHolder.tv.setText(spannableReply);
                break;
        }
        // LinkMovementMethod lets the spans receive taps; without it the links are drawn but do
        // not react.
        mHolder.tv.setMovementMethod(LinkMovementMethod.getInstance());
        mHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,bean);
                }
            }
        });
    }

    /**
     * 设置可点击的内容类
     */
    class Clickable extends ClickableSpan{

        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }
        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Links are drawn bold in main_blue. Not calling super leaves out the default link
            // colour and underline.
            ds.setColor(mContext.getResources().getColor(R.color.main_blue));
            ds.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        }
    }

    class OnClickUserName implements View.OnClickListener{

        private int userId;

        public OnClickUserName(int userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View v) {
            // The token is read at click time, so it reflects the current login.
            String token = App.getInstance().getToken();
            JumpActivityUtil.JumpToUserCenter(mContext, userId, token, iBaseConnectP2V);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, CommentBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    class CommentAndReplyHolder{
        @BindView(R.id.tv)
        TextView tv;
    }
}
