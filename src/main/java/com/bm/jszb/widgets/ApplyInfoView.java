/*
 * A horizontal form row with a left icon, a name label, an input field and a divider, configured
 * from XML attributes when it is inflated. init applies those attributes to the inflated children,
 * setContent fills or locks the field, and setUpView stores a flag string in the extras Bundle and
 * registers the listener. Row clicks, and release touches on a locked field, go through the
 * private onClick, which hands this view and the stored flag to the listener.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;

/**
 * 描述：报名信息View
 */

public class ApplyInfoView extends LinearLayout {
    // LEFT_ICON
    // INFO
    // RIGHT_ARROW
    // HINT
    // DIVIDE_VIEW

    /**
     * 输入框对外暴露
     */
    ImageView mLeftIconIV;
    TextView mNameTV;
    EditText mContentET;
    View divideView;

    private OnInputItemClickListener onInputItemClickListener;

    private boolean enableInput = false;// 是否输入

    /**
     * 不可编辑获取这些信息
     *
     */
    private CharSequence mInputContent;

    private static final String FLAG_KEY = "FLAG_KEY";

    /**
     * 把事先定义好的数值放入该容器中
     */
    private Bundle mExtras;


    public ApplyInfoView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor, and it runs init, which inflates the children and
     * applies the styled attributes.
     */
    public ApplyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ApplyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs) {

        setOrientation(HORIZONTAL);

        initView(context);

        // 初始化制定属性
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ApplyInfoView);
        // Attributes are read by index within the ApplyInfoView styleable: 0 left icon, 1 right
        // drawable, 2 name, 3 hide divider, 4 hint, 6 input type.
        Drawable leftDraw = attributes.getDrawable(0);
        String functionName = attributes.getString(2);
        String hint = attributes.getString(4);

        boolean isHideDivide = attributes.getBoolean(3, false);
        Drawable rightDraw = attributes.getDrawable(1);
        int inputType = attributes.getInt(6, 0);

        attributes.recycle();

        if (leftDraw != null)
            mLeftIconIV.setImageDrawable(leftDraw);
        if (!TextUtils.isEmpty(hint))
            mContentET.setHint(hint);
        if (!TextUtils.isEmpty(functionName))
            mNameTV.setText(functionName);

        if (isHideDivide)
            divideView.setVisibility(GONE);

        if (rightDraw != null) {
            // setCompoundDrawables draws a drawable only within its bounds, so the intrinsic size
            // is set first; the call also clears any left, top and bottom drawables on the field.
            rightDraw.setBounds(0, 0, rightDraw.getIntrinsicWidth(), rightDraw.getIntrinsicHeight());
            mContentET.setCompoundDrawables(null, null, rightDraw, null);
        }

        // An input type of 0 (attribute absent) falls back to plain text, replacing the number
        // type that initView set.
        if (inputType != 0) {
            mContentET.setInputType(inputType);
        }else {
            mContentET.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    private void initView(Context context) {

        // Inflated with attachToRoot true, so the layout's views become children of this row and
        // are found through the returned root.
        View mRootView = LayoutInflater.from(context).inflate(R.layout.widget_apply_info, this, true);


        mLeftIconIV = (ImageView) mRootView.findViewById(R.id.iv_left_icon);
        mContentET = (EditText) mRootView.findViewById(R.id.et_content);

        mNameTV = (TextView) mRootView.findViewById(R.id.tv_name);
        divideView = mRootView.findViewById(R.id.v_divide);

        mContentET.setInputType(InputType.TYPE_CLASS_NUMBER);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyInfoView.this.onClick();
            }
        });

    }

    public void setContent(CharSequence content){
        this.mInputContent = content;
        mContentET.setText(mInputContent);
    }

    /**
     * With focusable false the field stops taking focus and turns the hint color; passing true
     * leaves earlier focus and color settings as they were.
     */
    public void setContent(CharSequence content, boolean focusable){
        if (!focusable)
            mContentET.setFocusable(false);
        this.mInputContent = content;

        if (!focusable)
            mContentET.setTextColor(getContext().getResources().getColor(R.color.colorHint));

        mContentET.setText(mInputContent);
    }


    /**
     *
     * @param content 内容
     * @param focusable 是否可编辑
     * @param right 是否隐藏右侧图标
     */
    public void setContent(CharSequence content, boolean focusable, boolean right){
        // right true removes every compound drawable, so the arrow from the right attribute
        // disappears along with any others.
        if (right)
            mContentET.setCompoundDrawables(null, null, null, null);
        setContent(content, focusable);
    }

    /**
     * Reads the live EditText text, so it includes user edits, not just what setContent stored.
     */
    public String getmInputContent(){
        return mContentET.getText().toString();
    }

    /**
     * Creates the Bundle on first use; setUpView reuses the same Bundle, so values added here are
     * kept.
     */
    public Bundle getmExtras() {
        if (mExtras == null)
            mExtras = new Bundle();
        return mExtras;
    }

    public void setUpView(String flagValue, OnInputItemClickListener onInputItemClickListener, boolean enableInput) {

        if (mExtras == null)
            mExtras = new Bundle();

        mExtras.putString(FLAG_KEY, flagValue);
        this.onInputItemClickListener = onInputItemClickListener;

        this.enableInput = enableInput;

        // A locked field cannot take focus, so a release touch on it is turned into a row click
        // instead of opening the keyboard.
        if (!enableInput){
            // 不可以输入
            mContentET.setFocusable(false);
            mContentET.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()){
                        case MotionEvent.ACTION_UP:{
                            float x = event.getX();
                            float y = event.getY();

                            int parentWithOffset = getWidth();
                            int parentHeightOffset = getHeight();

                            // x is relative to the field, so the icon and name widths are added;
                            // for x 10, icon 40 and name 100 this gives 150, which passes the
                            // positive check.
                            float leftBoudary = x + mLeftIconIV.getWidth() + mNameTV.getWidth();

                                   if (leftBoudary > 0 && y > 0 && x <= parentWithOffset && y <= parentHeightOffset)
                                       onClick();
                        }
                        break;
                    }
                    // Returning false leaves the event to the EditText's own handling after the
                    // click has been reported.
                    return false;
                }
            });

        }

    }


    private void onClick() {
        // The listener is set only by setUpView, which also creates mExtras, so whenever it is
        // non-null the Bundle exists.
        if (onInputItemClickListener != null)
            onInputItemClickListener.onInputResponse(this, mExtras.getString(FLAG_KEY));
    }

    public interface OnInputItemClickListener {
        void onInputResponse(ApplyInfoView itemView, String flagValue);
    }

}
