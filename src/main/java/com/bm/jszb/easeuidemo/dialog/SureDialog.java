/*
 * Wraps one AlertDialog created at construction. Cancel dismisses on its own. The confirm button
 * gets its click handler only once the dialog is shown, where it replaces the default handler, so
 * a click runs the listener and leaves the dialog open until the caller calls dismiss.
 * setYesOnclickListener has to come before show so that the confirm button exists.
 */
package com.bm.jszb.easeuidemo.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A question with a confirm button (its text set by the caller) and a cancel button. The confirm
 * listener decides when to dismiss.
 */
public class SureDialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    private final AlertDialog dialog;

    public SureDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        // Cancel has a null listener, and AlertDialog still dismisses the dialog when it is
        // clicked.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void setYesOnclickListener(String text, final onYesOnclickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        // Buttons exist only after showing, so the handler is attached here; a second call
        // replaces this show listener, and only the last one counts.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null listener the confirm button does nothing at all, not even
                        // dismiss.
                        if (listener != null) {
                            listener.onYesClick();
                        }
                    }
                });
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
