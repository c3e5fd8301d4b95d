/*
 * Describes one locally stored page with its paths, ids and state flags; the private constructor
 * forces creation through the two factories.
 */
package com.bm.jszb.read.bean;

import com.bm.jszb.bean.Bean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.utils.SharedPreferencesUtils;

/**
 * 用于记录本地化文件信息。
 */
public class LocalPageInfoBean extends Bean {

    public String localPath = "";
    public String netPath = "";
    public int bookId = 0;
    public int journalId = 0;
    public int pageNumber = 0;
    /**
     * Starts at 1, while every other int field here starts at 0.
     */
    public int cacheState = 1;
    public int vipState = 0;
    public String userId;
    public int collectionState = 0;
    public int coverState = 0;
    public int pageId = 0;
    public int knobId = 0;
    public int coverId = 0;

    private LocalPageInfoBean() {
    }

    /**
     * Leaves userId null and every other field at its default.
     */
    public static LocalPageInfoBean createEmptyPageInfoBean() {
        return new LocalPageInfoBean();
    }

    /**
     * Reads the stored user and copies its id as a string into userId; the returned user is
     * dereferenced, so a null user throws here.
     */
    public static LocalPageInfoBean createBindUserPageInfoBean() {
        UserBean bean = SharedPreferencesUtils.getUserInfo();
        LocalPageInfoBean pageBean = new LocalPageInfoBean();
        pageBean.userId = String.valueOf(bean.getId());
        return pageBean;
    }
}
