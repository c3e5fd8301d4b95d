/*
 * Composes and posts a show-circle entry made of text, an optional set of pictures or one video,
 * an optional place and a square checkbox. The user picks pictures or video through a chooser
 * dialog, or through the NEED_TYPE extra at launch. The type field records that choice and decides
 * which of the picture grid, the video frame and the add button are visible. Picked, recorded or
 * trimmed media comes back through onActivityResult, which fills rtBean and the cover size for a
 * video or forwards to the grid for pictures. Tapping the right title button checks the text,
 * obtains a token through CheckTokenUtil, uploads any files with CloudStorageManager, calls
 * sendShowCircle on the API, and finishes with RESULT_OK on success.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bm.jszb.R;
import com.bm.jszb.adapter.ChoiceImgAdapterForShowCircle;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ResultTakeVideoBean;
import com.bm.jszb.dialog.BaseBottomItemDialog;
import com.bm.jszb.dialog.ChooseVideoOrPicDialog;
import com.bm.jszb.dialog.DeleteDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageFilesListener;
import com.bm.jszb.listeners.CloudStorageUploadListener;
import com.bm.jszb.listeners.OnDeleteItemListener;
import com.bm.jszb.ui.view.FaceDealActivity;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.TrimmerActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CloudStorageManager;
import com.bm.jszb.utils.FileUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.recordvideo.PermissionChecker;
import com.bm.jszb.video.SampleListener;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.ChoiceImgGridViewForShowCircle;
import com.bm.jszb.widgets.SampleCoverVideoForIss;
import com.bm.jszb.widgets.VideoRecordActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import life.knowledge4.videotrimmer.utils.FileUtils;

import retrofit2.Call;
import retrofit2.Response;

public class IssueActivity extends BaseActivity implements ChooseVideoOrPicDialog.OnChooseVideoOrPicListener {

    /**
     * Request code for TrimmerActivity; its result carries "video_path" and
     * "video_first_pic_path", which go to onChoiceLocalVideoResult.
     */
    public static final int REQUEST_TRIMMER_ACTIVITY = 10002;
    /**
     * Used by startChooseActivity for the system video picker and handled under case 1 in
     * onActivityResult; it shares its value with SEND_VIDEO, but the two are compared in different
     * switches.
     */
    private static final int REQUEST_VIDEO_TRIMMER = 0x01;
    private static final int REQUEST_HANDLE_IMAGE = 10089;
    private static final int REQUEST_TAKE_VIDEO = 10088;
    private static final int REQUEST_CHOICE_LOCAL = 10090;
    private static final int REQUEST_EDIT_VIDEO = 10091;
    /**
     * Values of type; any other value, such as the initial 0 or the -1 set after media is cleared,
     * makes onRightViewClick send a text-only post.
     */
    private static final int SEND_VIDEO = 0x01;
    private static final int SEND_PIC = 0x02;
    /**
     * Intent extra read in onBindView: NEED_PHOTO or NEED_VIDEO opens the matching chooser at
     * once, and any other value, including the default -1, opens nothing.
     */
    public static final String NEED_TYPE = "need_type";
    public static final int NEED_PHOTO = 0x65;
    public static final int NEED_VIDEO = 0x66;

    @BindView(R.id.gv_choice_pic)
    ChoiceImgGridViewForShowCircle mChoicePic;
    @BindView(R.id.add_video)
    ImageView ivAddVideo;
    @BindView(R.id.et_content)
    CharacterChangeEditText content;
    @BindView(R.id.tv_location)
    TextView location;
    @BindView(R.id.cb_square)
    CheckBox cbSquare;
    @BindView(R.id.scv_video)
    SampleCoverVideoForIss gsyVideoPlayer;
    @BindView(R.id.v_onclick)
    View vOnclick;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    /**
     * Hold only the latest location search result; getGPSInfo prefers poiInfoBean whenever it is
     * non-null.
     */
    private BDLocation locationBean;
    private PoiInfo poiInfoBean;
    /**
     * Local paths of the current video and its cover image; null means no video has come back yet
     * or it was deleted by a long press.
     */
    private ResultTakeVideoBean rtBean;
    private int type;
    private ChooseVideoOrPicDialog mChooseDialog;
    private int needType;
    private ChoiceVideoDialog mChoiceVideoDialog;
    /**
     * Pixel size of the video cover, set asynchronously by Glide and sent only with video posts;
     * it is 0 until the first cover loads and keeps the last loaded size afterwards.
     */
    private int ThemPicWidth;
    private int ThemPicHeight;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue;
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        mChoicePic.setUpView(this);
        if (mChoicePic.getmAdapter() != null){
            // When the adapter reports that its initial choice was cancelled, the screen returns
            // to the empty state: type -1, grid and video frame hidden, add button shown.
            mChoicePic.getmAdapter().setInitCancel(new ChoiceImgAdapterForShowCircle.InitCancelListener() {
                @Override
                public void initChoose() {
                    type = -1;
                    mChoicePic.setVisibility(View.GONE);
                    flVideo.setVisibility(View.GONE);
                    ivAddVideo.setVisibility(View.VISIBLE);
                }
            });
        }
        needType = getIntent().getIntExtra(NEED_TYPE, -1);
        switch (needType) {
            case NEED_PHOTO:
                onChoosePic();
                break;
            case NEED_VIDEO:
                onChooseVideo();
                break;
        }


    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        int isSquare;
        // Server flag: 1 when the square box is checked, 2 otherwise.
        if (cbSquare.isChecked()) {
            isSquare = 1;
        } else {
            isSquare = 2;
        }
        switch (type) {
            case SEND_VIDEO:
                // With SEND_VIDEO but no rtBean, for example when the video dialog was left
                // without a result, the post falls back to text only with content type 0, which
                // then requires non-empty text.
                if (rtBean == null) {
                    sendShowCircle(0, isSquare);
                    break;
                }
                // The video path goes first and the cover path second; uploadFilesByString
                // receives them in this order and the combined cloudPaths string is sent
                // unchanged.
                List<String> listV = new ArrayList<>();
                listV.add(rtBean.getPath());
                listV.add(rtBean.getThemPath());
                // Content type codes sent to the server: 2 for video alone and 4 for video with
                // text, while the picture branch uses 1 and 3 and the text-only path uses 0.
                if (TextUtils.isEmpty(content.getText().toString())) {
                    sendShowCircleWithVideo(2, isSquare, listV);
                } else {
                    sendShowCircleWithVideo(4, isSquare, listV);
                }
                break;
            case SEND_PIC:
                // The adapter's own data list is handed to the upload as is.
                List<String> list = mChoicePic.getmAdapter().getmData();
                if (TextUtils.isEmpty(content.getText().toString())) {
                    sendShowCircleWithPic(1, isSquare, list);
                } else {
                    sendShowCircleWithPic(3, isSquare, list);
                }
                break;
            default:
                sendShowCircle(0, isSquare);
                break;

        }


    }

    /**
     * Unlike sendShowCircle, empty text is allowed because the pictures carry the post; only text
     * longer than 300 characters is rejected, with a toast. The flow is: token check, upload of
     * every file, then the post request once all uploads succeed, with null cover width and
     * height.
     */
    private void sendShowCircleWithPic(final int type, final int isSquare, List<String> list) {

        final String contentStr = content.getText().toString();
        if (contentStr.length() > 300) {
            ToastUtils.show("字数超出限制，请修改");
        } else {
            // The two placeholder labels of the location row both mean no place, so null is sent;
            // any other label text is sent as the place name.
            final String local = "不显示位置".equals(location.getText().toString()) || "所在位置".equals(location.getText().toString()) ? null
                    : location.getText().toString();
            // Computed before the asynchronous token check, so the location reflects the moment of
            // tapping.
            final String[] gpsInfos = getGPSInfo(locationBean, poiInfoBean);
            new CheckTokenUtil(this) {
                @Override
                public void onCheckSuccess(final String token, BaseActivity activity) {
                    CloudStorageManager mCloudManager = new CloudStorageManager(mContext).setmListener(new CloudStorageFilesListener() {
                        @Override
                        public void onBreakOff(int position) {

                        }

                        @Override
                        public void onUploadFilesSuccess(List<String> old, String cloudPaths, Dialog mDialog) {
                            // gpsInfos slots 0 to 9 follow getGPSInfo's order: address, city,
                            // country, district, province, street, street number, radius,
                            // longitude, latitude; the two trailing nulls are the cover width and
                            // height that only video posts send.
                            RestClient.api().sendShowCircle(token, contentStr, new Date(), cloudPaths
                                    , type, local, isSquare, gpsInfos[0], gpsInfos[1],
                                    gpsInfos[2], gpsInfos[3], gpsInfos[4], gpsInfos[5], gpsInfos[6],
                                    gpsInfos[7], gpsInfos[8], gpsInfos[9],null,null).enqueue(new NetCallBack<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                    ToastUtils.show(bean.getResult());
                                    // Runs only when the request reports success, so on any
                                    // failure the screen stays open with its content.
                                    onSendCircleSucces();
                                }
                            }.setLoadingDialog(new ProcessDialog(IssueActivity.this)));
                        }
                    });
                    mCloudManager.uploadFilesByString(list);
                }
            };
        }


    }

    /**
     * Same flow as the picture post, but with an upload listener whose per-file success, error and
     * break-off callbacks are all left empty. ThemPicWidth and ThemPicHeight are read when the
     * upload finishes, not when the button is tapped.
     */
    private void sendShowCircleWithVideo(final int type, final int isSquare, List<String> list) {
        final String contentStr = content.getText().toString();
        if (contentStr.length() > 300) {
            ToastUtils.show("字数超出限制，请修改");
        } else {
            final String local = "不显示位置".equals(location.getText().toString()) || "所在位置".equals(location.getText().toString()) ? null
                    : location.getText().toString();
            final String[] gpsInfos = getGPSInfo(locationBean, poiInfoBean);
            new CheckTokenUtil(this) {
                @Override
                public void onCheckSuccess(final String token, BaseActivity activity) {
                    CloudStorageManager mCloudManager = new CloudStorageManager(mContext).setmListener(new CloudStorageUploadListener() {
                        @Override
                        public void onUploadFileSuccess(String old, String cloudPath, Dialog mDialog) {

                        }

                        @Override
                        public void onUploadFilesSuccess(List<String> old, String cloudPaths, Dialog mDialog) {
                            RestClient.api().sendShowCircle(token, contentStr, new Date(), cloudPaths
                                    , type, local, isSquare, gpsInfos[0], gpsInfos[1],
                                    gpsInfos[2], gpsInfos[3], gpsInfos[4], gpsInfos[5], gpsInfos[6],
                                    gpsInfos[7], gpsInfos[8], gpsInfos[9],ThemPicWidth,ThemPicHeight).enqueue(new NetCallBack<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                    ToastUtils.show(bean.getResult());
                                    onSendCircleSucces();
                                }
                            }.setLoadingDialog(new ProcessDialog(IssueActivity.this)));
                        }

                        // Left empty, so a failed upload sends nothing and shows no message from
                        // this screen.
                        @Override
                        public void onError(int position, String errorInfo) {

                        }

                        @Override
                        public void onBreakOff(int position) {

                        }
                    });
                    mCloudManager.uploadFilesByString(list);
                }
            };
        }

    }


    /**
     * Text-only post with no upload and a null file argument. Empty text is rejected first, then
     * text over 300 characters; a 301-character text gets the length toast and sends nothing.
     */
    private void sendShowCircle(final int contextType, final int isSquare) {
        final String contentStr = content.getText().toString();
        if (TextUtils.isEmpty(contentStr)) {
            ToastUtils.show("发布内容不能为空");
        } else if (contentStr.length() > 300) {
            ToastUtils.show("字数超出限制，请修改");
        } else {
            final String local = "不显示位置".equals(location.getText().toString()) || "所在位置".equals(location.getText().toString()) ? null
                    : location.getText().toString();
            final String[] gpsInfos = getGPSInfo(locationBean, poiInfoBean);
            new CheckTokenUtil(this) {
                @Override
                public void onCheckSuccess(final String token, BaseActivity activity) {
                    // token is the one CheckTokenUtil passes in, and this callback runs only when
                    // its check succeeds.
                    RestClient.api().sendShowCircle(token, contentStr, new Date(), null
                            , contextType, local, isSquare, gpsInfos[0], gpsInfos[1],
                            gpsInfos[2], gpsInfos[3], gpsInfos[4], gpsInfos[5], gpsInfos[6],
                            gpsInfos[7], gpsInfos[8], gpsInfos[9],null,null).enqueue(new NetCallBack<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                            ToastUtils.show(bean.getResult());
                            onSendCircleSucces();
                        }
                    }.setLoadingDialog(new ProcessDialog(IssueActivity.this)));
                }
            };
        }
    }

    /**
     * Always returns 10 slots. A POI result fills only address, city, longitude and latitude,
     * leaving slots 2 to 7 null; a raw location fills all ten; with neither, every slot is null.
     * For example, a POI at longitude 116.4 gives infos[8] = "116.4".
     */
    private String[] getGPSInfo(BDLocation locationBean, PoiInfo poiInfoBean) {
        String[] infos = new String[10];
        if (poiInfoBean != null) {
            infos[0] = poiInfoBean.address;
            infos[1] = poiInfoBean.city;
            infos[8] = String.valueOf(poiInfoBean.location.longitude);
            infos[9] = String.valueOf(poiInfoBean.location.latitude);
        } else if (locationBean != null) {
            infos[0] = locationBean.getAddress().address;
            infos[1] = locationBean.getAddress().city;
            infos[2] = locationBean.getAddress().country;
            infos[3] = locationBean.getAddress().district;
            infos[4] = locationBean.getAddress().province;
            infos[5] = locationBean.getAddress().street;
            infos[6] = locationBean.getAddress().streetNumber;
            // getRadius is a float and the coordinates are doubles, all sent as their decimal
            // text.
            infos[7] = String.valueOf(locationBean.getRadius());
            infos[8] = String.valueOf(locationBean.getLongitude());
            infos[9] = String.valueOf(locationBean.getLatitude());
        }
        return infos;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent, for example from a cancelled picker, goes to the else branch, which
        // restores the empty state.
        if (data != null) {
            switch (requestCode) {
                // Result of SearchLocationActivity, started with code 100: both objects are
                // overwritten, so one the search did not return becomes null.
                case 100:
                    location.setText(data.getStringExtra("local"));
                    locationBean = data.getParcelableExtra("bd_location");
                    poiInfoBean = data.getParcelableExtra("poi_result");
                    break;
                // A captured image path goes through FaceDealActivity first; its result returns as
                // REQUEST_HANDLE_IMAGE and is forwarded to the grid under code 101.
                case 101:
                    String path = data.getStringExtra("IMG_SAVE_PATH");
                    Intent intent = new Intent(mContext, FaceDealActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, REQUEST_HANDLE_IMAGE);
                    break;
                case 102:
                    mChoicePic.onActivityResult(requestCode, resultCode, data);
                    break;
                // 291 equals 0x123, the request code onShootClick uses for VideoRecordActivity.
                case 291:
                    onChoiceLocalVideoResult(data.getStringExtra("MP4_PATH")
                            , data.getStringExtra("MP4_PIC_PATH"));
                    break;
                case REQUEST_HANDLE_IMAGE:
                    mChoicePic.onActivityResult(101, resultCode, data);
                    break;
                // 1 is REQUEST_VIDEO_TRIMMER from startChooseActivity; the picked Uri is passed on
                // for trimming.
                case 1:
                    final Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        startTrimActivity(selectedUri);
                    } else {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_video, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_TRIMMER_ACTIVITY:
                    onChoiceLocalVideoResult(data.getStringExtra("video_path"), data.getStringExtra("video_first_pic_path"));
                    break;
                case REQUEST_TAKE_VIDEO:
                    // Builds the player inline with the same mute callbacks and overlay handlers
                    // as initVideoPlayer, without its show-type and full-screen settings.
                    if (data.hasExtra("RETURN_TAKE_VIDEO")) {
                        rtBean = data.getParcelableExtra("RETURN_TAKE_VIDEO");
                        // The cover size is filled in whenever Glide delivers the bitmap, which
                        // may be after playback has started.
                        Glide.with((Context) mContext).load(rtBean.getThemPath()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ThemPicWidth = resource.getWidth();
                                ThemPicHeight = resource.getHeight();
                            }
                        });
                        gsyVideoPlayer.setPlayPosition(0);
                        // Sound plays only in full screen: onPrepared mutes unless already full
                        // screen, entering full screen unmutes, and leaving it mutes again.
                        gsyVideoPlayer.setStandardVideoAllCallBack(new SampleListener() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                Debuger.printfLog("onPrepared");
                                if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                    GSYVideoManager.instance().setNeedMute(true);
                                }
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(true);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                            }
                        });
                        gsyVideoPlayer.setUp(rtBean.getPath(), false, null);
                        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                        gsyVideoPlayer.setLooping(true);
                        // The overlay view on the player takes taps, which open full screen, and
                        // long presses, which offer deletion.
                        vOnclick.setOnClickListener(new OnClickListener());
                        vOnclick.setOnLongClickListener(new OnLongClickListener());
                        gsyVideoPlayer.startPlayLogic();
                    }
                    break;
            }
        } else {
            // With no result data, video mode always returns to the add button; picture mode does
            // so only when the grid's adapter holds exactly one entry.
            switch (type) {
                case SEND_VIDEO:
                    ivAddVideo.setVisibility(View.VISIBLE);
                    flVideo.setVisibility(View.GONE);
                    mChoicePic.setVisibility(View.GONE);
                    break;
                case SEND_PIC:
                    if (mChoicePic.getmAdapter().getCount() == 1) {
                        ivAddVideo.setVisibility(View.VISIBLE);
                        flVideo.setVisibility(View.GONE);
                        mChoicePic.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    }

    /**
     * Registers InitChooseViewListener on each resume, with the same reset to the empty state as
     * the cancel listener from onBindView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mChoicePic.getmAdapter() != null){
            mChoicePic.getmAdapter().setInitChooseView(new ChoiceImgAdapterForShowCircle.InitChooseViewListener() {
                @Override
                public void initChoose() {
                    type = -1;
                    mChoicePic.setVisibility(View.GONE);
                    flVideo.setVisibility(View.GONE);
                    ivAddVideo.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Prepares gsyVideoPlayer for a local video before setUp: default screen type, set on the
     * GSYVideoType class rather than on this player, no automatic rotation, an animated and
     * lockable full screen, and the mute rules of the listener below.
     */
    private void initVideoPlayer() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        gsyVideoPlayer.setRotateViewAuto(false);
        gsyVideoPlayer.setShowFullAnimation(true);
        gsyVideoPlayer.setNeedLockFull(true);
        gsyVideoPlayer.setPlayPosition(0);
        gsyVideoPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Debuger.printfLog("onPrepared");
                if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                    //静音
                    GSYVideoManager.instance().setNeedMute(true);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(true);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
            }
        });
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.setLooping(true);
        vOnclick.setOnClickListener(new OnClickListener());
        vOnclick.setOnLongClickListener(new OnLongClickListener());
    }

    class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the player full screen; pressing back leaves it through onKeyDown.
            resolveFullBtn(gsyVideoPlayer);
        }
    }

    /**
     * Confirms, then resets the player and deletes both the video and its cover file from storage.
     * type is reset to -1 and the video choice is cleared.
     */
    class OnLongClickListener implements View.OnLongClickListener {
        /**
         * Returns true so the long press is consumed and no tap follows it; deletion happens only
         * after the dialog's confirm callback.
         */
        @Override
        public boolean onLongClick(View v) {
            new DeleteDialog.Builder().onCallBack(new OnDeleteItemListener() {
                @Override
                public void onDeleteItem() {
                    flVideo.setVisibility(View.GONE);
                    gsyVideoPlayer.onVideoReset();
                    FileUtil.deleteFile(rtBean.getPath());
                    FileUtil.deleteFile(rtBean.getThemPath());
                    type = -1;
                    rtBean = null;
                    ivAddVideo.setVisibility(View.VISIBLE);
                }
            }).builder(mContext).show();

            return true;
        }
    }

    /**
     * Opens this player in a full-screen window over the activity.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, false, true);
    }


    /**
     * Bound by the ViewBinder for both ids: the location row starts the permission check, and the
     * add button opens the chooser, whose callbacks are onChoosePic and onChooseVideo.
     */
    @OnClick({R.id.add_video, R.id.rl_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_location:
                requestPermission();
                break;
            case R.id.add_video:
                mChooseDialog = new ChooseVideoOrPicDialog.Builder().onCallBack(this)
                                .builder(this);
                mChooseDialog.show();
                break;
        }
    }

    /**
     * On API 23 and above, the search screen opens only once fine location is granted, either now
     * or later through onRequestPermissionsResult with code 0x01; below API 23 it opens directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(IssueActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(IssueActivity.this, SearchLocationActivity.class), 100);
                return;
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0x01);
            }
        } else {
            startActivityForResult(new Intent(IssueActivity.this, SearchLocationActivity.class), 100);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0x01 pairs with requestPermission and 0x02 with pickFromGallery; each grant resumes the
        // action that asked for it, and a denial shows a toast.
        switch (requestCode) {
            case 0x01:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(IssueActivity.this, SearchLocationActivity.class), 100);
                } else {
                    ToastUtils.show("为保证您的定位正常使用，请开启定位权限");
                }
                break;
            case 0x02:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startChooseActivity();
                } else {
                    ToastUtils.show("为保证您的本地上传正常使用，请开启权限");
                }
                break;
        }

    }

    /**
     * type becomes SEND_VIDEO before any video exists, so posting without one reaches the rtBean
     * null fallback. The dialog is built on first use and reused afterwards.
     */
    @Override
    public void onChooseVideo() {
        type = SEND_VIDEO;
        if (mChoiceVideoDialog == null) {
            mChoiceVideoDialog = new ChoiceVideoDialog(mContext) {

                @Override
                protected void onLocalVideoClick() {
                    // The video frame is shown before a video exists; a cancelled pick then
                    // returns null data and onActivityResult restores the add button.
                    showAddIcon(true);
                    pickFromGallery();
                }

                @Override
                protected void onShootClick() {
                    if (isPermissionOK()) {
                        showAddIcon(true);
                        Intent intent = new Intent(IssueActivity.this, VideoRecordActivity.class);
                        // The result of this request comes back under case 291 with MP4_PATH and
                        // MP4_PIC_PATH.
                        intent.putExtra("enter_this_from", 65537);
                        startActivityForResult(intent, 0x123);
                    }
                }
            };


        }
        mChoiceVideoDialog.show();
    }

    /**
     * Switches to picture mode, sets the grid's add tile image, and opens the adapter's own choice
     * dialog.
     */
    @Override
    public void onChoosePic() {
        showAddIcon(false);
        type = SEND_PIC;
        mChoicePic.getmAdapter().setAddImgRes(R.mipmap.show_circle_add);
        mChoicePic.getmAdapter().showChoiceDialog();
    }

    /**
     * true shows the video frame and false shows the picture grid; the add button is hidden in
     * both cases.
     */
    private void showAddIcon(boolean isShow) {
        if (isShow) {
            mChoicePic.setVisibility(View.GONE);
            flVideo.setVisibility(View.VISIBLE);
            ivAddVideo.setVisibility(View.GONE);
        } else {
            ivAddVideo.setVisibility(View.GONE);
            flVideo.setVisibility(View.GONE);
            mChoicePic.setVisibility(View.VISIBLE);
        }
    }


    /**
     * On API 23 and above the answer comes from PermissionChecker; a false result also shows a
     * toast, so callers only need to skip the action.
     */
    private boolean isPermissionOK() {
        boolean isOk = true;
        //检查权限
        PermissionChecker checker = new PermissionChecker(IssueActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checker.checkPermission() == false) {
            isOk = false;
        }
        if (!isOk) {
            ToastUtils.show("拍摄权限还未开启");
        }
        return isOk;
    }

    /**
     * Called only from the onSuccess of the three post requests, so the caller sees RESULT_OK only
     * after the server accepted the post.
     */
    private void onSendCircleSucces() {
        setResult(Activity.RESULT_OK);
        back();
    }

    /**
     * Offers two items, local upload at position 0 and shooting at position 1; the activity
     * supplies both actions as an anonymous subclass in onChooseVideo.
     */
    private abstract class ChoiceVideoDialog extends BaseBottomItemDialog {

        public ChoiceVideoDialog(Context context) {
            super(context);
        }

        @Override
        public List<ItemBean> initData() {
            List<ItemBean> data = new ArrayList<>();
            data.add(new ItemBean("本地上传", 0));
            data.add(new ItemBean("拍摄", 1));
            return data;
        }

        @Override
        public void onItemClick(TextView mView, ItemBean bean, int position) {
            if (position == 0) {
                onLocalVideoClick();
            } else if (position == 1) {
                onShootClick();
            }

            // Dismissed after any item, including when onShootClick stops because the permission
            // is missing.
            dismiss();

        }

        protected abstract void onLocalVideoClick();

        protected abstract void onShootClick();
    }

    /**
     * Launch an {@link Intent} to select a video file saved on the device
     */
    private void pickFromGallery() {
        // Without storage read permission, the picker is opened later from
        // onRequestPermissionsResult with code 0x02.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0x02);
            } else {
                startChooseActivity();
            }
        } else {
            startChooseActivity();
        }

    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for videos that can be opened as
     * streams; the chooser's result returns under REQUEST_VIDEO_TRIMMER.
     */
    private void startChooseActivity() {
        Intent intent = new Intent();
        intent.setTypeAndNormalize("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_video)), REQUEST_VIDEO_TRIMMER);
    }

    /**
     * Handle the selected video from gallery and start the trimming process
     *
     * It obtains the absolute path of the selected video and checks that the file exists.
     *
     * If it does, it will start the {@link TrimmerActivity}
     * by passing the absolute path of the video file
     * and the maximum duration of the trimmed video.
     *
     * Otherwise it notifies the user and shows the add icon again.
     *
     * @param contentURI the Uri of the selected video
     * */
    private void startTrimActivity(@NonNull Uri contentURI) {
        final String selectedVideoPath = FileUtils.getPath(this, contentURI);

        // A null or empty path gets the same handling as a missing file; type is left as it was.
        if(selectedVideoPath==null|| "".equals(selectedVideoPath)){
            ToastUtils.show("请选择有效视频");
            ivAddVideo.setVisibility(View.VISIBLE);
            flVideo.setVisibility(View.GONE);
            mChoicePic.setVisibility(View.GONE);
            return;
        }

        final File file = new File(selectedVideoPath);

        if(!file.exists()){
            ToastUtils.show("请选择有效视频");
            ivAddVideo.setVisibility(View.VISIBLE);
            flVideo.setVisibility(View.GONE);
            mChoicePic.setVisibility(View.GONE);
        }else{
            Intent intent = new Intent(this, TrimmerActivity.class);
            // The path is resolved from the Uri a second time for the extra instead of reusing
            // selectedVideoPath.
            intent.putExtra("extra_video_path", FileUtils.getPath(this, contentURI));
            intent.putExtra("during_max_time", 10);
            startActivityForResult(intent, REQUEST_TRIMMER_ACTIVITY);
        }
    }

    /**
     * Shared by the shot result (291) and the trimmed result (REQUEST_TRIMMER_ACTIVITY). It
     * configures the player, shows the first frame as cover, starts playback, and stores both
     * paths in a new rtBean for onRightViewClick to upload; the cover size arrives later from
     * Glide.
     */
    private void onChoiceLocalVideoResult(String videoPath,String firstPath){
        initVideoPlayer();
        gsyVideoPlayer.loadCoverImage(firstPath, R.drawable.ic_normal_placeholder);
        gsyVideoPlayer.setUp(videoPath, false, null);
        gsyVideoPlayer.startPlayLogic();
        rtBean = new ResultTakeVideoBean();
        rtBean.setThemPath(firstPath);
        rtBean.setPath(videoPath);
        Glide.with((Context) mContext).load(firstPath).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ThemPicWidth = resource.getWidth();
                ThemPicHeight = resource.getHeight();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back press, not key repeats, is checked; when backFromWindowFull
            // reports that it left a full-screen window, all players are released and the press is
            // consumed.
            if (event.getRepeatCount() == 0) {
                if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                    GSYVideoPlayer.releaseAllVideos();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * No presenter or connection is supplied; this screen calls RestClient directly.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }
}
