/*
 * A screen for buying show beans with money. onBindView attaches the grid adapter, disables the
 * recharge button and hands it to the adapter, then loads the price tiers and the current balance
 * after a token check. Pressing recharge opens a PayDialog. Its WeChat choice maps to pay type 1
 * and its Alipay choice to 2 in toPay, which requests an order from the server and passes it to
 * the matching PayUtil call. An Alipay success is confirmed through payCheck, and a WeChat success
 * through onLocalSuccess. Either confirmation sets RESULT_OK and closes the screen.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.adapter.RechargeBeansAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.PayResultBean;
import com.bm.jszb.bean.RechargeShowBeanInfo;
import com.bm.jszb.bean.RechargeShowBeansBean;
import com.bm.jszb.bean.WXPayResultBean;
import com.bm.jszb.dialog.InputLooseChangePasswordDialog;
import com.bm.jszb.dialog.PayDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnInputPasswordListener;
import com.bm.jszb.listeners.OnPayClickListener;
import com.bm.jszb.listeners.WXPayLocalListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.PayUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.AccountTitleLinearLayout;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.tencent.mm.opensdk.modelpay.PayReq;

import retrofit2.Call;
import retrofit2.Response;

/**
 * des：
 * 充值秀豆
 */

public class RechargeShowBeansActivity extends BaseActivity implements OnPayClickListener<RechargeShowBeansBean>, OnInputPasswordListener, WXPayLocalListener {

