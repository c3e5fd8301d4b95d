/*
 * One uploaded match video: owner, match and rank ids, URLs, view, vote and bean counts, time
 * strings, and two Boolean flags that may be null.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.BaseBean;

public class PlayVideoTimesBean extends BaseBean {

    public int userid;
    public String coverurl;
    public int matchtype;
    public Boolean enablestatus;
    public int watchnumber;
    public String matchtime;
    public int showbean;
    public String modifiytime;
    public String uploadtime;
    public int rankid;
    public Boolean issuestates;
    public String videourl;
    public int matchid;
    public int votesnumber;

    public String awardnotice;
}
