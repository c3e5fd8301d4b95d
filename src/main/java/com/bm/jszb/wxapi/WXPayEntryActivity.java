/*
 * Receives WeChat Pay results and routes each one to the pay flow that started it. onCreate and
 * onNewIntent pass the incoming intent to the IWXAPI instance, and the SDK then calls onReq or
 * onResp on this activity. For a pay response, the extData string is parsed as JSON into a
 * WXPayResultBean, and its key picks a listener from one of four pay flows. That listener is told
 * of success or failure, together with the cached PayReq, and the activity finishes after every
 * response.
 */
package com.bm.jszb.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bm.jszb.bean.WXPayResultBean;
import com.bm.jszb.listeners.WXPayLocalListener;
import com.bm.jszb.ui.presenter.ApplyCompetitionTotalInfoAP;
import com.bm.jszb.ui.presenter.ConfirmAnOrderPresenter;
import com.bm.jszb.ui.presenter.SubscribeMagazinePresenter;
import com.bm.jszb.ui.view.activity.mine.account.RechargeShowBeansActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @类   描   述：微信支付结果回调
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    /**
     * These values must equal the key the paying code wrote into extData; the switch in
     * getListenerByResult compares strings exactly, so the lowercase magazine key only matches a
     * lowercase key.
     */
    public static final String PAY_TYPE_COMPETITION = "PAY_TYPE_COMPETITION";//	立即购买（立即购买一律为下单支付）
    public static final String PAY_TYPE_MINE_RECHARGE_BEANS = "PAY_TYPE_MINE_RECHARGE_BEANS";//个人中心-账户中心-充值
    public static final String PAY_TYPE_COMPETITION_VERSION02 = "PAY_TYPE_COMPETITION_VERSION02";//立即购买（下单支付）
    public static final String PAY_TYPE_SUBSCRIBE_MAGAZINE = "pay_type_subscribe_magazine";//订阅杂志

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the result that is being
        // handled now, rather than the one that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        //用于缓存支付时的下单信息,通过resp的errCode信息判断是否成功
        if (req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            this.payReq = (PayReq) req;
        }
    }


    @Override
    public void onResp(BaseResp resp) {
        Log.e("---------->", "code:" + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String extData = ((PayResp) resp).extData;
            // extData is the string attached to the pay request when payment started, so it has to
            // be JSON with the field that getmKey reads.
            WXPayResultBean resultBean = JSON.parseObject(extData, WXPayResultBean.class);
            WXPayLocalListener mListener = getListenerByResult(resultBean);
            if (mListener != null) {
                // Only ERR_OK counts as success; a user cancel and every other error code go to
                // onLocalFail.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    mListener.onLocalSuccess(payReq, resultBean);
                } else {
                    mListener.onLocalFail(payReq, resultBean);
                }
            }
        }
        // Finishing here, for pay and non-pay responses alike, means this activity never stays
        // visible once WeChat returns.
        finish();
    }

    /**
     * Each key maps to a static getter on the presenter or activity that began that payment. An
     * unrecognised key leaves the result null, and onResp then notifies nobody.
     */
    private WXPayLocalListener getListenerByResult(WXPayResultBean resultBean) {
        WXPayLocalListener localListener = null;
        switch (resultBean.getmKey()) {
            case PAY_TYPE_COMPETITION:
                localListener = ApplyCompetitionTotalInfoAP.getWXPayLocalListener();
                break;
            case PAY_TYPE_MINE_RECHARGE_BEANS:
                localListener = RechargeShowBeansActivity.getWXPayResult();
                break;
            case PAY_TYPE_COMPETITION_VERSION02:
                localListener = ConfirmAnOrderPresenter.getWXPayListener();
                break;
            case PAY_TYPE_SUBSCRIBE_MAGAZINE:
                localListener = SubscribeMagazinePresenter.getWXPayListener();
                break;
        }
        return localListener;
    }

    /**
     * This stays null unless onReq received a pay command on this instance before onResp runs.
     */
    private PayReq payReq;

}
