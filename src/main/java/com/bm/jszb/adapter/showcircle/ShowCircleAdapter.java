/*
 * Fills the rows of a show-circle feed and handles taps on the controls in each row. bindView
 * fills a reused holder from one ShowCircleBean: author header, text, counters for likes,
 * collects, comments and shares, and either an image grid sized from the bean's dimensions or an
 * inline muted video player, plus an optional embedded post. Each bind creates its own
 * ItemOnClickListener, which sends Retrofit requests for delete, follow, like, collect and share
 * count. Their success callbacks write the new state into the views and, for follow, like and
 * collect, into the bean, so later rebinds show it. An edit mode shows checkboxes whose state is
 * kept in each bean's isChecked, and showCircleType decides which controls appear.
 */
package com.bm.jszb.adapter.showcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.bean.showcircle.PhotoInfo;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.dialog.DeleteDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnDeleteItemListener;
import com.bm.jszb.listeners.OnShareSuccessListener;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.showcircle.CircleCommentActivity;
import com.bm.jszb.ui.view.activity.showcircle.ImagePagerActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShowCircleDetailsActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.video.SampleListener;
import com.bm.jszb.widgets.CheckBoxSpecial;
import com.bm.jszb.widgets.MultiImageView;
import com.bm.jszb.widgets.SampleCoverVideo;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 秀场adapter
 */
public class ShowCircleAdapter extends BaseSingleLayoutListViewAdapter<ShowCircleBean, ShowCircleAdapter.ShowCircleHolder> {
    /**
     * Values of ShowCircleBean.contextType handled in bindView. Images and videos take the same
     * branch with or without text.
     */
    public static final int TYPE_TEXT           = 0;
    public static final int TYPE_IMAGE          = 1;
    public static final int TYPE_VIDEO          = 2;
    public static final int TYPE_IMAGE_WITH_TEXT = 3;
    public static final int TYPE_VIDEO_WITH_TEXT = 4;
    /**
     * Values compared with showCircleType, which the constructor fixes and which decides which row
     * controls are shown.
     */
    public static final int TYPE_ALL            = 1;
    public static final int TYPE_MY_SHOWCIRCLE  = 2;
    public static final int TYPE_OTHER_SHOWCIRCLE  = 3; //他人的秀圈
    public static final int TYPE_ATTENTION      = 4;
    /**
     * This pair serves both collectionStatus and thumbsStatus: 1 means collected or liked (lit
     * icon), 2 means not.
     */
    public static final int TYPE_OF_COLLECTION = 1;
    public static final int TYPE_OF_NO_COLLECTION  = 2;



    private Activity activity;
    private boolean isEdit;
    private Map<Integer, Boolean> isZan=new HashMap<>();
    /**
     * Collect state per post id. setCollectDrawable writes it on every bind and after a successful
     * collect, and the collect tap reads it.
     */
    private Map<Integer, Boolean> isCollect = new HashMap<>();
    private Map<Integer, Boolean> checked = new HashMap<>();
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * The last share dialog opened from any row, returned by getShareDialog.
     */
    private ThirdPartyShareDialog mShareDialog;
    private int showCircleType;
    /**
     * Passed unchanged to JumpActivityUtil.JumpToUserCenter when an avatar is tapped.
     */
    private IBaseConnectP2V iBaseConnectP2V;


    public ShowCircleAdapter(Activity activity, int type,IBaseConnectP2V iBaseConnectP2V) {
        this.activity = activity;
        this.showCircleType = type;
        this.iBaseConnectP2V = iBaseConnectP2V;
    }

    @Override
    protected ShowCircleHolder createViewHolder(Context context, View view) {
        // The holder starts empty. Its fields carry BindView ids and are filled by the matching
        // ViewBinder.
        return new ShowCircleHolder();
    }

