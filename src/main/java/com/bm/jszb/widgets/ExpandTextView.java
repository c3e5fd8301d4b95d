/*
 * Shows text folded to MAX_LINES with a link that expands and folds it. setText resets to the
 * folded state and hides the link, then checks the line count after layout to decide whether the
 * link is needed. Clicking the link flips mExpanded through setExpanded, which changes the max
 * lines and the link label.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过MAX_LINES行时折叠，并显示"全文"/"收起"切换
 */
public class ExpandTextView extends LinearLayout {
    static final int MAX_LINES = 6;
    private final TextView mContentText;
    private final TextView mToggleText;
    /**
     * Only meaningful while the toggle is visible, and setText resets it to false.
     */
    private boolean mExpanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentText = new TextView(context);
        mContentText.setTextColor(Color.parseColor("#333333"));
        mContentText.setMaxLines(MAX_LINES);
        addView(mContentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggleText = new TextView(context);
        mToggleText.setTextColor(Color.parseColor("#697A9F"));
        mToggleText.setText("全文");
        mToggleText.setVisibility(GONE);
        mToggleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!mExpanded);
            }
        });
        addView(mToggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // New text always starts folded, even if the previous text was expanded.
        mExpanded = false;
        mContentText.setMaxLines(MAX_LINES);
        mContentText.setText(text);
        mToggleText.setVisibility(GONE);
        // Posted because getLineCount is only valid once the TextView has been laid out with the
        // new text.
        mContentText.post(new Runnable() {
            @Override
            public void run() {
                // 折叠后仍有被省略的文字时才显示切换
                boolean overflow = mContentText.getLineCount() > MAX_LINES;
                mToggleText.setVisibility(overflow ? VISIBLE : GONE);
            }
        });
    }

    public CharSequence getText() {
        return mContentText.getText();
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // Integer.MAX_VALUE removes the line limit, which shows all of the text.
        mContentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        mToggleText.setText(expanded ? "收起" : "全文");
    }
}
