/*
 * Holds one transfer record in data: payer and payee ids, amount, description, status and two
 * dates, all strings with plain accessors. The outer and nested classes implement Serializable, so
 * the record can be passed whole through Java serialization.
 */
package com.bm.jszb.easeuidemo.bean;

import java.io.Serializable;

/**
 * A transfer between two users (gam/transfer/accounts); handed on between screens.
 */
public class TransFerResultBean extends com.calronix.aaronlibrary.bean.BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * amount is text. Parsing it into a double can round, for example 0.1 + 0.2 gives
     * 0.30000000000000004, while BigDecimal keeps the digits as written.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String ownerUserId;
        private String toUserId;
        private String amount;
        private String description;
        /**
         * status is free text and receiveDate stays null until set. Nothing here links the two, so
         * a received status and its date stay in step only as far as whoever fills the bean keeps
         * them so.
         */
        private String status;
        private String createDate;
        private String receiveDate;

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

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }
    }
}
