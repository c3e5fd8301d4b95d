/*
 * Carries one account record as four strings and derives which of two amounts to display.
 */
package com.bm.jszb.bean;

import android.text.TextUtils;

/**
 * 账户记录
 * @ClassName:AccountRecordBean
 */

public class AccountRecordBean extends Bean {

    private String createTime;
    private String remark;
    private String showCash;
    private String showbean;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShowCash() {
        return showCash;
    }

    public void setShowCash(String showCash) {
        this.showCash = showCash;
    }

    public String getShowbean() {
        return showbean;
    }

    public void setShowbean(String showbean) {
        this.showbean = showbean;
    }

    /**
     * 显示趣币或者阅币
     */
    public String getShow(){
        // showCash is used whenever it is non-empty, otherwise showbean; if both are null or empty
        // the result is "", so callers never receive null. Example: showCash "" and showbean "5"
        // gives "5".
        return !TextUtils.isEmpty(showCash)?showCash:!TextUtils.isEmpty(showbean)?showbean:"";
    }
}
