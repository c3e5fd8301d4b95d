/*
 * Models a page of posts in three levels. The wrapper's data holds a page count and rows; each row
 * is one post with its text, author, media, like and share fields; each row nests lists of image
 * entries and of comments. Every value is a String or a list with plain accessors and no logic, so
 * all counting, parsing and type checking falls to callers. Fields and lists start null until
 * their setters run, so a post without comments may carry null rather than an empty list.
 */
package com.bm.jszb.easeuidemo.bean;

import java.util.List;

/**
 * A page of moments posts of the second backend (community list / person).
 */
public class PYQBean extends com.calronix.aaronlibrary.bean.BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * pages is text, so paging code must parse it before comparing, for example "3" against a next
     * page number of 4. Integer.parseInt throws NumberFormatException on null or non-numeric text,
     * so a missing value needs a guard first.
     */
    public static class DataBean {
        private String pages;
        private List<RowsBean> rows;

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One post. type is a free string, and nothing here ties it to which media fields are
         * filled; a text-only post and a video post share this class, and the media fields a post
         * does not use simply stay null.
         */
        public static class RowsBean {
            private String id;
            private String type;
            private String ftext;
            private String ownerUserId;
            private String nickName;
            private String headImgUrlPath;
            /**
             * imgs and imgUuid are single strings kept beside the imgUrlPaths list. Nothing keeps
             * the three in step, so code that shows pictures has to pick one source and not assume
             * the others match it.
             */
            private String imgs;
            private String imgUuid;
            private List<ImgUrlPathsBean> imgUrlPaths;
            /**
             * The video group: uuids for the clip and its preview image, URL paths for both, and
             * videoTimes. Like every other value here, videoTimes is text and has to be parsed
             * before any arithmetic.
             */
            private String videoUuid;
            private String videoImgUuid;
            private String videoUrlPath;
            private String videoImgUrlPath;
            private String videoTimes;
            /**
             * The voice group mirrors the video one without a preview image: a uuid, a URL path
             * and a length kept as text.
             */
            private String voiceUuid;
            private String voiceUrlPath;
            private String voiceTimes;
            /**
             * createDate and createDateName are two independent strings. Nothing here derives one
             * from the other, so setting one leaves the other as it was.
             */
            private String createDate;
            private String createDateName;
            /**
             * praises is a count and isPraise a flag, both stored as text. Nothing recalculates
             * one from the other, so a local like toggle has to change both, for example praises
             * from "4" to "5" along with the flag.
             */
            private String praises;
            private String isPraise;
            private String buildName;
            private String cityName;
            /**
             * The share title and image are kept apart from the post text and media. params is a
             * single string that this class never parses.
             */
            private String shareTitle;
            private String shareImgUrlPath;
            private String params;
            /**
             * Comments arrive inside each post, so one page object holds posts and their comments
             * together; nothing here caps the list's length.
             */
            private List<GamCommunityCommentsBean> gamCommunityComments;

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

            public String getFtext() {
                return ftext;
            }

            public void setFtext(String ftext) {
                this.ftext = ftext;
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

            public String getHeadImgUrlPath() {
                return headImgUrlPath;
            }

            public void setHeadImgUrlPath(String headImgUrlPath) {
                this.headImgUrlPath = headImgUrlPath;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getImgUuid() {
                return imgUuid;
            }

            public void setImgUuid(String imgUuid) {
                this.imgUuid = imgUuid;
            }

            public List<ImgUrlPathsBean> getImgUrlPaths() {
                return imgUrlPaths;
            }

            public void setImgUrlPaths(List<ImgUrlPathsBean> imgUrlPaths) {
                this.imgUrlPaths = imgUrlPaths;
            }

            public String getVideoUuid() {
                return videoUuid;
            }

            public void setVideoUuid(String videoUuid) {
                this.videoUuid = videoUuid;
            }

            public String getVideoImgUuid() {
                return videoImgUuid;
            }

            public void setVideoImgUuid(String videoImgUuid) {
                this.videoImgUuid = videoImgUuid;
            }

            public String getVideoUrlPath() {
                return videoUrlPath;
            }

            public void setVideoUrlPath(String videoUrlPath) {
                this.videoUrlPath = videoUrlPath;
            }

            public String getVideoImgUrlPath() {
                return videoImgUrlPath;
            }

            public void setVideoImgUrlPath(String videoImgUrlPath) {
                this.videoImgUrlPath = videoImgUrlPath;
            }

            public String getVideoTimes() {
                return videoTimes;
            }

            public void setVideoTimes(String videoTimes) {
                this.videoTimes = videoTimes;
            }

            public String getVoiceUuid() {
                return voiceUuid;
            }

            public void setVoiceUuid(String voiceUuid) {
                this.voiceUuid = voiceUuid;
            }

            public String getVoiceUrlPath() {
                return voiceUrlPath;
            }

            public void setVoiceUrlPath(String voiceUrlPath) {
                this.voiceUrlPath = voiceUrlPath;
            }

            public String getVoiceTimes() {
                return voiceTimes;
            }

            public void setVoiceTimes(String voiceTimes) {
                this.voiceTimes = voiceTimes;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateDateName() {
                return createDateName;
            }

            public void setCreateDateName(String createDateName) {
                this.createDateName = createDateName;
            }

            public String getPraises() {
                return praises;
            }

            public void setPraises(String praises) {
                this.praises = praises;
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

            public List<GamCommunityCommentsBean> getGamCommunityComments() {
                return gamCommunityComments;
            }

            public void setGamCommunityComments(List<GamCommunityCommentsBean> gamCommunityComments) {
                this.gamCommunityComments = gamCommunityComments;
            }

            /**
             * One image of a post: an id with its URL, the same shape as the certificate entries
             * in MemberAuthInfoBean.
             */
            public static class ImgUrlPathsBean {
                private String id;
                private String httpUrl;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getHttpUrl() {
                    return httpUrl;
                }

                public void setHttpUrl(String httpUrl) {
                    this.httpUrl = httpUrl;
                }
            }

            /**
             * One comment on a post. It records two users, owner and to, each as an id plus a
             * display name, so a list can show names without another lookup. Nothing here checks
             * that both halves of either pair are set.
             */
            public static class GamCommunityCommentsBean {
                private String id;
                private String ftext;
                private String ownerUserId;
                private String ownerUserName;
                private String toUserId;
                private String toUserName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getFtext() {
                    return ftext;
                }

                public void setFtext(String ftext) {
                    this.ftext = ftext;
                }

                public String getOwnerUserId() {
                    return ownerUserId;
                }

                public void setOwnerUserId(String ownerUserId) {
                    this.ownerUserId = ownerUserId;
                }

                public String getOwnerUserName() {
                    return ownerUserName;
                }

                public void setOwnerUserName(String ownerUserName) {
                    this.ownerUserName = ownerUserName;
                }

                public String getToUserId() {
                    return toUserId;
                }

                public void setToUserId(String toUserId) {
                    this.toUserId = toUserId;
                }

                public String getToUserName() {
                    return toUserName;
                }

                public void setToUserName(String toUserName) {
                    this.toUserName = toUserName;
                }
            }
        }
    }
}
