/*
 * An activity that only shows a confirmation dialog and returns the answer. Confirming sets
 * RESULT_OK and finishes. The cancel button, the back key and a touch outside finish without
 * setting a result, which reaches the caller as RESULT_CANCELED.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks whether to leave the group; answers RESULT_OK when the user confirms, RESULT_CANCELED
 * otherwise.
 */
public class ExitGroupDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("确定退出该群吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result has to be set before finish() for the caller to receive it.
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Without this, a dismissed dialog would leave the empty activity open.
                        finish();
                    }
                })
                .show();
    }
}
