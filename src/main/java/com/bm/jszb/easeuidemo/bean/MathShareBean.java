/*
 * Carries one nested object whose only value is the share page's URL path. Both data and urlPath
 * are null until set, so getData().getUrlPath() is only safe once data has been checked.
 */
package com.bm.jszb.easeuidemo.bean;

/**
 * The shared page of a competition entry (enroll/share/enrollsecond.do).
 */
public class MathShareBean extends com.calronix.aaronlibrary.bean.BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String urlPath;

        public String getUrlPath() {
            return urlPath;
        }

        public void setUrlPath(String urlPath) {
            this.urlPath = urlPath;
        }
    }
}
