/*
 * Uploads a small file through two upload paths, CloudStorageManager and PutObjectSamples, against
 * a backend started once for the class. Each test compares the bytes the backend keeps in its
 * files map, under the key the upload returned, with the file's bytes. writePicture rewrites the
 * file in the app cache before each test. Its contents are not an image, since only the bytes
 * moving matters.
 */
package com.bm.jszb.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.bm.jszb.RunningBackend;
import com.bm.jszb.App;
import com.bm.jszb.android.oss.PutObjectSamples;
import com.bm.jszb.listeners.CloudStorageUploadListener;
import com.bm.jszb.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Uploads through the two storage SDKs the app uses, against the stand-in's upload host. */
@RunWith(RobolectricTestRunner.class)
public class CloudUploadTest {

    private static int port;
    private File picture;

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
        port = URI.create(System.getProperty("jszb.domain")).getPort();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Before
    public void writePicture() throws Exception {
        // The same cache path is overwritten before every test, so each upload reads identical
        // bytes.
        picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write("not really a jpeg".getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void cloudStorageManagerUploadsWithTheServersTokenAndReportsTheStoredHash() throws Exception {
        // A bare activity, built and set up, is enough to construct CloudStorageManager.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener store a result; it stays null until a
        // callback fires.
        final String[] cloudPath = new String[1];
        new CloudStorageManager(activity).uploadFileByString(picture.getAbsolutePath())
                .setmListener(new CloudStorageUploadListener() {
                    @Override
                    public void onUploadFileSuccess(String oldPath, String path, Dialog dialog) {
                        cloudPath[0] = path;
                    }

                    @Override
                    public void onUploadFilesSuccess(List<String> oldPaths, String path, Dialog dialog) {
                    }

                    @Override
                    public void onBreakOff(int position) {
                    }

                    @Override
                    public void onError(int position, String errorInfo) {
                        // Recording the error also ends the wait below. The byte comparison then
                        // fails, since no file is stored under that text.
                        cloudPath[0] = "error: " + errorInfo;
                    }
                });
        // Waits until either the success or the error callback has written a value.
        RunningBackend.await(() -> cloudPath[0] != null);

        assertNotNull(cloudPath[0]);
        // The path passed to onUploadFileSuccess is the key the backend filed the bytes under.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), BackendServer.store().files.get(cloudPath[0]));
    }

    @Test
    public void putObjectSamplesUploadsEachFileAndHandsBackItsAddress() throws Exception {
        // The latch opens once, when the callback delivers its list.
        final CountDownLatch done = new CountDownLatch(1);
        final List<Map<String, String>> uploaded = new ArrayList<>();
        List<Map<String, File>> files = new ArrayList<>();
        // Each map pairs a field name with a file, and the callback maps the same name, imgs, to
        // the uploaded file's address.
        files.add(Collections.singletonMap("imgs", picture));
        new PutObjectSamples(App.oss, "show0505", "", "").ossUpload(files, new PutObjectSamples.UpLoad() {
            @Override
            public void callBack(List<Map<String, String>> list) {
                uploaded.addAll(list);
                done.countDown();
            }
        }, new ArrayList<String>());
        // await returns false after 20 seconds, which fails the test instead of leaving it
        // hanging.
        assertTrue(done.await(20, TimeUnit.SECONDS));

        assertEquals(1, uploaded.size());
        String url = uploaded.get(0).get("imgs");
        // The storage key is the text after the last slash; for an address ending in /abc.jpg that
        // is abc.jpg.
        String key = url.substring(url.lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), BackendServer.store().files.get(key));
    }
}
