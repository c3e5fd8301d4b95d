/*
 * Shows another user's profile page: a header with avatar, nickname, signature, counts, ID, area
 * and auth marks sits above a paged list of that user's posts, with follow, chat, complain and
 * share actions. onBindView reads the user id from the intent, attaches the header and adapter,
 * and starts an auto refresh. Each refresh reloads both the first post page and the profile, while
 * load-more fetches only posts. Every server call first goes through CheckTokenUtil, whose
 * onCheckSuccess supplies the token. The profile response fills the share fields, mShareBuildBean
 * and isAttention, which the follow, chat and share actions then read.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.ShowCircleAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ChatCheckLimitBean;
import com.bm.jszb.bean.OtherUserDetailsBean;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.dialog.BaseBottomItemDialog;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnShareSuccessListener;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.showcircle.ImagePagerActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class OtherCenterInfoActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

    /**
     * This is the intent extra key. Its value must be the user id as a decimal string, because
     * onBindView parses it with Integer.parseInt, which throws on null or non-numeric text.
     */
    public static final String USER_ID = "USER_ID";

    /**
     * Passed when opening the chat share screen; onActivityResult checks for it before reloading
     * the signature text.
     */
    private static final int REQUEST_CODE_SETTING_SIGN = 100;

    @BindView(R.id.ptf_list_view)
    PullToRefreshListView mPullToRefreshView;

    @BindView(R.id.ll_convert)
    LinearLayout mConvertView;
    @BindView(R.id.tv_attention)
    TextView mAttentionTV;
    @BindView(R.id.v_divide)
    View mDivideView;

    /**
     * Created on the first right-button click and reused on every later click.
     */
    private RightItemFunction mRightDialog;
    private ImmersionBar mImmersionBar;
    private View headerView;
    private ViewHolder mHeaderHolder;
    private ShowCircleAdapter mAdapter;
    /**
     * Id of the profile being shown. It is parsed once in onBindView and sent with every request
     * on this screen.
     */
    private int userId;
    private ThirdPartyShareDialog mShareDialog;
    /**
     * Follow state from the server: 1 followed, 2 not followed, 3 mutual, 4 not followed. It stays
     * 0 until the profile loads, and changeFollowState does nothing for 0.
     */
    private int isAttention;

    /**
     * Avatar URL, nickname and signature from the profile. They stay null until loadUserData
     * succeeds, and the share and chat paths read them.
     */
    private String shareImg;
    private String shareTitle;
    private String shareDesc;

    /**
     * Share payload from the profile; onShareItemClick does nothing while it is null.
     */
    private ShareBean mShareBuildBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_center_info;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; this screen calls RestClient itself.
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The parsed id is compared with the stored login id, so the page title changes only when
        // the user views their own profile.
        userId = Integer.parseInt(getIntent().getStringExtra(USER_ID));
        if (userId == SharedPreferencesUtils.getUserInfo().getId()) {
            mTitleBarView.getmCenterTV().setText("我的主页");
        }
        // The header is inflated with no parent and bound through ViewHolder. It is added before
        // setAdapter, which older ListView versions require for header views.
        headerView = getHeaderView();
        mHeaderHolder = new ViewHolder(headerView);
        ButterKnife.bind(mHeaderHolder, headerView);

        mPullToRefreshView.getRefreshView().addHeaderView(headerView);

        mAdapter = new ShowCircleAdapter(this, 3, this);
        mPullToRefreshView.getRefreshView().setAdapter(mAdapter);
        mPullToRefreshView.setOnRefreshListener(this);
        // The first data load starts from this auto refresh; onBindView itself makes no request.
        mPullToRefreshView.getmRefreshView().autoRefresh();
        // Status-bar styling is applied only on Lollipop and above. Below that, mImmersionBar
        // stays null, which onDestroy checks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(false);
            mImmersionBar.init();
        }

        initListViewListener();
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        if (mRightDialog == null) {
            mRightDialog = new RightItemFunction(this);
        }
        mRightDialog.show();
    }

    private View getHeaderView() {
        return this.getLayoutInflater().inflate(R.layout.layout_other_center, null);
    }

    /**
     * 初始化ListView 监听
     */
    private void initListViewListener() {
        mPullToRefreshView.getRefreshView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This runs only while the header row is the first visible item. Its top goes from
                // 0 to more negative values as the list scrolls, and that offset sets the title
                // bar alpha. Once the header scrolls out, the alpha stops changing.
                if (firstVisibleItem == 0) {
                    View mTopView = view.getChildAt(0);
                    if (mTopView != null) {
                        setTitleAlpha(mTopView.getTop());
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        // The loader takes pageSize before the page number, the reverse of this callback's order.
        // A refresh also reloads the profile, so the counts and follow state update too.
        loadUserShowCircleData(pageSize, pageNumber, refreshlayout);
        loadUserData();
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        // Load-more fetches only the next page of posts and leaves the header unchanged.
        loadUserShowCircleData(pageSize, pageNumber, refreshLayout);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) mImmersionBar.destroy();
    }


    /**
     * 通过列表移动距离设置标题栏背景色透明度
     */
    private void setTitleAlpha(int top) {
        // The raw pixel offset is passed unchanged; the title bar decides how it maps to alpha.
        mTitleBarView.setBGColorAlpha(top);
    }

    private void loadUserData() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getOtherUserInfo(token, userId).enqueue(new NetCallBack<BaseBean<OtherUserDetailsBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<OtherUserDetailsBean>> call, Response<BaseBean<OtherUserDetailsBean>> response, final BaseBean<OtherUserDetailsBean> bean) {
                        // Besides filling the header, this caches avatar, nickname and signature
                        // for later share and chat actions.
                        GlideUtils.loadCircle(OtherCenterInfoActivity.this, mHeaderHolder.mHeaderPic, bean.getData().headImg);
                        shareImg = bean.getData().headImg;
                        shareTitle = bean.getData().nickName;
                        shareDesc = bean.getData().signName;
                        mHeaderHolder.mNickName.setText(bean.getData().nickName);
                        String sign = bean.getData().signName;
                        mHeaderHolder.mIntroTV.setText(sign);
                        mShareBuildBean = bean.getData().userShare;
                        mHeaderHolder.mFollowCountTV.setText("关注：" + bean.getData().follows);
                        mHeaderHolder.mFansCountTV.setText("粉丝数：" + bean.getData().fans);
                        mHeaderHolder.mShowIDTV.setText("秀ID：" + bean.getData().id);
                        mHeaderHolder.mAreaTV.setText(bean.getData().area);
                        // The follow and chat bar is made visible only for someone else's profile.
                        // Nothing here hides it, so its initial state comes from the layout.
                        if (bean.getData().id != SharedPreferencesUtils.getUserInfo().getId()) {
                            mConvertView.setVisibility(View.VISIBLE);
                        }
                        // isAttention and the button label come from the same value, so the label
                        // always matches the branch changeFollowState will take.
                        isAttention = bean.getData().isFollowStatus;
                        mAttentionTV.setText(changeAttention(bean.getData().isFollowStatus));
                        int roleType = bean.getData().roleType;

                        // roleType 2 only adds the real-auth mark to the nickname. Values of 3 or
                        // more also set the auth-state icon, so 4 gives both. Below 2, neither
                        // changes.
                        if (roleType >= 3) {
                            mHeaderHolder.mAuthStateIV.setImageResource(CommonUtils.getIconResourceByAuthState(roleType));
                        }
                        if (roleType >= 2) {
                            CommonUtils.setDrawRight(mHeaderHolder.mNickName, R.mipmap.ic_real_auth, null);
                        }
                        // Each profile load replaces this listener, so tapping the avatar opens
                        // the image pager on the most recently loaded headImg, as a one-item list
                        // starting at index 0.
                        mHeaderHolder.mHeaderPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> list = new ArrayList<String>();
                                list.add(bean.getData().headImg);
                                ImagePagerActivity.startImagePagerActivity(mContext, list, 0, null);
                            }
                        });
                    }
                });
            }
        };
    }

    private void loadUserShowCircleData(int pageSize, int pageIndex, RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getOtherShowCircle(token, pageSize, pageIndex, userId)
                        .enqueue(new NetCallBack<BaseBean<List<ShowCircleBean>>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<List<ShowCircleBean>>> call, Response<BaseBean<List<ShowCircleBean>>> response, BaseBean<List<ShowCircleBean>> bean) {
                                // Page 1 replaces the adapter data and ends the refresh. Any later
                                // page appends and ends the load-more, so the page number decides
                                // which indicator closes.
                                if (pageIndex == 1) {
                                    mAdapter.setData(bean.getData());
                                    refreshLayout.finishRefresh(true);
                                } else {
                                    mAdapter.addData(bean.getData());
                                    refreshLayout.finishLoadmore();
                                }
                            }

                            @Override
                            protected void listEmpty() {
                                super.listEmpty();
                                mPullToRefreshView.finishByListEmpty();
                            }

                            @Override
                            public void onFailure(Call<BaseBean<List<ShowCircleBean>>> call, Throwable t) {
                                super.onFailure(call, t);
                                // After the base failure handling, the refresh or load-more
                                // indicator is closed through finishByError.
                                mPullToRefreshView.finishByError();
                            }
                        });
            }
        };
    }

    /**
     * Both ids reach here through the binder's debounced listeners, and the view id picks follow
     * or chat.
     */
    @OnClick({R.id.tv_to_chat, R.id.tv_attention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_attention:
                changeFollowState();
                break;
            case R.id.tv_to_chat:
                toChat();
                break;
        }
    }

    private void changeFollowState() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(final String token, BaseActivity activity) {
                // States 1 and 3 (following) ask for confirmation, then send type 2 to unfollow.
                // States 2 and 4 send type 1 at once, with no dialog. Any other value, such as 0
                // before the profile loads, does nothing.
                switch (isAttention) {
                    case 1:
                    case 3:
                        // 弹出是否取消关注
                        new ToastAlertDialog.Builder().title("是否取消关注")
                                .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                                    @Override
                                    public void onCancelClick() {

                                    }

                                    @Override
                                    public void onConfirmClick() {
                                        // token is final so the dialog callback can still send it
                                        // after the user confirms.
                                        changeNetFollowState(token, 2);
                                    }
                                })
                                .builder(OtherCenterInfoActivity.this)
                                .show();
                        break;
                    case 2:
                    case 4:
                        changeNetFollowState(token, 1);
                        break;
                }
            }
        };
    }

    private void changeNetFollowState(String token, int type) {
        RestClient.api().changeFollowState(token, userId, type)
                .enqueue(new ProgressNetCallBack<BaseBean<Integer>>(this) {
                    @Override
                    protected void onSuccess(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response, BaseBean<Integer> bean) {
                        // The response carries the new follow state, which replaces both the label
                        // and isAttention, so the next tap takes the matching branch.
                        mAttentionTV.setText(changeAttention(bean.getData()));
                        isAttention = bean.getData();
                    }
                });
    }

    private void toChat() {


        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getChatLimit(token, userId)
                        .enqueue(new ProgressNetCallBack<BaseBean<ChatCheckLimitBean>>(mContext) {
                            @Override
                            protected void onSuccess(Call<BaseBean<ChatCheckLimitBean>> call, Response<BaseBean<ChatCheckLimitBean>> response, BaseBean<ChatCheckLimitBean> bean) {
                                // The cached chat contact for this id is reused, or a new one is
                                // created. It gets the mark name from the limit check and the
                                // avatar from shareImg, which is still null if the profile has not
                                // loaded. The contact is saved before the chat screen opens.
                                EaseUser user = EaseUserUtils.getUserInfo(String.valueOf(userId));
                                if (user == null) {
                                    user = new EaseUser(String.valueOf(userId));
                                }
                                user.setMarkName(bean.getData().getMarkName());
                                user.setAvatar(shareImg);
                                DemoHelper.getInstance().saveContact(user);

                                JumpActivityUtil.JumpToChatActivityByChat(OtherCenterInfoActivity.this, String.valueOf(userId), false);
                            }
                        });
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume events are forwarded to the share dialog only once it has been built.
        if (mShareDialog != null) mShareDialog.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for this request code, the signature text is reloaded from the stored login
        // user's info.
        if (requestCode == REQUEST_CODE_SETTING_SIGN) {
            if (resultCode == RESULT_OK) {
                UserBean bean = SharedPreferencesUtils.getUserInfo();
                mHeaderHolder.mIntroTV.setText(bean.getSignName());
                CommonUtils.setDraw(mHeaderHolder.mIntroTV, 0, 0, getTheme());
            }
        }
        // Every result, whatever its request code, is forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Holds the header's views. The generated ViewHolder binder fills these fields from the
     * inflated header; the constructor only keeps the root view.
     */
    public class ViewHolder {
        @BindView(R.id.iv_header)
        ImageView mHeaderPic;
        @BindView(R.id.tv_name)
        TextView mNickName;
        @BindView(R.id.tv_intro)
        TextView mIntroTV;
        @BindView(R.id.tv_follow_count)
        TextView mFollowCountTV;
        @BindView(R.id.tv_fans_count)
        TextView mFansCountTV;
        @BindView(R.id.tv_id)
        TextView mShowIDTV;
        @BindView(R.id.tv_area)
        TextView mAreaTV;
        @BindView(R.id.iv_auth_state)
        ImageView mAuthStateIV;

        private View headerView;

        public ViewHolder(View headerView) {
            this.headerView = headerView;
        }
    }

    /**
     * 点击分享
     */
    private void onShareItemClick() {
        // Does nothing until the profile supplies a share bean. The dialog is built once, and
        // later calls only show it with the current bean.
        if (mShareBuildBean != null) {
            if (mShareDialog == null) {
                mShareDialog = new ThirdPartyShareDialog.Builder(this)
                        .onSuccess(new OnShareSuccessListener() {
                            @Override
                            public void onShareSuccess() {

                            }

                            @Override
                            public void onShareShowCircleClick(ShareBean bean) {
                                // The share fields are read at click time, so values from a later
                                // profile reload are used.
                                JumpActivityUtil.JumpToShowCircleShareActivity(mContext, shareImg, shareTitle,
                                        shareDesc, String.valueOf(userId), 5);
                            }

                            @Override
                            public void onShareChatClick(ShareBean bean) {
                                // The nickname is put into the title with String.format under a
                                // Chinese locale. The share screen is started with
                                // REQUEST_CODE_SETTING_SIGN, the code onActivityResult checks.
                                ShareToAPPBean share = new ShareToAPPBean.Builder()
                                        .content(shareDesc)
                                        .title(String.format(Locale.CHINESE, "分享%s的秀健身主页", shareTitle))
                                        .imgUrl(shareImg)
                                        .type(ShareToAPPBean.ShareType.TYPE_OTHER_CENTER)
                                        .conversationStr("[分享]")
                                        .id(userId)
                                        .builder();
                                JumpActivityUtil.JumpToShareActivity(OtherCenterInfoActivity.this, share, REQUEST_CODE_SETTING_SIGN);
                            }
                        })
                        .builder();
            }
            mShareDialog.showAtShareBean(mShareBuildBean);
        }
    }

    /**
     * 投诉
     */
    private void onComplainItemClick() {
        // The id goes in as an int extra under "user_id", not as the string form that USER_ID
        // carries.
        Intent intent = new Intent(this, OtherCenterInfoAppealActivity.class);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    /**
     * Maps a follow state to the button label. States 2 and 4 give the same label, and any other
     * value, including 0, gives an empty string.
     */
    private String changeAttention(int isFollowState) {
        String result = "";
        switch (isFollowState) {
            case 1:
                result = "已关注";
                break;
            case 2:
                result = "关注";
                break;
            case 3:
                result = "互相关注";
                break;
            case 4:
                result = "关注";
                break;
        }
        return result;
    }

    /**
     * Bottom menu behind the title bar's right button. Each item's flag picks the action, and the
     * dialog is dismissed after every click, even for an unmatched flag.
     */
    private class RightItemFunction extends BaseBottomItemDialog {
        public RightItemFunction(Context context) {
            super(context);
        }

        @Override
        public List<ItemBean> initData() {
            List<ItemBean> list = new ArrayList<>();
            list.add(new ItemBean("投诉", 1));
            list.add(new ItemBean("分享", 2));
            return list;
        }

        @Override
        public void onItemClick(TextView mView, ItemBean bean, int position) {
            switch (bean.getFlag()) {
                case 1:
                    onComplainItemClick();
                    break;
                case 2:
                    onShareItemClick();
                    break;
            }
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is checked. If a video is full screen,
        // backFromWindowFull leaves it, all videos are released and the event is consumed;
        // otherwise normal back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getRepeatCount() == 0) {
                //释放所有
                if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                    GSYVideoPlayer.releaseAllVideos();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
