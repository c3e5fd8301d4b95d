/*
 * Holds a text field and a list of journal entries; each nested EveryJournalBean carries numeric
 * id, price and page-count fields plus string timestamps.
 */
package com.bm.jszb.bean.magazine;

import com.bm.jszb.bean.BaseBean;

import java.util.List;

public class JournalBean extends BaseBean {
    public String text;
    public List<EveryJournalBean> list;

    public static class EveryJournalBean extends BaseBean {
        public  int id;
        public  String title;
        public  String imgurl;
        public  int price;
        public  int totlepagenumber;
        public  int subscribe;
        public  int payif;
        public  int paypagenumber;
        public  String createtime;
        public  String updatetime;

    }
}
