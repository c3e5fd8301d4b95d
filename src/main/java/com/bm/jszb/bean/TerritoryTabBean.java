/*
 * Pairs an int tag type with its display name, with no logic; tagType reads 0 when unset.
 */
package com.bm.jszb.bean;

/**
 * A field of expertise offered as a tab.
 */
public class TerritoryTabBean {
    private int tagType;
    private String tagName;

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

}
