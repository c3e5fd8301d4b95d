// Stand-in for Umeng's SHARE_MEDIA: the share and sign-in platforms the app names.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA;

    /**
     * The platform's entry on a share board. Its label and icon are the app's string
     * "umeng_socialize_text_<name>" and mipmap "umeng_socialize_<name>" (name in lower case).
     */
    public SnsPlatform toSnsPlatform() {
        String name = name().toLowerCase(Locale.US);
        SnsPlatform platform = new SnsPlatform();
        platform.mKeyword = name;
        platform.mShowWord = "umeng_socialize_text_" + name;
        platform.mIcon = "umeng_socialize_" + name;
        platform.mGrayIcon = platform.mIcon;
        platform.mIndex = 0;
        platform.mPlatform = this;
        return platform;
    }
}
