/*
 * Builds a vertical header block on a blue background by inflating layout_account_title into
 * itself and exposes setters for its count text. An optional XML attribute replaces the text of
 * the iv_function label; when the attribute is absent, the layout's own label text stays.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;

/**
 * 布局顶部部分视图
 */
public class AccountTitleLinearLayout extends LinearLayout{


    private TextView mCountTV;

    public AccountTitleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }


    private void init(Context context,AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.mipmap.bg_blue);
        // attachToRoot true adds the inflated children directly to this layout, which is why
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_account_title, this, true);
        mCountTV = (TextView) findViewById(R.id.tv_num);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccountTitleLinearLayout);
        String fun = a.getString(0);
        a.recycle();
        if(!TextUtils.isEmpty(fun)){
            TextView tvLable = (TextView) findViewById(R.id.iv_function);
            tvLable.setText(fun);
        }
    }


    public void setNum(String num){
        mCountTV.setText(num);
    }

    /**
     * Converts with String.valueOf, so 12 shows as "12".
     */
    public void setNum(int num){
        setNum(String.valueOf(num));
    }
}
