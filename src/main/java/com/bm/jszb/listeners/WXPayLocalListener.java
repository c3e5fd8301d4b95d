package com.bm.jszb.listeners;

import com.bm.jszb.bean.WXPayResultBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Success and failure both receive the original PayReq and the WXPayResultBean.
 */
public interface WXPayLocalListener {

    /**
     * 本地支付成功
     *
     * @param req PayReq
     */
    void onLocalSuccess(PayReq req, WXPayResultBean result);

    /**
     * 本地支付失败
     *
     * @param req PayReq
     */
    void onLocalFail(PayReq req, WXPayResultBean result);
}
