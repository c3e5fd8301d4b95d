/*
 * Dialog base that anchors the window to the bottom of the screen and stretches the root view to
 * full screen width. The one-argument constructor uses the ActionSheetDialogStyle theme.
 */
package com.bm.showbaselibrary.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;

import com.bm.showbaselibrary.R;
import com.bm.showbaselibrary.utils.DensityUtils;

public abstract class BaseBottomDialog extends BaseDialog {

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This constructor passes no style, so the dialog takes whatever theme BaseDialog's matching
     * constructor uses.
     */
    public BaseBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseBottomDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        Window window = getWindow();
        // getWindow can return null, so the gravity change is guarded; the width rule below
        // applies either way.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        rootView.setMinimumWidth(DensityUtils.getWidth());
    }
}
