/*
 * Lets the user pick images from the device's image store in a grid and sends the chosen file
 * paths back to the caller. onBindView reads the limit, attaches the adapter and fills mPictures
 * once from MediaStore, newest first. It then sets the title-bar counter. Each tap toggles a path
 * in mSelected; the adapter reads mSelected to tick each cell, and refreshTitle shows the count
 * against the limit. The right title button returns mSelected with RESULT_SELECTED, but only when
 * at least one image is chosen.
 */
package com.bm.jszb.ui.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：从系统相册中选取最多intent_max_num张图片，
 * 完成时以结果码RESULT_SELECTED返回路径列表intent_selected_picture
 */
public class SelectPictureActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String INTENT_MAX_NUM = "intent_max_num";
    public static final String INTENT_SELECTED_PICTURE = "intent_selected_picture";
    public static final int RESULT_SELECTED = 125;
    private static final int DEFAULT_MAX_NUM = 9;

    /**
     * All image paths in query order. A grid position indexes straight into this list, so it must
     * only change together with notifyDataSetChanged.
     */
    private final List<String> mPictures = new ArrayList<>();
    /**
     * Chosen paths in tap order, with no duplicates, because onItemClick removes a path that is
     * already present. It is an ArrayList so it can go directly into putStringArrayListExtra.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int maxNum;
    private PictureAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_picture;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Must be set before refreshTitle and before any tap, since both read maxNum.
        maxNum = readMaxNum(getIntent());
        GridView gridView = (GridView) findViewById(R.id.gv_picture);
        mAdapter = new PictureAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        // loadPictures ends with mAdapter.notifyDataSetChanged, so the adapter has to exist before
        // this call.
        loadPictures();
        refreshTitle();
    }

    /**
     * 调用方以int或字符串传入可选数量
     */
    static int readMaxNum(Intent intent) {
        // Reads the raw extra object so both an int and a string are accepted. Example: " 5 " is
        // trimmed to "5" and gives 5. "abc", a Long or a missing extra gives 9. A value of 0 is
        // returned as is, so every tap on an unselected image then hits the limit.
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(INTENT_MAX_NUM);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_MAX_NUM;
    }

    private void loadPictures() {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, so getString(0) is the file path. Sorting by
            // DATE_ADDED descending puts the newest images first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Null or empty paths are skipped, so each grid position has a real file
                    // behind it.
                    if (!TextUtils.isEmpty(path)) {
                        mPictures.add(path);
                    }
                }
            }
        } catch (SecurityException e) {
            ToastUtils.show("您未授权读取相册，请到设置--权限管理--打开相应权限");
        } finally {
            // The cursor is closed on both the success path and the failure path.
            if (cursor != null) {
                cursor.close();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = mPictures.get(position);
        // Deselecting is always allowed; the limit only blocks adding. Example with maxNum 9 and 9
        // chosen: tapping a new image shows the toast and returns with no refresh, while tapping a
        // chosen one drops the count to 8.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= maxNum) {
            ToastUtils.show("最多选择" + maxNum + "张图片");
            return;
        } else {
            mSelected.add(path);
        }
        mAdapter.notifyDataSetChanged();
        refreshTitle();
    }

    private void refreshTitle() {
        // Shows the count over the limit, e.g. 3 chosen of 9 gives 完成(3/9).
        mTitleBarView.getmRightTV().setText("完成(" + mSelected.size() + "/" + maxNum + ")");
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        if (mSelected.isEmpty()) {
            ToastUtils.show("请选择图片");
            return;
        }
        // Paths are returned in the order they were tapped.
        setResult(RESULT_SELECTED, new Intent().putStringArrayListExtra(INTENT_SELECTED_PICTURE, mSelected));
        back();
    }

    /**
     * Holds no state of its own; it reads mPictures and mSelected from the activity at bind time.
     */
    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPictures.size();
        }

        @Override
        public String getItem(int position) {
            return mPictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused, so the image and the checkbox are reset for every
            // position to avoid showing a previous item's state.
            if (convertView == null) {
                convertView = View.inflate(SelectPictureActivity.this, R.layout.item_select_picture, null);
            }
            String path = getItem(position);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_picture);
            Glide.with(SelectPictureActivity.this).load(path).centerCrop().into(imageView);
            ((CheckBox) convertView.findViewById(R.id.cb_check)).setChecked(mSelected.contains(path));
            return convertView;
        }
    }
}
