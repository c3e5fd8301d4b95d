/*
 * Plain data holder for a match record that extends BaseBean with public mutable fields. Times are
 * kept as strings; amounts, counts and status codes are kept as ints.
 */
package com.bm.jszb.bean;

public class OnLineMatchBean extends BaseBean {

    public String createtime;
    public int enablestatus;
    public String endtime;
    public int itemsmoney;
    public int matchstatus;
    public int maxitemsnum;
    public int multienter;
    public int number;
    public int offlinematchid;
    public int otheritemsmoney;
    public String posterurl;
    public String starttime;
    public int systemuserid;
    public String title;
    public int weight;
}
