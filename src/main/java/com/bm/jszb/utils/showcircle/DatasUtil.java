/*
 * Builds sample photo entries for the show-circle detail page from the app's own launcher icon.
 * The data needs no network or bundled images.
 */
package com.bm.jszb.utils.showcircle;

import android.content.ContentResolver;

import com.bm.jszb.bean.showcircle.PhotoInfo;
import com.bm.showbaselibrary.ShowBaseLibraryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 秀圈详情页的示例数据
 */
public class DatasUtil {
    private static final int SAMPLE_PHOTO_COUNT = 3;

    /**
     * 示例图片：应用图标的资源地址（随应用发布，不依赖网络）
     */
    public static List<PhotoInfo> createPhotos() {
        List<PhotoInfo> photos = new ArrayList<>();
        if (ShowBaseLibraryManager.mContext == null) {
            // Without an app context or an icon, an empty list is returned rather than null.
            return photos;
        }
        int icon = ShowBaseLibraryManager.mContext.getApplicationInfo().icon;
        if (icon == 0) {
            return photos;
        }
        String url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + ShowBaseLibraryManager.mContext.getPackageName() + "/" + icon;
        // All entries share the same URI.
        for (int i = 0; i < SAMPLE_PHOTO_COUNT; i++) {
            photos.add(new PhotoInfo(url, 0, 0));
        }
        return photos;
    }
}
