/*
 * Detail of one online match, with its status held as a string and a nested DemoVideoBean under
 * model.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.BaseBean;

public class OnLineDetailBean extends BaseBean {

    public int matchId;
    public String coverUrl;
    public String endTime;
    public int isExits;
    public String title;
    public String rulesUrl;
    public String matchStatus;
    public DemoVideoBean model;
}
