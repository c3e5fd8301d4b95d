/*
 * Dialog base that applies the baseAlertDialog style by default and sets a minimum root width of
 * four fifths of the screen.
 */
package com.bm.showbaselibrary.dialogs;

import android.content.Context;

import com.bm.showbaselibrary.R;
import com.bm.showbaselibrary.utils.DensityUtils;

public abstract class BaseAlertDialog extends BaseDialog {

    public BaseAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseAlertDialog(Context context) {
        super(context, R.style.baseAlertDialog);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Multiplying before dividing keeps integer precision; a width of 1080 gives 1080 * 4 / 5
        // = 864.
        rootView.setMinimumWidth(DensityUtils.getWidth() * 4 / 5);
    }
}
