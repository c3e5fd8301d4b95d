/*
 * Shows the user's profile page: avatar, nickname, signature, identity badge and three counters.
 * The cached UserBean from SharedPreferencesUtils fills the header on bind, on resume and after
 * login. The presenter's refreshData runs when the page becomes visible and after any successful
 * child result. Its MineInfoBean updates the counters, signature and badge, and is written back to
 * the cache. Every row and the title bar's settings button start their screens only when getToken
 * returns a non-empty token.
 */
package com.bm.jszb.ui.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.MineFriendRelationBean;
import com.bm.jszb.bean.MineInfoBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.connectp2v.IMineFCB;
import com.bm.jszb.ui.presenter.MineFP;
import com.bm.jszb.ui.view.AboutShowActivity;
import com.bm.jszb.ui.view.activity.mine.IdentityAuthActivity;
import com.bm.jszb.ui.view.activity.mine.MineFriendRelationActivity;
import com.bm.jszb.ui.view.activity.mine.MineMatchActivity;
import com.bm.jszb.ui.view.activity.mine.MineQRCodeActivity;
import com.bm.jszb.ui.view.activity.mine.MineSettingActivity;
import com.bm.jszb.ui.view.activity.mine.MyCollectionNewActivity;
import com.bm.jszb.ui.view.activity.mine.MyShowCircleActivity;
import com.bm.jszb.ui.view.activity.mine.UserInfoActivity;
import com.bm.jszb.ui.view.activity.mine.account.MineAccountActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.listeners.OnTitleBarListener;
import com.bm.showbaselibrary.widget.TitleBarView;

