/*
 * Builds a TextView styled as a hot-tag chip for magazine tags. It wraps its content and gets
 * fixed margins and padding, 13sp gray text and a rounded background drawable.
 */
package com.bm.jszb.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.jszb.R;

public class TextViewFactory {
    public static TextView createMagazineHotTagTV(Context context){
        TextView tv = new TextView(context);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        // Margins and padding are raw pixels, not dp, so they do not scale with screen density the
        // way the sp text size does.
        lp.setMargins(0,20,20,0);
        tv.setLayoutParams(lp);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);//13sp
        tv.setTextColor(ContextCompat.getColor(context,R.color.main_gray));
        tv.setPadding(44,20,44,20);
        tv.setBackgroundResource(R.drawable.shape_f2_bg_round_px10);
        return tv;
    }


}
