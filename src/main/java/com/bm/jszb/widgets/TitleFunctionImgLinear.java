/*
 * Shows each value's drawable in a new ImageView that wraps its width and fills the strip's
 * height; tags, clicks and spacing come from the base class.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.jszb.bean.TitleFunctionDrawBean;

/**
 * 图片Linear
 */

public class TitleFunctionImgLinear extends TitleFunctionBaseLinear<ImageView,TitleFunctionDrawBean> {

    public TitleFunctionImgLinear(Context context) {
        super(context);
    }

    public TitleFunctionImgLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ImageView createView(TitleFunctionDrawBean titleFunctionDrawBean) {
        ImageView view = new ImageView(getContext());
        // When a margin applies, the base class turns these plain params into LinearLayout params.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        view.setImageDrawable(titleFunctionDrawBean.getDraw());
        return view;
    }
}
