/*
 * Binds a grid of album pictures and videos for AlbumActivity, optionally preceded by a camera
 * cell, and reports selection taps to an OnItemClickListener. The constructor reads the host
 * activity's mode and computes one fixed cell height. getView recycles cells through ViewHolder,
 * maps adapter positions to dataList indices and loads images via ImageUtils, via Glide for the
 * camera icon, or via a pooled background job for videos that have no thumbnail yet. Selection is
 * read from selectedDataList by comparing image paths and carried on each toggle button as a
 * TogglePro tag, which ToggleClickListener flips before calling back. dataList and
 * selectedDataList are the caller's lists, held by reference.
 */
package com.calronix.aaronlibrary.base.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronix.aaronlibrary.R;
import com.calronix.aaronlibrary.base.activity.AlbumActivity;
import com.calronix.aaronlibrary.base.app.CrashApplication;
import com.calronix.aaronlibrary.base.utils.DataPath;
import com.calronix.aaronlibrary.photoutil.IImageView;
import com.calronix.aaronlibrary.photoutil.ImageItem;
import com.calronix.aaronlibrary.photoutil.Res;
import com.calronix.aaronlibrary.utils.AppInfo;
import com.calronix.aaronlibrary.utils.ImageUtils;
import com.calronix.aaronlibrary.utils.MathUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlbumGridViewAdapter extends BaseAdapter {
    final String TAG = getClass().getSimpleName();
    private DisplayMetrics dm;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Five worker threads shared by every video-thumbnail job that getView submits.
     */
    private ExecutorService pool;
    private BitmapFactory.Options options;
    /**
     * Also drives the cell-height formula in the constructor, which allows col - 1 gaps of 3 dp.
     */
    private int col = 3;// 显示列数
    /**
     * True when the host AlbumActivity's entry is 1; then there is no leading camera cell and
     * adapter positions equal dataList indices.
     */
    private boolean isChat;
    private ArrayList<ImageItem> dataList, selectedDataList;
    private Context mContext;
    /**
     * Pixel height applied to each newly inflated cell, computed once in the constructor.
     */
    private int height;

    public AlbumGridViewAdapter(Context c, ArrayList<ImageItem> dataList, ArrayList<ImageItem> selectedDataList) {
        mContext = c;
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
        dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        pool = Executors.newFixedThreadPool(5);
        isChat = ((AlbumActivity) mContext).entry == 1;
        // Splits the screen dimension from AppInfo into col cells after removing col - 1 gaps of 3
        // dp: e.g. 1080 px, with 6 dp converting to 18 px, gives (1080 - 18) / 3 = 354 px.
        height = (AppInfo.getScreenWidthOrHeight(mContext, true) - MathUtils.dip2px(mContext, (col - 1) * 3)) / col;
        // Res is initialised here, before getView first looks up layout, widget and drawable IDs
        // through it.
        Res.init(mContext);
    }

    public int getSelectCount() {
        return selectedDataList.size();
    }

    @Override
    public int getCount() {
        // Outside chat mode one extra cell at position 0 is the camera entry, so 10 items give 11
        // cells.
        return isChat ? dataList.size() : dataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the camera cell and has no item; later positions shift down by one, so
        // position 5 returns dataList.get(4).
        if (!isChat && position == 0) {
            return null;
        }
        return dataList.get(isChat ? position : position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Child views are looked up and cached only for a fresh cell; recycled cells keep their
        // holder and the height set at first inflation.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext != null ? mContext : CrashApplication.APP).inflate(Res.getLayoutID("plugin_camera_select_imageview"), parent, false);
            viewHolder.imageView = (IImageView) convertView.findViewById(Res.getWidgetID("image_view"));
            viewHolder.toggleButton = (ImageView) convertView.findViewById(Res.getWidgetID("toggle_button"));
            viewHolder.choosetoggle = (Button) convertView.findViewById(Res.getWidgetID("choosedbt"));
            viewHolder.videoSymbol = (ImageView) convertView.findViewById(Res.getWidgetID("video_symbol"));
            viewHolder.timeText = (TextView) convertView.findViewById(Res.getWidgetID("time_video"));
            convertView.getLayoutParams().height = height;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewHolder.imageView.setBackground(null);
        // Camera cell: a fixed icon, clicks handled by the activity, and the toggle, video badge
        // and duration hidden because a recycled cell may have shown them.
        if (position == 0 && !isChat) {
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            Glide.with(mContext).load(R.drawable.cream_shooting).crossFade(0).into(viewHolder.imageView);
            viewHolder.toggleButton.setVisibility(View.GONE);
            viewHolder.imageView.setBackgroundResource(R.drawable.selector_camera_bg);
            viewHolder.imageView.setOnClickListener((View.OnClickListener) mContext);
            viewHolder.choosetoggle.setTag(position);
            viewHolder.toggleButton.setVisibility(View.GONE);
            viewHolder.videoSymbol.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.GONE);
        } else {
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.imageView.setBackground(null);
            viewHolder.toggleButton.setVisibility(View.VISIBLE);
            // Converts the adapter position to a dataList index, shifted by one when the camera
            // cell occupies position 0.
            final int dataPos = isChat ? position : position - 1;
            String path;
            if (dataList != null && dataList.size() > dataPos) {
                path = dataList.get(dataPos).imagePath;
            } else {
                path = "camera_default";
            }

            // Clear the image left from this cell's previous binding before loading a new one.
            if (viewHolder.imageView.getBitmap() != null) {
                viewHolder.imageView.setImageDrawable(null);
                viewHolder.imageView.setTtag(null);
            }
            if (path.contains("camera_default") && dataList.get(dataPos).isPic()) {
                viewHolder.imageView.setImageResource(Res.getDrawableID("plugin_camera_no_pictures"));
            } else {
                final ImageItem item = dataList.get(dataPos);
                if (!item.isPic()) {
                    // A video without a thumbnail shows an empty cell and hands the lookup to the
                    // pool; once the job records a thumbnail path and triggers
                    // notifyDataSetChanged, the next bind of this item takes the loadImage branch
                    // instead.
                    if (TextUtils.isEmpty(item.getThumbnailPath())) {
                        viewHolder.imageView.setImageBitmap(null);
                        final ViewHolder holder= viewHolder;
                        // Video thumbnails are loaded from the cache or generated off the UI thread
                        Thread thread = new Thread() {
                            public void run() {
                                String _id = item.getImageId();
                                // The cached PNG is named after the item's image id, so a video
                                // whose PNG already exists in the cache directory is not extracted
                                // again.
                                File file = new File(DataPath.DATA_PATH_CACHE + "/" + _id + ".png");
                                if (file.exists()) {
                                    item.setThumbnailPath(file.getAbsolutePath());
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AlbumGridViewAdapter.this.notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    holder.imageView.setTtag(_id);
                                    String path = ImageUtils.getVideoThumbnail(item.getImagePath(), DataPath.DATA_PATH_CACHE + "/" + _id + ".png").getAbsolutePath();
                                    item.setThumbnailPath(path);
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AlbumGridViewAdapter.this.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        };
                        // The Thread is never started; the pool only calls its run method as a
                        // Runnable.
                        pool.execute(thread);
                    } else {
                        viewHolder.imageView.setTtag(null);
                        ImageUtils.loadImage(mContext, TextUtils.isEmpty(item.getThumbnailPath()) ? item.getBitmapPath() : item.getThumbnailPath(), viewHolder.imageView, false, true);
                    }
                } else {
                    viewHolder.imageView.setTtag(null);
                    // Pictures prefer the thumbnail path and fall back to the full image path.
                    ImageUtils.loadImage(mContext, TextUtils.isEmpty(item.getThumbnailPath()) ? item.getImagePath() : item.getThumbnailPath(), viewHolder.imageView, false, true);
                }

                viewHolder.imageView.setBackground(null);
            }
            // Badge and duration visibility are set on every bind so a recycled cell does not keep
            // the previous item's state.
            if (!dataList.get(dataPos).isPic()) {
                viewHolder.videoSymbol.setVisibility(View.VISIBLE);
                viewHolder.timeText.setVisibility(View.VISIBLE);
                viewHolder.timeText.setText(dataList.get(dataPos).getVideoDuration());
            } else {
                viewHolder.videoSymbol.setVisibility(View.GONE);
                viewHolder.timeText.setVisibility(View.GONE);
            }
            viewHolder.imageView.setOnClickListener((View.OnClickListener) mContext);
            viewHolder.videoSymbol.setTag(position);
            // These tags hold the adapter position, while the toggle's TogglePro holds the
            // dataList index.
            viewHolder.choosetoggle.setTag(position);
            viewHolder.timeText.setTag(position);
            // A new listener is attached on each bind, tied to this cell's choose button.
            viewHolder.toggleButton.setOnClickListener(new ToggleClickListener(viewHolder.choosetoggle));
            // Selection is rebuilt from selectedDataList on each bind, so any state flipped
            // locally by ToggleClickListener is replaced by what that list holds.
            if (judgeSelect(dataPos)) {
                viewHolder.toggleButton.setImageResource(R.drawable.select_btn_red);
                viewHolder.toggleButton.setTag(new TogglePro(dataPos, true));
            } else {
                viewHolder.toggleButton.setImageResource(R.drawable.no_select_image);
                viewHolder.toggleButton.setTag(new TogglePro(dataPos, false));
            }
        }
        return convertView;
    }

    /**
     * Linear scan of selectedDataList matching by image path string rather than by ImageItem
     * identity; position is a dataList index.
     */
    private boolean judgeSelect(int position) {
        boolean flag = false;
        for (ImageItem imageItem : selectedDataList) {
            if (imageItem.getImagePath().equals(dataList.get(position).getImagePath())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Relies on List.contains and so on ImageItem's equals, unlike the path comparison getView
     * uses.
     */
    public boolean isSelect(int position) {
        return selectedDataList.contains(dataList.get(position));
    }

    public void recycleBitmap() {
    }

    /**
     * Tag stored on each toggle button, pairing its dataList index with the checked state last
     * shown.
     */
    public class TogglePro {
        private int position;
        private boolean isChecked;

        public TogglePro(int position, boolean isChecked) {
            this.position = position;
            this.isChecked = isChecked;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }

    private class ToggleClickListener implements View.OnClickListener {
        Button chooseBt;

        public ToggleClickListener(Button choosebt) {
            chooseBt = choosebt;
        }

        @Override
        public void onClick(View view) {
            if (view instanceof ImageView) {
                ImageView toggleButton = (ImageView) view;
                // Flips the tag's state and icon in place; the adapter does not change
                // selectedDataList here, so the next rebind shows whatever the listener leaves in
                // that list.
                TogglePro pro = (TogglePro) toggleButton.getTag();
                int position = pro.getPosition();

                if (pro.isChecked()) {
                    pro.setChecked(false);
                    toggleButton.setImageResource(R.drawable.no_select_image);
                } else {
                    pro.setChecked(true);
                    toggleButton.setImageResource(R.drawable.select_btn_red);
                }
                view.setTag(pro);
                // The callback receives the dataList index, not the adapter position, and is
                // skipped when no listener is set or the index is out of range.
                if (dataList != null && mOnItemClickListener != null && position < dataList.size()) {
                    mOnItemClickListener.onItemClick(toggleButton, position, pro.isChecked(), chooseBt);
                }
            }

        }

    }

    private class ViewHolder {
        public IImageView imageView;
        public ImageView toggleButton;
        public ImageView videoSymbol;
        public Button choosetoggle;
        public TextView timeText;
    }

    public int dipToPx(int dip) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dip * dm.density + 0.5f);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        /**
         * btn is the tapped toggle and chooseBtn the same cell's choose button, whose tag holds
         * the adapter position.
         */
        void onItemClick(ImageView btn, int position, boolean isChecked, Button chooseBtn);
    }
}
