/*
 * A bindable-account row built from XML attributes: init inflates the layout, applies icon, name,
 * number, divider and mode, caches two colors, wires the action button and then adds the layout to
 * this frame. setUpView later sets the number and bound state and restyles the button to match the
 * mode. Button clicks report the account name and current bound state to the listener.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.listeners.OnBindAccountViewClickListener;
import com.bm.jszb.utils.CommonUtils;

/**
 * 描述：多账户绑定样式View
 */

public class BindAccountView extends FrameLayout {
    private int mWhiteColor;
    private int mBlueColor;
    private TextView mBindTV;
    private TextView mAccountTV;
    private boolean isBind = false;

    public static final int MODE_CHANGE = 1;
    public static final int MODE_RELIEVE = 2;

    /**
     * Read from attribute index 3 and defaulting to MODE_RELIEVE; setUpView treats any other value
     * as the change mode.
     */
    private int changeMode;
    private OnBindAccountViewClickListener onBindAccountViewClickListener;

    public void setOnBindAccountViewClickListener(OnBindAccountViewClickListener onBindAccountViewClickListener) {
        this.onBindAccountViewClickListener = onBindAccountViewClickListener;
    }

    public BindAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Inflated with attachToRoot false so its views can be configured before addView at the
        // end of init attaches it.
        View mRootView = LayoutInflater.from(context).inflate(R.layout.layout_bind_account, this, false);

        TextView accountTypeTV = (TextView) mRootView.findViewById(R.id.tv_account_type);
        mAccountTV = (TextView) mRootView.findViewById(R.id.tv_account_number);
        mBindTV = (TextView) mRootView.findViewById(R.id.tv_bind);
        View mDivideView = mRootView.findViewById(R.id.v_divide);


        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BindAccountView);
        Drawable icon = attributes.getDrawable(0);
        String accountName = attributes.getString(1);
        String accountNumber = attributes.getString(2);

        // The divider is shown unless attribute 4 is explicitly false.
        boolean showDivider = attributes.getBoolean(4, true);
        changeMode = attributes.getInt(3, MODE_RELIEVE);

        attributes.recycle();

        if (icon != null)
            CommonUtils.setDraw(accountTypeTV, icon, 1, context.getTheme());
        accountTypeTV.setText(accountName);

        if (!TextUtils.isEmpty(accountNumber))
            mAccountTV.setText(accountNumber);

        if (!showDivider)
            mDivideView.setVisibility(GONE);

        // Cached here because setUpView restyles the button with these colors on each call.
        mWhiteColor = getResources().getColor(R.color.main_white);
        mBlueColor = getResources().getColor(R.color.main_blue);


        switch (changeMode){
            case MODE_CHANGE:{
                if (isBind){
                    mBindTV.setText(getResources().getString(R.string.tv_change));
                }
            }
            break;
        }

        mBindTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // accountName is the attribute value captured at init, while isBind is read at
                // click time, so it reflects the last setUpView call.
                if (onBindAccountViewClickListener != null)
                    onBindAccountViewClickListener.onChangeViewClick(accountName, isBind);
            }
        });


        addView(mRootView);

    }

    public void setUpView(String number, boolean boundStatus){
        // An empty or null number keeps the current text, so a previous number is not cleared.
        if (!TextUtils.isEmpty(number))
            mAccountTV.setText(number);

        this.isBind = boundStatus;


        Resources resources = getResources();
        // Three states: bound in relieve mode gets the relieve label on the stroke background with
        // blue text; bound in any other mode gets the change label on the solid background;
        // unbound gets the bind label, solid background and white text.
        if (boundStatus){
            if (changeMode == MODE_RELIEVE){
                mBindTV.setText(resources.getString(R.string.tv_relieve));
                mBindTV.setBackgroundResource(R.mipmap.bg_bind_account_stroke);
                mBindTV.setTextColor(mBlueColor);
            }else {
                mBindTV.setText(resources.getString(R.string.tv_change));
                mBindTV.setBackgroundResource(R.mipmap.bg_bind_account_solid);
                mBindTV.setTextColor(mWhiteColor);
            }
        }else {

            mBindTV.setText(resources.getString(R.string.tv_bind));
            mBindTV.setBackgroundResource(R.mipmap.bg_bind_account_solid);
            mBindTV.setTextColor(mWhiteColor);
        }
    }


    public boolean isBind() {
        return isBind;
    }
}
