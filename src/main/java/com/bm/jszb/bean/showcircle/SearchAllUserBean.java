/*
 * Holds one user's search result fields, including follower and follow counts, along with pageSize
 * and pageNumber paging values carried in the same object.
 */
package com.bm.jszb.bean.showcircle;

import com.bm.jszb.bean.BaseBean;

public class SearchAllUserBean extends BaseBean {

    public int userId;
    public int roleType;
    public String headImg;
    public String nickName;
    public int sex;
    public int fans;
    public int follows;
    public String signName;
    public int communitys;
    public int id;
    public int lives;
    public int pageSize;
    public int pageNumber;
    // 签名的审核状态
    public int signNameStatus;
    public int type;
    // 是否已关注标示
    public int isFollowStatus;
    public int approvalStatus;
    public int userStatus;
}
