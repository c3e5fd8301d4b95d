/*
 * Book model parsed by fastjson; the JSON key magazineCycle fills mJournal with the book's
 * journals.
 */
package com.bm.jszb.read.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.bm.jszb.bean.Bean;

import java.util.List;

public class BookBean extends Bean {

    public int id;

    public String context;

    public String imgurl;

    @JSONField(name = "magazineCycle")
    public List<JournalCacheBean> mJournal;

}
