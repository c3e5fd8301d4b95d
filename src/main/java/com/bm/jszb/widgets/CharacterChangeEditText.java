/*
 * An input field with a character counter shown as current length over a maximum. init reads the
 * limit, hint, height and line count from XML, shows the starting count and installs a watcher
 * that, on each change, updates the counter, switches its color between gray and red when the
 * length crosses the limit, and notifies the listener if one is set. Callers read or set the text
 * and ask whether it exceeds the limit.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;

public class CharacterChangeEditText extends FrameLayout {

    private LinearLayout mConvertView;
    private TextView mCountTV;
    private EditText mInputView;

    private int maxCount;

    private int color_normal;
    private int color_limit;

    private static final int MODE_NORMAL = 0x1;
    private static final int MODE_LIMIT = 0x2;

    /**
     * Tracks the counter's current color state so the watcher calls setTextColor only when the
     * length crosses the limit.
     */
    private int mode = MODE_NORMAL;

    private ChangeTextListener mListener;

    public CharacterChangeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        color_normal = context.getResources().getColor(R.color.main_gray);
        color_limit = context.getResources().getColor(R.color.colorRed);
        color_normal = context.getResources().getColor(R.color.main_gray);
        color_limit = context.getResources().getColor(R.color.colorRed);
        View mRootView = LayoutInflater.from(context).inflate(R.layout.layout_character_change_edittext, this, false);

        mConvertView = (LinearLayout) mRootView.findViewById(R.id.ll_convert);
        mCountTV = (TextView) mRootView.findViewById(R.id.tv_count);
        mInputView = (EditText) mRootView.findViewById(R.id.et_input);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CharacterChangeEditText);
        // With no limit attribute maxCount is 0, so any non-empty text counts as over the limit.
        maxCount = attributes.getInteger(0, 0);
        String hint = attributes.getString(1);
        int inputHeight = attributes.getDimensionPixelSize(2, 0);
        attributes.getColor(3, -1);
        int lines = attributes.getInteger(4, 0);

        attributes.recycle();

        if (!TextUtils.isEmpty(hint))
            mInputView.setHint(hint);

        // Shows the starting count, for example 0/50, before any typing happens.
        setCountTVContent(mInputView.getText().length());

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();

                setCountTVContent(length);
                // With maxCount 50, length 51 turns the counter red and length 50 turns it gray
                // again; the comparison is strict, so reaching the limit exactly is allowed.
                if (length > maxCount){
                    if (mode != MODE_LIMIT){
                        mCountTV.setTextColor(color_limit);
                        mode = MODE_LIMIT;
                    }
                }else {

                    if (mode != MODE_NORMAL){
                        mCountTV.setTextColor(color_normal);
                        mode = MODE_NORMAL;
                    }
                }

                if (mListener != null){
                    mListener.onChange(s);
                }
            }
        });


        // 设置输入框高度
        if (inputHeight != 0){
            // A height of 0 keeps the layout's own height; otherwise the inflated params are
            // reused with the new pixel height.
            ViewGroup.LayoutParams lp = mInputView.getLayoutParams();
            lp.height = inputHeight;
            mInputView.setLayoutParams(lp);
        }
        // 设置输入行数
        if (lines != 0){
            mInputView.setLines(lines);
        }

        addView(mRootView);
    }

    private void setCountTVContent(int nowCount){
        mCountTV.setText(nowCount + "/" +maxCount);

    }

    /**
     * Empty or null content is ignored, so this cannot clear the field; otherwise the cursor moves
     * to the end of the text.
     */
    public void setText(String content){
        if (!TextUtils.isEmpty(content)){
            mInputView.setText(content);
            mInputView.setSelection(content.length());
        }

    }

    public String getText(){
        return mInputView.getText().toString();
    }

    public boolean isBeyond(){
        int length = mInputView.getText().length();
        return length > maxCount;
    }

    public EditText getmInputView() {
        return mInputView;
    }

    public void setHint(String hint){
        mInputView.setHint(hint);
    }

    /**
     * 获取最大允许输入值
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 重设输入框中最大输入字数
     */
    public void setMaxCount(int maxCount) {
        // The counter text and color keep the old limit until the next text change runs the
        // watcher.
        this.maxCount = maxCount;
    }

    /**
     * 检查输入框是否超过最大限制
     */
    public boolean isBeyondMax() {
        // Same check as isBeyond, taken from the String length of the current text.
        String content = getText();
        int length = content.length();
        return length > maxCount;
    }

    /**
     * One listener is kept; a later call replaces it, and null stops notifications.
     */
    public void setOnChangeTextListener(ChangeTextListener changeTextListener){
        this.mListener = changeTextListener;
    }

    public interface ChangeTextListener{
        void onChange(CharSequence content);
    }

}
