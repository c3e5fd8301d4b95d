/*
 * Detail screen for an offline competition, identified by the ID extra. On every onResume it
 * checks the token, fetches the detail and stores it in bean. showData then loads the poster and
 * picks the action button's label and a type code from the match and enrollment status. A click on
 * the action text dispatches on that type to open the apply screen in new or already-applied mode.
 * The rules text opens the rules URL in a web view, and the right title button opens a share
 * dialog built from the same bean.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.OffLineDetailBean;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnShareSuccessListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.WebViewBeanFactory;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.umeng.socialize.UMShareAPI;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 线下赛
 */
public class OffLineActivity extends BaseActivity {

    public static final String ID = "ID";

    /**
     * Action-button states 1, 2 and 3, set by showData: can apply, already applied, and ended.
     */
    private static final int TYPE_LOADING_NOT_TAKE_PART_IN = 1;
    private static final int TYPE_LOADING_ALREADY_TAKE_PART_IN = TYPE_LOADING_NOT_TAKE_PART_IN + 1;
    private static final int TYPE_FINISH = TYPE_LOADING_ALREADY_TAKE_PART_IN + 1;
    /**
     * Request code for the share screen. onActivityResult hands every result, this one included,
     * to UMShareAPI.
     */
    public static final int REQUEST_TO_SHARE = 100;

    @BindView(R.id.rv_header)
    RelativeLayout mHeaderView;
    @BindView(R.id.iv_bg)
    ImageView mBGImg;
    @BindView(R.id.tv_function)
    TextView mNextTV;

    private int id;
    private OffLineDetailBean bean;
    /**
     * Starts at 0, which matches no state, so a click on the action text before the detail loads
     * does nothing.
     */
    private int type = 0;
    private ThirdPartyShareDialog mShareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_off_line;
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
        // Defaults to 0 when the extra is absent, and that 0 is then sent as the id in the detail
        // request.
        id = getIntent().getIntExtra(ID, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in onBindView refreshes the button state each time the
        // user returns, for example from the apply screen.
        getCompetitionDetail();
        // The dialog exists only after the first share click, hence the null check.
        if (mShareDialog != null) {
            mShareDialog.onResume();
        }
    }


    private void toApplyByOnce() {
        // The false here and the true in toApplyByApplyed are the only difference between the two
        // apply modes.
        JumpActivityUtil.JumpToCompetitionApplyActivity(this, id, false);
    }

    private void toApplyByApplyed() {
        JumpActivityUtil.JumpToCompetitionApplyActivity(this, id, true);
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // Nothing happens until the detail has loaded and includes share data.
        if (bean != null && bean.getMatchShare() != null) {
            // Built once and reused. The callbacks read OffLineActivity.this.bean when clicked, so
            // they see the latest fetched detail, not the one present when the dialog was built.
            if (mShareDialog == null) {
                mShareDialog = new ThirdPartyShareDialog.Builder(this)
                        .onSuccess(new OnShareSuccessListener() {
                            @Override
                            public void onShareSuccess() {
                                ToastUtils.show("分享成功");
                            }

                            @Override
                            public void onShareShowCircleClick(ShareBean bean) {
                                JumpActivityUtil.JumpToShowCircleShareActivity(mContext,
                                        OffLineActivity.this.bean.getPosterurl(),
                                        OffLineActivity.this.bean.getTitle(),
                                        "",
                                        String.valueOf(OffLineActivity.this.id),
                                        3);
                            }

                            @Override
                            public void onShareChatClick(ShareBean bean) {
                                // The listener's own ShareBean parameter shadows the field, which
                                // is why the title, poster and id are read through
                                // OffLineActivity.this.
                                ShareToAPPBean share = new ShareToAPPBean.Builder()
                                        .content("正在火热进行中，快来报名吧！")
                                        .title(OffLineActivity.this.bean.getTitle())
                                        .imgUrl(OffLineActivity.this.bean.getPosterurl())
                                        .type(ShareToAPPBean.ShareType.TYPE_OFFLINE)
                                        .conversationStr("[分享]")
                                        .id(OffLineActivity.this.id)
                                        .builder();
                                JumpActivityUtil.JumpToShareActivity(OffLineActivity.this, share, REQUEST_TO_SHARE);
                            }
                        })
                        .builder();
            }

            // Passes the current share data on every click, even when the dialog was built
            // earlier.
            mShareDialog.showAtShareBean(bean.getMatchShare());
        }
    }

    @OnClick({R.id.tv_constitution, R.id.tv_function})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_constitution:
                // Ignored until the detail has loaded, because the rules URL comes from bean.
                if (bean != null) {
                    JumpActivityUtil.JumpToWebViewActivity(this,
                            WebViewBeanFactory.createNetWebViewBean("赛事章程", bean.getRulesurl()));
                }
                break;
            case R.id.tv_function:
                // For example, matchstatus 1 with isoffenter 0 gives type 1, so a click opens the
                // apply screen with false. TYPE_FINISH and the initial 0 fall through without any
                // action.
                switch (type) {
                    case TYPE_LOADING_NOT_TAKE_PART_IN:
                        toApplyByOnce();
                        break;
                    case TYPE_LOADING_ALREADY_TAKE_PART_IN:
                        toApplyByApplyed();
                        break;
                    case TYPE_FINISH:
                        break;
                }
                break;
        }
    }

    private void getCompetitionDetail() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api()
                        .getOffLineDetail(token, id)
                        .enqueue(new NetCallBack<BaseBean<OffLineDetailBean>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<OffLineDetailBean>> call, Response<BaseBean<OffLineDetailBean>> response, BaseBean<OffLineDetailBean> bean) {
                                // The detail is kept in the field as well as shown, so later share
                                // and rules clicks can use it.
                                OffLineActivity.this.bean = bean.getData();
                                showData(bean.getData());
                            }
                        }.setLoadingDialog(new ProcessDialog(activity)));
            }
        };
    }

    private void showData(OffLineDetailBean bean) {
        GlideUtils.loadUrl(this, mBGImg, bean.getPosterurl());
        String nextText;
        // Any matchstatus other than 1 counts as ended, whatever isoffenter holds. Only under
        // status 1 does isoffenter 1 mean already applied.
        if (bean.getMatchstatus() == 1) {
            if (bean.getIsoffenter() == 1) {
                nextText = "查看报名信息";
                type = TYPE_LOADING_ALREADY_TAKE_PART_IN;
            } else {
                nextText = "报名";
                type = TYPE_LOADING_NOT_TAKE_PART_IN;
            }
        } else {
            nextText = "已结束";
            type = TYPE_FINISH;
        }

        mNextTV.setText(nextText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed to UMShareAPI, not only REQUEST_TO_SHARE, so it receives
        // the results of the shares it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
