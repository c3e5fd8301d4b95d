/*
 * Plain data holder: an outer object extending another base bean, with one data field that holds a
 * nested DataBean. DataBean is made of String fields, each with a getter and setter. Every value
 * is kept as a String, including the ids, createDate and the two times fields, so callers parse
 * any number or date themselves. Nothing is validated or defaulted, so any field that is never set
 * stays null.
 */
package com.bm.jszb.easeuidemo.bean;

public class CommentBean  extends com.calronix.aaronlibrary.bean.BaseBean{

    /**
     * Null until setData is called, so code reading getData must handle a missing value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so instances can be created without an enclosing CommentBean.
     */
    public static class DataBean {

        /**
         * All ids are Strings, so equal ids must be compared with equals, not ==.
         */
        private String id;
        private String type;
        private String communityId;
        private String ownerUserId;
        private String commentId;
        private String toUserId;
        private String ftext;
        /**
         * The uuid fields and the UrlPath fields further down are set independently. No setter
         * updates any other field, so they can disagree.
         */
        private String imgUuid;
        private String videoUuid;
        private String voiceUuid;
        /**
         * voiceTimes and videoTimes are text; a caller needing a number must parse them and handle
         * null or non-numeric values.
         */
        private String voiceTimes;
        private String videoImgUuid;
        private String videoTimes;
        /**
         * createDate is stored as raw text, and no format is enforced here.
         */
        private String createDate;
        /**
         * Names are stored apart from ownerUserId and toUserId, so setting one leaves the matching
         * id or name as it was.
         */
        private String ownerUserName;
        private String toUserName;
        private String imgUrlPath;
        private String videoImgUrlPath;
        private String videoUrlPath;
        private String voiceUrlPath;

        /**
         * Each getter returns the field exactly as stored, which may be null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getOwnerUserId() {
            return ownerUserId;
        }

        public void setOwnerUserId(String ownerUserId) {
            this.ownerUserId = ownerUserId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getFtext() {
            return ftext;
        }

        public void setFtext(String ftext) {
            this.ftext = ftext;
        }

        public String getImgUuid() {
            return imgUuid;
        }

        public void setImgUuid(String imgUuid) {
            this.imgUuid = imgUuid;
        }

        public String getVideoUuid() {
            return videoUuid;
        }

        public void setVideoUuid(String videoUuid) {
            this.videoUuid = videoUuid;
        }

        public String getVoiceUuid() {
            return voiceUuid;
        }

        public void setVoiceUuid(String voiceUuid) {
            this.voiceUuid = voiceUuid;
        }

        public String getVoiceTimes() {
            return voiceTimes;
        }

        public void setVoiceTimes(String voiceTimes) {
            this.voiceTimes = voiceTimes;
        }

        public String getVideoImgUuid() {
            return videoImgUuid;
        }

        public void setVideoImgUuid(String videoImgUuid) {
            this.videoImgUuid = videoImgUuid;
        }

        public String getVideoTimes() {
            return videoTimes;
        }

        public void setVideoTimes(String videoTimes) {
            this.videoTimes = videoTimes;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getOwnerUserName() {
            return ownerUserName;
        }

        public void setOwnerUserName(String ownerUserName) {
            this.ownerUserName = ownerUserName;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }

        public void setImgUrlPath(String imgUrlPath) {
            this.imgUrlPath = imgUrlPath;
        }

        public String getVideoImgUrlPath() {
            return videoImgUrlPath;
        }

        public void setVideoImgUrlPath(String videoImgUrlPath) {
            this.videoImgUrlPath = videoImgUrlPath;
        }

        public String getVideoUrlPath() {
            return videoUrlPath;
        }

        public void setVideoUrlPath(String videoUrlPath) {
            this.videoUrlPath = videoUrlPath;
        }

        public String getVoiceUrlPath() {
            return voiceUrlPath;
        }

        public void setVoiceUrlPath(String voiceUrlPath) {
            this.voiceUrlPath = voiceUrlPath;
        }
    }
}
