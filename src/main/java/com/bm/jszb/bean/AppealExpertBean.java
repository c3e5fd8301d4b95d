/*
 * Holds one row made of an index string, a content string and two counters, set either all at once
 * through the constructor or one by one through setters.
 */
package com.bm.jszb.bean;

public class AppealExpertBean extends Bean {


    private String index;
    private String expertContent;
    private int completeCount;
    private int aim;

    /**
     * Fills every field in one call. The empty constructor below leaves the strings null and both
     * counters zero, for code that sets fields afterwards.
     */
    public AppealExpertBean(String index, String expertContent, int completeCount, int aim) {
        this.index = index;
        this.expertContent = expertContent;
        this.completeCount = completeCount;
        this.aim = aim;
    }

    public AppealExpertBean() {

    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getExpertContent() {
        return expertContent;
    }

    public void setExpertContent(String expertContent) {
        this.expertContent = expertContent;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public int getAim() {
        return aim;
    }

    public void setAim(int aim) {
        this.aim = aim;
    }

}
