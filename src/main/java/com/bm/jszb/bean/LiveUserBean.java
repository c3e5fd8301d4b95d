/*
 * Carries one member's record within a live, keyed by liveId and memberId, as seventeen String
 * fields with plain getters and setters. It is Serializable, so an instance can be written out
 * whole with Java serialization.
 */
package com.bm.jszb.bean;

import java.io.Serializable;

public class LiveUserBean implements Serializable{

    /**
     * id :
     * liveId :
     * memberId :
     * isManage :
     * isNoChat :
     * giveGifts :
     * giveGiftAmount :
     * praises :
     * createDate :
     * isOnLine :
     * nickName :
     * headImgUrlPath :
     * fans :
     * follows :
     * signName :
     * userNo :
     * level :
     */

    private String id;
    private String liveId;
    private String memberId;
    /**
     * Flags and counts such as isManage, isNoChat, giveGifts, praises and fans are all stored as
     * Strings exactly as set. Nothing here parses or validates them, so callers must convert them
     * before comparing them or doing arithmetic.
     */
    private String isManage;
    private String isNoChat;
    private String giveGifts;
    private String giveGiftAmount;
    private String praises;
    private String createDate;
    private String isOnLine;
    private String nickName;
    private String headImgUrlPath;
    /**
     * Counts like fans and follows are returned exactly as they were set, null included, with no
     * default to zero.
     */
    private String fans;
    private String follows;
    private String signName;
    private String userNo;
    private String level;
    /**
     * Static, so it belongs to the class and is never part of an instance's serialized state.
     */
    private static final String TAG = "LiveUserBean";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getIsManage() {
        return isManage;
    }

    public void setIsManage(String isManage) {
        this.isManage = isManage;
    }

    public String getIsNoChat() {
        return isNoChat;
    }

    public void setIsNoChat(String isNoChat) {
        this.isNoChat = isNoChat;
    }

    public String getGiveGifts() {
        return giveGifts;
    }

    public void setGiveGifts(String giveGifts) {
        this.giveGifts = giveGifts;
    }

    public String getGiveGiftAmount() {
        return giveGiftAmount;
    }

    public void setGiveGiftAmount(String giveGiftAmount) {
        this.giveGiftAmount = giveGiftAmount;
    }

    public String getPraises() {
        return praises;
    }

    public void setPraises(String praises) {
        this.praises = praises;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the stored String, not a boolean; deciding whether the member is online is left to
     * the caller.
     */
    public String getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(String isOnLine) {
        this.isOnLine = isOnLine;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrlPath() {
        return headImgUrlPath;
    }

    public void setHeadImgUrlPath(String headImgUrlPath) {
        this.headImgUrlPath = headImgUrlPath;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
