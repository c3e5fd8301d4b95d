/*
 * Starts a payment through either the Alipay SDK or the WeChat open SDK, chosen by a numeric type
 * in Pay. The Alipay path runs the blocking payV2 call on a new thread, reads the result status
 * through PayResult and reports success or failure to the listener. The WeChat path copies
 * server-supplied order fields into a PayReq and hands it to the WeChat app; no result is reported
 * to the listener on that path.
 */
package com.bm.jszb.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.bm.jszb.bean.PayResultBean;
import com.bm.jszb.bean.WXPayResultBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtil {
    /**
     * Type 2 routes to Alipay and 1 to WeChat; any other value does nothing. The listener is used
     * only by Alipay, and id is forwarded to WeChatPay as the key packed into extData.
     */
    public static void Pay(PayResultBean payResultBean, Activity activity, int paytpye, onPayResultListener listener, String id) {
        if (paytpye == 2) {
            AliPay(payResultBean, activity, listener);
        } else if (paytpye == 1) {
            WeChatPay(activity, payResultBean,id);
        }
    }

    public static void AliPay(final PayResultBean payResultBean, final Activity activity, final onPayResultListener listener) {
        // payV2 blocks until the user finishes in the Alipay UI, so it must not run on the main
        // thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payResultBean.getOrderStr(), true);
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getResultStatus();
                // Gives this worker thread a Looper so listener code that needs one can run here;
                // loop() then keeps the thread servicing that queue after the callback returns.
                Looper.prepare();
                // Only status "9000" counts as success. Both callbacks run on this pay thread, not
                // the UI thread.
                if ("9000".equals(resultInfo)) {
                    PayResult.ServiceBean serviceBean = payResult.getServiceBean();
                    if (listener != null)
                        listener.onPaySuccess(serviceBean.aliOrder, serviceBean.out_order, serviceBean.amount);
                } else {
                    if (listener != null) listener.onPayFail("支付失败");
                }
                Looper.loop();
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * packageValue is the fixed "Sign=WXPay" value WeChat app payment expects. extData carries the
     * order number and key as a WXPayResultBean string, which WeChat hands back with the payment
     * response.
     */
    public static void WeChatPay(Activity activity, PayResultBean payResultBean ,String key) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // The app must be registered with the WeChat API before sendReq.
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = payResultBean.getAppid();
        request.partnerId = payResultBean.getPartnerid();
        request.prepayId= payResultBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= payResultBean.getNoncestr();
        request.timeStamp= payResultBean.getTimestamp();
        request.sign= payResultBean.getSign();
        request.extData  =    new WXPayResultBean(payResultBean.getOrderNo(),key).toString();
        api.sendReq(request);
    }
    /**
     * PayReq that also writes mKey into the bundle under "show_key" and reads it back, defaulting
     * to "" when absent.
     */
    private static class OwnerPayReq extends PayReq{
        private String initKey;
        private String mKey;
        public OwnerPayReq(String  initKey){
            this.initKey = initKey;
        }
        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("show_key",mKey);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            mKey = bundle.getString("show_key","");
        }
    }

    public interface onPayResultListener {
        void onPaySuccess(String aliOrder, String outOrder, String amount);

        void onPayFail(String msg);
    }

    /**
     * Sends a PayReq the caller has already filled in, without changing it.
     */
    public static void WeChatPay(Activity activity, PayReq payReq) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(payReq);
    }
}
