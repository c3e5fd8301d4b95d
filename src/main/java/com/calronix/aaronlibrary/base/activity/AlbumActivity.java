/*
 * Lets the user browse and pick pictures or videos from the device: a worker thread scans media
 * buckets through AlbumHelper, flattens and sorts them newest-first, and the UI thread then binds
 * them to a grid. The current selection lives in the shared static list Bimp.tempSelectBitmap, and
 * its limit lives in PublicWay.num. Both the grid toggles and the full-screen preview edit that
 * list under the same rules: the limit is enforced, and pictures and videos cannot be mixed.
 * Confirming returns RESULT_OK and can also hand the list to the static one-shot
 * onAlbumNextListener. Switching folders goes through ImageFileActivity and the AlbumHelper change
 * listener.
 */
package com.calronix.aaronlibrary.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calronix.aaronlibrary.R;
import com.calronix.aaronlibrary.base.adapter.AlbumGridViewAdapter;
import com.calronix.aaronlibrary.listener.BaseImageListener;
import com.calronix.aaronlibrary.photoutil.AlbumHelper;
import com.calronix.aaronlibrary.photoutil.Bimp;
import com.calronix.aaronlibrary.photoutil.ImageBucket;
import com.calronix.aaronlibrary.photoutil.ImageItem;
import com.calronix.aaronlibrary.photoutil.PublicWay;
import com.calronix.aaronlibrary.photoutil.Res;
import com.calronix.aaronlibrary.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 这个是用于进行图片浏览时的界面
 */
public class AlbumActivity extends BaseImageActivity implements View.OnClickListener {

    private Button btn_back;
    private Button btn_cancel;
    private GridView gv_thumb;
    private TextView tv_dir_name;
    private TextView tv_nopic;
    private TextView btn_ok;
    /**
     * Assigned from getIntent() in setData, then reused as the launch intent for the folder page,
     * so that page receives this screen's incoming extras too.
     */
    private Intent intent;
    private TextView tv_count;
    private RelativeLayout rl_bottom;
    private ImageView iv_ok_bottom;
    private ImageView iv_cancel_bottom;
    /**
     * 扫描获得的所有的文件夹的内容
     */
    public List<ImageBucket> imageList;
    /**
     * 子线程扫描获得的所有的文件
     */
    public List<ImageItem> allData;
    /**
     * 界面所需要显示图片的数据
     */
    public List<ImageItem> dataList;
    /**
     * 当前文件夹的名称
     */
    public String dirName;
    private TextView tv_limit;
    private AlbumGridViewAdapter adapter_gv_thumb;

    private AlbumHelper albumHelper;

    private AlbumHelper.OnAlbumChangeListener albumChangeListener;

    /**
     * Passed to getImagesBucketList in getData to choose the kind of media scanned; see TYPE_PIC,
     * TYPE_PICANDVIDEO and TYPE_VIDEO.
     */
    private int type = 0;//图片，图片和视频，视频，默认为0

    /**
     * With ENTRY_CHAT, getData shows the bottom bar instead of the top buttons, and grid positions
     * map straight to dataList indexes with no leading cell.
     */
    public int entry = -1;

    public static final int ENTRY_CHAT = 1;
    /**
     * Kind of the items already selected; a tap on an item of the other kind is rejected while the
     * selection is non-empty.
     */
    private boolean currentIsPic = true;
    /**
     * Grid position of the first item selected, or -1 when the selection is empty; the mix check
     * is skipped for this position.
     */
    private int currentClickPosition = -1;
    /**
     * Limit restored whenever the selection empties; forced to 1 for the video type in onCreate.
     */
    private int picMaxNum = 8;
    public static final int TYPE_PIC = 0;
    public static final int TYPE_PICANDVIDEO = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Static, so it outlives the activity; onClick and onRightClick clear it after one call,
     * albumCallBack does not.
     */
    public static BaseImageListener.OnAlbumNextListener onAlbumNextListener;

