/*
 * Single bottom-tab item built from an inflated CheckedTextView label and a badge TextView. Label
 * text and top icon come from XML attributes. setChecked toggles the label's checked state. setNum
 * posts badge updates to the main thread, so it may be called from any thread.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.utils.CommonUtils;

import java.util.Locale;

public class TabItemView extends LinearLayout {
    private CheckedTextView mContentTV;
    private TextView mNumTV;

    public TabItemView(Context context) {
        super(context);
        // Passing null attrs means no styled values are read, so the label keeps the layout's
        // defaults.
        init(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // the one child of this LinearLayout.
        View mRootView = LayoutInflater.from(context).inflate(R.layout.layout_main_tab_tiem, this, false);
        addView(mRootView);
        mContentTV = (CheckedTextView) mRootView.findViewById(R.id.ctv_content);
        mNumTV = (TextView) mRootView.findViewById(R.id.iv_num);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabItemView);
        // Index 1 is the top drawable and index 0 the text, following the TabItemView styleable
        // order.
        Drawable drawbleTop = array.getDrawable(1);
        String text = array.getString(0);
        array.recycle();
        // An empty or missing text leaves the layout's text in place.
        if (!TextUtils.isEmpty(text)) {
            mContentTV.setText(text);
        }
        if (drawbleTop != null) {
            CommonUtils.setDraw(mContentTV, drawbleTop, 2, context.getTheme());
        }
    }

    public void setChecked(boolean checked) {
        mContentTV.setChecked(checked);
    }

    /**
     * Created on the first setNum call and reused after that.
     */
    private Handler handler;

    /**
     * Badge rules: 0 hides the badge but keeps its space, 100 or more shows "99+", and any other
     * value is shown as is. For example 7 shows "7", 150 shows "99+", and -2 shows "-2".
     */
    public void setNum(final int count) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (count == 0) {
                    mNumTV.setVisibility(INVISIBLE);
                } else {
                    mNumTV.setVisibility(VISIBLE);
                    String num;
                    if (count >= 100) {
                        num = "99+";
                    } else {
                        // A fixed locale makes the text independent of the device locale.
                        num = String.format(Locale.CHINESE, "%d", count);
                    }
                    mNumTV.setText(num);
                }
            }
        });

    }
}
