/*
 * Result of loading cached pages, holding decoded bitmaps, pages still to fetch asynchronously, a
 * loaded-all flag and the position ids.
 */
package com.bm.jszb.read.bean;

import android.graphics.Bitmap;

import java.util.List;

public class LoadCacheResultBean {
    public List<Bitmap> mBitmaps;
    public List<PageBean> needAsyncPage;
    public boolean isLoadAll = false;
    public int booId,journalId,knobId;
}
