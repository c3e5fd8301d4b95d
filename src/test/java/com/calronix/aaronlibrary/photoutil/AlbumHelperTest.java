/*
 * Tests AlbumHelper's grouping of media into folders against a fake content provider registered
 * under MediaStore.AUTHORITY before each test. The provider serves fixed image and video rows
 * carrying only the requested columns. The tests check folder order, the count and order within a
 * folder, the dropping of a row with no file path, and when videos are included.
 */
package com.calronix.aaronlibrary.photoutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.calronix.aaronlibrary.base.app.CrashApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The album's folders, built from the media store's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashApplication.class)
public class AlbumHelperTest {

    /** A media store with two pictures in Camera, one in WeiXin, a row without file, one video in Camera. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores selection, arguments and sort order, so the helper always sees the rows in the
         * order written here. Any URI other than the two external content URIs gets an empty
         * cursor with the asked columns.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns follow the helper's projection, so the column indices it looks
            // up match the values filled in by row.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                row(cursor, projection, "1", "/sdcard/DCIM/Camera/a.jpg", "cam", "Camera", 100, 0);
                row(cursor, projection, "2", "/sdcard/WeiXin/b.jpg", "wx", "WeiXin", 200, 0);
                // This Camera row has a null path, which the tests expect the helper to leave out.
                row(cursor, projection, "3", null, "cam", "Camera", 300, 0);
                row(cursor, projection, "4", "/sdcard/DCIM/Camera/c.jpg", "cam", "Camera", 400, 0);
            } else if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                // A duration of 65000 ms is 65 s, which is expected back as 01:05.
                row(cursor, projection, "9", "/sdcard/DCIM/Camera/v.mp4", "cam", "Camera", 500, 65000);
            }
            return cursor;
        }

        /**
         * Fills one row in projection order by matching each column name. Ids and paths are
         * strings, while DATE_ADDED and DURATION are longs. Any column not named here gets 0.
         */
        private static void row(MatrixCursor cursor, String[] projection, String id, String path, String bucketId,
                                String bucketName, long added, long duration) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: values[i] = id; break;
                    case MediaStore.MediaColumns.DATA: values[i] = path; break;
                    case MediaStore.Images.ImageColumns.BUCKET_ID: values[i] = bucketId; break;
                    case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: values[i] = bucketName; break;
                    case MediaStore.MediaColumns.DATE_ADDED: values[i] = added; break;
                    case MediaStore.Video.VideoColumns.DURATION: values[i] = duration; break;
                    default: values[i] = 0;
                }
            }
            cursor.addRow(values);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Routes the content resolver's media-store queries to the fake provider, so AlbumHelper
        // reads the fixed rows instead of a device's media.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Test
    public void picturesAreGroupedByFolderInFirstSeenOrder() {
        // TYPE_PIC reads images only, so the Camera video row cannot appear here.
        List<ImageBucket> buckets = AlbumHelper.getHelper().getImagesBucketList(false, AlbumHelper.TYPE_PIC);

        // Camera comes first because its first row is read before WeiXin's; folders keep the order
        // in which they are first met.
        assertEquals(2, buckets.size());
        ImageBucket camera = buckets.get(0);
        assertEquals("Camera", camera.bucketName);
        // the row without a file is left out
        assertEquals(2, camera.count);
        assertEquals("/sdcard/DCIM/Camera/a.jpg", camera.imageList.get(0).getImagePath());
        assertEquals("/sdcard/DCIM/Camera/c.jpg", camera.imageList.get(1).getImagePath());
        // The added time passes through unchanged from DATE_ADDED, here 400.
        assertEquals(400, camera.imageList.get(1).getAddTime());
        assertEquals("WeiXin", buckets.get(1).bucketName);
        assertEquals(1, buckets.get(1).count);
    }

    @Test
    public void videosJoinTheirFolderOnlyWhenAsked() {
        List<ImageBucket> both = AlbumHelper.getHelper().getImagesBucketList(false, AlbumHelper.TYPE_PICANDVIDEO);
        ImageBucket camera = both.get(0);
        // With both types, the video joins the Camera folder after its two pictures, making three.
        assertEquals(3, camera.count);
        ImageItem video = camera.imageList.get(2);
        assertFalse(video.isPic());
        assertEquals("01:05", video.getVideoDuration());

        List<ImageBucket> videos = AlbumHelper.getHelper().getImagesBucketList(false, AlbumHelper.TYPE_VIDEO);
        // With videos only, Camera is the sole folder and holds just the video; WeiXin, which has
        // no video, is absent.
        assertEquals(1, videos.size());
        assertEquals(1, videos.get(0).count);
        assertTrue(!videos.get(0).imageList.get(0).isPic());
    }
}
