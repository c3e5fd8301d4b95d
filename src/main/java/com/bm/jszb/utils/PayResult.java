/*
 * Wraps the map returned by an Alipay payV2 call, picking out the resultStatus, result and memo
 * entries. getServiceBean then parses the result JSON for the trade number, merchant order number
 * and amount.
 */
package com.bm.jszb.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 支付宝支付（payV2）返回结果：resultStatus（"9000"为成功）、result（JSON串）、memo
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        // Keys other than the three known ones are ignored. A missing key leaves its field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * result中的交易信息（alipay_trade_app_pay_response）；result为空或不是JSON时为null
     */
    public ServiceBean getServiceBean() {
        // Covers both null and "" so the parser is never called on empty input.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            // Malformed JSON makes fastjson throw a RuntimeException. A null parse result causes a
            // NullPointerException. The catch below turns both into null.
            JSONObject response = JSON.parseObject(result).getJSONObject("alipay_trade_app_pay_response");
            if (response == null) {
                return null;
            }
            ServiceBean bean = new ServiceBean();
            // A key that is absent from the response leaves the matching bean field null.
            bean.aliOrder = response.getString("trade_no");
            bean.out_order = response.getString("out_trade_no");
            bean.amount = response.getString("total_amount");
            return bean;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static class ServiceBean {
        /**
         * 支付宝交易号
         */
        public String aliOrder;
        /**
         * 商户订单号
         */
        public String out_order;
        /**
         * 金额
         */
        public String amount;
    }
}
