package com.calronix.aaronlibrary.photoutil;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.calronix.aaronlibrary.base.app.CrashApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures and / or videos from the media store and groups them into folders
 * (buckets), in the order the folders are first met.
 */
public class AlbumHelper {
    /**
     * 相册类型：图片、图片和视频、视频（与 AlbumActivity 的 TYPE_* 相同）
     */
    public static final int TYPE_PIC = 0;
    public static final int TYPE_PICANDVIDEO = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Told when another folder is chosen (ImageFileActivity); a null list means all items.
     */
    public interface OnAlbumChangeListener {
        void onListChanged(ArrayList<ImageItem> dataList, List<ImageBucket> imageList, String dirName);
    }

    public static OnAlbumChangeListener albumChangeListener;

    private static AlbumHelper instance;

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * The folders of the media store for the album type. The store is read on every call, so a
     * list is never stale; refresh is kept for the callers.
     *
     * @param refresh read again (every call does)
     * @param type    TYPE_PIC, TYPE_PICANDVIDEO or TYPE_VIDEO
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh, int type) {
        ContentResolver resolver = CrashApplication.APP.getContentResolver();
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        if (type != TYPE_VIDEO) {
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                    MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT}, null, null, null);
            addToBuckets(cursor, true, buckets);
        }
        if (type != TYPE_PIC) {
            Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                    MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.DURATION}, null, null, null);
            addToBuckets(cursor, false, buckets);
        }
        return new ArrayList<>(buckets.values());
    }

    /**
     * Each row becomes an item of the bucket with its bucket id; rows without a file are skipped.
     */
    private void addToBuckets(Cursor cursor, boolean isPic, Map<String, ImageBucket> buckets) {
        if (cursor == null) {
            return;
        }
        try {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
            int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            int addedColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
            int widthColumn = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH);
            int heightColumn = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);
            int durationColumn = isPic ? -1 : cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (path == null) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.setImageId(cursor.getString(idColumn));
                item.setImagePath(path);
                item.setPic(isPic);
                if (addedColumn >= 0) {
                    item.setAddTime(cursor.getLong(addedColumn));
                }
                if (widthColumn >= 0) {
                    item.setWidth(cursor.getInt(widthColumn));
                }
                if (heightColumn >= 0) {
                    item.setHeight(cursor.getInt(heightColumn));
                }
                if (durationColumn >= 0) {
                    item.setDuration(cursor.getLong(durationColumn));
                }
                String bucketId = cursor.getString(bucketIdColumn);
                ImageBucket bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketId = bucketId;
                    bucket.bucketName = cursor.getString(bucketNameColumn);
                    buckets.put(bucketId, bucket);
                }
                bucket.imageList.add(item);
                bucket.count++;
            }
        } finally {
            cursor.close();
        }
    }
}
