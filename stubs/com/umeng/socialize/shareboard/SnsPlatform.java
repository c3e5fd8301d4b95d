// Stand-in for Umeng's SnsPlatform: one entry of a share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord;
    public String mIcon;
    public String mGrayIcon;
    public String mKeyword;
    public int mIndex;
    public SHARE_MEDIA mPlatform;
}
