/*
 * Lets the user take a photo or record a video with the system camera and returns the saved result
 * to the caller. CAMERA_MODE chooses which buttons show, and in the single-action modes the camera
 * opens at once on first creation. onActivityResult saves the capture through CameraCaptureUtil,
 * sets RESULT_OK with IMG_SAVE_PATH or RETURN_TAKE_VIDEO, and finishes. A cancel finishes without
 * a result in single-action modes, and keeps the page open in MODE_BOTH. It runs without a
 * presenter.
 */
package com.bm.jszb.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.bean.ResultTakeVideoBean;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CameraCaptureUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 拍摄：用系统相机拍照或录像。
 * 照片以IMG_SAVE_PATH返回，视频以RETURN_TAKE_VIDEO（ResultTakeVideoBean）返回
 */
public class PictureActivity extends BaseActivity implements View.OnClickListener {

    public static final String CAMERA_MODE = "CAMERA_MODE";
    /**
     * PIC_NAME is read from the starting intent and passed to savePhoto as its name argument.
     */
    public static final String PIC_NAME = "PIC_NAME";
    public static final String IMG_SAVE_PATH = "IMG_SAVE_PATH";
    public static final String RETURN_TAKE_VIDEO = "RETURN_TAKE_VIDEO";

    /**
     * CAMERA_MODE：只拍照、只录像、拍照或录像（默认）
     */
    public static final int MODE_ONLY_CAPTURE = 0x101;
    public static final int MODE_ONLY_RECORDER = 0x102;
    public static final int MODE_BOTH = 0x103;

    /**
     * Used only between this activity and the camera; they are kept apart so onActivityResult can
     * tell photo from video.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_RECORD_VIDEO = 2;

    /**
     * Read from the intent on every onBindView and defaults to MODE_BOTH. Any other value shows
     * both buttons and does not open the camera.
     */
    private int mode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mode = getIntent().getIntExtra(CAMERA_MODE, MODE_BOTH);
        View takePhotoView = findViewById(R.id.btn_take_photo);
        View recordVideoView = findViewById(R.id.btn_record_video);
        takePhotoView.setOnClickListener(this);
        recordVideoView.setOnClickListener(this);
        // Each button is hidden only by the opposite single-action mode.
        takePhotoView.setVisibility(mode == MODE_ONLY_RECORDER ? View.GONE : View.VISIBLE);
        recordVideoView.setVisibility(mode == MODE_ONLY_CAPTURE ? View.GONE : View.VISIBLE);
        // 只有一种方式时直接打开相机
        if (savedInstanceState == null) {
            if (mode == MODE_ONLY_CAPTURE) {
                takePhoto();
            } else if (mode == MODE_ONLY_RECORDER) {
                recordVideo();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo:
                takePhoto();
                break;
            case R.id.btn_record_video:
                recordVideo();
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        CameraCaptureUtil.startTakePhoto(this, REQUEST_TAKE_PHOTO);
    }

    private void recordVideo() {
        CameraCaptureUtil.startRecordVideo(this, REQUEST_RECORD_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result is set before finishing, so the caller receives the default cancelled result.
        if (resultCode != RESULT_OK) {
            // 单一方式下取消拍摄即离开
            if (mode != MODE_BOTH && (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_RECORD_VIDEO)) {
                back();
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                String path = CameraCaptureUtil.savePhoto(this, data, getIntent().getStringExtra(PIC_NAME));
                // When saving fails, a toast is shown and the activity stays open with no result
                // set.
                if (path == null) {
                    ToastUtils.show("拍照失败");
                    return;
                }
                // The result is set before back() finishes the activity, so the caller receives
                // it.
                setResult(RESULT_OK, new Intent().putExtra(IMG_SAVE_PATH, path));
                back();
                break;
            case REQUEST_RECORD_VIDEO:
                ResultTakeVideoBean bean = CameraCaptureUtil.saveVideo(this, data);
                // When saving the video fails, the activity stays open with no result set, as in
                // the photo case.
                if (bean == null) {
                    ToastUtils.show("录像失败");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(RETURN_TAKE_VIDEO, bean));
                back();
                break;
            default:
                break;
        }
    }
}
