/*
 * Holds one shared-video entry as flat fields: identity and ownership, video and cover locations,
 * category, counters, flags, a comment list, and the poster's nickname and avatar. Every value
 * except commentList and selected is a String, set and read through plain accessors with no
 * checks, so unset fields read as null. selected is the only primitive field and starts false on
 * every new instance.
 */
package com.bm.jszb.easeuidemo.bean;

import java.util.List;

/**
 * Does not implement Serializable, so passing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException.
 */
public class ShareVideoBean {
    /**
     * 平台编号
     */
    private String  orderList;
    /**
     * 标题
     */
    private String  title;

    /**
     * 会员编号
     */
    private String memberId;
    /**
     * 简介
     */
    private String  introduction;
    /**
     * 类型
     */
    private String  type;
    /**
     * 视频地址
     */
    private String  videoUrlPath;
    /**
     * 视频文件编号
     */
    private String  videoUuid;
    /**
     * 封面图片路径
     */
    private String  imgUrlPath;
    /**
     * 封面图片编号
     */
    private String  imgUuid;
    /**
     * 会员种类编号
     */
    private String  categoryId;
    /**
     * 会员种类名称
     */
    private String  categoryName;
    /**
     * 是否优质视频
     */
    private String  isTop;
    /**
     * 收礼物数量
     */
    private String  reciveGiftAmount;
    /**
     * 收礼物种类
     */
    private String  reciveGifts;
    /**
     * 是否收藏
     */
    private String  isCollection;
    /**
     * 是否点赞
     */
    private String  isPraise;
    /**
     * 创建时间
     */
    private String  createDate;
    /**
     * 描述
     */
    private String  description;
    /**
     * 点赞数
     */
    private String  praises;
    /**
     * 评论数
     */
    private String  comments;
    /**
     * 播放量
     */
    private String  playFrequency;
    /**
     * 播放状态
     */
    private String  playStatus;
    /**
     * 评论list
     */
    private List<?> commentList;
    /**
     * 昵称
     */
    private String  nickName;
    /**
     * 编号
     */
    private String  id;

    /**
     * 头像文件在路径
     */
    private String  headImgUrlPath;
    /**
     * 头像文件编号
     */
    private String  headImgUuid;
    /**
     * Being primitive, it is false, never null, on a fresh instance; toggling it changes no other
     * field.
     */
    private boolean selected;//用来判断是否被选中



    public String getVideoUuid() {
        return videoUuid;
    }

    public void setVideoUuid(String videoUuid) {
        this.videoUuid = videoUuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the count as text; Integer.parseInt(getPraises()) + 1 turns "41" into 42, but throws
     * NumberFormatException when the value is null or empty.
     */
    public String getPraises() {
        return praises;
    }

    public void setPraises(String praises) {
        this.praises = praises;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    public String getImgUrlPath() {
        return imgUrlPath;
    }

    public void setImgUrlPath(String imgUrlPath) {
        this.imgUrlPath = imgUrlPath;
    }
    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }
    public String getHeadImgUrlPath() {
        return headImgUrlPath;
    }

    public void setHeadImgUrlPath(String headImgUrlPath) {
        this.headImgUrlPath = headImgUrlPath;
    }
    /**
     * Returned as text like the other counters; parse before summing or comparing, since "9" sorts
     * after "10" as a String.
     */
    public String getReciveGiftAmount() {
        return reciveGiftAmount;
    }

    public void setReciveGiftAmount(String reciveGiftAmount) {
        this.reciveGiftAmount = reciveGiftAmount;
    }
    public String getOrderList() {
        return orderList;
    }

    public void setOrderList(String orderList) {
        this.orderList = orderList;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getHeadImgUuid() {
        return headImgUuid;
    }

    public void setHeadImgUuid(String headImgUuid) {
        this.headImgUuid = headImgUuid;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getReciveGifts() {
        return reciveGifts;
    }

    public void setReciveGifts(String reciveGifts) {
        this.reciveGifts = reciveGifts;
    }
    /**
     * isTop, isCollection and isPraise are String flags, so test them by comparing text, and
     * expect null when a flag is unset.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }
    public String getImgUuid() {
        return imgUuid;
    }

    public void setImgUuid(String imgUuid) {
        this.imgUuid = imgUuid;
    }
    /**
     * The bean-style isX name lets tools that follow the JavaBeans getter convention see this as
     * the property selected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    /**
     * Play count as text. Nothing here increments it, so any change must be made by the caller
     * through setPlayFrequency.
     */
    public String getPlayFrequency() {
        return playFrequency;
    }

    public void setPlayFrequency(String playFrequency) {
        this.playFrequency = playFrequency;
    }
    /**
     * Comment count as a String. It is not derived from commentList, so the two can disagree, for
     * example "5" here with an empty list.
     */
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getVideoUrlPath() {
        return videoUrlPath;
    }

    public void setVideoUrlPath(String videoUrlPath) {
        this.videoUrlPath = videoUrlPath;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the stored list itself with a wildcard type, so callers read elements as Object and
     * must cast, and can add nothing but null through this reference.
     */
    public List<?> getCommentList() {
        return commentList;
    }

    /**
     * Accepts a list of any element type and keeps the reference, so later changes to that list
     * appear here.
     */
    public void setCommentList(List<?> commentList) {
        this.commentList = commentList;
    }
}