    /**
     * contextType 1 maps to TYPE_IMAGE and 2 to TYPE_VIDEO, which are the same numbers, so for
     * those two the result equals contextType. Text-only posts and types 3 and 4 fall back to the
     * base adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        //返回哪个类型的多类型布局
        int type = 0;
        if (mData.get(position).contextType == 1) {
            type = TYPE_IMAGE;
        } else if (mData.get(position).contextType == 2) {
            type = TYPE_VIDEO;
        }else{
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    protected int getLayoutId() {
        // All content types share this one layout. bindView shows or hides the image grid, the
        // video player and the embedded block per row.
        return R.layout.adapter_show_circle;
    }

    @Override
    protected void bindView(int position, View view, ViewGroup parent,
                            ShowCircleHolder mHolder, final ShowCircleBean bean) {
        // A new listener on each bind captures this row's bean, holder and position, so a recycled
        // holder never acts on the bean it showed before.
        final ItemOnClickListener mListener = new ItemOnClickListener(bean ,mHolder ,position);
        Drawable leftDrawable = null ;
        // The delete icon appears only in the TYPE_MY_SHOWCIRCLE list. Its click listener is set
        // only in that case.
        if(showCircleType==TYPE_MY_SHOWCIRCLE){
            mHolder.delete.setVisibility(View.VISIBLE);
            mHolder.delete.setOnClickListener(mListener);
        }else{
            mHolder.delete.setVisibility(View.GONE);
        }
        // In edit mode the checkbox is set from bean.isChecked on every bind, because holders are
        // recycled and the box would otherwise keep the previous row's tick. bean.index records
        // the row's position.
        if (isEdit) {
            mHolder.cbItem.setVisibility(View.VISIBLE);
            bean.index = position ;
            mHolder.cbItem.setOnCheckedChangeListener(new CheckChangeListener(position));//每一个checkbox都设置一个监听，监听它的变化状态切换
            if (bean.isChecked) {//每一次重绘刷新的时候根据集合中的状态刷新CheckBox的状态，这个状态是根据checkbox的监听在点击的时候被切换
                mHolder.cbItem.setChecked(true,true);
            } else {
                mHolder.cbItem.setChecked(false,true);
            }
        }else{
            mHolder.cbItem.setVisibility(View.GONE);
        }
        // The follow button is hidden in the attention list. Elsewhere its look comes from
        // bean.isFollowStatus through CommonUtils.
        if(showCircleType == TYPE_ATTENTION){
            mHolder.follow.setVisibility(View.GONE);
        }else{
            mHolder.follow.setVisibility(View.VISIBLE);
            CommonUtils.getFollowState(mContext,mHolder.follow, bean.isFollowStatus);
        }
        GlideUtils.loadCircle(mContext,mHolder.iconHead, bean.headImg);
        mHolder.ivAuthentication.setBackgroundResource(CommonUtils.getIconResourceByAuthState(bean.roleType));
        mHolder.userName.setText(bean.nickName);
        mHolder.date.setText(bean.createTime);

        // The text view is hidden only when content is exactly the empty string.
        if(!"".equals(bean.content)){
            mHolder.content.setVisibility(View.VISIBLE);
            mHolder.content.setText(bean.content);
        }else{
            mHolder.content.setVisibility(View.GONE);
        }
        // Besides setting the star icon, this stores the collect state in isCollect under the post
        // id, which the collect tap reads.
        setCollectDrawable(bean.collectionStatus ,mHolder.collect ,bean.id);
        mHolder.comment.setText(CommonUtils.filterNumberForLarge(bean.commentNum));
        mHolder.collect.setText(CommonUtils.filterNumberForLarge(bean.collectionNum));
        // thumbsStatus 1 shows the lit icon and 2 the plain one. Any other value leaves whatever
        // icon the recycled holder already had.
        switch (bean.thumbsStatus) {
            case 1 :
                leftDrawable = mContext.getResources().getDrawable(R.mipmap.zan_light);
                leftDrawable.setBounds(0 ,0 ,leftDrawable.getMinimumWidth() ,leftDrawable.getMinimumHeight());
                mHolder.zan.setCompoundDrawables(leftDrawable ,null ,null ,null);
                mHolder.zan.setCompoundDrawablePadding(10);
                break;
            case 2 :
                leftDrawable = mContext.getResources().getDrawable(R.mipmap.zan);
                leftDrawable.setBounds(0 ,0 ,leftDrawable.getMinimumWidth() ,leftDrawable.getMinimumHeight());
                mHolder.zan.setCompoundDrawables(leftDrawable ,null ,null ,null);
                mHolder.zan.setCompoundDrawablePadding(10);
                break;
        }
        mHolder.zan.setText(CommonUtils.filterNumberForLarge(bean.thumbsUpNum));
        mHolder.share.setText(CommonUtils.filterNumberForLarge(bean.shareNum));
        // Only types 0 to 4 have branches. Any other value hides both media views.
        switch(bean.contextType){
            case TYPE_TEXT :
                mHolder.multiImagView.setVisibility(View.GONE);
                mHolder.gsyVideoPlayer.setVisibility(View.GONE);
                break ;
            case TYPE_IMAGE :
            case TYPE_IMAGE_WITH_TEXT :
                // An empty or null url hides both media views and leaves the switch early.
                if(TextUtils.isEmpty(bean.url)){
                    mHolder.multiImagView.setVisibility(View.GONE);
                    mHolder.gsyVideoPlayer.setVisibility(View.GONE);
                    break ;
                }
                // Image urls arrive as one comma-separated string: "a.jpg,b.jpg" gives two
                // entries, and a single url gives one entry and takes the sized single-image path.
                // split drops trailing empty entries.
                String[] tempImages= bean.url.split(",");
                List<PhotoInfo> tempPhotoList = new ArrayList<>();
                // With two or more images, every thumbnail is sized 800x800 whatever its real
                // size.
                if(tempImages.length > 1){
                    for(String s :tempImages){
                        PhotoInfo photo = new PhotoInfo(s  ,800,800);
                        tempPhotoList.add(photo);
                    }
                    //多张图片统一使用800x800的尺寸
                }else{
                    //如果是单张图片 一般API返回图片是横的居多,要根据不同的尺寸显示不同大小的缩略图
                    //占比 宽/高
                    double percent = (double)bean.imageWidth/(double)bean.imageHeight;
                    // The size comes from percent = width/height. Portrait images are capped at
                    // 480 wide, landscape at 850 and square at 450, with height following the
                    // ratio. Example: 1200x800 gives 1.5, so 850 by 850/1.5 = 566; 600x900 gives
                    // about 0.667, so 480 by 720; 300x300 stays 300x300. A 0x0 image gives NaN,
                    // which fails both comparisons and lands in the square branch as 0x0.
                    int width ,height;
                    if (percent < 1){
                        if(bean.imageWidth>480){
                            width = 480  ;
                            height =(int)( 480 / percent);
                        }else{
                            width =bean.imageWidth ;
                            height = (int)(bean.imageWidth / percent);
                        }

                    }else if (percent >1){
                        if(bean.imageWidth>850){
                            width =850 ;
                            height =(int)( 850 / percent);
                        }else{
                            width = bean.imageWidth ;
                            height = (int)(bean.imageWidth / percent);
                        }

                    }else{
                        if(bean.imageWidth>450){
                            width =450  ;
                            height =450  ;
                        }else{
                            width = bean.imageWidth  ;
                            height = bean.imageHeight  ;
                        }

                    }
                    PhotoInfo photo = new PhotoInfo(tempImages[0]  ,width, height);
                    tempPhotoList.add(photo);
                }
                // A final reference, so the thumbnail click listener below can read the list.
                final List<PhotoInfo> photos = tempPhotoList;


                // The player is hidden before the grid is shown, so a holder recycled from a video
                // row does not keep its player visible.
                mHolder.gsyVideoPlayer.setVisibility(View.GONE);
                if(photos!=null && photos.size() >0){
                    mHolder.multiImagView.setVisibility(View.VISIBLE);
                    mHolder.multiImagView.setList(photos);
                    mHolder.multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener(){

                        @Override
                        public void onItemClick(View view, int position) {
                            // The tapped thumbnail's measured size and index go to the pager,
                            // which opens on that image among all of this post's urls.
                            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                            List<String> photoUrls = new ArrayList<>();
                            for(PhotoInfo photoInfo : photos){
                                photoUrls.add(photoInfo.url);
                            }
                            ImagePagerActivity.startImagePagerActivity(mContext, photoUrls, position, imageSize);
                        }
                    });
                }else{
                    mHolder.multiImagView.setVisibility(View.GONE);
                }
                break ;

            case TYPE_VIDEO :
            case TYPE_VIDEO_WITH_TEXT :
                    mHolder.gsyVideoPlayer.setVisibility(View.VISIBLE);
                    mHolder.multiImagView.setVisibility(View.GONE);
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                    // The player is sized from imageWidth/imageHeight: portrait gets width 280,
                    // landscape 550, square 450x450. Example: 1920x1080 gives about 1.78, so 550
                    // by 550/1.78 = 309; 720x1280 gives 0.5625, so 280 by 497.
                    double percent2 = (double)bean.imageWidth/(double)bean.imageHeight;
                    int width2 ,height2;
                    if (percent2 < 1){
                        height2 =(int)(280 / percent2);
                        width2 = 280  ;
                    }else if (percent2 >1){
                        height2 =(int)( 550 / percent2);
                        width2 = 550  ;
                    }else{
                        width2 = 450 ;
                        height2 = 450  ;
                    }
                    // The cast requires the player's parent to be a LinearLayout. The params are
                    // edited in place and set back so the new size takes effect.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHolder.gsyVideoPlayer.getLayoutParams();
                    lp.height = height2;
                    lp.width = width2;
                    mHolder.gsyVideoPlayer.setLayoutParams(lp);

                    // Shows the cover url with a placeholder drawable until the cover loads.
                    mHolder.gsyVideoPlayer.loadCoverImage(bean.coverurl , R.drawable.ic_normal_placeholder);
                    mHolder.gsyVideoPlayer.setType(1);
                    mHolder.gsyVideoPlayer.setUp(bean.url , false, null);
                    mHolder.gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                    mHolder.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

                    // The row position is written on every bind, because a recycled player moves
                    // between rows.
                    mHolder.gsyVideoPlayer.setPlayPosition(position);

                    // Inline playback is muted: when prepared, sound is turned off unless the
                    // player is fullscreen, and leaving fullscreen mutes again.
                    mHolder.gsyVideoPlayer.setStandardVideoAllCallBack(new SampleListener() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            //列表内非全屏播放时静音
                            if(!mHolder.gsyVideoPlayer.isIfCurrentIsFullscreen()){
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(true);

                        }
                    });
                break ;
            default :
                mHolder.multiImagView.setVisibility(View.GONE);
                mHolder.gsyVideoPlayer.setVisibility(View.GONE);
                break ;
        }
        // publishType 1 hides the embedded block, and 2 shows it filled from bean.shows (avatar,
        // name, text). Other values leave the block as the recycled holder had it.
        switch (bean.publishType) {
            case 1:
                mHolder.llShareBody.setVisibility(View.GONE);
                break;
            case 2:
                mHolder.llShareBody.setVisibility(View.VISIBLE);
                GlideUtils.loadUrl(mContext, mHolder.ivPic, bean.shows.headImg);
                mHolder.tvName.setText(bean.shows.nickName);
                mHolder.tvDesc.setText(bean.shows.content);
                break;
            default:
                break;
        }

        // The location line is hidden when the position text is null or empty.
        if (TextUtils.isEmpty(bean.position)) {
            mHolder.location.setVisibility(View.GONE);
        } else {
            mHolder.location.setText(bean.position);
            mHolder.location.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind so taps reach this row's listener, which
        // dispatches on the view id.
        mHolder.iconHead.setOnClickListener(mListener);
        mHolder.comment.setOnClickListener(mListener);
        mHolder.collect.setOnClickListener(mListener);
        mHolder.zan.setOnClickListener (mListener);
        mHolder.share.setOnClickListener(mListener);
        mHolder.follow.setOnClickListener(mListener);
    }

    /**
     * 删除我的秀圈提示框
     */
    private void showDeleteDialog(final int id,final int position){
        // Deletion starts only after the confirm callback of the dialog. The position is passed
        // along, but the removal looks the row up by id.
        new DeleteDialog.Builder()
                .onCallBack(new OnDeleteItemListener() {
                    @Override
                    public void onDeleteItem() {
                        deleteMyShowCircle(id,position);
                    }
                })
                .builder(mContext)
                .show();
    }

