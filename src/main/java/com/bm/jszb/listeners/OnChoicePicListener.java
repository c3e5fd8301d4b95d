package com.bm.jszb.listeners;

/**
 * 说明: 图片选择方式接口
 */
public interface OnChoicePicListener {

    /**
     * 从相册选择
     */
    void onChoicePic();

    /**
     * 拍照上传
     */
    void onTakePhoto();

}
