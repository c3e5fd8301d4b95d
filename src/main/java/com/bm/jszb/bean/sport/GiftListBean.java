/*
 * One gift entry: id, name, picture URL, integer unit price and code, plus an isSelector flag.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.BaseBean;

public class GiftListBean extends BaseBean{
    public int giftId;
    /**
     * giftName : 666
     * giftpictureUrl : www
     * unitPrice : 1
     * validateCode : www
     */

    public String giftName;
    public String giftpictureUrl;
    public int unitPrice;
    public String validateCode;
    public boolean isSelector;
}
