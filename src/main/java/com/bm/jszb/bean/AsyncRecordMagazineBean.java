/*
 * Maps the bannerUrls and magazines arrays of a JSON response onto two public lists, using
 * fastjson's JSONField names.
 */
package com.bm.jszb.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 类描述:获取异步数据
 */

public class AsyncRecordMagazineBean extends Bean {

    @JSONField(name = "bannerUrls")
    public List<BannerBean> mBnners;
    @JSONField(name = "magazines")
    public List<RecordMagazineBean> mMagazines;
}
