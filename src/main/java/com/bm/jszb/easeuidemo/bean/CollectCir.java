/*
 * Mirrors a server reply: data holds a DataBean, whose rows list the collected items. Only
 * RowsBean is Serializable, so a single row can be put into an Intent or a Bundle, while the
 * wrapper and DataBean cannot.
 */
package com.bm.jszb.easeuidemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's collected moments items; a row is handed on to the chat to be sent.
 */
public class CollectCir extends com.calronix.aaronlibrary.bean.BaseBean {
    /**
     * Reads back null until setData is called, for example when the reply carried no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when unset; an empty reply and a missing list are not the same case.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * With no serialVersionUID declared, adding, removing or retyping a field changes the
         * computed id, so a row serialized before such a change fails to read back after it; every
         * field must also stay Serializable, as the Strings are now.
         */
        public static class RowsBean implements Serializable {
            private String id;
            private String communityContent;
            private String communityImgUrl;
            private String communityVoiceUrl;
            /**
             * The voice and video times are Strings whose unit is not fixed here.
             */
            private String communityVoiceTimes;
            private String communityVideoUrl;
            /**
             * The video's picture URL is kept apart from the video URL, so either can be set
             * without the other.
             */
            private String communityVideoImgUrl;
            private String communityVideoTimes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommunityContent() {
                return communityContent;
            }

            public void setCommunityContent(String communityContent) {
                this.communityContent = communityContent;
            }

            public String getCommunityImgUrl() {
                return communityImgUrl;
            }

            public void setCommunityImgUrl(String communityImgUrl) {
                this.communityImgUrl = communityImgUrl;
            }

            public String getCommunityVoiceUrl() {
                return communityVoiceUrl;
            }

            public void setCommunityVoiceUrl(String communityVoiceUrl) {
                this.communityVoiceUrl = communityVoiceUrl;
            }

            public String getCommunityVoiceTimes() {
                return communityVoiceTimes;
            }

            public void setCommunityVoiceTimes(String communityVoiceTimes) {
                this.communityVoiceTimes = communityVoiceTimes;
            }

            public String getCommunityVideoUrl() {
                return communityVideoUrl;
            }

            public void setCommunityVideoUrl(String communityVideoUrl) {
                this.communityVideoUrl = communityVideoUrl;
            }

            public String getCommunityVideoImgUrl() {
                return communityVideoImgUrl;
            }

            public void setCommunityVideoImgUrl(String communityVideoImgUrl) {
                this.communityVideoImgUrl = communityVideoImgUrl;
            }

            public String getCommunityVideoTimes() {
                return communityVideoTimes;
            }

            public void setCommunityVideoTimes(String communityVideoTimes) {
                this.communityVideoTimes = communityVideoTimes;
            }
        }
    }
}
