/*
 * Shows a list of ShowCircleBean collection entries in six row layouts. getItemViewType turns each
 * bean's publishType and contextType into a layout index, and getView sends the row to one builder
 * per index. Each builder inflates a row, or reuses a recycled one with its tagged holder. It
 * fills the shared header through initCommonView and then its own body views. The list lives in
 * mData, which setData, addData and removeData change. setIsEdit toggles a per-row checkbox whose
 * state is written back to the bean. mContext is cast to Activity when a row is bound, and to
 * MyCollectionNewActivity for image-and-text rows.
 */
package com.bm.jszb.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.jszb.R;
import com.bm.jszb.bean.showcircle.PhotoInfo;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.ui.view.activity.mine.MyCollectionNewActivity;
import com.bm.jszb.ui.view.activity.showcircle.ImagePagerActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.video.SampleListener;
import com.bm.jszb.widgets.CheckBoxSpecial;
import com.bm.jszb.widgets.MultiImageViewForCollection;
import com.bm.jszb.widgets.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends BaseAdapter {

    //类型 0 文字type,1图片type,2视频type,3图片+文字,4视频+文字,5分享
    private static final int TEXT =0;
    private static final int IMAGE=1;
    private static final int VIDEO=2;
    private static final int TEXT_AND_IMAGE=3;
    private static final int TEXT_AND_VIDEO=4;
    private static final int SHARE=5;
    protected LayoutInflater mInflater;
    /**
     * The list is the one the caller passed in, not a copy, so addData appends into that caller's
     * list.
     */
    protected List<ShowCircleBean> mData;
    protected Context mContext;
    /**
     * Only read while a row is bound, and setIsEdit does not refresh, so a new value shows on rows
     * bound after the next notifyDataSetChanged.
     */
    private boolean isEdit;


    public MyCollectAdapter(Context context) {
        if (mContext == null) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(mContext);
        }
    }



    /**
     * A null list reports zero rows, which is how removeData empties the view.
     */
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public ShowCircleBean getItem(int position) {

        // No null check; only called for positions below getCount.
        return mData.get(position);
    }

    public long getItemId(int position) {
        // Every row reports the same id, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover indexes 0 to 5 returned by getItemViewType, since rows are recycled per type.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {

        // publishType 1 maps contextType 0 to 4 straight onto the layout index; publishType 2 is
        // always the share row whatever contextType holds. Example: publishType 1 with contextType
        // 3 gives 3, the image-and-text row. Any other combination gives -1.
        switch (mData.get(position).publishType){
            case 1:
                switch (mData.get(position).contextType){
                    case 0:return 0;
                    case 1:return 1;
                    case 2:return 2;
                    case 3:return 3;
                    case 4:return 4;
                    default:return -1;
                }
            case 2:return SHARE;
        }

        return -1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        // A -1 type matches no case, so convertView is returned as it was passed in.
        switch (type) {
            case TEXT:
                convertView = getTextView(position, convertView,
                        mData.get(position), parent);
                break;
            case IMAGE:
                convertView = getImageView(position, convertView,
                        mData.get(position), parent);
                break;
            case VIDEO:
                convertView = getVideoView(position, convertView,
                        mData.get(position), parent);
                break;
            case TEXT_AND_IMAGE:
                convertView = getImageTextView(position, convertView,
                        mData.get(position), parent);
                break;
            case TEXT_AND_VIDEO:
                convertView = getVideoTextView(position, convertView,
                        mData.get(position), parent);
                break;
            case SHARE:
                convertView = getShareView(position, convertView,
                        mData.get(position), parent);
                break;
        }

        return convertView;
    }
    public void setData(List<ShowCircleBean> mDates) {
        // A null or empty list is ignored, leaving the old data shown, so this cannot clear the
        // list; removeData does that.
        if (mDates != null && mDates.size() > 0) {
            mData = mDates;
            notifyDataSetChanged();
        }
    }

    public void removeData() {
        mData = null;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the held list, or adopts the given list when none is held yet, even an
     * empty one; a null argument changes nothing and skips the refresh.
     */
    public void addData(List<ShowCircleBean> mDates) {
        if (mDates != null) {
            if (mData != null) {
                if (mDates.size() > 0){
                    mData.addAll(mDates);
                }
            } else {
                mData = mDates;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, which CheckChangeListener writes checkbox state into.
     */
    public List<ShowCircleBean> getmData() {
        return mData;
    }

    public void  setIsEdit(boolean isEdit){
        this.isEdit =isEdit;
    }

    /**
     * Fills the header of every row type and sizes the body to the screen width minus 200 px.
     * Example: a 1080 px wide screen gives an 880 px body. In edit mode the checkbox shows and the
     * right margin is 0; otherwise the checkbox is gone and the right margin is 50.
     */
    private void initCommonView(int position,ViewHolder vh,ShowCircleBean bean){
        GlideUtils.loadCircle(mContext,vh.ivHead,bean.headImg);
        vh.ivAuthentication.setBackgroundResource( CommonUtils.getIconResourceByAuthState(bean.roleType));//用户身份
        vh.tvName.setText(bean.nickName);
        vh.tvDate.setText(bean.collectTime);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) vh.llBody.getLayoutParams();
        DisplayMetrics metric = new DisplayMetrics();
        int width;
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;
        lp.width=width-200;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        //添加checkbox
        if(isEdit){
            vh.cbItem.setVisibility(View.VISIBLE);
            // Records the bean's current list position on the bean.
            bean.index=position;
            // The listener is replaced on every bind, so a recycled checkbox writes to the bean at
            // its current position rather than an earlier one.
            vh.cbItem.setOnCheckedChangeListener(new CheckChangeListener(position));
            if(bean.isChecked){
                vh.cbItem.setChecked(true, true);
            }else{
                vh.cbItem.setChecked(false, true);
            }
            lp.setMargins(28, 0, 0, 0);
            vh.llBody.setLayoutParams(lp);
        }else{
            vh.cbItem.setVisibility(View.GONE);
            lp.setMargins(28, 0, 50, 0);
            vh.llBody.setLayoutParams(lp);
        }
    }

    /**
     * Writes the checkbox state into the bean at the position captured at bind time; if the list
     * changes before the next bind, that index may refer to another bean.
     */
    private class CheckChangeListener implements CheckBoxSpecial.OnCheckedChangeListener {
        int  position;
        public CheckChangeListener( int position) {
            this.position=position;
        }

        @Override
        public void onCheckedChanged(CheckBoxSpecial buttonView, boolean isChecked) {
                getmData().get(position).isChecked = isChecked;
        }
    }

    //文字
    private View getTextView(int position,View convertView,ShowCircleBean bean,ViewGroup parent){
        ViewHolderBody0  vh0;
        // When ListView hands back a recycled row, it is of the same view type, so its tag is a
        // holder of this class and the cast holds. The other builders follow the same pattern.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_my_collect_body0,parent, false);
            vh0 = new ViewHolderBody0();
            ButterKnife.bind(vh0,convertView);
            convertView.setTag(vh0);
        } else {
            vh0 = (ViewHolderBody0) convertView.getTag();
        }
        initCommonView(position,vh0,bean);

        vh0.tvContent.setText(bean.content);

        return convertView;
    }

    //图片
    private  View getImageView(int position,View convertView,ShowCircleBean bean,ViewGroup parent){
        ViewHolderBody1  vh1;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_my_collect_body1,parent, false);
            vh1 = new ViewHolderBody1();
            ButterKnife.bind(vh1,convertView);
            convertView.setTag(vh1);
        } else {
            vh1 = (ViewHolderBody1) convertView.getTag();
        }
        initCommonView(position,vh1,bean);

        // url holds comma-separated image addresses. Example: "a,b,c,d" splits into four, and only
        // a, b and c are kept at 800x800.
        String[] tempImages = bean.url.split(",");
        List<PhotoInfo> tempPhotoList = new ArrayList<>();
        //多图时最多取前3张;单图时根据宽高比计算显示的宽/高值
        int width,height;
        if(tempImages.length>1) {
            if (tempImages.length>3){
                for (int i = 0; i < 3; i++) {
                    PhotoInfo photo = new PhotoInfo(tempImages[i], 800, 800);
                    tempPhotoList.add(photo);
                }
            }else{
                for (String s : tempImages) {
                    PhotoInfo photo = new PhotoInfo(s, 800, 800);
                    tempPhotoList.add(photo);
                }
            }
        }else if (tempImages.length<=1){
            // For a single image the display size follows its aspect ratio. Example: 300x600 gives
            // 0.5, and since 300 is over 220 it shows at 220x440. 1200x600 gives 2 and shows at
            // 560x280. 500x500 shows at 450x450. With imageHeight 0 and a positive width, percent
            // is Infinity, the landscape branch runs and the height becomes 0.
            double percent=(double)bean.imageWidth/(double)bean.imageHeight;
            if(percent<1){
                if (bean.imageWidth > 220) {
                    width = 220;
                    height = (int) (220 / percent);
                } else {
                    width = bean.imageWidth;
                    height = (int) (bean.imageWidth / percent);
                }
            }else if(percent>1){
                if(bean.imageWidth>560){
                    width = 560;
                    height = (int) (560 / percent);
                }else{
                    width = bean.imageWidth;
                    height = (int) (bean.imageWidth / percent);
                }
            }else{
                if(bean.imageWidth>450){
                    width = 450;
                    height = 450;
                }else{
                    width = bean.imageWidth;
                    height=bean.imageHeight;
                }
            }
            PhotoInfo photo = new PhotoInfo(tempImages[0], width, height);
            tempPhotoList.add(photo);
        }

        final List<PhotoInfo> photos = tempPhotoList;
        if (photos != null && photos.size() > 0) {
            vh1.multiImageView.setList(photos);
            // Opens the pager at the tapped index, passing every kept URL and the tapped view's
            // measured size.
            vh1.multiImageView.setOnItemClickListener(new MultiImageViewForCollection.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    List<String> photoUrls = new ArrayList<>();
                    for(PhotoInfo photoInfo : photos){
                        photoUrls.add(photoInfo.url);
                    }
                    //点击大图查看图片
                    ImagePagerActivity.startImagePagerActivity(mContext, photoUrls, position, imageSize);
                }
            });
        }
        return convertView;
    }

    //视频
    private  View getVideoView(int position,View convertView,ShowCircleBean bean,ViewGroup parent){
        ViewHolderBody2  vh2;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_my_collect_body2,parent, false);
            vh2 = new ViewHolderBody2();
            ButterKnife.bind(vh2,convertView);
            convertView.setTag(vh2);
        } else {
            vh2 = (ViewHolderBody2) convertView.getTag();
        }
        initCommonView(position,vh2,bean);

        int width,height;
        // Unlike single images, the box width is fixed by orientation alone. Example: 720x1280
        // gives 0.5625, so the box is 335 wide and 595 high.
        double percent =(double)bean.imageWidth/(double)bean.imageHeight;
        if(percent<1){
            width = 335;
            height=(int)(335 /percent);
        }else if(percent>1){
            width = 560;
            height=(int)(560 /percent);
        }else{
            width = 450;
            height=450;
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vh2.gsyVideoPlayer.getLayoutParams();
        lp.height=height;
        lp.width=width;
        vh2.gsyVideoPlayer.setLayoutParams(lp);

        vh2.gsyVideoPlayer.loadCoverImage(bean.coverurl,R.drawable.ic_normal_placeholder);

        vh2.gsyVideoPlayer.setType(1);
        //设置播放URL
        vh2.gsyVideoPlayer.setUp(bean.url,false, null);
        //隐藏title
        vh2.gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        vh2.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        vh2.gsyVideoPlayer.setPlayPosition(position);

        final ViewHolderBody2  body = vh2;
        // Mutes the shared GSYVideoManager instance whenever playback is prepared outside
        // fullscreen.
        vh2.gsyVideoPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

                // 非全屏时静音
                if (!body.gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setNeedMute(true);
                }
            }
        });


        return convertView;
    }


    //图文
    private  View getImageTextView(int position,View convertView,ShowCircleBean bean,ViewGroup parent){
        ViewHolderBody3  vh3;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_my_collect_body3, parent, false);
            vh3 = new ViewHolderBody3();
            ButterKnife.bind(vh3,convertView);
            convertView.setTag(vh3);
        } else {
            vh3 = (ViewHolderBody3) convertView.getTag();
        }
        initCommonView(position,vh3,bean);

        String[] tempImages = bean.url.split(",");
        // This cast ties image-and-text rows to MyCollectionNewActivity as the context.
        GlideUtils.loadUrlByDefault((MyCollectionNewActivity)mContext,vh3.ivPic,tempImages[0],R.drawable.ic_normal_placeholder);

        vh3.tvContent.setText(bean.content);

        //点击图片查看
        String[] tempImage = bean.url.split(",");
        List<PhotoInfo> tempPhotoList = new ArrayList<>();
        for (String s : tempImage) {
            PhotoInfo photo = new PhotoInfo(s,  800,  800);
            tempPhotoList.add(photo);
        }
        final List<PhotoInfo> photos = tempPhotoList;
        vh3.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                List<String> photoUrls = new ArrayList<>();
                for(PhotoInfo photoInfo : photos){
                    photoUrls.add(photoInfo.url);
                }
                //点击大图查看图片
                ImagePagerActivity.startImagePagerActivity(mContext, photoUrls, 0, imageSize);

            }
        });

        return convertView;
    }


    //视频+文字
    private  View getVideoTextView(int position,View convertView,ShowCircleBean bean,ViewGroup parent){
        ViewHolderBody4  vh4;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_my_collect_body4, parent, false);
            vh4 = new ViewHolderBody4();
            ButterKnife.bind(vh4,convertView);
            convertView.setTag(vh4);
        } else {
            vh4 = (ViewHolderBody4) convertView.getTag();
        }
        initCommonView(position,vh4,bean);
        vh4.tvContent.setText(bean.content);
        // No size is computed here, so the player keeps the size the layout gives it.
        vh4.gsyVideoPlayer.loadCoverImage(bean.coverurl,R.drawable.ic_normal_placeholder);
        vh4.gsyVideoPlayer.setType(1);
        //设置播放URL
        vh4.gsyVideoPlayer.setUp(bean.url,false, null);
        //隐藏title
        vh4.gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        vh4.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        vh4.gsyVideoPlayer.setPlayPosition(position);

        final ViewHolderBody4 body = vh4;
        vh4.gsyVideoPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

                // 非全屏时静音
                if (!body.gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setNeedMute(true);
                }
            }
        });
        return convertView;
    }

    //分享
    private  View getShareView(int position,View convertView,ShowCircleBean bean,ViewGroup parent){
        ViewHolderBody5  vh5;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_my_collect_body5,parent, false);
            vh5 = new ViewHolderBody5();
            ButterKnife.bind(vh5,convertView);
            convertView.setTag(vh5);
        } else {
            vh5 = (ViewHolderBody5) convertView.getTag();
        }
        initCommonView(position,vh5,bean);

        // Reads the shared post's author from bean.shows, which must be non-null for share rows.
        GlideUtils.loadUrl(mContext,vh5.ivPic,bean.shows.headImg);
        vh5.tvName.setText(bean.shows.nickName);
        vh5.tvDesc.setText("在"+bean.publishTime+"发布的秀圈。");
        return convertView;
    }

    /**
     * Holds the header views shared by all six row layouts; each Body subclass adds the views of
     * one row type.
     */
    static public class ViewHolder{
        @BindView(R.id.iv_head_icon)
        ImageView ivHead;
        @BindView(R.id.iv_authentication)
        ImageView ivAuthentication;
        @BindView(R.id.tv_username)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.cb_item)
        CheckBoxSpecial cbItem;
        @BindView(R.id.ll_body)
        LinearLayout llBody;
    }

    static class ViewHolderBody0 extends ViewHolder{
        @BindView(R.id.tv_content)
        TextView tvContent;//文字
    }

    static class ViewHolderBody1 extends ViewHolder{
        @BindView(R.id.multiImagView)
        MultiImageViewForCollection multiImageView;//图片
    }

    static class ViewHolderBody2 extends ViewHolder{
        @BindView(R.id.video_item_player)
        SampleCoverVideo gsyVideoPlayer;//视频
    }

    static class ViewHolderBody3 extends ViewHolder{
        @BindView(R.id.iv_pic)
        ImageView ivPic;//图文
        @BindView(R.id.tv_content)
        TextView tvContent;//图文
    }

    static class ViewHolderBody4 extends ViewHolder{
        @BindView(R.id.video_item_player)
        SampleCoverVideo gsyVideoPlayer;//视频
        @BindView(R.id.tv_content)
        TextView tvContent;//视频+文字
    }

    /**
     * Its tvName hides the header's tvName. initCommonView, taking a ViewHolder, sets the header
     * name in tv_username, while getShareView writes the shared author's name into tv_content.
     */
    static class ViewHolderBody5 extends ViewHolder{
        @BindView(R.id.iv_pic)
        ImageView ivPic;//分享
        @BindView(R.id.tv_content)
        TextView tvName;//分享
        @BindView(R.id.tv_content1)
        TextView tvDesc;//分享
    }
}
