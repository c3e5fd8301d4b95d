/*
 * Runs the pay flow for a magazine subscription: toPay shows a payment dialog, the chosen channel
 * calls toNetPay to create the order on the server, and payToThirdApp hands the returned payment
 * data to the Alipay or WeChat SDK. An Alipay result comes back through a callback and is
 * confirmed by alipayCheck. A WeChat result instead arrives through onLocalSuccess or onLocalFail
 * on the WXPayLocalListener exposed by getWXPayListener, and is confirmed by wxPayCheck. Each path
 * that reaches a result ends in paySuccess or payFail, which report to the view.
 */
package com.bm.jszb.ui.presenter;

import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.PayResultBean;
import com.bm.jszb.bean.WXPayResultBean;
import com.bm.jszb.bean.magazine.SubscribeMagazineBean;
import com.bm.jszb.dialog.PayDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnPayClickListener;
import com.bm.jszb.listeners.WXPayLocalListener;
import com.bm.jszb.ui.connectp2v.IConfirmSubscribeOrderACB;
import com.bm.jszb.utils.PayUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订阅杂志
 *
 */
public class SubscribeMagazinePresenter extends BasePresenter<IConfirmSubscribeOrderACB> implements WXPayLocalListener {

    /**
     * Static, so it holds whichever presenter was constructed last; getWXPayListener hands that
     * instance out to receive WeChat results.
     */
    private static WXPayLocalListener mWXPayListener;

    public SubscribeMagazinePresenter() {
        mWXPayListener = this;
    }

    /**
     * type and journalId are captured by the dialog listener and passed unchanged to toNetPay;
     * WeChat maps to payType 1 and Alipay to payType 2.
     */
    public void toPay(final SubscribeMagazineBean bean, final int type, final String journalId) {
        PayDialog<SubscribeMagazineBean> dialog = new PayDialog.Builder<SubscribeMagazineBean>()
                .listener(new OnPayClickListener<SubscribeMagazineBean>() {
                    @Override
                    public void onLooseChangeClick(SubscribeMagazineBean payEntity) {

                    }

                    @Override
                    public void onWechatClick(SubscribeMagazineBean payEntity) {
                        toNetPay(payEntity, 1, type, journalId);
                    }

                    @Override
                    public void onAlipayClick(SubscribeMagazineBean payEntity) {
                        toNetPay(payEntity, 2, type, journalId);
                    }
                }).payEntity(bean).hideLooseChange()
                .builder(mContext);
        dialog.show();
    }

    private void toNetPay(SubscribeMagazineBean bean, final int payType, final int type, String journalId) {
        // Without a token no order is created and nothing is shown to the user.
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        int id = -1;
        String amount = "";
        // Takes id and price from the selected combo; if several are flagged the last one wins,
        // and if none is, id stays -1 and amount stays empty.
        for (SubscribeMagazineBean.SubscribeComboBean b : bean.magazineChare) {
            if (b.isSelect) {
                id = b.id;
                amount = b.realprice;
            }
        }
        // payType is reused in onSuccess to choose the SDK, so the channel sent with the order and
        // the SDK launched always match.
        Call<BaseBean<PayResultBean>> callback = RestClient.api().paySubscribeOrder(token, id, bean.magazine.id, payType, amount, journalId, type, 1);
        callback.enqueue(new NetCallBack<BaseBean<PayResultBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<PayResultBean>> call, Response<BaseBean<PayResultBean>> response, BaseBean<PayResultBean> dataBean) {
                payToThirdApp(payType, dataBean.getData());
            }
        }.setLoadingDialog(new ProcessDialog(mContext)));
    }

    private void payToThirdApp(final int type, final PayResultBean bean) {
        // Only type 2 goes to Alipay; any other value launches WeChat Pay.
        if (type == 2) {
            PayUtil.AliPay(bean, mView.getActivity(), new PayUtil.onPayResultListener() {
                @Override
                public void onPaySuccess(String result, String orderId, String amount) {
                    // The Alipay result string and order id are sent to the server, which decides
                    // success; a client-side success alone does not call paySuccess.
                    alipayCheck(result, orderId);
                }

                @Override
                public void onPayFail(String errorMsg) {
                    payFail(type);
                }
            });
        } else {
            // WeChat Pay takes no callback here; its outcome comes back through onLocalSuccess or
            // onLocalFail.
            PayUtil.WeChatPay(mView.getActivity(), bean, "pay_type_subscribe_magazine");
        }
    }

    private void alipayCheck(String result, String orderNo) {
        String token = App.getInstance().getToken();
        Call<BaseBean> call = RestClient.api().getSubscribeOrderPayResultByAliPay(token, orderNo, result);
        call.enqueue(new NetCallBack<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean dataBean) {
                paySuccess();
            }
        }.setLoadingDialog(new ProcessDialog(mContext)));
    }

    private void wxPayCheck(WXPayResultBean bean) {
        String token = App.getInstance().getToken();
        // Unlike alipayCheck, an empty token stops here with a login-expired toast.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show("登陆失效，请重新登陆");
            return;
        }

        Call<BaseBean> call = RestClient.api().getSubscribeOrderPayResultByWeChatPay(token, bean.getNetNeed());

        call.enqueue(new NetCallBack<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean dataBean) {
                paySuccess();
            }
        }.setLoadingDialog(new ProcessDialog(mContext)));
    }

    @Override
    public void onLocalSuccess(PayReq requet, WXPayResultBean bean) {
        wxPayCheck(bean);
    }

    @Override
    public void onLocalFail(PayReq request, WXPayResultBean eMsg) {
        // WeChat failures are reported as type 1, matching the payType used for WeChat in toPay.
        final int type = 1;
        payFail(type);
    }

    private void paySuccess() {
        mView.payCheckSuccess();
    }

    private void payFail(int type) {
        mView.payCheckFail();
    }

    public static WXPayLocalListener getWXPayListener() {
        return mWXPayListener;
    }
}
