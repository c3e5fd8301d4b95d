package com.bm.jszb.listeners;

import android.app.Dialog;

import java.util.List;

/**
 * 说明: 多文件上传回调接口
 */
public interface CloudStorageUploadListener {
    /**
     * 云存储引擎上传文件成功
     *
     * @param oldPath  上传前路径
     * @param cloudPath 上传后路径
     * @param mDialog   上传loading dialog
     */
    void onUploadFileSuccess(String oldPath,String cloudPath,Dialog mDialog);
    /**
     * 云存储引擎上传文件成功
     *
     * @param oldPaths  上传前路径
     * @param cloudPath 上传后路径
     * @param mDialog   上传loading dialog
     */
    void onUploadFilesSuccess(List<String> oldPaths,String cloudPath,Dialog mDialog);

    /**
     * 用于未处理完的文件进行补充处理
     * @param position 上次未处理文件数组下标
     */
    void onBreakOff(int position);

    /**
     * 文件上传遇到错误
     * @param position
     *      上传错误文件的下标
     * @param errorInfo
     *      错误详情
     */
    void onError(int position,String errorInfo);
}
