/*
 * Grid adapter for choosing up to maxSize pictures, with a trailing add tile while there is room.
 * Tapping the add tile opens a dialog that launches either a camera screen or a multi-picture
 * picker from the given activity, and that activity must pass its results to onActivityResult. A
 * camera result is appended as is. Picked files are compressed and saved on a small thread pool,
 * then appended together on the handler's thread once every task is done. Tapping a picture opens
 * a pager over all of them, and long-pressing offers deletion, which calls the
 * InitChooseViewListener when the list becomes empty.
 */
package com.bm.jszb.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.dialog.BaseBottomItemDialog;
import com.bm.jszb.dialog.ChangePicDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.listeners.OnChoicePicListener;
import com.bm.jszb.ui.view.PictureActivity;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bm.jszb.ui.view.activity.showcircle.ImagePagerActivity;
import com.bm.jszb.utils.FileUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChoiceImgAdapter extends BaseSingleLayoutListViewAdapter<String, ChoiceImgAdapter.ChoiceImgHolder> {

    /**
     * Both request codes are passed to startActivityForResult and matched again in
     * onActivityResult.
     */
    public final static int REQUEST_CODE_TAKE_PIC = 101;
    public final static int REQUEST_CODE_SEL_PICS = 102;

    private Activity activity;
    private int maxSize = 9;//最大数目
    private int addImgRes = R.mipmap.show_circle_add;
    private int errorImg = R.drawable.add;
    private ChangePicDialog mChoicePicDialog;
    /**
     * Any picked file larger than this stops the compression loop.
     */
    private long fileMaxLength = 10 * 1024 * 1024L;//10M
    /**
     * Counts the finished compression tasks of the current batch; it is changed only while holding
     * the adapter's lock.
     */
    private int disposeCount = 0;
    /**
     * Prefix of the saved compressed file names; setPre replaces it.
     */
    private String pre = "default_";
    // Offsets handed out so far, never given again, so a new picture can't overwrite one still shown
    private int fileCount = 0;
    /**
     * The Handler binds to the looper of the thread that builds the adapter; compress posts its
     * final step through it so the data change runs there.
     */
    private Handler mHandler = new Handler();

    private boolean isHideTakePhoto;
    private DeleteDialog mDeleteDialog;

    public ChoiceImgAdapter(Activity activity, boolean isHideTakePhoto) {
        this.activity = activity;
        this.isHideTakePhoto = isHideTakePhoto;
    }

    @Override
    public int getCount() {
        // Null data is replaced by an empty list, so a single add tile shows.
        if (mData == null) {
            mData = new ArrayList<>();
            return 1;
        } else {

            // Adds one cell for the add tile until maxSize is reached. For example, maxSize 9 with
            // 4 pictures gives 5 cells; with 9 pictures it gives 9 cells and no add tile.
            int size = mData.size() >= maxSize ? maxSize : mData.size() + 1;
            return size;
        }
    }

    @Override
    public String getItem(int position) {
        // The position just past the last picture is the add tile, which gets "" as its bean.
        if (mData == null || position == mData.size()) {
            return "";
        } else {
            return mData.get(position);
        }
    }

    @Override
    protected ChoiceImgHolder createViewHolder(Context context, View convertView) {
        return new ChoiceImgHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_choice_img;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, ChoiceImgHolder mHolder, String bean) {
        if (mData != null && !mData.isEmpty()) {
            // Below the limit, the cell at index size is the add tile. At the limit getCount
            // leaves no extra cell, so every cell is a picture.
            if (mData.size() > 0 && mData.size() < maxSize) {
                if (mData.size() == position) {//添加按钮
                    loadAddImg(mHolder.ivPic);
                } else {
                    loadImg(bean, mHolder.ivPic, position);
                }
            } else {
                loadImg(bean, mHolder.ivPic, position);
            }

        } else {//添加按钮

            loadAddImg(mHolder.ivPic);

        }
    }

    private void loadImg(final String bean, ImageView view, final int position) {
        GlideUtils.loadUrlNoCache(mContext, view, bean);
        // Listeners are set again on each bind because cell views are reused for other positions.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager gets the whole list and this position, so it opens at the tapped
                // picture.
                ImagePagerActivity.startImagePagerActivity(mContext, mData, position, null);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteImgDialog(bean);
                return true;
            }
        });
    }

    private void loadAddImg(ImageView view) {
        Glide.with(mContext)
                .load(addImgRes)
                .into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceDialog();
            }
        });
        // A reused view that once held a picture would otherwise keep its delete handler on the
        // add tile.
        view.setOnLongClickListener(null);
        view.setLongClickable(false);
    }

    class ChoiceImgHolder {

        @BindView(R.id.iv_img)
        ImageView ivPic;

    }

    private int getResidueCount() {
        // Returns the room left, e.g. maxSize 9 with 4 pictures allows 5 more; empty or null data
        // allows the full maxSize.
        return mData == null || mData.size() == 0 ? maxSize : maxSize - mData.size();
    }

    public void showChoiceDialog() {
        // The dialog is built once, so the isHideTakePhoto value is read only on the first call.
        if (mChoicePicDialog == null) {
            mChoicePicDialog = new ChangePicDialog.Builder().onCallBack(new OnChoicePicListener() {
                @Override
                public void onTakePhoto() {
                    Intent intent = new Intent(activity, PictureActivity.class);
                    intent.putExtra("CAMERA_MODE", 0x101);
                    intent.putExtra("CAMERA_QUALITY", 2000000);
                    // The time stamp gives each shot a new file name.
                    intent.putExtra("PIC_NAME", "auth" + System.currentTimeMillis() + ".jpg");
                    activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PIC);
                }

                @Override
                public void onChoicePic() {
                    Intent intent = new Intent(activity, SelectPictureActivity.class);
                    // The picker is capped at the remaining room so the total stays within
                    // maxSize.
                    intent.putExtra("intent_max_num", getResidueCount());
                    activity.startActivityForResult(intent, REQUEST_CODE_SEL_PICS);
                }
            }).hideTagePhoto(isHideTakePhoto).builder(activity);
        }
        mChoicePicDialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result is accepted only with result code 125. The camera result needs -1, which
        // is Activity.RESULT_OK, and its saved path is appended without compression.
        if (requestCode == REQUEST_CODE_SEL_PICS
                && resultCode
                == 125) {
            List<String> mList = data.getStringArrayListExtra("intent_selected_picture");
            compress(mList);
        } else if (requestCode == REQUEST_CODE_TAKE_PIC && resultCode == -1) {
            String path = data.getStringExtra("IMG_SAVE_PATH");
            // mData can still be null here if getCount has not run yet.
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.add(path);
            notifyDataSetChanged();
        }
    }


    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setAddImgRes(int addImgRes) {
        this.addImgRes = addImgRes;
    }

    public void setErrorImg(int errorImg) {
        this.errorImg = errorImg;
    }

    private void compress(final List<String> mList) {
        final ProcessDialog mDialog = new ProcessDialog(mContext);
        mDialog.show();
        disposeCount = 0;
        // A pool of three threads runs the compressions. shutdown at the end stops new submissions
        // but lets queued tasks finish.
        ExecutorService service = Executors.newFixedThreadPool(3);
        // Results are stored by selection index, so the order in which tasks finish does not
        // reorder the pictures.
        final String[] value = new String[mList.size()];
        final int first = fileCount;
        // A block of offsets is reserved before any task starts, so a later batch cannot reuse
        // these names.
        fileCount += mList.size();
        for (int i = 0; i < mList.size(); i++) {
            final int index = i;
            File file = new File(mList.get(i));
            // An oversized file shows a toast, closes the progress dialog and stops further
            // submissions; tasks already submitted still run.
            if (file.length() > fileMaxLength) {//如果文件大于10M
                ToastUtils.show("选择文件较大，请重新选择");
                mDialog.dismiss();
                break;
            }
            service.execute(new Runnable() {
                @Override
                public void run() {
                    // The saved name is pre plus (count handed out + index). For example, with 2
                    // handed out, selection index 1 becomes "default_3".
                    int fileIndex = first + index;
                    String path = FileUtil.saveBitMapToFile(mContext, pre + (fileIndex),
                            FileUtil.getCompressedBit(mList.get(index)), true, FileUtil.readPictureDegree(mList.get(index)));
                    value[index] = path;
                    final boolean allDone;
                    // The increment and the test happen under one lock, so only the task that
                    // finishes last sees allDone.
                    synchronized (ChoiceImgAdapter.this) {
                        disposeCount++;
                        allDone = disposeCount == mList.size();
                    }
                    if (allDone) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The batch is passed to the base class's addData in selection
                                // order.
                                List<String> data = Arrays.asList(value);
                                addData(data);
                                mDialog.dismiss();
                            }
                        });
                    }
                }
            });
        }
        service.shutdown();

    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    private void showDeleteImgDialog(String path) {
        if (mDeleteDialog == null) {
            // The dialog is built once; showAtPath resets path on every long press, so the reused
            // dialog deletes the picture that was pressed.
            mDeleteDialog = new DeleteDialog(path);
        }
        mDeleteDialog.showAtPath(path);
    }

    private class DeleteDialog extends BaseBottomItemDialog {

        private String path;

        public DeleteDialog(String bean) {
            super(mContext);
            path = bean;
        }

        @Override
        public List<ItemBean> initData() {
            List<ItemBean> list = new ArrayList<>();
            list.add(new ItemBean("删除", 1));
            return list;
        }

        @Override
        public void onItemClick(TextView mView, ItemBean bean, int position) {
            // remove(Object) drops the first entry equal to this path string.
            mData.remove(path);
            notifyDataSetChanged();
            dismiss();
            // The listener runs only when the last picture has been removed.
            if (mListener != null && mData.size() == 0) {
                mListener.initChoose();
            }
            Log.e("shawn-p", ""+mData.size());
        }

        public void showAtPath(String path) {
            this.path = path;
            show();
        }

    }

    /**
     * Registers the callback that runs when deleting empties the picture list.
     */
    public void setInitChooseView(InitChooseViewListener listener) {
        this.mListener = listener;
    }

    private InitChooseViewListener mListener;
    public interface InitChooseViewListener {
        void initChoose();
    }

}
