/*
 * Rules response holding a rules URL and a nested CompanyRule profile with uid, avatar, nickname,
 * approval status and signature name.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.BaseBean;

public class OnLineRulesBean extends BaseBean {
    /**
     * company : {"uid":"1233","headImg":"www","nickName":"www","approvalStatus":3,"signName":"123"}
     * rulesUrl : www
     */

    public CompanyRule company;
    public String rulesUrl;

    /**
     * Static nested, so it needs no outer instance; uid is a String here though other beans use
     * Integer.
     */
    public static class CompanyRule {
        /**
         * uid : 1233
         * headImg : www
         * nickName : www
         * approvalStatus : 3
         * signName : 123
         */

        public String uid;
        public String headImg;
        public String nickName;
        public Integer approvalStatus;
        public String signName;
    }
}
