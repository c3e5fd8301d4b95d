/*
 * Checks the camera, audio recording and storage-writing permissions needed for video capture for
 * one Activity. Any that are missing are requested together under REQUEST_CODE.
 */
package com.bm.jszb.utils.recordvideo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍摄视频所需权限（相机、录音、存储）的检查，缺少的权限向用户申请
 */
public class PermissionChecker {
    /**
     * The permission result arrives in the Activity's onRequestPermissionsResult with this code.
     */
    public static final int REQUEST_CODE = 0x5643;
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final Activity mActivity;

    public PermissionChecker(Activity activity) {
        mActivity = activity;
    }

    /**
     * @return 权限是否都已授予；未授予时发起申请并返回false
     */
    public boolean checkPermission() {
        // Only ungranted permissions are requested, so an already granted one does not trigger a
        // prompt again.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        // The request is asynchronous. The caller gets false now and must check again after the
        // result comes back.
        return false;
    }
}
