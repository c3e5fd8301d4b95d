/*
 * Tests the QR scan screen, which on start asks the device camera for a picture and decodes the
 * returned bitmap. A plain white picture is expected to leave the screen open and show 未识别到二维码.
 * After the scan button asks the camera again, a bitmap drawn from a real QR code is expected to
 * finish the screen with RESULT_OK and the encoded text under CaptureActivity.RESULT.
 */
package com.bm.jszb.ui.view.activity.sao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.bm.jszb.R;
import com.bm.jszb.UserSteps;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Scanning: the host camera's picture is decoded with zxing and its text handed back. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void aPhotographedQrCodeIsReturnedAndAPictureWithoutOneKeepsTheScreen() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The camera request is made during setup, so it is already waiting as the next activity
        // started for a result.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // The picture comes back as the "data" extra, as from a camera thumbnail.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", blank));
        assertFalse(activity.isFinishing());
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());

        // The first camera result has been used up, so the test taps scan to start a new camera
        // request before sending the QR picture.
        UserSteps.click(activity, R.id.btn_scan);
        camera = shadow.getNextStartedActivityForResult().intent;
        String text = "{\"groupId\":\"7701\"}";
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", qrCode(text)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(text, shadow.getResultIntent().getStringExtra(CaptureActivity.RESULT));
    }

    private static Bitmap qrCode(String text) throws Exception {
        // zxing encodes the text into a matrix in which set cells are dark modules, sized at least
        // 240 by 240.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Fills the pixels row by row at y * width + x. In a 240-wide matrix, cell (3, 2)
                // lands at index 483, with black for a set cell and white for an empty one.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        // The stride equals the width, so each matrix row maps onto one bitmap row.
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }
}
