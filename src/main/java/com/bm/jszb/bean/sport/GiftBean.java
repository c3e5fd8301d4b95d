/*
 * A user's avatar, nickname and showBean value, plus the list of gifts offered.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.BaseBean;

import java.util.List;

public class GiftBean extends BaseBean{

    public String headImgUrl;
    public String nickName;
    public String showBean;
    public List<GiftListBean> gifts;
}