    @BindView(R.id.gv_item)
    GridView mRechargeGV;
    @BindView(R.id.at_show_beans)
    AccountTitleLinearLayout mBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_show_beans;
    }

    private RechargeBeansAdapter mRechargeAdapter;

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
        mRechargeAdapter = new RechargeBeansAdapter();
        mRechargeGV.setAdapter(mRechargeAdapter);
        Button button = (Button) findViewById(R.id.btn_recharge);
        // The button starts disabled while no tier data has loaded; after this line the adapter
        // holds the reference.
        button.setEnabled(false);
        mRechargeAdapter.bindView(button);
        // This is set here and cleared in onDestroy, so getWXPayResult returns null once the
        // screen is destroyed.
        mInstance = this;
        initLocalData();
    }

    private void initLocalData() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // The request runs only after CheckTokenUtil reports a token. The loading dialog
                // is attached to the callback before it is enqueued.
                RestClient.api().getRechargeBeans(token, 2).enqueue(new NetCallBack<BaseBean<RechargeShowBeanInfo>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<RechargeShowBeanInfo>> call, Response<BaseBean<RechargeShowBeanInfo>> response, BaseBean<RechargeShowBeanInfo> bean) {
                        // One response fills both the tier grid and the balance shown in the title
                        // widget.
                        mRechargeAdapter.setData(bean.getData().getAccountScale());
                        mBeans.setNum(bean.getData().getShowBean());
                    }
                }.setLoadingDialog(new ProcessDialog(RechargeShowBeansActivity.this)));
            }
        };
    }

    private PayDialog<RechargeShowBeansBean> mPayDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInstance = null;
    }

    /**
     * A static field, so a caller outside this activity can reach the live screen (it implements
     * WXPayLocalListener) without holding a reference to it.
     */
    private static RechargeShowBeansActivity mInstance;

    public static RechargeShowBeansActivity getWXPayResult() {
        return mInstance;
    }

    @OnClick(R.id.btn_recharge)
    public void onClick(View v) {
        // The dialog is built once, with the item chosen at the first click as its entity. Later
        // clicks reuse it and pass the current choice to show.
        if (mPayDialog == null)
            mPayDialog = new PayDialog.Builder<RechargeShowBeansBean>()
                    .listener(this)
                    .payEntity(mRechargeAdapter.getChoiceItem())
                    .hideLooseChange()
                    .builder(this);
        mPayDialog.show(mRechargeAdapter.getChoiceItem());
    }

    @Override
    public void onLooseChangeClick(RechargeShowBeansBean entity) {
        // The builder above calls hideLooseChange. This path opens the password dialog that leads
        // to onInputPasswordAlready.
        showInputLooseChangePasswordDialog();
    }

    @Override
    public void onWechatClick(RechargeShowBeansBean entity) {
        toPay(entity, 1);
    }

    @Override
    public void onAlipayClick(RechargeShowBeansBean entity) {
        toPay(entity, 2);
    }

    private InputLooseChangePasswordDialog mLooseChangePasswordDialog;

    @Override
    public void onInputPasswordAlready(String password) {
        // The typed password is not read. Every confirmation from the password dialog opens the
        // insufficient-change prompt.
        showRechargeFailed();
    }

    private void showInputLooseChangePasswordDialog() {
        if (mLooseChangePasswordDialog == null)
            mLooseChangePasswordDialog = new InputLooseChangePasswordDialog(mContext)
                    .setOnInputPasswordListener(this);
        mLooseChangePasswordDialog.show();
    }

    private ToastAlertDialog mLooseChangeDeficiencyDialog;

    private void showRechargeFailed() {
        if (mLooseChangeDeficiencyDialog == null)
            mLooseChangeDeficiencyDialog = new ToastAlertDialog.Builder().title("零钱不足，是否前往充值").builder(mContext);
        mLooseChangeDeficiencyDialog.show();
    }

    /**
     * payType comes from the dialog callbacks: 1 for WeChat and 2 for Alipay. The selected tier is
     * identified to the server by entity.getAccountscid().
     */
    private void toPay(final RechargeShowBeansBean entity, final int payType) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().rechargeShowBeanByMoney(token, payType, entity.getAccountscid()).enqueue(new NetCallBack<BaseBean<PayResultBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<PayResultBean>> call, Response<BaseBean<PayResultBean>> response, BaseBean<PayResultBean> bean) {
                        // Only 2 routes to Alipay. Alipay reports success through a listener that
                        // leads to the server check in payCheck.
                        if (payType == 2) {
                            PayUtil.AliPay(bean.getData(), RechargeShowBeansActivity.this, new PayUtil.onPayResultListener() {
                                @Override
                                public void onPaySuccess(String order, String price, String sign) {
                                    payCheck(order, price, sign);
                                }

                                @Override
                                public void onPayFail(String msg) {

                                }
                            });
                        } else {
                            // Any pay type other than 2 goes to WeChat, with this tag string
                            // passed along with the order data.
                            PayUtil.WeChatPay(RechargeShowBeansActivity.this, bean.getData(), "PAY_TYPE_MINE_RECHARGE_BEANS");
                        }
                    }
                }.setLoadingDialog(new ProcessDialog(RechargeShowBeansActivity.this.mContext)));
            }
        };
    }

    /**
     * Confirms an Alipay payment by posting its order, price and sign with the current token. If
     * the token is empty it returns without a request or a message. On success it shows the
     * server's result text, sets RESULT_OK and closes the screen.
     */
    private void payCheck(String order, String price, String sign) {
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RestClient.api().paySuccess(order, price, sign, token)
                .enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        ToastUtils.show(bean.getResult());
                        setResult(Activity.RESULT_OK);
                        back();
                    }
                }.setLoadingDialog(new ProcessDialog(mContext)));
    }

    @Override
    public void onLocalSuccess(PayReq req, WXPayResultBean bean) {
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Confirms a WeChat payment using bean.getNetNeed() and the token. Progress is shown
        // through ProgressNetCallBack, and the success handling matches payCheck.
        RestClient.api().getRechargeBeanPayResultByWX(bean.getNetNeed(), token).enqueue(new ProgressNetCallBack<BaseBean>(mContext) {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                ToastUtils.show(bean.getResult());
                setResult(Activity.RESULT_OK);
                back();
            }
        });
    }

    @Override
    public void onLocalFail(PayReq req, WXPayResultBean t) {

    }

}
