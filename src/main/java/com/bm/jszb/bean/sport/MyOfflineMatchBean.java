/*
 * Summary of one offline match the user joined, ordered by weight, with two extra fields for list
 * selection and position.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.BaseBean;

/**
 * 我的线下比赛     各个字段意义参考线下比赛
 */

public class MyOfflineMatchBean extends BaseBean {

    public int offlinematchid;
    public String title;
    public String coverUrl;
    public int multienter;
    public String starttime;
    public int weight;//显示顺序，升序
    public String endtime;
    public int matchstatus;//0=未开启，1=进行中，2=已结束，其他异常


    //UI属性
    public boolean isChecked;
    public int index;
}
