/*
 * Starts video capture through CameraCaptureUtil as soon as it opens, and again from the button.
 * On a successful result it saves the video, returns its path and thumbnail path as extras, and
 * closes. A cancelled capture leaves the screen open so the user can try again.
 */
package com.bm.jszb.widgets;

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
 * 录制视频：用系统相机录像，视频路径以MP4_PATH、首帧图片以MP4_PIC_PATH返回
 */
public class VideoRecordActivity extends BaseActivity implements View.OnClickListener {

    public static final String MP4_PATH = "MP4_PATH";
    public static final String MP4_PIC_PATH = "MP4_PIC_PATH";

    /**
     * Only results with this request code are handled in onActivityResult.
     */
    private static final int REQUEST_RECORD_VIDEO = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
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
        findViewById(R.id.btn_record_video).setOnClickListener(this);
        // Skipped when the activity is recreated from saved state, so a rotation does not start
        // the camera a second time.
        if (savedInstanceState == null) {
            CameraCaptureUtil.startRecordVideo(this, REQUEST_RECORD_VIDEO);
        }
    }

    @Override
    public void onClick(View v) {
        CameraCaptureUtil.startRecordVideo(this, REQUEST_RECORD_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or another request returns silently, and the screen stays open.
        if (requestCode != REQUEST_RECORD_VIDEO || resultCode != RESULT_OK) {
            return;
        }
        // A null bean means the video could not be saved, so a toast is shown and no result is
        // set.
        ResultTakeVideoBean bean = CameraCaptureUtil.saveVideo(this, data);
        if (bean == null) {
            ToastUtils.show("录像失败");
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(MP4_PATH, bean.getPath())
                .putExtra(MP4_PIC_PATH, bean.getThemPath()));
        // Closes only after setResult, so the caller receives both extras.
        back();
    }
}
