/*
 * Holds one identity record in data: string fields with plain accessors plus a list of certificate
 * entries, each an id and an http URL. The outer class and both nested classes implement
 * Serializable, so the whole tree can be written out with Java serialization as one object. A
 * field of another type added to any of them has to be Serializable too, or writing the object
 * fails at run time with NotSerializableException.
 */
package com.bm.jszb.easeuidemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A star member's ("大咖") stored identity: name, ID card, mobile, card photos and competition certificates.
 */
public class MemberAuthInfoBean extends com.calronix.aaronlibrary.bean.BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The identity fields. personCardaUrlPath and personCardbUrlPath are two separate card photo
     * paths. matchCertificates is null, not an empty list, when it was never set, so a loop over
     * it needs a null check first.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String realName;
        private String personCard;
        private String mobile;
        private String personCardaUrlPath;
        private String personCardbUrlPath;
        private List<MatchCertificatesBean> matchCertificates;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPersonCard() {
            return personCard;
        }

        public void setPersonCard(String personCard) {
            this.personCard = personCard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPersonCardaUrlPath() {
            return personCardaUrlPath;
        }

        public void setPersonCardaUrlPath(String personCardaUrlPath) {
            this.personCardaUrlPath = personCardaUrlPath;
        }

        public String getPersonCardbUrlPath() {
            return personCardbUrlPath;
        }

        public void setPersonCardbUrlPath(String personCardbUrlPath) {
            this.personCardbUrlPath = personCardbUrlPath;
        }

        public List<MatchCertificatesBean> getMatchCertificates() {
            return matchCertificates;
        }

        public void setMatchCertificates(List<MatchCertificatesBean> matchCertificates) {
            this.matchCertificates = matchCertificates;
        }

        /**
         * One certificate picture. It is a static nested class, so it holds no reference to its
         * enclosing DataBean and serializes on its own fields alone.
         */
        public static class MatchCertificatesBean implements Serializable {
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
    }
}