    /**
     * 删除我的秀圈
     */
    private void deleteMyShowCircle(final int id,final int position){
        String token = App.getInstance().getToken();
        RestClient.api().deleteMyShowCircle(token,id).enqueue(new NetCallBack<BaseBean>(){

            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                // The row is removed only when the server answers code 0. The row is looked up by
                // its id in the current list.
                if(bean.getCode()==0){
                    for(int i = 0; i < mData.size(); i++){
                        if(mData.get(i).id == id){
                            mData.remove(i);
                            break;
                        }
                    }
                    // Refreshes the whole list, even if no row matched the id, so the rows after a
                    // removed one rebind at their new positions.
                    notifyDataSetChanged();
                    ToastUtils.show("删除成功");
                }
            }
        });
    }

    /**
     * 关注接口
     * type 1:关注 2:取关
     */
    private void followUser(final TextView v, int userId,int type,final ShowCircleBean circleBean){
        String token = App.getInstance().getToken();
        // A ProcessDialog is shown while this request runs. The reply's data is the new follow
        // state as an Integer.
        RestClient.api().changeFollowState(token,userId,type).enqueue(new NetCallBack<BaseBean<Integer>>(){

            @Override
            protected void onSuccess(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response, BaseBean<Integer> bean) {
                // The new state is applied to the tapped view and stored on the bean, so rebinds
                // and the follow switch on the next tap see it.
                CommonUtils.getFollowState(mContext,v, bean.getData());
                circleBean.isFollowStatus=bean.getData();
            }
        }.setLoadingDialog(new ProcessDialog(mContext)));
    }
    /**
     * 点赞接口/取消点赞
     * type 1:点赞 2:取消点赞
     */
    private void addOrCancelZan(final TextView v, int id, final int type, final ShowCircleBean item){
        String token = App.getInstance().getToken();
        RestClient.api().addthumbsup(token,id,type).enqueue(new NetCallBack<BaseBean>(){

            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                // Nothing changes when the reply has no data. Otherwise the data is the new like
                // count, which is shown and stored on the bean.
                if(bean.getData()!=null){
                    v.setText(String.valueOf(bean.getData()));
                    item.thumbsUpNum = Integer.parseInt(String.valueOf(bean.getData()));
                    Drawable leftDrawable = null;
                    // The icon follows the request that was sent (1 like, 2 unlike), not a status
                    // read from the reply.
                    if(type == TYPE_OF_COLLECTION){
                        leftDrawable = mContext.getResources().getDrawable(R.mipmap.zan_light);
                        leftDrawable.setBounds(0 ,0 ,leftDrawable.getMinimumWidth() ,leftDrawable.getMinimumHeight());
                        v.setCompoundDrawables(leftDrawable ,null ,null ,null);
                        v.setCompoundDrawablePadding(10);
                        // Updating the bean keeps the icon and count right on rebind and lets the
                        // next tap choose the opposite request.
                        item.thumbsStatus = TYPE_OF_COLLECTION;
                    }else{
                        leftDrawable = mContext.getResources().getDrawable(R.mipmap.zan);
                        leftDrawable.setBounds(0 ,0 ,leftDrawable.getMinimumWidth() ,leftDrawable.getMinimumHeight());
                        v.setCompoundDrawables(leftDrawable ,null ,null ,null);
                        v.setCompoundDrawablePadding(10);
                        item.thumbsStatus = TYPE_OF_NO_COLLECTION;
                    }

                }
            }
        });
    }

    /**
     * 添加收藏
     */
    private void addCollect(final ShowCircleBean item,Date date , final ShowCircleHolder holder){
        int id = item.id;
        String token = App.getInstance().getToken();
        // Sends the post id and the time of the tap. The reply's data is the new collect count.
        RestClient.api().addCollect(token,id,date).enqueue(new NetCallBack<BaseBean>(){

            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                holder.collect.setText(String.valueOf(bean.getData()));
                item.collectionNum = Integer.parseInt(String.valueOf(bean.getData()));
                // Marking the bean collected and calling setCollectDrawable puts true in
                // isCollect, so later taps on this post only show a toast.
                item.collectionStatus = TYPE_OF_COLLECTION;
                setCollectDrawable(TYPE_OF_COLLECTION ,holder.collect ,id);
            }
        });
    }

    /**
     * Sets the star icon for status 1 (lit) or 2 (plain) and stores the matching boolean in
     * isCollect under the post id. Other status values change neither.
     */
    private void setCollectDrawable(int type , TextView v ,int id){
        switch (type) {
            case TYPE_OF_COLLECTION :
                isCollect.put(id ,true);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.start_light);

                drawable.setBounds(0 ,0 ,drawable.getMinimumWidth() ,drawable.getMinimumHeight());
                v.setCompoundDrawables(drawable ,null ,null ,null);
                v.setCompoundDrawablePadding(10);
                break;
            case TYPE_OF_NO_COLLECTION :
                isCollect.put(id ,false);
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.star);

                drawable1.setBounds(0 ,0 ,drawable1.getMinimumWidth() ,drawable1.getMinimumHeight());
                v.setCompoundDrawables(drawable1 ,null ,null ,null);
                v.setCompoundDrawablePadding(10);
                break;
        }
    }

    @Override
    protected boolean isNeedRootViewClick() {
        return true;
    }
    @Override
    protected void onRootViewClick(int i, ShowCircleHolder mHolder, ShowCircleBean bean) {
        super.onRootViewClick(i, mHolder, bean);
        // In edit mode a row tap flips the selection, and the box and the bean's isChecked change
        // together (false becomes true). Outside edit mode the tap opens the post details with the
        // post id.
        if (isEdit) {
            boolean changeTo = !getmData().get(i).isChecked;
            mHolder.cbItem.setChecked(changeTo,true);
            getmData().get(i).isChecked = changeTo;
        }else{
            Intent intent = new Intent(mContext, ShowCircleDetailsActivity.class);
            intent.putExtra("id", bean.id);
            mContext.startActivity(intent);
        }
    }
    /**
     * Only stores the flag. Visible rows show the change only when they are next bound.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Writes the box state into the bean at the position captured at bind, so the selection lives
     * in the data and not in the recycled view.
     */
    private class CheckChangeListener implements CheckBoxSpecial.OnCheckedChangeListener {
        int position;

        public CheckChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CheckBoxSpecial buttonView, boolean isChecked) {
            getmData().get(position).isChecked = isChecked;
        }
    }

    /**
     * ShowCircleAdapter$ShowCircleHolder$$ViewBinder fills these fields. It assigns them directly
     * from the same package, so they keep default access.
     */
    class ShowCircleHolder {
        @BindView(R.id.iv_head_icon)
        ImageView iconHead;
        @BindView(R.id.tv_username)
        TextView userName;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.tv_follow)
        TextView follow;

        @BindView(R.id.multiImagView)
        MultiImageView multiImagView;

        @BindView(R.id.tv_location)
        TextView location;
        //评论
        @BindView(R.id.tv_comment)
        TextView comment;
        //收藏
        @BindView(R.id.tv_collect)
        TextView collect;
        //点赞
        @BindView(R.id.tv_zan)
        TextView zan;
        //分享
        @BindView(R.id.tv_share)
        TextView share;

        @BindView(R.id.iv_delete)
        ImageView delete;

        @BindView(R.id.cb_item)
        CheckBoxSpecial cbItem;

        @BindView(R.id.video_item_player)
        SampleCoverVideo gsyVideoPlayer;
        @BindView(R.id.iv_authentication)
        ImageView ivAuthentication;


        @BindView(R.id.ll_share_body)
        LinearLayout llShareBody;

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content1)
        TextView tvDesc;
    }

    /**
     * One timestamp shared by all rows. A like tap on any row within 500 ms of the last accepted
     * tap is ignored, whether it is on the same row or another.
     */
    private long mPressedTime = 0;

    /**
     * 点赞/取消点赞，500ms内的重复点击被忽略
     */
    private void onZanPressed(final ShowCircleBean bean , ShowCircleHolder mHolder ,int position) {
        long mNowTime = System.currentTimeMillis();
        // The check is strictly greater. Taps at 1000 and 1400 ms drop the second (400), taps at
        // 1000 and 1600 accept it (600), and a gap of exactly 500 is also dropped. The initial 0
        // lets the first tap through.
        if((mNowTime - mPressedTime) > 500) {//与上次点击间隔超过500ms才触发
            mPressedTime = mNowTime;
            // Status 2 (not liked) sends a like request. Any other status, including 1, sends an
            // unlike.
            if(mData.get(position).thumbsStatus == TYPE_OF_NO_COLLECTION){
                addOrCancelZan(mHolder.zan ,bean.id ,TYPE_OF_COLLECTION ,bean);
            }else{
                addOrCancelZan(mHolder.zan ,bean.id ,TYPE_OF_NO_COLLECTION ,bean);
            }

        }
    }


    /**
     * 条目内各控件的点击事件
     */
    private class ItemOnClickListener implements View.OnClickListener {

        protected ShowCircleBean bean;
        ShowCircleHolder mHolder;
        int position;

        public ItemOnClickListener(ShowCircleBean bean , ShowCircleHolder holder , int position){
            this.bean = bean;
            this.mHolder = holder ;
            this.position = position ;
        }

        /**
         * Dispatches on the clicked view's id. All controls of one row share the instance created
         * in that bind.
         */
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {

                // The comment screen receives the post id plus the fixed extras type 1 and from 0.
                case R.id.tv_comment:
                    //跳转到评论
                    Intent intent = new Intent(mContext, CircleCommentActivity.class);
                    intent.putExtra("id", bean.id);
                    intent.putExtra("type", 1);
                    intent.putExtra("from",0);
                    mContext.startActivity(intent);
                    break;
                // Collect works one way only: if isCollect marks the post collected, a toast is
                // shown, otherwise a collect request is sent, and there is no uncollect. The
                // lookup relies on setCollectDrawable having stored an entry for this id during
                // bind.
                case R.id.tv_collect:
                    //收藏
                    if(isCollect.get(bean.id)){
                        ToastUtils.show("已收藏");
                    }else{
                        addCollect(bean ,new Date() ,mHolder);
                    }

                    break;
                case R.id.tv_zan:
                    onZanPressed(bean,mHolder ,position);
                    break;
                // Each tap builds a new share dialog, keeps it in mShareDialog and shows it with
                // the bean's showShare data.
                case R.id.tv_share:
                    //弹出分享框
                    mShareDialog = new ThirdPartyShareDialog.Builder(activity)
                            .onSuccess(new OnShareSuccessListener() {
                                @Override
                                public void onShareSuccess() {
                                    ToastUtils.show("分享成功");
                                    // After a reported share, the server is asked to count it, and
                                    // the returned count goes into the share counter.
                                    String token = App.getInstance().getToken();
                                    RestClient.api().addShareCount(token, bean.id)
                                            .enqueue(new NetCallBack<BaseBean>() {
                                                @Override
                                                protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                                    // Inside this callback, bean is the server reply,
                                                    // not the row's ShowCircleBean. The row bean's
                                                    // shareNum is not updated here.
                                                    mHolder.share.setText("" + bean.getData());
                                                }
                                            });

                                }

                                @Override
                                public void onShareShowCircleClick(ShareBean share) {
                                    // publishType 1 shares the post's own header and id with
                                    // module 1. Type 2 shares the embedded post using shows.sid
                                    // and the bean's moduleType. Other types do nothing.
                                    switch (bean.publishType) {
                                        case 1:
                                            JumpActivityUtil.JumpToShowCircleShareActivity(mContext,
                                                    bean.headImg, bean.nickName, bean.content, String.valueOf(bean.id), 1);
                                            break;
                                        case 2:
                                            JumpActivityUtil.JumpToShowCircleShareActivity(mContext,
                                                    bean.shows.headImg, bean.shows.nickName, bean.shows.content, String.valueOf(bean.shows.sid), bean.moduleType);
                                            break;
                                        default:
                                            break;
                                    }

                                }

                                @Override
                                public void onShareChatClick(ShareBean share) {
                                    String content = bean.content;
                                    // Empty content is replaced by a fixed slogan. Text longer
                                    // than 10 characters is cut to 10 plus "...", so 14 characters
                                    // become the first 10 followed by "...", and text of 10 or
                                    // fewer characters is kept whole.
                                    if (TextUtils.isEmpty(content)) {
                                        content = "“热爱，就要秀出来！”";
                                    } else {
                                        if (content.length() > 10) {
                                            content = content.substring(0, 10).concat("...");
                                        }
                                    }
                                    ShareToAPPBean shareToAPPBean = new ShareToAPPBean.Builder()
                                            .content(content)
                                            .title(bean.nickName + "的秀圈")
                                            .imgUrl(bean.headImg)
                                            .type(ShareToAPPBean.ShareType.TYPE_CIRCLE)
                                            .conversationStr("[分享]")
                                            .id(String.valueOf(bean.id))
                                            .builder();
                                    // Opens the in-app share screen with request code 100.
                                    JumpActivityUtil.JumpToShareActivity(mContext,shareToAPPBean, 100);
                                }

                            })
                            .builder();
                    mShareDialog.showAtShareBean(bean.showShare);
                    break;
                // isFollowStatus 1 or 3 asks for confirmation and then unfollows (type 2). Status
                // 2 or 4 follows at once (type 1). Any other value does nothing. The tapped view
                // is the follow TextView, so the cast holds.
                case R.id.tv_follow:
                    //关注/取消关注

                    switch (bean.isFollowStatus){
                        case 1:
                        case 3:
                            new ToastAlertDialog.Builder()
                                    .title("是否取消关注")
                                    .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                                        @Override
                                        public void onCancelClick() {

                                        }
                                        @Override
                                        public void onConfirmClick() {
                                            followUser((TextView)v,bean.userId,2,bean);
                                        }
                                    })
                                    .builder(mContext)
                                    .show();

                            break;
                        case 2:
                        case 4:
                            followUser((TextView)v,bean.userId,1,bean);
                            break;
                    }
                    break ;
                case R.id.iv_head_icon:
                    // An avatar tap opens the author's user center, except in the
                    // TYPE_OTHER_SHOWCIRCLE list, where it does nothing.
                    if(showCircleType != TYPE_OTHER_SHOWCIRCLE) {
                        //跳转进入个人中心界面
                        JumpActivityUtil.JumpToUserCenter(mContext,bean.userId,App.getInstance().getToken(),iBaseConnectP2V);
                    }
                    break;
                // Reached only in TYPE_MY_SHOWCIRCLE, the only list where bindView sets the delete
                // listener.
                case R.id.iv_delete:
                    showDeleteDialog(bean.id,position);
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Returns the dialog from the most recent share tap, or null before any share tap.
     */
    public ThirdPartyShareDialog getShareDialog() {
        return mShareDialog;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
