/*
 * One journal of a book; fastjson reads its knob list from the JSON key cyclePart.
 */
package com.bm.jszb.read.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.bm.jszb.bean.Bean;

import java.util.List;

public class JournalCacheBean extends Bean {

    public String title;

    public int id;

    public int magazineid;

    @JSONField(name="cyclePart")
    public List<KnobBean> mKnob;

    public int chapPageNumber;

}
