/*
 * Holds a response whose data is a list of friend entries, each a flat set of string fields with
 * plain getters and setters and no logic. The outer class adds only this list to what BaseBean
 * carries. data stays null until setData is called, so a reader has to check it before iterating.
 */
package com.bm.jszb.easeuidemo.bean;

import java.util.List;

/**
 * The friend list of the second backend (gam/friend/list.do).
 */
public class ContactListBean extends com.calronix.aaronlibrary.bean.BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One friend entry. Every field is a String, the isShield and isTop flags included, so callers
     * compare text rather than booleans and get null for any field that was never set.
     */
    public static class DataBean {
        private String friendId;
        private String nickName;
        private String headImgUrlPath;
        private String isShield;
        private String isTop;
        private String chatBgimgUrlPath;

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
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

        public String getIsShield() {
            return isShield;
        }

        public void setIsShield(String isShield) {
            this.isShield = isShield;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getChatBgimgUrlPath() {
            return chatBgimgUrlPath;
        }

        public void setChatBgimgUrlPath(String chatBgimgUrlPath) {
            this.chatBgimgUrlPath = chatBgimgUrlPath;
        }
    }
}
