/*
 * Maps the fastjson keys tagId and tagName onto the public fields id and name.
 */
package com.bm.jszb.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MagazineHotTagBean extends Bean {

    /**
     * tagId : 1
     * tagName : 撸猫
     */

    @JSONField(name = "tagId")
    public int id;
    @JSONField(name = "tagName")
    public String name;
}
