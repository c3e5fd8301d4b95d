/*
 * Wraps one rule value: data holds tvalue as text. A caller has to guard a null data and parse
 * tvalue before comparing it with an entered amount, for example "200" against 150.
 */
package com.bm.jszb.easeuidemo.bean;

/**
 * The largest red packet amount of the setting rule (admin/rule/setting/amount/send.do).
 */
public class RpMaxValue extends com.calronix.aaronlibrary.bean.BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String tvalue;

        public String getTvalue() {
            return tvalue;
        }

        public void setTvalue(String tvalue) {
            this.tvalue = tvalue;
        }
    }
}
