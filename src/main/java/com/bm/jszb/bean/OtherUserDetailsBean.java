/*
 * Public-field holder for another user's profile. It holds follower counts, int status codes and a
 * nested ShareBean, plus pageNumber and pageSize in the same object, all on top of BaseBean.
 */
package com.bm.jszb.bean;

public class OtherUserDetailsBean extends BaseBean {

    public String area;
    public int fans;
    public int follows;
    public String headImg;
    public String nickName;
    public int sex;
    public String signName;
    public int signNameStatus;
    public int userStatus;
    public int id;
    public int isFriend;
    public int type;
    public int lives;
    public ShareBean userShare;
    public int communitys;
    public int roleType;
    public int isFollowStatus;
    public int pageNumber;
    public int pageSize;
    public int approvalStatus;
}
