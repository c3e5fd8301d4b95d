/*
 * Drives PictureActivity through Robolectric's shadow of the host camera: the activity starts a
 * capture intent for a result, the test answers it, and then reads the result the activity sets
 * before finishing. Photo mode must write the returned bitmap to a file named by PIC_NAME, video
 * mode must copy the bytes behind the returned content URI to a file, and cancelling only-capture
 * mode must finish with RESULT_CANCELED.
 */
package com.bm.jszb.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.bm.jszb.R;
import com.bm.jszb.UserSteps;
import com.bm.jszb.bean.ResultTakeVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/** Taking a photo or a video with the host camera and handing the saved file back. */
@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {

    @Test
    public void aPhotoIsSavedUnderTheAskedNameAndReturnedAsItsPath() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putExtra(PictureActivity.CAMERA_MODE, PictureActivity.MODE_ONLY_CAPTURE)
                .putExtra(PictureActivity.PIC_NAME, "auth1.jpg");
        // Only-capture mode launches the camera during setup, with no click, so the next activity
        // started for a result is already the image capture request.
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera answers with a 40x30 bitmap in the "data" extra, which the activity must save
        // under the asked name.
        shadow.receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The returned path must end with the asked name and point to a file that is not empty.
        String path = shadow.getResultIntent().getStringExtra(PictureActivity.IMG_SAVE_PATH);
        assertTrue(path.endsWith("auth1.jpg"));
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void aRecordedVideoIsCopiedAndReturnedAsAVideoResult() throws Exception {
        // Without a mode extra no capture request is pending after setup, so the one read after
        // the click comes from the video record button.
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        UserSteps.click(activity, R.id.btn_record_video);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());

        byte[] video = {1, 2, 3, 4, 5};
        Uri uri = Uri.parse("content://media/external/video/media/7");
        // Registers the five bytes for the content URI so the activity's content resolver can read
        // the recording back.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(video));
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ResultTakeVideoBean bean = shadow.getResultIntent().getParcelableExtra(PictureActivity.RETURN_TAKE_VIDEO);
        // The file named in the returned ResultTakeVideoBean must hold the same five bytes.
        assertArrayEquals(video, Files.readAllBytes(new File(bean.getPath()).toPath()));
    }

    @Test
    public void cancellingTheOnlyCameraModeLeavesWithoutAResult() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putExtra(PictureActivity.CAMERA_MODE, PictureActivity.MODE_ONLY_CAPTURE);
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // A cancelled capture in only-capture mode must finish the screen and pass RESULT_CANCELED
        // on.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    }
}
