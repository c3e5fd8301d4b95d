/*
 * Holds one media store entry: its id, file path and optional thumbnail path, whether it is a
 * picture or a video, and its size, add time and video duration. It is Serializable so that lists
 * of items can travel in intent extras, as the folder screen reads them.
 */
package com.calronix.aaronlibrary.photoutil;

import java.io.Serializable;

/**
 * A picture or video of the device's media store.
 */
public class ImageItem implements Serializable {
    public String imageId;
    /**
     * Optional; the folder list uses it for a cover when it is not empty and otherwise falls back
     * to imagePath.
     */
    public String thumbnailPath;
    public String imagePath;
    /**
     * true 图片，false 视频
     */
    private boolean isPic = true;
    /**
     * 加入媒体库的时间（秒）
     */
    private long addTime;
    private int width;
    private int height;
    /**
     * 视频时长（毫秒）
     */
    private long duration;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * The file a picture is drawn from: the image itself.
     */
    public String getBitmapPath() {
        return imagePath;
    }

    public boolean isPic() {
        return isPic;
    }

    public void setPic(boolean pic) {
        isPic = pic;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 视频时长，形如 "01:05"
     */
    public String getVideoDuration() {
        // Integer division drops the leftover milliseconds, and minutes are not folded into hours:
        // 3,723,000 ms gives 3723 s and "62:03".
        long seconds = duration / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
