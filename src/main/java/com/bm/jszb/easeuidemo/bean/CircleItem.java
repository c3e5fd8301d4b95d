/*
 * Holds one moments post as plain data with no logic: each field is set through its setter and
 * read back unchanged, and unset fields read back as null. Getters return the stored references,
 * not copies, so a list handed to a setter stays shared with the caller. Nothing here checks the
 * fields against type; which of them are filled is up to whoever builds the item.
 */
package com.bm.jszb.easeuidemo.bean;

import java.util.List;

/**
 * One moments post as the list shows it. type: 1 share, 2 photos, 3 video, 4 unknown, 5 voice.
 */
public class CircleItem {
    private String id;
    /**
     * type is a String, so it is compared with equals, for example "2".equals(type), and a missing
     * value is null rather than 0.
     */
    private String type;
    private String share;
    private String content;
    /**
     * createTime and createData are both kept as given; neither is parsed here.
     */
    private String createTime;
    private String createData;
    private User user;
    /**
     * photos and photosId are separate lists; nothing keeps them the same length or in the same
     * order.
     */
    private List<String> photos;
    private List<String> photosId;
    /**
     * comments and bean hold the post's comments in two forms; setting one leaves the other as it
     * was.
     */
    private List<CommentItem> comments;
    private List<PYQBean.DataBean.RowsBean.GamCommunityCommentsBean> bean;
    private String videoUrl;
    private String videoImgUrl;
    /**
     * Video and voice durations are Strings whose unit is not fixed here.
     */
    private String videotime;
    private String voiceurl;
    private String voicetime;
    private String communityContent;
    /**
     * The community Uuid fields are stored apart from the URL fields, and setting one does not
     * fill the other.
     */
    private String communityImgUuid;
    private String communityVideoUuid;
    private String communityVideoImgUuid;
    private String communityVoiceUuid;
    /**
     * zan and isPraise are Strings stored as given; nothing here turns them into numbers or
     * booleans.
     */
    private String zan;
    private String isPraise;
    private String buildName;
    private String cityName;
    private String shareTitle;
    private String shareImgUrlPath;
    /**
     * params is an opaque String, stored and returned without being read.
     */
    private String params;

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

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateData() {
        return createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * May return null if setPhotos was never called; callers check before iterating.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<String> getPhotosId() {
        return photosId;
    }

    public void setPhotosId(List<String> photosId) {
        this.photosId = photosId;
    }

    public List<CommentItem> getComments() {
        return comments;
    }

    public void setComments(List<CommentItem> comments) {
        this.comments = comments;
    }

    /**
     * Returns the stored list itself, so changes made through it reach every holder of this item.
     */
    public List<PYQBean.DataBean.RowsBean.GamCommunityCommentsBean> getBean() {
        return bean;
    }

    public void setBean(List<PYQBean.DataBean.RowsBean.GamCommunityCommentsBean> bean) {
        this.bean = bean;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }

    public String getVoiceurl() {
        return voiceurl;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }

    public String getVoicetime() {
        return voicetime;
    }

    public void setVoicetime(String voicetime) {
        this.voicetime = voicetime;
    }

    public String getCommunityContent() {
        return communityContent;
    }

    public void setCommunityContent(String communityContent) {
        this.communityContent = communityContent;
    }

    public String getCommunityImgUuid() {
        return communityImgUuid;
    }

    public void setCommunityImgUuid(String communityImgUuid) {
        this.communityImgUuid = communityImgUuid;
    }

    public String getCommunityVideoUuid() {
        return communityVideoUuid;
    }

    public void setCommunityVideoUuid(String communityVideoUuid) {
        this.communityVideoUuid = communityVideoUuid;
    }

    public String getCommunityVideoImgUuid() {
        return communityVideoImgUuid;
    }

    public void setCommunityVideoImgUuid(String communityVideoImgUuid) {
        this.communityVideoImgUuid = communityVideoImgUuid;
    }

    public String getCommunityVoiceUuid() {
        return communityVoiceUuid;
    }

    public void setCommunityVoiceUuid(String communityVoiceUuid) {
        this.communityVoiceUuid = communityVoiceUuid;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImgUrlPath() {
        return shareImgUrlPath;
    }

    public void setShareImgUrlPath(String shareImgUrlPath) {
        this.shareImgUrlPath = shareImgUrlPath;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
