/*
 * Plain holder of six string properties for a listed item: name, background and head image URLs,
 * watch count, number and ticket count, each read and written through its own getter and setter.
 * Counts are kept as strings, so callers must parse them before doing arithmetic and should expect
 * null when a value was never set.
 */
package com.bm.jszb.bean.sport;

public class HotorNewBean {
    private String name;
    private String backImgUrl;
    private String headImgUrl;
    private String watchNumber;
    private String number;
    private String ticketNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public void setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(String watchNumber) {
        this.watchNumber = watchNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
