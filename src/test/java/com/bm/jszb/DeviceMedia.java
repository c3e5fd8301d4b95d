/*
 * Fakes the device's media store for tests. addPicture and addVideo write files into the app's
 * external files folder and record them, newest first, in two static lists. query answers the
 * media store's picture and video URIs from those lists, with one row per file. The first add in a
 * new application empties both lists and registers this provider under the media store authority.
 * Insert, delete and update change nothing.
 */
package com.bm.jszb;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The device's media store, holding the pictures and videos a test puts on the device. */
public class DeviceMedia extends ContentProvider {

    /**
     * Newest first: add puts each file at index 0, so the file added last gets _ID 1 in query.
     */
    private static final List<File> PICTURES = new ArrayList<>();
    private static final List<File> VIDEOS = new ArrayList<>();
    /**
     * The application the two lists belong to, compared by identity so that a new test's
     * application is noticed.
     */
    private static Object device;

    /** Puts a real picture (JPEG or PNG by its name) (width x height, one colour) on the device and returns its file. */
    public static File addPicture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Every pixel gets the same colour. The file really is width x height, while query
                // reports 64 x 64 for every file.
                image.setRGB(x, y, 0x3366cc);
            }
        }
        // A name ending in .jpg is written as JPEG; any other name, .jpeg included, is written as
        // PNG.
        ImageIO.write(image, name.endsWith(".jpg") ? "jpg" : "png", file);
        add(PICTURES, file);
        return file;
    }

    /** Puts a video file (its bytes are not a real video) on the device and returns it. */
    public static File addVideo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // Files.write truncates, so a second video of the same name replaces the first file's
        // bytes.
        java.nio.file.Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        add(VIDEOS, file);
        return file;
    }

    /** Each test has a new application: the store starts empty in it. */
    private static void add(List<File> list, File file) {
        if (device != RuntimeEnvironment.getApplication()) {
            device = RuntimeEnvironment.getApplication();
            PICTURES.clear();
            VIDEOS.clear();
            // Registration happens here, once per application, because a new application does not
            // have the provider from the one before.
            Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        }
        list.add(0, file);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Any URI whose path contains "video" reads the videos; every other URI reads the
        // pictures.
        boolean video = uri.getPath().contains("video");
        // The cursor's columns are exactly the projection, so the projection must not be null: its
        // length sizes each row.
        MatrixCursor cursor = new MatrixCursor(projection);
        List<File> files = video ? VIDEOS : PICTURES;
        for (int i = 0; i < files.size(); i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = value(projection[c], files.get(i), i);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /**
     * _ID is the position plus one: with two pictures, the newest has id 1 and the older has id 2.
     * Any column not listed, such as a date column, gets the file's last-modified time in seconds.
     */
    private static Object value(String column, File file, int index) {
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return index + 1;
            case MediaStore.MediaColumns.DATA:
                return file.getAbsolutePath();
            case MediaStore.MediaColumns.BUCKET_ID:
                return 1;
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME:
                return "Camera";
            case MediaStore.MediaColumns.DURATION:
                return 5000;
            case MediaStore.MediaColumns.WIDTH:
            case MediaStore.MediaColumns.HEIGHT:
                return 64;
            default:
                return file.lastModified() / 1000;
        }
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts are ignored and yield no URI; delete and update below likewise report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
