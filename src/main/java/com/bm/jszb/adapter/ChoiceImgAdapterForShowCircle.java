/*
 * Backs a grid of up to maxSize picked picture paths, followed by an add tile, and collects new
 * pictures from a camera screen or a gallery picker. Tapping the add tile opens a choice dialog
 * that starts one of those screens for a result, so the host activity must forward its
 * onActivityResult here. Camera results are appended directly. Gallery paths are compressed on a
 * three-thread pool and appended on the Handler's thread once every one finishes. Tapping a
 * picture opens a pager over mData, long-pressing it offers deletion, and listeners are told when
 * the list ends up empty.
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

public class ChoiceImgAdapterForShowCircle extends BaseSingleLayoutListViewAdapter<String,ChoiceImgAdapterForShowCircle.ChoiceImgHolder> {

    //拍照
    public static final int REQUEST_CODE_TAKE_PIC = 101;
    //选择图片
    public static final int REQUEST_CODE_SEL_PICS = 102;

    private ChangePicDialog mChoicePicDialog;

    private InitChooseViewListener mListener;

    private InitCancelListener initCancelListener;

    private Activity activity;

    private Handler mHandler;

    /**
     * Cap on pictures; it also bounds the item count and the gallery picker's limit.
     */
    private int maxSize = 9;

    /**
     * Resource shown on the add tile; setAddImgRes changes it.
     */
    private int addImgRes = R.mipmap.show_circle_add;

    private int errorImg = R.drawable.add;

    private DeleteDialog mDeleteDialog;

    /**
     * 10 MiB (10,485,760 bytes); a larger gallery pick stops the batch.
     */
    private long fileMaxLength = 1024 * 1024 * 10;

    /**
     * Read only when the choice dialog is first built, so later changes to it have no effect.
     */
    private boolean isHideTakePhoto;

    /**
     * Reset for each batch and raised by the worker threads; the worker that brings it to the
     * batch size posts the update.
     */
    private int disposeCount = 0;

    /**
     * Prefix for compressed file names; setPre changes it for later batches.
     */
    private String pre = "default_";

    /**
     * Offsets handed out so far. A deleted picture's offset is not given again, so a new picture
     * never overwrites one still shown.
     */
    private int fileCount = 0;

    public ChoiceImgAdapterForShowCircle(Activity activity,boolean isHideTakePhoto){
        this.activity = activity;
        this.isHideTakePhoto = isHideTakePhoto;
        // Handler() binds to the looper of the thread that builds the adapter, so later posts run
        // on that thread.
        mHandler = new Handler();
    }

    @Override
    public int getCount() {
        // Below maxSize one extra item serves as the add tile; at or above maxSize the count is
        // capped with no add tile. E.g. with maxSize 9, 3 paths give 4 items, while 9 or 12 paths
        // give 9. A null list is replaced by an empty one and yields only the add tile.
        int count;
        if(mData == null){
            mData = new ArrayList<>();
            count = 1;
        } else {
            if(mData.size() >= maxSize){
                count = maxSize;
            } else {
                count = mData.size() + 1;
            }
        }
        return count;
    }

    @Override
    public String getItem(int position) {
        // Position mData.size() is the add tile, so it yields an empty string instead of indexing
        // past the list.
        if(mData == null || (position == mData.size())){
            return "";
        }
        return mData.get(position);
    }

    @Override
    protected ChoiceImgHolder createViewHolder(Context context, View convertView) {
        return new ChoiceImgHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_choice_img_for_show_circle;
    }

    @Override
    protected void bindView(int position, View view, ViewGroup parent, ChoiceImgHolder mHolder, final String bean) {
        if(mData == null || mData.isEmpty()){
            loadAddImg(mHolder.ivPic);
        } else {
            // Below maxSize the last position is the add tile; at maxSize or more every slot shows
            // a picture.
            if(mData.size() > 0 && mData.size() < maxSize){
                if(mData.size() == position){
                    loadAddImg(mHolder.ivPic);
                } else {
                    loadImg(bean,mHolder.ivPic,position);
                }
            } else {
                loadImg(bean,mHolder.ivPic,position);
            }
        }
    }

    /**
     * Both listeners are set again here because a recycled view may still carry the add tile's
     * listeners.
     */
    private void loadImg(final String bean, final ImageView view, final int position) {
        GlideUtils.loadUrlNormalCenterRoundNoCache(mContext,view,bean);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager is opened over the whole list, so adapter positions must line up with
                // mData indices.
                ImagePagerActivity.startImagePagerActivity(mContext,mData,position,null);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deletion goes by path, not position; returning true consumes the press so no
                // click follows it.
                showDeleteImgDialog(bean);
                return true;
            }
        });
    }

    private void  loadAddImg(ImageView view) {
        Glide.with(mContext)
                .load(addImgRes)
                .into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceDialog();
            }
        });
        // A recycled picture view still holds its long-press listener, so the add tile clears it
        // and turns long click off.
        view.setOnLongClickListener(null);
        view.setLongClickable(false);
    }

    /**
     * Slots left for the gallery picker: e.g. maxSize 9 with 4 paths leaves 5. A null or empty
     * list gives the full maxSize.
     */
    private int getResidueCount(){
        int count;
        if(mData == null || (mData.size() == 0)){
            count = maxSize;
        } else {
            count = maxSize - mData.size();
        }
        return count;
    }

    /**
     * * 显示选择对话框
     */
    public void showChoiceDialog() {
        // The dialog is built once and reused. getResidueCount is still called on each gallery
        // pick, so the limit follows the current list.
        if (mChoicePicDialog == null) {
            mChoicePicDialog = new ChangePicDialog.Builder().onCallBack(new OnChoicePicListener() {
                @Override
                public void onTakePhoto() {
                    //拍照
                    Intent intent = new Intent(activity, PictureActivity.class);
                    intent.putExtra("CAMERA_MODE", 0x101);
                    intent.putExtra("CAMERA_QUALITY", 2000000);
                    // The current time in milliseconds makes each capture's file name distinct.
                    intent.putExtra("PIC_NAME", "auth" + System.currentTimeMillis() + ".jpg");
                    activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PIC);
                }

                @Override
                public void onChoicePic() {
                    //选择照片
                    Intent intent = new Intent(activity, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", getResidueCount());
                    activity.startActivityForResult(intent, REQUEST_CODE_SEL_PICS);
                }
            }).hideTagePhoto(isHideTakePhoto).builder(activity);
            mChoicePicDialog.findViewById(R.id.tv_cancel)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(initCancelListener != null){
                                // The cancel listener fires only while no picture has been added.
                                if(mData.size() == 0){
                                    initCancelListener.initChoose();
                                }
                            }
                            mChoicePicDialog.dismiss();
                        }
                    });
        }
        mChoicePicDialog.show();
    }


    /**
     * A gallery result needs result code 125 and a path list; a camera result needs RESULT_OK and
     * one saved path. Any other combination is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SEL_PICS
                && resultCode == 125) {
            //选择了相册图片
            List<String> mList = data.getStringArrayListExtra("intent_selected_picture");
            compress(mList);
        } else if (requestCode == REQUEST_CODE_TAKE_PIC && resultCode == Activity.RESULT_OK) {
            //拍照返回的图片
            String path = data.getStringExtra("IMG_SAVE_PATH");
            // A camera result can arrive before getCount has created the list.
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

    class ChoiceImgHolder {
        @BindView(R.id.iv_img)
        ImageView ivPic;
    }

    public void setAddImgRes(int addImgRes) {
        this.addImgRes = addImgRes;
    }

    public void setErrorImg(int errorImg) {
        this.errorImg = errorImg;
    }

    /**
     * Writes each selected picture to a compressed, rotation-corrected file named pre plus a
     * running offset, then adds all the results at once.
     */
    private void compress(final  List<String> mList){
        final ProcessDialog mDialog = new ProcessDialog(mContext);
        mDialog.show();
        disposeCount = 0;
        ExecutorService service = Executors.newFixedThreadPool(3);
        // Each worker writes only its own index, so the results keep the selection order.
        final String[] value = new String[mList.size()];
        final int first = fileCount;
        // Offsets for this batch are reserved up front: e.g. fileCount 2 with 3 pictures reserves
        // 2 to 4 and leaves fileCount at 5.
        fileCount += mList.size();
        for(int i = 0; i < mList.size(); i++){
            final int index = i;
            File file = new File(mList.get(i));
            // An oversized file stops further submissions and dismisses the progress dialog; tasks
            // already submitted still run.
            if(file.length() > fileMaxLength){
                ToastUtils.show("选择文件较大，请重新选择");
                mDialog.dismiss();
                break;
            }
            service.execute(new Runnable() {
                @Override
                public void run() {
                    // Names continue after those handed out, e.g. 2 handed out and index 1 gives
                    // offset 3, "default_3".
                    int offset = first + index;
                    String path = FileUtil.saveBitMapToFile(
                            mContext,
                            pre + offset,
                            FileUtil.getCompressedBit(mList.get(index)),
                            true,
                            FileUtil.readPictureDegree(mList.get(index)));
                    value[index] = path;
                    boolean done;
                    // Counting under the adapter's lock lets exactly one worker see the final
                    // increment and post the update.
                    synchronized (ChoiceImgAdapterForShowCircle.this) {
                        disposeCount ++;
                        done = disposeCount == mList.size();
                    }
                    if(done){
                        // addData and the dialog touch views, so they run on the Handler's thread
                        // and not on a pool thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                List<String> data = Arrays.asList(value);
                                ChoiceImgAdapterForShowCircle.this.addData(data);
                                mDialog.dismiss();
                            }
                        });
                    }
                }
            });
        }
        // shutdown accepts no new tasks but lets queued ones finish, after which the pool's
        // threads end.
        service.shutdown();

    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    private void showDeleteImgDialog(String path){
        // One delete dialog is reused; showAtPath points it at the pressed path each time.
        if(mDeleteDialog == null){
            mDeleteDialog = new DeleteDialog(path);
        }
        mDeleteDialog.showAtPath(path);
    }

    private class DeleteDialog extends BaseBottomItemDialog{

        private String path;

        public DeleteDialog(String bean){
            super(mContext);
            this.path = bean;
        }

        @Override
        public List<ItemBean> initData() {
            List<ItemBean> list = new ArrayList<>();
            list.add(new ItemBean("删除",1));
            return list;
        }

        @Override
        public void onItemClick(TextView mView, ItemBean bean, int position) {
            // remove(Object) drops the first equal path, so a duplicate path further on stays.
            mData.remove(path);
            ChoiceImgAdapterForShowCircle.this.notifyDataSetChanged();
            this.dismiss();
            // Only mListener is told when the list becomes empty; the cancel listener is called
            // from the choice dialog.
            if(mListener != null){
                if(mData.size() == 0){
                    mListener.initChoose();
                }
            }
            Log.e("kim-p",mData.size() + "");
        }

        public void showAtPath(String path) {
            this.path = path;
            this.show();
        }
    }

    public void setInitChooseView(InitChooseViewListener listener) {
        this.mListener = listener;
    }

    public  interface InitChooseViewListener{
        void initChoose();
    }

    public void setInitCancel(InitCancelListener initCancelListener) {
        this.initCancelListener = initCancelListener;
    }

    public  interface InitCancelListener{
        void initChoose();
    }

}
