/*
 * An input field with a clear button and an optional external counter. init reads the limit and
 * hint from XML, wires the clear button to empty the field and hide itself, and adds a watcher
 * that shows the clear button only while there is text and, once a counter TextView is bound,
 * writes length over limit in red past the limit. checkLimit tests the current text against the
 * same limit.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.utils.CommonUtils;

public class DeleteEditText extends FrameLayout {

    /**
     * Limit from attribute 0; with none set it is 0, so any text is past the limit.
     */
    private int maxShow = 0;
    private TextView bindTV;

    private EditText mInputView;

    private int color_normal;
    private int color_limit;

    private static final int MODE_NORMAL = 0x1;
    private static final int MODE_LIMIT = 0x2;

    /**
     * Remembers the counter color state so the watcher calls setTextColor only when the limit is
     * crossed.
     */
    private int mode = MODE_NORMAL;

    public DeleteEditText(Context context) {
        super(context);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void init(Context context, AttributeSet attrs){
        color_normal = context.getResources().getColor(R.color.main_gray);
        color_limit = context.getResources().getColor(R.color.colorRed);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DeleteEditText);
        maxShow = attributes.getInteger(0, 0);
        String hintContent = attributes.getString(1);

        attributes.recycle();

        View mRootView = LayoutInflater.from(context).inflate(R.layout.layout_delete_edittext, this, false);

        final View mDeleteView = mRootView.findViewById(R.id.iv_delete);
        mInputView = (EditText) mRootView.findViewById(R.id.et_input);

        mDeleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the Editable fires the watcher with length 0, and the button is hidden
                // here as well.
                mInputView.getText().clear();
                v.setVisibility(INVISIBLE);
            }
        });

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
                // The counter is optional; without setBindTV the length still drives the clear
                // button below.
                if (bindTV != null){
                    bindTV.setText(length + "/" + maxShow);
                    // With a limit of 20, 21 characters show 21/20 in red; at 20 or fewer the
                    // counter returns to gray.
                    if (length > maxShow){
                        if (mode != MODE_LIMIT){
                            bindTV.setTextColor(color_limit);
                            mode = MODE_LIMIT;
                        }
                    }else {

                        if (mode != MODE_NORMAL){
                            bindTV.setTextColor(color_normal);
                            mode = MODE_NORMAL;
                        }
                    }
                }

                // INVISIBLE rather than GONE keeps the button's space, so the text does not shift
                // when it toggles.
                if (length == 0){
                   if (mDeleteView.getVisibility() == VISIBLE)
                       mDeleteView.setVisibility(INVISIBLE);
                }else if (length > 0){
                    if (mDeleteView.getVisibility() == INVISIBLE)
                        mDeleteView.setVisibility(VISIBLE);
                }
            }
        });

        if (!TextUtils.isEmpty(hintContent))
            mInputView.setHint(hintContent);
        addView(mRootView);

    }

    /**
     * The bound TextView is first updated on the next text change, not when it is set.
     */
    public void setBindTV(TextView bindTV) {
        this.bindTV = bindTV;
    }

    public EditText getInputView(){
        return mInputView;
    }

    /**
     * 设置EditText内容
     */
    public EditText setContent(String content){

        // Empty or null content is ignored, so the field cannot be cleared this way; the field is
        // returned so callers can keep working with it.
        if (!TextUtils.isEmpty(content)){
            mInputView.setText(content);
            mInputView.setSelection(content.length());
        }
        return mInputView;
    }

    public boolean checkLimit(){
        // Uses the same limit as the counter; exactly maxShow characters still passes.
        return CommonUtils.getEditTextContent(mInputView).length() <= maxShow;
    }

}
