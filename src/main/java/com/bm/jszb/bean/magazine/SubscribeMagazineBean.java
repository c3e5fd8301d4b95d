/*
 * Pairs one magazine's details with the list of subscription combos offered for it; both nested
 * classes are public-field holders, and only the combo class carries selection state.
 */
package com.bm.jszb.bean.magazine;

import com.bm.jszb.bean.BaseBean;

import java.util.List;

public class SubscribeMagazineBean extends BaseBean {
    public MagazineInfoBean magazine;
    public List<SubscribeComboBean> magazineChare;

    // 每本杂志的信息
    public static class MagazineInfoBean {
        public int id;
        public String title;
        public String context;
        public int updatecycle;
        public int payif;
        public String imgurl;
        public String createtime;
        public String tag;
        public int type;
        public int onlinestatus;
        public int sort;
        public int status;
        public String updatetime;
        public String disabletime;
        public String enabletime;
        public String onlinenotice;
        public String updateCopywriting;
        public int sysuserid;
        public String remark;
        public int isInSubscriptionPeriod;
    }

    // 每本杂志的套餐
    public static class SubscribeComboBean {
        public int id;
        public int magazineid;
        public String title;
        public String describe;
        /**
         * Both prices are kept as strings, so any arithmetic on them needs parsing first.
         */
        public String oldprice;
        public String realprice;
        public int isrecommend;
        public int updatecycle;

        /**
         * Unlike the numeric flag fields, isSelect is a boolean and starts as false on every new
         * combo.
         */
        public boolean isSelect;
    }
}
