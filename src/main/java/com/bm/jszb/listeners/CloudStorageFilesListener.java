/*
 * Gives empty defaults for single-file success and per-file errors, so subclasses implement only
 * the multi-file and break-off callbacks.
 */
package com.bm.jszb.listeners;

import android.app.Dialog;

/**
 * 说明: 多文件上传回调
 */
public abstract class CloudStorageFilesListener implements CloudStorageUploadListener{
    @Override
    public void onUploadFileSuccess(String oldPath, String cloudPath, Dialog mDialog) {

    }

    @Override
    public void onError(int position,String errorInfo) {

    }
}
