/*
 * Online match summary: id, owner user id, title, cover and rules URLs, status and enable codes,
 * weight and time strings.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.BaseBean;

public class OnLineBean extends BaseBean {

    public int onlinematchid;
    public int systemuserid;
    public String title;
    public String coverurl;
    public int matchstatus;
    public int enablestatus;
    public String createtime;
    public String rulesurl;
    public int weight;
    public String starttime;
    public String endtime;
}