public class MineFragment extends BaseFragment<IMineFCB, MineFP> implements IMineFCB {
    /**
     * Request codes for the settings and profile screens, which onActivityResult uses to tell
     * their results apart.
     */
    private static final int REQUEST_SETTING = 100;
    private static final int REQUEST_TO_USER_INFO = 101;
    @BindView(R.id.title_bar_view_id)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_header)
    ImageView mHeaderPic;
    @BindView(R.id.iv_auth)
    ImageView mAuthImg;
    @BindView(R.id.tv_nick)
    TextView mNickname;
    @BindView(R.id.dynamicNumTv)
    TextView dynamicNumTv;
    @BindView(R.id.attentionNumTv)
    TextView attentionNumTv;
    @BindView(R.id.fansNumTv)
    TextView fansNumTv;
    @BindView(R.id.introduceTv)
    TextView introduceTv;

    private UserBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MineFP getPresenter() {
        return new MineFP();
    }

    @Override
    public IMineFCB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // When nothing is cached, the views are left untouched here.
        bean = SharedPreferencesUtils.getUserInfo();
        if (bean != null) {
            initUserInfo(bean);
        }
        // The left view does nothing. The right view opens settings for a result, so a returned
        // RESULT_OK can clear the header.
        mTitleBarView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftViewClick(TextView mLeftView) {

            }

            @Override
            public void onRightViewClick(TextView mRightView) {
                checkTokenStartActivityForResult(new Intent(getActivity(), MineSettingActivity.class), REQUEST_SETTING);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        bean = SharedPreferencesUtils.getUserInfo();
        // Unlike onBindView, this passes a null bean through, so a missing cached user resets the
        // three counters to 0.
        initUserInfo(bean);
    }

    @OnClick({R.id.ll_title, R.id.prt_count, R.id.prt_auth, R.id.prt_mine_collection,
            R.id.prt_mine_competition, R.id.prt_qr_code, R.id.prt_mine_about, R.id.ll_mine_trend
            , R.id.ll_mine_attention, R.id.ll_mine_fans})
    public void onClick(View view) {
        // All ten bound views arrive here. Every branch goes through the token checks, so without
        // a token a tap does nothing.
        switch (view.getId()) {
            case R.id.ll_title:
                checkTokenStartActivityForResult(new Intent(getActivity(), UserInfoActivity.class), REQUEST_TO_USER_INFO);
                break;
            case R.id.prt_count:
                checkTokenStartActivity(new Intent(getContext(), MineAccountActivity.class));
                break;
            case R.id.prt_auth:
                checkTokenStartActivity(new Intent(getActivity(), IdentityAuthActivity.class));
                break;
            case R.id.prt_mine_collection:
                checkTokenStartActivity(new Intent(getActivity(), MyCollectionNewActivity.class));
                break;
            case R.id.prt_mine_competition:
                checkTokenStartActivity(new Intent(getActivity(), MineMatchActivity.class));
                break;
            case R.id.prt_qr_code:
                checkTokenStartActivity(new Intent(getActivity(), MineQRCodeActivity.class));
                break;
            case R.id.prt_mine_about:
                checkTokenStartActivity(new Intent(getActivity(), AboutShowActivity.class));
                break;
            case R.id.ll_mine_trend:
                checkTokenStartActivity(new Intent(getContext(), MyShowCircleActivity.class));
                break;
            case R.id.ll_mine_attention:
                // The attention and fans rows open the same screen and differ only in the
                // MineFriendRelationBean sent under INTENT_PAGE_INFO.
                MineFriendRelationBean bean = MineFriendRelationBean.getMineAttentionBean();
                Intent intent = new Intent(getActivity(), MineFriendRelationActivity.class);
                intent.putExtra("INTENT_PAGE_INFO", bean);
                checkTokenStartActivity(intent);
                break;
            case R.id.ll_mine_fans:
                MineFriendRelationBean fansBean = MineFriendRelationBean.getMineFansBean();
                Intent intentFans = new Intent(getActivity(), MineFriendRelationActivity.class);
                intentFans.putExtra("INTENT_PAGE_INFO", fansBean);
                checkTokenStartActivity(intentFans);
                break;
            default:
                break;
        }
    }

    private void initUserInfo(UserBean bean) {
        // With a user, only avatar, nickname and signature change and the counters keep their last
        // values. With null, only the counters are zeroed and the header stays as it was.
        if (bean != null) {
            GlideUtils.loadCircle(getActivity(), mHeaderPic, bean.getHeadImg());
            mNickname.setText(bean.getNickName());
            introduceTv.setText(bean.getSignName());
        } else {
            dynamicNumTv.setText(0 + "");
            attentionNumTv.setText(0 + "");
            fansNumTv.setText(0 + "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reaches refreshData below, not only the two handled
        // here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SETTING) {
                // A settings result replaces the user with an empty UserBean. That bean is
                // non-null, so the header is filled from it, and the counters are zeroed by hand
                // because that branch skips them.
                bean = new UserBean();
                initUserInfo(bean);
                dynamicNumTv.setText(0 + "");
                attentionNumTv.setText(0 + "");
                fansNumTv.setText(0 + "");
            } else if (REQUEST_TO_USER_INFO == requestCode) {
                bean = SharedPreferencesUtils.getUserInfo();
                initUserInfo(bean);
            }
            // Fetches fresh data, which arrives in onLoadSuccess.
            mPresenter.refreshData(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        mPresenter.refreshData(this);
    }

    @Override
    public void onLoadSuccess(MineInfoBean bean) {
        if (bean != null) {
            // A signNameStatus of 0 enables editing the introduction, and any other value disables
            // it.
            SharedPreferencesUtils.setEnableUpdateIntro(bean.getSignNameStatus() == 0 ? true : false);
            // The cache is read again so that initUserInfo updates the header before the server
            // values below overwrite the counters and signature.
            this.bean = SharedPreferencesUtils.getUserInfo();
            initUserInfo(this.bean);
            dynamicNumTv.setText(String.valueOf(bean.getCommunitys()));
            attentionNumTv.setText(String.valueOf(bean.getFollows()));
            fansNumTv.setText(String.valueOf(bean.getFans()));
            introduceTv.setText(bean.getSignName());
            initIdentityIcon(bean.getRoleType());
            //刷新界面后更新本地存储数据
            if (this.bean != null) {
                // Writes the server's signature and status back into the cached user so later
                // cache reads show them. This is skipped when no user is cached.
                this.bean.setSignName(bean.getSignName());
                this.bean.setSingNameStatus(bean.getSignNameStatus());
                SharedPreferencesUtils.setUserInfo(this.bean);
            }
        }
    }

    private void initIdentityIcon(int flag) {
        // A resource id of 0 from CommonUtils means no badge. The image is then hidden as
        // INVISIBLE, which keeps its space in the layout.
        int res = CommonUtils.getIconResourceByAuthState(flag);
        mAuthImg.setImageResource(res);
        mAuthImg.setVisibility(res == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void logSuccess() {
        super.logSuccess();
        // After login the header is refilled from the newly cached user, while the counters wait
        // for the next refreshData.
        bean = SharedPreferencesUtils.getUserInfo();
        if (bean != null) {
            initUserInfo(bean);
        }
    }

    private void checkTokenStartActivity(Intent intent) {
        String token = getToken();
        // TextUtils.isEmpty treats null and empty alike, so with no token the intent is dropped
        // silently.
        if (!TextUtils.isEmpty(token)) {
            startActivity(intent);
        }
    }

    private void checkTokenStartActivityForResult(Intent intent, int request_code) {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            startActivityForResult(intent, request_code);
        }
    }
}
