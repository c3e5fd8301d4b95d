/*
 * Wraps a list of chat groups, each with an id, a name and a group avatar path as strings with
 * plain accessors. The list is null until setData runs, and nothing here checks the entries for
 * duplicate ids or for order.
 */
package com.bm.jszb.easeuidemo.bean;

import java.util.List;

/**
 * The user's chat groups (second backend).
 */
public class GroupChatListBean extends com.calronix.aaronlibrary.bean.BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group entry; all three fields start null, and nothing here requires any of them to be
     * set.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String groupHeadImgUrlPath;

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

        public String getGroupHeadImgUrlPath() {
            return groupHeadImgUrlPath;
        }

        public void setGroupHeadImgUrlPath(String groupHeadImgUrlPath) {
            this.groupHeadImgUrlPath = groupHeadImgUrlPath;
        }
    }
}
