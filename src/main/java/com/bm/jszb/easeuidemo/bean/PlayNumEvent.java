/*
 * Pairs two Strings fixed by the constructor, which takes num first and then id.
 */
package com.bm.jszb.easeuidemo.bean;

public class PlayNumEvent {

    String num;
    String id;

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }



    public PlayNumEvent(String num, String id) {

        this.num = num;
        this.id = id;
    }
}
