/*
 * Models a nested group-detail response as plain holders. A BaseBean subclass wraps one DataBean,
 * and that DataBean holds three separate records: a per-user group entry, the group itself with
 * its member list, and a live record. Every holder only stores values: getters return exactly the
 * references their setters stored, with no validation, copying or defaults, so any field never set
 * reads as null. Every scalar is a String, including counts, limits, prices and flags, so callers
 * must parse them before doing arithmetic or boolean tests. All nested classes are static and
 * Serializable, so the whole tree can be built without an outer instance and written with Java
 * serialization.
 */
package com.bm.jszb.easeuidemo.bean;

import com.calronix.aaronlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes every referenced object, so each nested type must implement
 * Serializable too; one that didn't would make writeObject throw NotSerializableException. No
 * serialVersionUID is declared, so one is computed from the class shape, and adding or removing
 * fields can make previously serialized copies unreadable.
 */
public class GroupDetailBean extends BaseBean implements Serializable {


    /**
     * Apart from whatever BaseBean holds, this is the outer class's only state. It stays null
     * until setData is called, so getData().getGamChatGroup() throws NullPointerException on an
     * unfilled instance.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean rather than merging into it, so values set on the previous
     * object are no longer reachable through this bean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, it can be created as new GroupDetailBean.DataBean() with no enclosing object.
     * Its three references are not linked, and nothing checks that their groupId or id values
     * agree.
     */
    public static class DataBean implements Serializable {

        /**
         * Each of these three may be null on its own; for example, a filled group with no live
         * record leaves getGamChatGroupLive() returning null, so check each one before use.
         */
        private GamChatGroupUserBean gamChatGroupUser;
        private GamChatGroupBean gamChatGroup;

        private GamChatGroupLiveBean gamChatGroupLive;

        public GamChatGroupUserBean getGamChatGroupUser() {
            return gamChatGroupUser;
        }

        public void setGamChatGroupUser(GamChatGroupUserBean gamChatGroupUser) {
            this.gamChatGroupUser = gamChatGroupUser;
        }

        public GamChatGroupBean getGamChatGroup() {
            return gamChatGroup;
        }

        public void setGamChatGroup(GamChatGroupBean gamChatGroup) {
            this.gamChatGroup = gamChatGroup;
        }

        public GamChatGroupLiveBean getGamChatGroupLive() {
            return gamChatGroupLive;
        }

        public void setGamChatGroupLive(GamChatGroupLiveBean gamChatGroupLive) {
            this.gamChatGroupLive = gamChatGroupLive;
        }

        /**
         * Group-level record: countLimit, ownerUserCount and isPublic are kept as raw Strings, and
         * members holds the MembersBean entries.
         */
        public static class GamChatGroupBean implements Serializable {

            private String id;
            private String name;
            private String qrcodeUuid;
            /**
             * Stored as text, so compareTo is lexical: "9".compareTo("10") is positive, ranking 9
             * above 10. Parse with Integer.parseInt first, which throws NumberFormatException on
             * null or non-numeric text.
             */
            private String countLimit;
            private String joinWay;
            private String notice;
            private String createDate;
            private String ownerUserId;
            /**
             * A String flag rather than a boolean, so tests must compare against the exact text
             * supplied. An unset value is null, so call equals on the literal, not on this field,
             * to avoid NullPointerException.
             */
            private String isPublic;
            private String description;
            private String groupHeadImgUrlPath;
            /**
             * Same textual form as countLimit; any numeric use needs a null check and parsing.
             */
            private String ownerUserCount;
            /**
             * The list may be null, empty or any size, and duplicates are not prevented. For
             * serialization to succeed the list implementation itself must be Serializable, as
             * ArrayList is.
             */
            private List<MembersBean> members;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getQrcodeUuid() {
                return qrcodeUuid;
            }

            public void setQrcodeUuid(String qrcodeUuid) {
                this.qrcodeUuid = qrcodeUuid;
            }

            public String getCountLimit() {
                return countLimit;
            }

            public void setCountLimit(String countLimit) {
                this.countLimit = countLimit;
            }

