/*
 * Shows the album's folders as a list built in code and reports the chosen one. onCreate reads the
 * folder list, the cover of the "all" row and the current folder name from the intent into fields.
 * It then builds the ListView before findView and init attach the click handler and FolderAdapter
 * to it. The adapter draws row 0 from allCover and totalCount, and each later row from its
 * ImageBucket. A click goes to choose, which hands the choice to the static
 * AlbumHelper.albumChangeListener and closes the screen.
 */
package com.calronix.aaronlibrary.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calronix.aaronlibrary.photoutil.AlbumHelper;
import com.calronix.aaronlibrary.photoutil.ImageBucket;
import com.calronix.aaronlibrary.photoutil.ImageItem;
import com.calronix.aaronlibrary.utils.MathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album's folder list, opened by AlbumActivity: first "all", then each folder with its cover
 * and count. Choosing one tells AlbumHelper.albumChangeListener (a null list for "all") and
 * returns RESULT_OK. The list is built in code.
 *
 * Extras: AlbumToFileData1 the folders, AlbumToFileData2 a list whose first item is the cover of
 * "all", AlbumToFileName the folder shown now.
 */
public class ImageFileActivity extends BaseActivity {
    /**
     * Title of the first row and the dirName passed to the listener when that row is chosen; the
     * selected state of a row compares its title with currentName.
     */
    public static final String ALL_NAME = "全部";

    private ListView listView;
    /**
     * Starts empty so a missing extra leaves only the "all" row, and getCount never meets a null
     * list.
     */
    private List<ImageBucket> buckets = new ArrayList<>();
    /**
     * Stays null when the extra is missing or empty; the "all" row then shows no cover.
     */
    private ImageItem allCover;
    /**
     * May be null; no row then matches in setSelected unless a folder's name is null too.
     */
    private String currentName;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Unchecked cast: the extra is taken to be a serialized list of ImageBucket.
        List<ImageBucket> data = (List<ImageBucket>) intent.getSerializableExtra("AlbumToFileData1");
        if (data != null) {
            buckets = data;
        }
        // Only the first item of this list is used, as the cover of the "all" row.
        List<ImageItem> cover = (List<ImageItem>) intent.getSerializableExtra("AlbumToFileData2");
        if (cover != null && !cover.isEmpty()) {
            allCover = cover.get(0);
        }
        currentName = intent.getStringExtra("AlbumToFileName");
        listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);
        setContentView(listView);
        // findView and init run only after listView exists, since both use it.
        findView();
        init();
    }

    /**
     * The list is made in code, there is no layout.
     */
    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void findView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
    }

    @Override
    protected void init() {
        listView.setAdapter(new FolderAdapter());
    }

    /**
     * Position 0 is "all", position n the folder n - 1.
     */
    private void choose(int position) {
        // Without a listener the choice is not passed on, but the screen still returns RESULT_OK
        // and closes.
        if (AlbumHelper.albumChangeListener != null) {
            if (position == 0) {
                AlbumHelper.albumChangeListener.onListChanged(null, buckets, ALL_NAME);
            } else {
                ImageBucket bucket = buckets.get(position - 1);
                // The listener gets a new ArrayList copy of the bucket's items, so changing it
                // leaves the bucket's own list as it is, plus the whole bucket list and the
                // folder's name.
                AlbumHelper.albumChangeListener.onListChanged(new ArrayList<>(bucket.imageList), buckets, bucket.bucketName);
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Total for the "all" row: it sums each bucket's count field, not the list sizes, so counts of
     * 3 and 5 give "(8)". It runs again every time row 0 is bound.
     */
    private int totalCount() {
        int count = 0;
        for (ImageBucket bucket : buckets) {
            count += bucket.count;
        }
        return count;
    }

    private class FolderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One row more than there are folders, for the leading "all" row: 2 folders give 3
            // rows.
            return buckets.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Row 0 has no bucket, so it gives null.
            return position == 0 ? null : buckets.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only rows this adapter built come back as convertView, so the cast holds; a new row
            // is made only when none is offered for reuse.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int padding = MathUtils.dip2px(mContext, 10);
                int size = MathUtils.dip2px(mContext, 64);
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                ImageView cover = new ImageView(mContext);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The cover is added first and the name second; the binding below finds them by
                // child index 0 and 1, so this order must stay.
                row.addView(cover, new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(mContext);
                name.setTextColor(Color.BLACK);
                name.setPadding(padding, 0, 0, 0);
                // Width 0 with weight 1 lets the name take the space left beside the 64 dp cover.
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            ImageView cover = (ImageView) row.getChildAt(0);
            TextView name = (TextView) row.getChildAt(1);
            ImageItem coverItem;
            String title;
            int count;
            if (position == 0) {
                coverItem = allCover;
                title = ALL_NAME;
                count = totalCount();
            } else {
                ImageBucket bucket = buckets.get(position - 1);
                coverItem = bucket.imageList.isEmpty() ? null : bucket.imageList.get(0);
                title = bucket.bucketName;
                count = bucket.count;
            }
            // The folder name followed by its count in brackets, for example "Camera (12)".
            name.setText(title + " (" + count + ")");
            // Marks the row whose title equals the folder shown now; TextUtils.equals also treats
            // two nulls as equal.
            name.setSelected(TextUtils.equals(title, currentName));
            if (coverItem != null) {
                // Prefers the thumbnail and falls back to the full image path when the thumbnail
                // is null or empty.
                String path = TextUtils.isEmpty(coverItem.getThumbnailPath()) ? coverItem.getImagePath() : coverItem.getThumbnailPath();
                Glide.with(mContext).load(new File(path)).centerCrop().into(cover);
            } else {
                // Clearing the image matters for reused rows, which would otherwise keep the
                // previous folder's cover.
                cover.setImageDrawable(null);
            }
            return row;
        }
    }
}
