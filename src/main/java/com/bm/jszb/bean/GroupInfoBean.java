/*
 * Holds the details of one group as plain settable fields: identity, name, image, intro, notice,
 * QR code, member list and count, join, top and disturb flags, owner id and share data. No method
 * checks these fields or links them to each other; for instance, memberSize is set on its own and
 * is not derived from groupMember. The nested Factory builds partly filled instances from just an
 * id and a name, optionally with an image.
 */
package com.bm.jszb.bean;

import java.util.List;

public class GroupInfoBean {

    private String createtime;
    private String groupId;
    private String groupImg;
    private String groupIntro;
    private String groupName;
    private String groupNotice;
    private String groupQRcode;
    /**
     * Defaults to 0 when never set; both Factory methods set it to 2.
     */
    private int isGroupTop;
    private int memberSize;
    private List<GroupUserBean> groupMember;
    private String noticeLastTime;
    private String introLastTime;
    private int isJoinGroup;
    private String userid;  //圈主id
    private ShareBean groupShare;
    /**
     * Starts at 2 for every new instance, so a bean whose flag is never set reads as 2, the "no"
     * value of the note beside it.
     */
    private  int isDisturb  =  2;  //1  是  2 否

    public int getIsDisturb() {
        return isDisturb;
    }

    public void setIsDisturb(int isDisturb) {
        this.isDisturb = isDisturb;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getGroupIntro() {
        return groupIntro;
    }

    public void setGroupIntro(String groupIntro) {
        this.groupIntro = groupIntro;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public String getGroupQRcode() {
        return groupQRcode;
    }

    public void setGroupQRcode(String groupQRcode) {
        this.groupQRcode = groupQRcode;
    }

    public int getIsGroupTop() {
        return isGroupTop;
    }

    public void setIsGroupTop(int isGroupTop) {
        this.isGroupTop = isGroupTop;
    }

    public int getMemberSize() {
        return memberSize;
    }

    public void setMemberSize(int memberSize) {
        this.memberSize = memberSize;
    }

    public List<GroupUserBean> getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(List<GroupUserBean> groupMember) {
        this.groupMember = groupMember;
    }

    public String getNoticeLastTime() {
        return noticeLastTime;
    }

    public void setNoticeLastTime(String noticeLastTime) {
        this.noticeLastTime = noticeLastTime;
    }

    public String getIntroLastTime() {
        return introLastTime;
    }

    public void setIntroLastTime(String introLastTime) {
        this.introLastTime = introLastTime;
    }

    public int getIsJoinGroup() {
        return isJoinGroup;
    }

    public void setIsJoinGroup(int isJoinGroup) {
        this.isJoinGroup = isJoinGroup;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public ShareBean getGroupShare() {
        return groupShare;
    }

    public void setGroupShare(ShareBean groupShare) {
        this.groupShare = groupShare;
    }

    /**
     * Static builders for a bean known only by its basic info; every field they do not set keeps
     * its Java default (null or 0), except isDisturb, which stays 2.
     */
    public static class Factory {
        /**
         * Sets only the id and name and puts isGroupTop at 2; the image, the members and all other
         * fields stay unset.
         */
        public static GroupInfoBean createByGroupIdAndGroupName(String groupId, String groupName){
            GroupInfoBean bean = new GroupInfoBean();
            bean.setGroupId(groupId);
            bean.setGroupName(groupName);
            bean.setIsGroupTop(2);
            bean.setIsGroupTop(2); //默认
            return bean;
        }

        /**
         * Same as createByGroupIdAndGroupName, but it also stores groupPic as the group image.
         */
        public static GroupInfoBean createByGroupBasicInfo(String groupId, String groupName, String groupPic){
            GroupInfoBean bean = new GroupInfoBean();
            bean.setGroupId(groupId);
            bean.setGroupName(groupName);
            bean.setGroupImg(groupPic);
            bean.setIsGroupTop(2);
            bean.setIsGroupTop(2); //默认
            return bean;
        }
    }
}
