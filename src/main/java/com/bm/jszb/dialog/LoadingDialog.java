/*
 * Adds nothing to ProcessDialog; it only passes the context to its constructor.
 */
package com.bm.jszb.dialog;

import android.content.Context;

/**
 * 聊天模块使用的等待框，与ProcessDialog相同
 */
public class LoadingDialog extends ProcessDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
