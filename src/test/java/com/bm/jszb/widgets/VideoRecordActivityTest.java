/*
 * Starts VideoRecordActivity and checks that it asks at once for a video capture. It then hands
 * back a content URI whose stream Robolectric serves from three known bytes. It expects RESULT_OK
 * and an MP4_PATH extra naming a file that holds exactly those bytes, so the video is copied out
 * of the content resolver into a file.
 */
package com.bm.jszb.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/** Recording for the sign-up and issue screens: the video comes back under MP4_PATH. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {

    @Test
    public void theRecordedVideoIsReturnedUnderMp4Path() throws Exception {
        VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // This is null, and the test fails, unless the activity started an activity for result
        // during setup.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());

        byte[] video = {9, 8, 7};
        Uri uri = Uri.parse("content://media/external/video/media/8");
        // Registering the stream makes opening this URI through the content resolver yield the
        // three bytes, since no real media exists here.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(video));
        // Passing back the very intent the activity sent lets the shadow match it to the pending
        // request and its request code.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra(VideoRecordActivity.MP4_PATH);
        assertArrayEquals(video, Files.readAllBytes(new File(path).toPath()));
    }
}