    /**
     * Pushes the current shared selection itself, not a copy, to the listener, and keeps the
     * listener registered.
     */
    public static void albumCallBack() {
        if (onAlbumNextListener != null) {
            onAlbumNextListener.onAlbumNext(Bimp.tempSelectBitmap);
        }
    }

    /**
     * Static bitmap that onDestroy recycles when it is set.
     */
    public static Bitmap videoBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read only when AllToAlbumType is present; otherwise the field defaults stay
        // and Bimp.max and PublicWay.num keep whatever earlier screens left. Example: type 2 with
        // num 5 gives Bimp.max 5 but PublicWay.num 1, because Bimp.max is set before the video
        // override. All of this runs before super.onCreate.
        Intent intent = getIntent();
        if (intent.hasExtra("AllToAlbumType")) {
            type = intent.getIntExtra("AllToAlbumType", 0);
            picMaxNum = intent.getIntExtra("AllToAlbumNum", 8);
            entry = intent.getIntExtra("AllToAlbumEntry", -1);
            Bimp.max = picMaxNum;
            if (type == TYPE_VIDEO) {
                picMaxNum = 1;
            }
            PublicWay.num = picMaxNum;
        }
        super.onCreate(savedInstanceState);

        // The receiver only redraws the grid; it is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("data.broadcast.action");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the shared list means the next opening starts with no selection.
        Bimp.tempSelectBitmap.clear();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel || id == R.id.iv_cancel_bottom) {
            // Dropping the selection before finishing leaves nothing for the caller to read after
            // RESULT_CANCELED.
            Bimp.tempSelectBitmap.clear();
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        } else if (id == R.id.btn_ok || id == R.id.iv_ok_bottom) {
            // With an empty selection only a toast appears and the screen stays open. Otherwise
            // the listener gets the live shared list and is then nulled, so it fires once.
            if (Bimp.tempSelectBitmap.size() != 0) {
                overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(0, R.anim.slide_out_to_bottom);

                if (onAlbumNextListener != null) {
                    onAlbumNextListener.onAlbumNext(Bimp.tempSelectBitmap);
                    onAlbumNextListener = null;
                }
            } else {
                Toast.makeText(AlbumActivity.this, "您还没有选择要发送的图片", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.tv_dir_name) {
            // Request code 100 is the one onActivityResult handles.
            intent.setClass(this, ImageFileActivity.class);
            intent.putExtra("AlbumToFileData1", (Serializable) imageList);
            List<ImageItem> temp = new ArrayList<>();
            // Only the first item of allData is passed on; with no items the folder page shows
            // "all" without a cover. The intent is the one from getIntent(), so the incoming
            // extras travel with it.
            if (!allData.isEmpty()) {
                temp.add(allData.get(0));
            }
            intent.putExtra("AlbumToFileData2", (Serializable) temp);
            intent.putExtra("AlbumToFileName", dirName);
            startActivityForResult(intent, 100);
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.activity_anim_default);
        } else if (id == R.id.image_view) {
            // The position comes from the tag on the sibling choosedbt view. Outside chat entry,
            // cell 0 has no dataList item and is ignored, so tapping cell 3 opens item 2; in chat
            // entry, cell 3 opens item 3.
            int position = (int) ((View) v.getParent()).findViewById(R.id.choosedbt).getTag();
            boolean isChat = entry == ENTRY_CHAT;
            if (position != 0 || isChat) {
                int dataPos = isChat ? position : position - 1;
                gridView = gv_thumb;
                // The preview's view list is captured once, from the grid children that exist at
                // that moment, and is not refilled on later taps.
                if (views.size() == 0) {
                    imageItems = dataList;
                    for (int i = 0; i < gv_thumb.getChildCount(); i++) {
                        views.add(gv_thumb.getChildAt(i));
                    }
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(dataPos);
                }
                zoomImageFromThumb(v, dataPos);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the folder page counts. The adapter wraps the same
        // dataList object that onListChanged refills in place, so reattaching it shows the chosen
        // folder, and the old selection is cleared first.
        if (resultCode == RESULT_OK && requestCode == 100) {
            Bimp.tempSelectBitmap.clear();
            if (adapter_gv_thumb == null) {
                adapter_gv_thumb = new AlbumGridViewAdapter(AlbumActivity.this, (ArrayList<ImageItem>) dataList, Bimp.tempSelectBitmap);
            }
            gv_thumb.setAdapter(adapter_gv_thumb);
            initListener();
            if (dirName != null) {
                tv_dir_name.setText(dirName);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void init() {
        // Scanning can be slow, so it runs on a worker thread; setData is posted back to the UI
        // thread and dismisses this dialog.
        showProgressDialog("");
        new Thread() {
            @Override
            public void run() {
                AlbumActivity.this.getData();
                AlbumActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        AlbumActivity.this.setData();
                    }
                });
            }
        }.start();
    }

    /**
     * Runs on the worker thread, so view changes, such as the chat bottom bar below, are posted
     * with runOnUiThread.
     */
    private void getData() {
        long time1 = System.currentTimeMillis();
        switch (entry) {
            case ENTRY_CHAT:
                isChat = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rl_bottom.setVisibility(View.VISIBLE);
                        btn_cancel.setVisibility(View.INVISIBLE);
                        btn_ok.setVisibility(View.INVISIBLE);
                    }
                });
                break;
            default:
                break;
        }
        albumHelper = AlbumHelper.getHelper();
        // Stored both on AlbumHelper and in this instance, so onDestroy can unregister it only if
        // it is still this instance's listener.
        AlbumHelper.albumChangeListener = albumChangeListener = new AlbumHelper.OnAlbumChangeListener() {
            @Override
            public void onListChanged(ArrayList<ImageItem> dataList, List<ImageBucket> imageList, String dirName) {
                // Lists are changed in place so the adapter keeps seeing them. A null list means
                // all items, restored from the allData snapshot.
                AlbumActivity.this.dataList.clear();
                if (dataList == null) {
                    AlbumActivity.this.dataList.addAll(allData);
                } else {
                    AlbumActivity.this.dataList.addAll(dataList);
                }
                AlbumActivity.this.imageList.clear();
                AlbumActivity.this.imageList.addAll(imageList);
                AlbumActivity.this.dirName = dirName;
                AlbumActivity.this.initAdapter();
            }
        };
        long time2 = System.currentTimeMillis();
        // Elapsed milliseconds of each scan phase are printed to standard output.
        System.out.println("~!~ 1 = " + (time2 - time1));
        // Buckets are scanned only while imageList is empty, so a list already filled is reused.
        if (imageList == null) {
            imageList = new ArrayList<ImageBucket>();
        }
        if (imageList.size() == 0) {
            imageList = albumHelper.getImagesBucketList(false, type);
        }
        long time3 = System.currentTimeMillis();
        System.out.println("~!~ 2 = " + (time3 - time2));
        // dataList is always empty after this step, so the size check that follows always rebuilds
        // it by concatenating every bucket's items.
        if (dataList == null) {
            dataList = new ArrayList<ImageItem>();
        } else {
            dataList.clear();
        }
        if (dataList.size() == 0) {
            int size = imageList.size();
            for (int i = 0; i < size; i++) {
                dataList.addAll(imageList.get(i).imageList);
            }
        }
        long time4 = System.currentTimeMillis();
        System.out.println("~!~ 3 = " + (time4 - time3));
        // Newest first, via FileComparator; allData is a separate copy, so later in-place refills
        // of dataList do not change it.
        Collections.sort(dataList, new FileComparator());
        allData = new ArrayList<ImageItem>();
        allData.addAll(dataList);
        long time5 = System.currentTimeMillis();
        System.out.println("~!~ 4 = " + (time5 - time4));
    }

    /**
     * Redraws the grid so selection marks changed outside it show up.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            adapter_gv_thumb.notifyDataSetChanged();
        }
    };

    /**
     * Runs on the UI thread after getData. The adapter shares Bimp.tempSelectBitmap, so its check
     * marks follow the same list this class edits.
     */
    private void setData() {
        tv_limit.setText("/ " + PublicWay.num);
        isNet = false;
        if (adapter_gv_thumb == null) {
            adapter_gv_thumb = new AlbumGridViewAdapter(mContext, (ArrayList<ImageItem>) dataList, Bimp.tempSelectBitmap);
        }
        gv_thumb.setAdapter(adapter_gv_thumb);
        gv_thumb.setEmptyView(tv_nopic);
        imageItems = dataList;
        for (int i = 0; i < gv_thumb.getChildCount(); i++) {
            views.add(gv_thumb.getChildAt(i));
        }
        initAdapter();
        initListener();
        isShowOkBt();
        // onClick on the folder name relies on this field being set here.
        intent = getIntent();
        dismissProgressDialog();
        // A selection carried in from earlier sets the current kind. If that selection starts with
        // a video, the limit drops to 1 and the label reads "/ 1".
        if (Bimp.tempSelectBitmap.size() > 0) {
            currentIsPic = Bimp.tempSelectBitmap.get(0).isPic();
        }
        if (!currentIsPic) {
            PublicWay.num = 1;
            tv_limit.setText("/ " + PublicWay.num);
        }
    }

    /**
     * 展示选择的照片数量
     */
    void showSelectedCount() {
        tv_count.setText("" + Bimp.tempSelectBitmap.size());
    }

    private void initListener() {
        // Checks run in a fixed order: first the picture and video mix rule, then the limit, then
        // the actual toggle. A mix rejection flips the toggle's TogglePro state back to what it
        // showed before the tap.
        adapter_gv_thumb.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final ImageView toggleButton, int position, boolean isChecked, Button chooseBt) {
                if (Bimp.tempSelectBitmap.size() > 0 && currentClickPosition != position) {
                    if ((currentIsPic && !dataList.get(position).isPic()) || (!currentIsPic && dataList.get(position).isPic())) {
                        ToastUtil.setErrorToast(AlbumActivity.this, "视频与照片无法同时发布");
                        AlbumGridViewAdapter.TogglePro pro = (AlbumGridViewAdapter.TogglePro) toggleButton.getTag();
                        if (pro.isChecked()) {
                            pro.setChecked(false);
                            toggleButton.setImageResource(R.drawable.no_select_image);
                        } else {
                            pro.setChecked(true);
                            toggleButton.setImageResource(R.drawable.select_btn_red);
                        }
                        toggleButton.setTag(pro);
                        return;
                    }
                }
                // At the limit, every tap unchecks the toggle and tries to remove the item.
                // Example: limit 8 with 8 selected; tapping a selected item leaves 7, while
                // tapping an unselected one shows the only_choose_num message.
                if (Bimp.tempSelectBitmap.size() >= PublicWay.num) {
                    AlbumGridViewAdapter.TogglePro pro = (AlbumGridViewAdapter.TogglePro) toggleButton.getTag();
                    pro.setChecked(false);
                    toggleButton.setImageResource(R.drawable.no_select_image);
                    toggleButton.setTag(pro);
                    chooseBt.setVisibility(View.GONE);
                    if (!removeOneData(dataList.get(position))) {
                        Toast.makeText(AlbumActivity.this, Res.getString("only_choose_num"), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (!isChecked) { //按取消按钮时的逻辑
                    // Removing the last item unlocks the kind and restores the original limit.
                    if (Bimp.tempSelectBitmap.size() == 1) {
                        currentClickPosition = -1;
                        PublicWay.num = picMaxNum;
                        tv_limit.setText("/ " + PublicWay.num);
                    }
                    // The first entry with the same image path is removed; breaking right away
                    // keeps the for-each loop from touching the list after it has changed.
                    for (ImageItem imageItem : Bimp.tempSelectBitmap) {
                        if (imageItem.getImagePath().equals(dataList.get(position).getImagePath())) {
                            Bimp.tempSelectBitmap.remove(imageItem);
                            break;
                        }
                    }
                    chooseBt.setVisibility(View.GONE);
                    showSelectedCount();
                } else {
                    //按加号的时候走这里
                    chooseBt.setVisibility(View.VISIBLE);
                    // The first pick anchors the selection, and a video as the first pick lowers
                    // the limit to 1.
                    if (Bimp.tempSelectBitmap.size() == 0) {
                        currentClickPosition = position;
                        if (!dataList.get(position).isPic()) {
                            PublicWay.num = 1;
                            tv_limit.setText("/ " + PublicWay.num);
                        }
                    }
                    Bimp.tempSelectBitmap.add(dataList.get(position));
                    currentIsPic = dataList.get(position).isPic();
                    showSelectedCount();
                }
                isShowOkBt();
            }
        });
    }

    /**
     * Returns false, and changes nothing, when the item is not selected; emptying the list resets
     * the anchor and the limit.
     */
    private boolean removeOneData(ImageItem imageItem) {
        if (Bimp.tempSelectBitmap.contains(imageItem)) {
            Bimp.tempSelectBitmap.remove(imageItem);
            if (Bimp.tempSelectBitmap.isEmpty()) {
                currentClickPosition = -1;
                PublicWay.num = picMaxNum;
                tv_limit.setText("/ " + PublicWay.num);
            }
            showSelectedCount();
            return true;
        }
        return false;
    }

    /**
     * The OK button is enabled and white only while something is selected; otherwise it is
     * unclickable and drawn in a dimmed colour.
     */
    public void isShowOkBt() {
        if (Bimp.tempSelectBitmap.size() > 0) {
            showSelectedCount();
            btn_ok.setPressed(true);
            btn_ok.setClickable(true);
            btn_ok.setTextColor(Color.WHITE);
        } else {
            showSelectedCount();
            btn_ok.setPressed(false);
            btn_ok.setClickable(false);
            btn_ok.setTextColor(Color.parseColor("#E1E0DE"));
        }
    }

    @Override
    protected void onRestart() {
        // The selection may have changed on another screen while this one was stopped.
        isShowOkBt();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        // A newer album screen may have replaced the listener, and that one is left in place.
        if (AlbumHelper.albumChangeListener == albumChangeListener) {
            AlbumHelper.albumChangeListener = null;
        }
        if (videoBitmap != null) {
            videoBitmap.recycle();
        }
        new Thread() {
            @Override
            public void run() {
                // Glide clears its disk cache off the main thread and its memory cache on it, so
                // the two calls are split here.
                Glide.get(mContext).clearDiskCache();
            }
        }.start();
        Glide.get(mContext).clearMemory();
        super.onDestroy();
    }

    @Override
    protected ArrayList<String> getPathList() {
        return null;
    }

    @Override
    protected void findView() {
        tv_limit = (TextView) findViewById(R.id.limit);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        gv_thumb = (GridView) findViewById(R.id.gv_thumb);
        tv_nopic = (TextView) findViewById(R.id.tv_nopic);
        btn_ok = (TextView) findViewById(R.id.btn_ok);
        tv_dir_name = (TextView) findViewById(R.id.tv_dir_name);
        tv_count = (TextView) findViewById(R.id.tv_count);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        iv_ok_bottom = (ImageView) findViewById(R.id.iv_ok_bottom);
        iv_cancel_bottom = (ImageView) findViewById(R.id.iv_cancel_bottom);
        // The bottom bar starts hidden; getData shows it for chat entry.
        rl_bottom.setVisibility(View.GONE);
        btn_cancel.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        tv_dir_name.setOnClickListener(this);
        iv_ok_bottom.setOnClickListener(this);
        iv_cancel_bottom.setOnClickListener(this);
        gv_thumb.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first visible grid position is kept in the inherited firstPosition on every
                // scroll.
                AlbumActivity.this.firstPosition = firstVisibleItem;

            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.plugin_camera_album;
    }

    @Override
    protected void setPageData(int position) {
        // Positions past imageItems are ignored. Toggles are updated only when isNet is false,
        // which setData sets: pictures show the adapter's selection state, while videos hide the
        // toggle and cannot be picked here.
        if (position < imageItems.size()) {
            super.setPageData(position);
            View view = (View) currentPhotoView.get(position).getParent();
            final ImageView toggleButton = (ImageView) view.findViewById(R.id.head_select_button);
            if (!isNet) {
                if (toggleButton != null) {
                    if (imageItems.get(position).isPic()) {//如果是图片，显示当前的选中状态
                        if (adapter_gv_thumb.isSelect(position)) {
                            toggleButton.setImageResource(R.drawable.select_btn_red);
                            toggleButton.setTag(true);
                        } else {
                            toggleButton.setImageResource(R.drawable.no_select_image);
                            toggleButton.setTag(false);
                        }
                    } else {//如果不是图片 不可选中
                        toggleButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onSelectClick(ImageView toggleButton, int position, boolean isChecked) {
        if (Bimp.tempSelectBitmap.size() > 0 && currentClickPosition != position) {
            if ((currentIsPic && !dataList.get(position).isPic()) || (!currentIsPic && dataList.get(position).isPic())) {
                ToastUtil.setErrorToast(AlbumActivity.this, "视频与照片无法同时发布");
                return;
            }
        }
        if (Bimp.tempSelectBitmap.size() >= PublicWay.num) {
            if (!removeOneData(dataList.get(position))) {
                Toast.makeText(AlbumActivity.this, Res.getString("only_choose_num"), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (isChecked) {
            if (Bimp.tempSelectBitmap.size() == 0) {
                currentClickPosition = position;
                if (!dataList.get(position).isPic()) {
                    PublicWay.num = 1;
                    tv_limit.setText("/ " + PublicWay.num);
                }
            }
            Bimp.tempSelectBitmap.add(dataList.get(position));
            currentIsPic = dataList.get(position).isPic();
            showSelectedCount();
        } else {
            if (Bimp.tempSelectBitmap.size() == 1) {
                currentClickPosition = -1;
                PublicWay.num = picMaxNum;
                tv_limit.setText("/ " + PublicWay.num);
            }
            Bimp.tempSelectBitmap.remove(dataList.get(position));
            showSelectedCount();
        }
        // Marks the grid for a refresh when the preview closes. The header shows the count over
        // Bimp.max, for example "3/8" with three selected and a max of 8.
        isStateChanged = true;
        isShowOkBt();
        View view = (View) toggleButton.getParent();
        TextView head_title = (TextView) view.findViewById(R.id.head_title);
        head_title.setText(Bimp.tempSelectBitmap.size() + "/" + Bimp.max);
    }

    private boolean isStateChanged;

    @Override
    protected void photoDismiss(View view) {
        super.photoDismiss(view);
        // The grid is redrawn only when the preview actually changed the selection.
        if (isStateChanged) {
            adapter_gv_thumb.notifyDataSetChanged();
            isStateChanged = false;
        }
    }

    @Override
    public void onRightClick(View view, int position) {
        ImageItem imageItem = imageItems.get(position);
        if (!imageItem.isPic() && onAlbumNextListener != null) {
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(imageItem);
            Bimp.tempSelectBitmap.clear();
            Bimp.tempSelectBitmap.addAll(items);
            onAlbumNextListener.onAlbumNext(items);
            onAlbumNextListener = null;
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        } else {
            if (Bimp.tempSelectBitmap.size() > 0) {
                overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(0, R.anim.slide_out_to_bottom);
                if (onAlbumNextListener != null) {
                    onAlbumNextListener.onAlbumNext(Bimp.tempSelectBitmap);
                    onAlbumNextListener = null;
                }
            }
        }
    }

    @Override
    public void finish() {
        // Every finish, from any path, applies the slide-out animation.
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onPause() {
        // The same exit animation is also set whenever the screen pauses.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
        super.onPause();
    }

    /**
     * 排序文件列表
     */

    private class FileComparator implements Comparator<ImageItem> {

        /**
         * Orders by add time, descending: items added at times 5 and 9 sort as 9 then 5, and equal
         * times compare as 0.
         */
        @Override
        public int compare(ImageItem lhs, ImageItem rhs) {
            if (lhs.getAddTime() < rhs.getAddTime()) {
                return 1;
            } else if (lhs.getAddTime() > rhs.getAddTime()) {
                return -1;
            }
            return 0;
        }

    }
}
