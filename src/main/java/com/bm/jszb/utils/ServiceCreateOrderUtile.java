/*
 * Declares payment-type constants, 1 for Alipay and 2 for WeChat Pay, plus two inner classes that
 * declare no members.
 */
package com.bm.jszb.utils;

import com.bm.jszb.bean.Bean;

public class ServiceCreateOrderUtile {

    /**
     * 1：支付宝2：微信支付
     */
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WXPAY = 2;

    /**
     * 支付所需参数
     */
    public class PayResultBean {

    }

    public class CreateOrederResultBean extends Bean {

    }

}
