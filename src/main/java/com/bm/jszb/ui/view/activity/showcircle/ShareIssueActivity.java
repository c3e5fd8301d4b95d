/*
 * Publishes a shared item as a show-circle post, using the item's type, id, title, description and
 * image plus the user's text, an optional location and a square-or-private choice. onBindView
 * reads the intent extras, rewrites title and desc per type, and shows them. Tapping the location
 * row checks location permission and then opens SearchLocationActivity with request 100; its
 * result fills the location text and the BDLocation/PoiInfo fields. The right title-bar view calls
 * sendShowCircle, which gathers ten GPS strings, gets a token, and enqueues shareShowCircle. On
 * success, onSendCircleSucces sets RESULT_OK, bumps the share count for show-circle shares, and
 * leaves.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 分享至秀圈的发布界面
 */

public class ShareIssueActivity extends BaseActivity {
    /**TODO-分享至秀圈的发布界面*/

    /**打开方式-分享至秀圈/秀圈/线上赛/线下赛/视频/其他人的个人主页(分享)/社团/类固醇(分享)*/
    public static final int TYPE_OF_SHOW_CIRCLE = 1;//分享的秀圈
    public static final int TYPE_OF_ONLINE = 2;//分享的线上赛
    public static final int TYPE_OF_OFFLINE = 3;//分享的线下赛
    public static final int TYPE_OF_VIDEO = 4;//分享的视频
    public static final int TYPE_OF_OTHER_HOME = 5;//分享的其他人的个人主页
    public static final int TYPE_OF_GROUP = 6;//分享社团
    /**
     * TYPE_OF_STEROID has no case in setTextByModelType, so its title and desc are shown and sent
     * as received.
     */
    public static final int TYPE_OF_STEROID = 7;//分享类固醇
    public static final int TYPE_OF_STEROID_ARTICLE = 8;//分享类固醇的文章
    public static final int TYPE_OF_MAGAZINE = 9;//分享的杂志

    /**智能传值*/
    public static final String TITLE = "title";
    /**
     * These are the extra keys read in onBindView; MODEL_TYPE is read as an int and the others as
     * Strings.
     */
    public static final String HEAD_IMAGE = "head_image";
    public static final String DESC = "desc";
    public static final String MODEL_TYPE = "model_type";
    public static final String SHARE_ID = "share_id";

