/*
 * Holds the signed-in user's profile in data: id, accountId, mobile, nickName, signName and avatar
 * path, all strings. The outer bean adds only data to BaseBean; data is null until set, so each
 * getter chain has to start with a null check.
 */
package com.bm.jszb.easeuidemo.bean;

/**
 * The signed-in user as the chat part keeps it.
 */
public class UserBean extends com.calronix.aaronlibrary.bean.BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id and accountId are two separate identifiers. Nothing here says which one other stores
         * key on, so code that looks a user up has to use the same one the writer used.
         */
        private String id;
        private String accountId;
        private String mobile;
        private String nickName;
        private String signName;
        private String headImgUrlPath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSignName() {
            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
        }

        public void setHeadImgUrlPath(String headImgUrlPath) {
            this.headImgUrlPath = headImgUrlPath;
        }
    }
}
