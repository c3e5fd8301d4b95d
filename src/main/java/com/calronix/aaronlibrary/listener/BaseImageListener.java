package com.calronix.aaronlibrary.listener;

import android.view.View;
import android.widget.ImageView;

import com.calronix.aaronlibrary.photoutil.ImageItem;

import java.util.List;

/**
 * Callbacks of the album and picture viewer screens.
 */
public class BaseImageListener {

    /**
     * 相册选择完成
     */
    public interface OnAlbumNextListener {
        void onAlbumNext(List<ImageItem> items);
    }

    /**
     * 大图页右按钮
     */
    public interface onRightClickListener {
        void onRightClick(View v, int position);
    }

    /**
     * 大图页选择按钮；isSelect true 选中，false 取消
     */
    public interface onSelectClickListener {
        void onSelectClick(ImageView imageView, int position, boolean isSelect);
    }
}
