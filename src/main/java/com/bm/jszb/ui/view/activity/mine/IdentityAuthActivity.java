/*
 * Shows the status of the user's five authentication types and routes taps to the matching
 * application screens. initData checks the token and fetches the status list. handleData maps each
 * entry's role type to a row, and setUpView writes the status text and colour, stores the entry as
 * the row's tag and sets the isIdAuth and isOtherAuth flags. onClick and toNextActivity read those
 * tags and flags to decide whether to open a screen, so taps made before the statuses arrive open
 * nothing. A RESULT_OK from any auth screen triggers a reload.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.AuthStatusBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.mine.auth.CoachAuthActivity;
import com.bm.jszb.ui.view.activity.mine.auth.CompanyAuthActivity;
import com.bm.jszb.ui.view.activity.mine.auth.ExpertAuthActivity;
import com.bm.jszb.ui.view.activity.mine.auth.MasterAuthActivity;
import com.bm.jszb.ui.view.activity.mine.auth.RealNameAuthActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.PartyItemView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class IdentityAuthActivity extends BaseActivity {

    @BindView(R.id.prt_real_name)
    PartyItemView mRealNameAuth;
    @BindView(R.id.prt_expert)
    PartyItemView mExpertAuth;
    @BindView(R.id.prt_coach)
    PartyItemView mCoachAuth;
    @BindView(R.id.prt_master)
    PartyItemView mMasterAuth;
    @BindView(R.id.prt_company)
    PartyItemView mCompanyAuth;

    /**
     * Request code shared by all five auth screens; onActivityResult reloads the statuses for any
     * of them.
     */
    private static final int TO_AUTH = 100;

    /**
     * isIdAuth becomes true when the real-name row has status 3, and isOtherAuth when any other
     * row does. Both are read by toNextActivity.
     */
    private boolean isIdAuth = false;
    private boolean isOtherAuth = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_auth;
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
        initData();
    }

    @OnClick({
            R.id.prt_real_name,
            R.id.prt_expert,
            R.id.prt_coach,
            R.id.prt_master,
            R.id.prt_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prt_real_name:
                // The tag is the AuthStatusBean stored by setUpView. Before the data arrives it is
                // null, realType stays 0 and the tap does nothing.
                AuthStatusBean rtag = (AuthStatusBean) view.getTag();
                int realType = 0;
                if(rtag != null){
                    realType = rtag.getApprovalStatus();
                }
                // Only statuses 2 and 4 open the real-name screen. For example, status 1 (under
                // review) or 3 (passed) leaves the tap without effect.
                if (realType == 2 || realType == 4) {
                    startActivityForResult(new Intent(this, RealNameAuthActivity.class), TO_AUTH);
                }
                break;
            case R.id.prt_expert:
                toNextActivity(mExpertAuth, ExpertAuthActivity.class);
                break;
            case R.id.prt_coach:
                toNextActivity(mCoachAuth, CoachAuthActivity.class);
                break;
            case R.id.prt_master:
                toNextActivity(mMasterAuth, MasterAuthActivity.class);
                break;
            case R.id.prt_company:
                toNextActivity(mCompanyAuth, CompanyAuthActivity.class);
                break;
        }
    }

    private void initData() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // The status request is issued only from onCheckSuccess, with the token it
                // provides.
                RestClient.api().checkAuthStatus(token).enqueue(new NetCallBack<BaseBean<List<AuthStatusBean>>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<AuthStatusBean>>> call, Response<BaseBean<List<AuthStatusBean>>> response, BaseBean<List<AuthStatusBean>> bean) {
                        handleData(bean.getData());
                    }
                }.setLoadingDialog(new ProcessDialog(mContext)));
            }
        };
    }

    /**
     * Role type 2 goes to the real-name row, 3 to expert, 4 to the master row, 5 to the coach row
     * and 6 to company. Any other type is ignored. If the same type appears twice, the later entry
     * overwrites the row's text and tag.
     */
    private void handleData(List<AuthStatusBean> mList) {
        for (AuthStatusBean bean : mList) {
            switch (bean.getRoleType()) {
                case 2://实名认证
                    setUpView(bean, mRealNameAuth);
                    break;
                case 3://专家认证
                    setUpView(bean, mExpertAuth);
                    break;
                case 4://孵化师认证
                    setUpView(bean, mMasterAuth);
                    break;
                case 5://引导员认证
                    setUpView(bean, mCoachAuth);
                    break;
                case 6://企业认证
                    setUpView(bean, mCompanyAuth);
                    break;
            }
        }
    }

    /**
     * 设置view状态
     */
    private void setUpView(AuthStatusBean bean, PartyItemView view) {
        String val_loading = "审核中";
        String val_pass = "已认证";
        // Status 1 shows orange-red text, and status 3 shows blue text and sets a flag. Any other
        // status clears the text but leaves the row's previous colour unchanged.
        switch (bean.getApprovalStatus()) {
            case 1://审核中
                view.setRightContent(val_loading);
                view.getmRightView().setTextColor(CommonUtils.getResColor(this, R.color.main_orange_red));
                break;
            case 3://已认证
                view.setRightContent(val_pass);
                // This is a reference comparison, so only the real-name row object sets isIdAuth
                // and every other row sets isOtherAuth.
                if (mRealNameAuth == view)//是否实名认证标识
                    isIdAuth = true;
                else
                    isOtherAuth = true;
                view.getmRightView().setTextColor(CommonUtils.getResColor(this, R.color.main_blue));
                break;
            default:
                view.setRightContent("");
                break;
        }
        // The tag is set for every status, so clicks always see the latest entry for that row.
        view.setTag(bean);
    }

    /**
     * Checks run in order. With no tag nothing happens; status 1 shows an under-review toast;
     * without real-name approval a prompt is shown; otherwise mClass opens with IS_AUTH set to
     * isOtherAuth. Example: expert row status 0 with real-name status 3 opens ExpertAuthActivity.
     */
    private void toNextActivity(PartyItemView view, Class<? extends BaseActivity> mClass) {
        AuthStatusBean bean = (AuthStatusBean) view.getTag();
        if (bean != null) {
            if (bean.getApprovalStatus() == 1) {
                ToastUtils.show("正在审核中");
            } else if (!isIdAuth) {
                ToastUtils.show("请先进行实名认证");
            } else
                startActivityForResult(new Intent(mContext, mClass).putExtra("IS_AUTH", isOtherAuth), TO_AUTH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_AUTH && resultCode == RESULT_OK) {
            // setUpView only ever sets isIdAuth to true, so it is cleared here before the reload
            // and can reflect the fresh real-name status.
            isIdAuth = false;
            initData();
        }
    }
}
