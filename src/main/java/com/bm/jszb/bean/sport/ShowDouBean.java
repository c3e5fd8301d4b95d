/*
 * Holds a show-bean image URL and count, both strings, through getters and setters; the count
 * field and its accessors keep the spelling shouDouNumber, which any mapping by name must match.
 */
package com.bm.jszb.bean.sport;

public class ShowDouBean {


    /**
     * showDouImg : www
     * shouDouNumber : 100
     */

    private String shouDouNumber;
    private String showDouImg;

    public String getShouDouNumber() {
        return shouDouNumber;
    }

    public void setShouDouNumber(String shouDouNumber) {
        this.shouDouNumber = shouDouNumber;
    }

    public String getShowDouImg() {
        return showDouImg;
    }

    public void setShowDouImg(String showDouImg) {
        this.showDouImg = showDouImg;
    }
}
