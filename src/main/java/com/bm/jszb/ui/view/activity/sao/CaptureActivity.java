/*
 * QR-code scanner that reads still images instead of a live preview. It opens the system camera on
 * first start, and its buttons take another photo or pick an image from a gallery. Both request
 * codes arrive in onActivityResult, which reads the image through CameraCaptureUtil.readPhoto and
 * decodes it with ZXing's QRCodeReader. It then either shows a toast and stays open, or returns
 * the text under RESULT with RESULT_OK. decode is static and works on any Bitmap.
 */
package com.bm.jszb.ui.view.activity.sao;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CameraCaptureUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：用系统相机拍下二维码（或从相册选图），识别出的内容以result返回
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the decoded text goes back to the caller.
     */
    public static final String RESULT = "result";

    /**
     * Request codes; onActivityResult ignores all others.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_CHOICE_PIC = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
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
        findViewById(R.id.btn_scan).setOnClickListener(this);
        findViewById(R.id.btn_album).setOnClickListener(this);
        // The camera is opened only on a fresh start, so recreating the activity does not launch
        // it a second time.
        if (savedInstanceState == null) {
            CameraCaptureUtil.startTakePhoto(this, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan:
                CameraCaptureUtil.startTakePhoto(this, REQUEST_TAKE_PHOTO);
                break;
            case R.id.btn_album:
                try {
                    // ACTION_GET_CONTENT with an image MIME type lets any picker app answer; its
                    // result carries a content Uri that readPhoto opens.
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CHOICE_PIC);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("没有可用的相册");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and unknown request codes are ignored, so backing out of the camera
        // leaves this screen open with its buttons.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_CHOICE_PIC)) {
            return;
        }
        // readPhoto gives null for missing data and decode maps null to null, so a failed read
        // ends at the same toast as an image without a code.
        String result = decode(CameraCaptureUtil.readPhoto(this, data));
        if (result == null) {
            ToastUtils.show("未识别到二维码");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT, result));
        back();
    }

    /**
     * 识别图片中的二维码，没有时返回null
     */
    public static String decode(Bitmap bitmap) {
        // Accepting null lets callers pass readPhoto's result in directly.
        if (bitmap == null) {
            return null;
        }
        // Copies ARGB pixels into an int array of width*height; a 1000x800 photo needs 800,000
        // ints, about 3.2 MB.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns luminance into black and white using local thresholds, which copes
        // with uneven lighting in photos.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching the image; CHARACTER_SET makes byte-mode content
        // decode as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // Only QR codes are read; other formats, damaged codes and images without a code throw
            // a ReaderException and end as null.
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
