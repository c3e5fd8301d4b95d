/*
 * Encodes JSON text into a QR bitmap with QREncodingUtils and decodes it again with ZXing's
 * QRCodeReader, once plain and once with a logo. Robolectric's native graphics mode is used so
 * that the bitmap holds real pixels to decode.
 */
package com.bm.jszb.utils.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The QR codes of the group and user cards scan back to their content. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QREncodingUtilsTest {

    /**
     * Copies the ARGB pixels row by row (stride equal to the width) into a luminance source,
     * binarizes it and decodes. If no code is found, decode throws and the test fails.
     */
    private static String scan(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void codeScansBackEvenWithALogo() throws Exception {
        String content = "{\"groupId\":\"42\",\"name\":\"秀健身\"}";
        Bitmap plain = QREncodingUtils.createQRCode(content, 300, 300, null);
        assertEquals(300, plain.getWidth());
        assertEquals(content, scan(plain));

        // A solid red 40×40 logo is added to the code, and the content must still decode
        // unchanged.
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFFFF0000);
        assertEquals(content, scan(QREncodingUtils.createQRCode(content, 300, 300, logo)));

        // Empty content gives null instead of a bitmap.
        assertNull(QREncodingUtils.createQRCode("", 300, 300, null));
    }
}
