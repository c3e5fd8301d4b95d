/*
 * Turns the commentator, receiver and content tags of a comment's HTML into clickable spans. The
 * caller sets the comment with setComment before each Html.fromHtml call. On each closing tag the
 * handler captures that comment, so every span reports the commentator and receiver of the comment
 * it was parsed from, even after the handler moves on to the next comment.
 */
package com.bm.jszb.adapter.showcircle;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bm.jszb.bean.showcircle.Comment;
import com.bm.jszb.bean.showcircle.User;

import org.xml.sax.XMLReader;

/**
 * 评论的HTML标签处理：&lt;commentator&gt;、&lt;receiver&gt;包住的名字与&lt;content&gt;包住的内容可点击，
 * 点击时带着当前评论的评论人/被回复人回调OnCommentClickListener
 */
public class CustomTagHandler implements Html.TagHandler {
    static final String TAG_COMMENTATOR = "commentator";
    static final String TAG_RECEIVER = "receiver";
    static final String TAG_CONTENT = "content";
    private static final int NAME_COLOR = Color.parseColor("#697A9F");

    private final Context mContext;
    private final OnCommentClickListener mListener;
    private Comment mComment;
    /**
     * Text length at the last opening tag; the tags must not nest, since each opening tag
     * overwrites this value.
     */
    private int mStart;

    public CustomTagHandler(Context context, OnCommentClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * 设置接下来解析的评论，点击时回调它的评论人与被回复人
     */
    void setComment(Comment comment) {
        mComment = comment;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!TAG_COMMENTATOR.equalsIgnoreCase(tag) && !TAG_RECEIVER.equalsIgnoreCase(tag)
                && !TAG_CONTENT.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            // For <commentator>Ann</commentator> at the start of the text, the opening tag records
            // 0 and the closing tag spans [0, 3).
            mStart = output.length();
            return;
        }
        // Copied into a local so that later setComment calls for other comments do not change what
        // this span reports.
        final Comment comment = mComment;
        final String kind = tag.toLowerCase();
        output.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mListener == null || comment == null) {
                    return;
                }
                if (TAG_COMMENTATOR.equals(kind)) {
                    mListener.onCommentatorClick(widget, comment.mCommentator);
                } else if (TAG_RECEIVER.equals(kind)) {
                    mListener.onReceiverClick(widget, comment.mReceiver);
                } else {
                    mListener.onContentClick(widget, comment.mCommentator, comment.mReceiver);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so content keeps the view's own text colour and only names
                // get NAME_COLOR, all without an underline.
                ds.setUnderlineText(false);
                if (!TAG_CONTENT.equals(kind)) {
                    ds.setColor(NAME_COLOR);
                }
            }
        }, mStart, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnCommentClickListener {
        void onCommentatorClick(View v, User commentator);

        void onReceiverClick(View v, User receiver);

        void onContentClick(View v, User commentator, User receiver);
    }
}
