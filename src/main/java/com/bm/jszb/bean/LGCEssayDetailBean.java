/*
 * Maps the fastjson keys h5Url and isCollection onto path and mCollectionStatue, alongside a
 * public share object.
 */
package com.bm.jszb.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LGCEssayDetailBean extends Bean {

    @JSONField(name = "h5Url")
    public String path;

    public ShareBean share;

    /**
     * 0 未收藏  1  收藏
     */
    @JSONField(name = "isCollection")
    public int mCollectionStatue;
}
