/*
 * Account home screen. On bind it loads the bean and cash balances into two TextViews, reads the
 * cached user from SharedPreferences and sets up ImmersionBar. The recharge, drawings and exchange
 * rows each open their screen with the shared code REQUEST_RECHARGE_SHOW_BEANS, and RESULT_OK from
 * any of them re-runs getCountInfo. The right title button opens the account record list. The
 * cached UserBean is reloaded after REQUEST_SETTING_PASSWORD and patched after
 * REQUEST_BIND_MOBILE.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.MoneyInfoBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.mine.AccountRecordActivity;
import com.bm.jszb.ui.view.activity.mine.BindMobileActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.gyf.barlibrary.ImmersionBar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc: 我的 我的账户 界面
 */

public class MineAccountActivity extends BaseActivity {

    /**
     * Request codes are matched in onActivityResult; 102 is shared by three screens because all of
     * them lead to the same balance reload.
     */
    private static final int REQUEST_SETTING_PASSWORD = 100; // 前往设置支付密码
    //前往绑定手机号码
    private static final int REQUEST_BIND_MOBILE = 101;
    //前往充值、提现、兑换界面
    private static final int REQUEST_RECHARGE_SHOW_BEANS = 102;

    @BindView(R.id.tv_account_beans)
    TextView mBeansTV;
    @BindView(R.id.tv_account_money)
    TextView mMoneyTV;

    /**
     * Cached user read in onBindView; isSettingPay and onActivityResult read it, so it must be
     * loaded before they run.
     */
    private UserBean bean;

    private ToastAlertDialog mToBindMobileDialog; //绑定手机提醒
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_account;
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

        // getCountInfo is asynchronous, so bean is read before the balances arrive; this request
        // uses getToken directly rather than CheckTokenUtil.
        getCountInfo();

        bean = SharedPreferencesUtils.getUserInfo();


        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @OnClick({R.id.prt_recharge, R.id.prt_drawings, R.id.prt_exchange})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.prt_recharge:
                Intent intent = new Intent(this, RechargeShowBeansActivity.class);
                startActivityForResult(intent,REQUEST_RECHARGE_SHOW_BEANS);
                break;
            case R.id.prt_drawings:
                Intent intents = new Intent(this, DrawsToLooseChangeActivity.class);
                // Drawings reuse the recharge request code, so its RESULT_OK also triggers a
                // balance reload.
                startActivityForResult(intents,REQUEST_RECHARGE_SHOW_BEANS);

                break;
            case R.id.prt_exchange:
                Intent exc = new Intent(this, ExchangeBeansByMoneyActivity.class);
                startActivityForResult(exc,REQUEST_RECHARGE_SHOW_BEANS);
                break;
            default:
                break;
        }
    }

    private void showToBindMobile() {

        // The dialog is built on first use and reused; later calls only show it again.
        if (mToBindMobileDialog == null) {

            mToBindMobileDialog = new ToastAlertDialog.Builder().title("设置密码需先绑定手机号")
                    .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {

                            // 跳转
                            startActivityForResult(new Intent(mContext, BindMobileActivity.class), REQUEST_BIND_MOBILE);

                        }
                    })
                    .builder(this);
        }

        mToBindMobileDialog.show();
    }


    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);

        startActivity(new Intent(mContext, AccountRecordActivity.class));
    }

    /**
     * 账户密码是否设置过
     * @return true 设置过 false 未设置
     */
    private boolean isSettingPay() {
        // A null or empty pay password on the cached user counts as not set.
        return !(TextUtils.isEmpty(bean.getPayPass()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on; a cancelled screen leaves balances and the cached user
        // unchanged.
        if (requestCode == REQUEST_SETTING_PASSWORD && resultCode == RESULT_OK) {
            bean = SharedPreferencesUtils.getUserInfo();
        } else if (requestCode == REQUEST_BIND_MOBILE && resultCode == RESULT_OK) {
            // 重置 bindMobile

            String mobile = data.getStringExtra("CHANGE_MOBILE");

            // Updates only the in-memory bean with the number from CHANGE_MOBILE;
            // SharedPreferences is not written here.
            bean.setBindmobile(mobile);
        }else if (requestCode == REQUEST_RECHARGE_SHOW_BEANS && resultCode == RESULT_OK){

            getCountInfo();
        }

    }



    /**
     * Fetches balances behind a loading dialog; success fills the two TextViews through initMoney.
     */
    private void getCountInfo(){
        String token = getToken();
        Call<BaseBean<MoneyInfoBean>> call = RestClient.api().obtainMoneyInfo(token);
        call.enqueue(new NetCallBack<BaseBean<MoneyInfoBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<MoneyInfoBean>> call, Response<BaseBean<MoneyInfoBean>> response, BaseBean<MoneyInfoBean> bean) {

                initMoney(bean.getData());
            }

            @Override
            protected void otherResultCodeHandle(int resultCode, String message) {
                super.otherResultCodeHandle(resultCode, message);

                // After the base handler has run, result code 9804 also closes this screen through
                // back().
                if (resultCode == 9804) {
                    back();
                }

            }
        }.setLoadingDialog(new ProcessDialog(this)));
    }

    private void initMoney(MoneyInfoBean bean){
        // String.valueOf prints whatever number type the getters return with Java's default
        // formatting.
        mBeansTV.setText(String.valueOf(bean.getShowBean()));
        mMoneyTV.setText(String.valueOf(bean.getShowCash()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onBindView reached the ImmersionBar
        // setup.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
