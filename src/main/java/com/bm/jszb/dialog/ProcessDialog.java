/*
 * A dialog with no title and a single centered ProgressBar, built entirely in the constructor.
 */
package com.bm.jszb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 网络请求等耗时操作时显示的转圈等待框，点击外部不消失
 */
public class ProcessDialog extends Dialog {

    public ProcessDialog(Context context) {
        super(context);
        // Must come before setContentView, because the platform refuses window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        container.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(container);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent background leaves only the spinner visible, and the screen behind is
            // dimmed at 0.2 of full dimming.
            window.setDimAmount(0.2f);
        }
        setCanceledOnTouchOutside(false);
    }
}