            public String getJoinWay() {
                return joinWay;
            }

            public void setJoinWay(String joinWay) {
                this.joinWay = joinWay;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getOwnerUserId() {
                return ownerUserId;
            }

            public void setOwnerUserId(String ownerUserId) {
                this.ownerUserId = ownerUserId;
            }

            public String getIsPublic() {
                return isPublic;
            }

            public void setIsPublic(String isPublic) {
                this.isPublic = isPublic;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getGroupHeadImgUrlPath() {
                return groupHeadImgUrlPath;
            }

            public void setGroupHeadImgUrlPath(String groupHeadImgUrlPath) {
                this.groupHeadImgUrlPath = groupHeadImgUrlPath;
            }

            public String getOwnerUserCount() {
                return ownerUserCount;
            }

            public void setOwnerUserCount(String ownerUserCount) {
                this.ownerUserCount = ownerUserCount;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing through the result
             * changes this bean's members.
             */
            public List<MembersBean> getMembers() {
                return members;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show through getMembers.
             */
            public void setMembers(List<MembersBean> members) {
                this.members = members;
            }

            /**
             * One member entry of the group. It declares the same fourteen fields as
             * GamChatGroupUserBean but is a distinct type, so values cannot be assigned across the
             * two, and a change to one class's fields is not mirrored in the other.
             */
            public static class MembersBean implements Serializable {
                private String id;
                private String groupId;
                private String ownerUserId;
                private String nickName;
                private String isShowName;
                private String isTop;
                private String headImgUrlPath;
                private String backImgUrlPath;
                private String isNoDisturb;
                private String backImgUuid;
                private String role;
                private String isSave;
                /**
                 * Kept as text with no parsing here, so its format is whatever was set; date
                 * comparisons need parsing in the caller.
                 */
                private String createDate;
                private String msgContent;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public String getOwnerUserId() {
                    return ownerUserId;
                }

                public void setOwnerUserId(String ownerUserId) {
                    this.ownerUserId = ownerUserId;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getIsShowName() {
                    return isShowName;
                }

                public void setIsShowName(String isShowName) {
                    this.isShowName = isShowName;
                }

                public String getIsTop() {
                    return isTop;
                }

                public void setIsTop(String isTop) {
                    this.isTop = isTop;
                }

                public String getIsNoDisturb() {
                    return isNoDisturb;
                }

                public void setIsNoDisturb(String isNoDisturb) {
                    this.isNoDisturb = isNoDisturb;
                }

                public String getBackImgUuid() {
                    return backImgUuid;
                }

                public void setBackImgUuid(String backImgUuid) {
                    this.backImgUuid = backImgUuid;
                }

                public String getRole() {
                    return role;
                }

                public void setRole(String role) {
                    this.role = role;
                }

                public String getIsSave() {
                    return isSave;
                }

                public void setIsSave(String isSave) {
                    this.isSave = isSave;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getHeadImgUrlPath() {
                    return headImgUrlPath;
                }

                public void setHeadImgUrlPath(String headImgUrlPath) {
                    this.headImgUrlPath = headImgUrlPath;
                }

                public String getBackImgUrlPath() {
                    return backImgUrlPath;
                }

                public void setBackImgUrlPath(String backImgUrlPath) {
                    this.backImgUrlPath = backImgUrlPath;
                }

                public String getMsgContent() {
                    return msgContent;
                }

                public void setMsgContent(String msgContent) {
                    this.msgContent = msgContent;
                }

            }
        }

        /**
         * Same shape as MembersBean, but held directly under DataBean rather than in the members
         * list. Copying between the two types must be done field by field through their getters
         * and setters.
         */
        public static class GamChatGroupUserBean implements Serializable {

            private String id;
            private String groupId;
            private String ownerUserId;
            private String nickName;
            private String isShowName;
            private String isTop;
            private String headImgUrlPath;
            private String backImgUrlPath;
            private String isNoDisturb;
            private String backImgUuid;
            private String role;
            private String isSave;
            private String createDate;
            private String msgContent;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getOwnerUserId() {
                return ownerUserId;
            }

            public void setOwnerUserId(String ownerUserId) {
                this.ownerUserId = ownerUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getIsShowName() {
                return isShowName;
            }

            public void setIsShowName(String isShowName) {
                this.isShowName = isShowName;
            }

            public String getIsTop() {
                return isTop;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public String getIsNoDisturb() {
                return isNoDisturb;
            }

            public void setIsNoDisturb(String isNoDisturb) {
                this.isNoDisturb = isNoDisturb;
            }

            public String getBackImgUuid() {
                return backImgUuid;
            }

            public void setBackImgUuid(String backImgUuid) {
                this.backImgUuid = backImgUuid;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getIsSave() {
                return isSave;
            }

            public void setIsSave(String isSave) {
                this.isSave = isSave;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getHeadImgUrlPath() {
                return headImgUrlPath;
            }

            public void setHeadImgUrlPath(String headImgUrlPath) {
                this.headImgUrlPath = headImgUrlPath;
            }

            public String getBackImgUrlPath() {
                return backImgUrlPath;
            }

            public void setBackImgUrlPath(String backImgUrlPath) {
                this.backImgUrlPath = backImgUrlPath;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }
        }

        /**
         * Live record with seventeen String fields. It carries both title and liveTitle, and both
         * ownerUserId and memberId, as separate values; nothing here keeps either pair in step.
         */
        public static class GamChatGroupLiveBean implements Serializable {
            private String id;
            private String groupId;
            private String title;
            private String liveDate;
            private String liveUrl;
            /**
             * status and playStatus are separate Strings with no link between them; any state
             * check compares their raw text.
             */
            private String status;
            private String playStatus;
            private String ownerUserId;
            private String createDate;
            private String liveTitle;
            /**
             * Price kept as text, so arithmetic needs parsing. If it holds a decimal amount, new
             * java.math.BigDecimal(livePrice) keeps the digits exact where a double would not; 0.1
             * + 0.2 as doubles gives 0.30000000000000004.
             */
            private String livePrice;
            private String liveLimit;
            /**
             * A count in String form like liveLimit. Comparing enrollNum with liveLimit needs both
             * parsed, since "100".compareTo("20") is negative.
             */
            private String enrollNum;
            /**
             * playDate and playEndDate are independent strings; nothing orders them or checks that
             * the end follows the start.
             */
            private String playDate;
            private String playEndDate;
            private String isEnroll;
            private String memberId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOwnerUserId() {
                return ownerUserId;
            }

            public void setOwnerUserId(String ownerUserId) {
                this.ownerUserId = ownerUserId;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLiveDate() {
                return liveDate;
            }

            public void setLiveDate(String liveDate) {
                this.liveDate = liveDate;
            }

            public String getLiveTitle() {
                return liveTitle;
            }

            public void setLiveTitle(String liveTitle) {
                this.liveTitle = liveTitle;
            }

            public String getLivePrice() {
                return livePrice;
            }

            public void setLivePrice(String livePrice) {
                this.livePrice = livePrice;
            }

            public String getLiveLimit() {
                return liveLimit;
            }

            public void setLiveLimit(String liveLimit) {
                this.liveLimit = liveLimit;
            }

            public String getLiveUrl() {
                return liveUrl;
            }

            public void setLiveUrl(String liveUrl) {
                this.liveUrl = liveUrl;
            }

            public String getEnrollNum() {
                return enrollNum;
            }

            public void setEnrollNum(String enrollNum) {
                this.enrollNum = enrollNum;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPlayStatus() {
                return playStatus;
            }

            public void setPlayStatus(String playStatus) {
                this.playStatus = playStatus;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getPlayDate() {
                return playDate;
            }

            public void setPlayDate(String playDate) {
                this.playDate = playDate;
            }

            public String getPlayEndDate() {
                return playEndDate;
            }

            public void setPlayEndDate(String playEndDate) {
                this.playEndDate = playEndDate;
            }

            public String getIsEnroll() {
                return isEnroll;
            }

            public void setIsEnroll(String isEnroll) {
                this.isEnroll = isEnroll;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }
        }
    }
}
