/*
 * Knob model: fastjson maps the JSON key chapterid to journalId and cycleContent to pageList, the
 * pages this knob holds.
 */
package com.bm.jszb.read.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.bm.jszb.bean.Bean;

import java.util.List;

public class KnobBean extends Bean {

    @JSONField(name = "chapterid")
    public int journalId;

    @JSONField(name = "")
    public String imgPath;

    @JSONField(name="cycleContent")
    public List<PageBean> pageList;

}
