/*
 * Renders a two-line amount label, with a prefix read from the AccountTextView XML attribute on
 * the first line and the text below it in the larger mine_account_large_text appearance. Every
 * setText call passes through the override, so callers set only the value and the prefix and
 * styling are added each time.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bm.jszb.R;

/**
 * 小标题和 金额
 */
public class AccountTextView extends TextView {


    String prefixValue;

    public AccountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccountTextView);
        prefixValue = a.getString(0);
        a.recycle();
        // Runs after prefixValue is read, so the initial "0" goes through the override and gets
        // the prefix, replacing any text that was set before the prefix existed.
        setText("0");
    }

    /**
     * 上面显示小标题，下面的金额加大字号
     * @param text
     *          the text to be displayed
     * @param type
     *          the type of content in the TextView
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // With no prefix attribute the view behaves as a plain TextView.
        if(TextUtils.isEmpty(prefixValue)){
            super.setText(text, type);
        }else{
            // Empty or null text shows as 0. For example, prefix "Total" and text "12" build
            // "Total\n12", and the span runs from 5 to 8, covering the newline and the value.
            StringBuilder sb = new StringBuilder(prefixValue).append("\n").append(TextUtils.isEmpty(text) ? "0" :text );
            SpannableString ss = new SpannableString(sb);
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.mine_account_large_text),
                    prefixValue.length(),sb.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            super.setText(ss, type);
        }
    }



}
