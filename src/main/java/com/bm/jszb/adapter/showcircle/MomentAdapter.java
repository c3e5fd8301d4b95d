/*
 * Shows each moment as a vertical list of text rows: its content first, then one row per comment.
 * Each comment is turned into HTML by toHtml and parsed with the shared CustomTagHandler, which
 * makes names and content clickable. setComment must run right before each parse so that the spans
 * point at the right comment.
 */
package com.bm.jszb.adapter.showcircle;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.bean.showcircle.Comment;
import com.bm.jszb.bean.showcircle.Moment;

import java.util.List;

/**
 * 动态及其评论：每条评论显示为"评论人 回复 被回复人: 内容"，名字与内容的点击交给CustomTagHandler
 */
public class MomentAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Moment> mMoments;
    private final CustomTagHandler mTagHandler;

    public MomentAdapter(Context context, List<Moment> moments, CustomTagHandler tagHandler) {
        mContext = context;
        mMoments = moments;
        mTagHandler = tagHandler;
    }

    @Override
    public int getCount() {
        return mMoments == null ? 0 : mMoments.size();
    }

    @Override
    public Moment getItem(int position) {
        return mMoments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled LinearLayout is emptied below, so no rows from the moment it showed last stay
        // behind.
        LinearLayout layout = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.removeAllViews();
        Moment moment = getItem(position);
        if (!TextUtils.isEmpty(moment.mContent)) {
            TextView contentTV = createText();
            contentTV.setText(moment.mContent);
            layout.addView(contentTV);
        }
        if (moment.mComment != null) {
            for (Comment comment : moment.mComment) {
                TextView commentTV = createText();
                mTagHandler.setComment(comment);
                commentTV.setText(Html.fromHtml(toHtml(comment), null, mTagHandler));
                // Without LinkMovementMethod the ClickableSpans would show but never receive taps.
                commentTV.setMovementMethod(LinkMovementMethod.getInstance());
                layout.addView(commentTV);
            }
        }
        return layout;
    }

    /**
     * Commentator Ann, receiver Bob and content hi give <commentator>Ann</commentator> 回复
     * <receiver>Bob</receiver>: <content>hi</content>; with no receiver the 回复 part is left out.
     */
    static String toHtml(Comment comment) {
        StringBuilder html = new StringBuilder();
        if (comment.mCommentator != null) {
            tag(html, CustomTagHandler.TAG_COMMENTATOR, comment.mCommentator.getName());
        }
        if (comment.mReceiver != null) {
            html.append(" 回复 ");
            tag(html, CustomTagHandler.TAG_RECEIVER, comment.mReceiver.getName());
        }
        html.append(": ");
        tag(html, CustomTagHandler.TAG_CONTENT, comment.mContent);
        return html.toString();
    }

    private static void tag(StringBuilder html, String tag, String text) {
        // The text is HTML-escaped so that a name containing < or & is shown as typed rather than
        // parsed as a tag; null becomes an empty tag.
        html.append('<').append(tag).append('>')
                .append(TextUtils.htmlEncode(text == null ? "" : text))
                .append("</").append(tag).append('>');
    }

    private TextView createText() {
        TextView textView = new TextView(mContext);
        textView.setTextColor(Color.parseColor("#333333"));
        // 4dp converted to pixels and truncated, e.g. 8 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }
}