    @BindView(R.id.et_content)
    CharacterChangeEditText content;//发布内容
    @BindView(R.id.iv_pic)
    ImageView ivPic;//头像
    @BindView(R.id.tv_name)
    TextView tvName;//title
    @BindView(R.id.tv_content)
    TextView tvContent;//描述
    @BindView(R.id.tv_location)
    TextView location;//位置
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.cb_square)
    CheckBox cbSquare;

    private String title;
    private String headImage;
    private String desc;
    /**
     * This is -1 when the extra is missing, and -1 matches no case in setTextByModelType.
     */
    private int modelType;//类型
    private BDLocation locationBean;//定位信息
    /**
     * When both are set, getGPSInfo prefers this searched POI over the raw BDLocation.
     */
    private PoiInfo poiInfoBean;//位置搜索之后的位置信息
    /**
     * onBindView overwrites this with the SHARE_ID extra. For show-circle shares it is later
     * parsed with Integer.parseInt, so those callers pass a numeric string.
     */
    private String shareId = "-1";//转发信息的id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_issue;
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

        Intent intent = getIntent();
        title = intent.getStringExtra(TITLE);
        headImage = intent.getStringExtra(HEAD_IMAGE);
        desc = intent.getStringExtra(DESC);
        modelType = intent.getIntExtra(MODEL_TYPE,-1);
        shareId = intent.getStringExtra(SHARE_ID);

        GlideUtils.loadUrl(this,ivPic,headImage);
        // This must run before the setText calls because it rewrites the title and desc fields
        // that are then shown and sent.
        setTextByModelType(modelType);
        tvName.setText(title);
        tvContent.setText(desc);

    }

    /**
     * 根据类型设置不同的默认文字
     * @param modelType
     */
    private void setTextByModelType(int modelType) {
        switch (modelType){
            case TYPE_OF_SHOW_CIRCLE://分享的秀圈
                // The suffix check stops doubling: "Tom" becomes "Tom的秀圈", while "Tom的秀圈" stays
                // unchanged. A description from the caller is kept, and the default slogan is used
                // only when desc is empty.
                if (!title.endsWith("的秀圈")){
                    title = title + "的秀圈";
                }

                if (TextUtils.isEmpty(desc)){
                    desc = "热爱，就要秀出来！";
                }
                break;
            case TYPE_OF_GROUP://分享的社团
                // The group, online and offline cases replace desc whatever the caller passed.
                desc = "要不要一起搞事情？快来加入本群！";
                break;
            case TYPE_OF_MAGAZINE://分享的杂志
                //无需处理
                break;
            case TYPE_OF_ONLINE://分享的线上赛
            case TYPE_OF_OFFLINE://分享的线下赛
                desc = "正在火热进行中，快来报名吧！";
                break;
            case TYPE_OF_OTHER_HOME://分享的其他人的个人主页
                // Example: the title "Tom" becomes "分享Tom的秀健身主页".
                title = "分享" + title +"的秀健身主页";
                break;
            case TYPE_OF_STEROID_ARTICLE://分享的类固醇的文章
                //无需处理
                break;
            case TYPE_OF_VIDEO://分享的视频
                // The title used here is the one passed in, because this case leaves title
                // unchanged.
                desc = "我刚刚参加了" + title + "赛事，快来为我投票吧！";
                break;
        }
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        //TODO-发布至v秀圈
        int isSquare = cbSquare.isChecked() ? 1 : 2;
        sendShowCircle(isSquare);
    }

    /**
     * 发布秀圈动态
     * @param isSquare :是否是广场 1 广场， 2 仅个人可见
     */
    private void sendShowCircle(int isSquare) {

        String contentStr = content.getText().toString();
        String s;
        // Both placeholder texts mean no location was chosen, so the location string is sent as
        // null.
        if ("不显示位置".equals(location.getText().toString()) || "所在位置".equals(location.getText().toString())) {
            s = null;
        } else {
            s = location.getText().toString();
        }
        // The array always has ten entries, so indexes 0 to 9 below are in range; any slot not
        // filled is null.
        String [] gpsInfos = getGPSInfo(locationBean,poiInfoBean);
        // s is assigned on two branches, so it is not effectively final; this single-assignment
        // copy can be captured by the anonymous class.
        String local=s;
        // The request is built only inside onCheckSuccess, using the token that CheckTokenUtil
        // hands back.
        new CheckTokenUtil(ShareIssueActivity.this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().shareShowCircle(token, modelType,shareId, title, desc, headImage,local,contentStr, isSquare
                , gpsInfos[0],gpsInfos[1],gpsInfos[2],gpsInfos[3],gpsInfos[4],gpsInfos[5],gpsInfos[6],gpsInfos[7],gpsInfos[8],gpsInfos[9])
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                // This runs before the toast. onSendCircleSucces sets the result
                                // and closes the screen.
                                onSendCircleSucces();
                                CommonUtils.showShareToast(ShareIssueActivity.this.mContext,true);
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                // super keeps the base NetCallBack failure handling; the toast is
                                // added after it.
                                super.onFailure(call, t);
                                CommonUtils.showShareToast(ShareIssueActivity.this.mContext,false);

                            }
                        }.setLoadingDialog(new ProcessDialog(ShareIssueActivity.this)));

            }
        };
    }

    /**
     * Slots are 0 address, 1 city, 2 country, 3 district, 4 province, 5 street, 6 street number, 7
     * radius, 8 longitude, 9 latitude. A POI fills only 0, 1, 8 and 9. If both arguments are null,
     * all ten slots stay null.
     */
    private String[] getGPSInfo(BDLocation locationBean, PoiInfo poiInfoBean) {
        String[] strings = new String[10];
        if (poiInfoBean != null){
            strings[0] = poiInfoBean.address;
            strings[1] = poiInfoBean.city;
            strings[8] = String.valueOf(poiInfoBean.location.longitude);
            strings[9] = String.valueOf(poiInfoBean.location.latitude);
        }else if (locationBean != null){
            strings[0] = locationBean.getAddress().address;
            strings[1] = locationBean.getAddress().city;
            strings[2] = locationBean.getAddress().country;
            strings[3] = locationBean.getAddress().district;
            strings[4] = locationBean.getAddress().province;
            strings[5] = locationBean.getAddress().street;
            strings[6] = locationBean.getAddress().streetNumber;
            strings[7] = String.valueOf(locationBean.getRadius());
            strings[8]= String.valueOf(locationBean.getLongitude());
            strings[9] = String.valueOf(locationBean.getLatitude());
        }

        return strings;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No data, as when the search screen is left without a result, leaves the location
        // unchanged.
        if (data != null) {
            switch (requestCode) {

                // 100 is the request code used when starting SearchLocationActivity in
                // requestPermission and onRequestPermissionsResult.
                case 100://拿到地点，设置text
                    location.setText(data.getStringExtra("local"));
                    changeTextColor(data.getStringExtra("local"));
                    // Both beans are replaced on each result, so a stale POI cannot outlive a
                    // newer pick; either one may come back null.
                    locationBean = data.getParcelableExtra("bd_location");//位置信息
                    poiInfoBean = data.getParcelableExtra("poi_result");//位置搜索之后的位置信息

                    break;

            }
        }
    }

    private void changeTextColor(String str){
        // Only "不显示位置" gets the gray icon and text; any other returned text is shown in blue as a
        // chosen place.
        if (TextUtils.equals(str, "不显示位置")){
            ivLocation.setImageResource(R.mipmap.ic_location);
            location.setTextColor(getResources().getColor(R.color.main_gray));
        } else {
            ivLocation.setImageResource(R.mipmap.ic_location_choose);
            location.setTextColor(getResources().getColor(R.color.main_blue));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.rl_location)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_location:
                //跳转到地点搜索页面，获取位置
                requestPermission();
                break;
        }
    }


    /**
     * 检查定位权限，有权限则跳转到地点搜索页面，否则申请权限
     */
    private void requestPermission(){

        // Below Android M, permissions are granted at install time, so the search screen opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //已有权限
            int mPermisiion = ContextCompat.checkSelfPermission(ShareIssueActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);//权限判断
            if (mPermisiion == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(ShareIssueActivity.this, SearchLocationActivity.class), 100);

            } else {
                //申请权限
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);//自定义的code
            }
        } else {
            startActivityForResult(new Intent(ShareIssueActivity.this, SearchLocationActivity.class), 100);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 equals PackageManager.PERMISSION_GRANTED. A denial, an empty result or any other
        // request code falls to the toast.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            startActivityForResult(new Intent(ShareIssueActivity.this, SearchLocationActivity.class), 100);
        } else {
            ToastUtils.show("为保证您的定位正常使用，请开启定位权限");
        }
    }

    /**
     * TODO-发布秀圈动态成功之后需要去执行的回调
     */
    private void onSendCircleSucces() {
        // The result is set before back() so the launching activity receives RESULT_OK.
        setResult(RESULT_OK);

        //如果是秀圈，那么就要做秀圈的分享数+1
        if (modelType == TYPE_OF_SHOW_CIRCLE){
            String token = App.getInstance().getToken();
            // The count update is fire-and-forget: its response is ignored, and back() runs
            // without waiting for it.
            RestClient.api().addShareCount(token, Integer.parseInt(shareId)).enqueue(new NetCallBack<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {

                }
            });
        }
        back();
    }
}
