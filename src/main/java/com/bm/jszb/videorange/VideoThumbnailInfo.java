package com.bm.jszb.videorange;

import android.graphics.Bitmap;

/**
 * Mutable holder for one thumbnail. mType is TYPE_START, TYPE_NORMAL or TYPE_END, and defaults to
 * TYPE_START.
 */
public class VideoThumbnailInfo {
    /** Start of video */
    public static final int TYPE_START = 1;

    /** normal */
    public static final int TYPE_NORMAL = 2;

    /** End of video */
    public static final int TYPE_END = 3;

    /** Picture current time */
    public  float mCurrentTime = 0;

    /** Picture Bitmap */
    public  Bitmap mBitmap = null;

    /** Picture width */
    public  int mWidth = 0;

    /** Picture type, start, middle, end */
    public  int mType = TYPE_START;
}
