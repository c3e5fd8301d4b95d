/*
 * Holds one magazine entry: id, type, title, cover address, tag, text and several int states. Each
 * value is only stored and returned. None is checked, so any state never set reads 0.
 */
package com.bm.jszb.bean;

/**
 * A recommended magazine (type 1: serial) with its order and notice states.
 */
public class RecordMagazineBean {
    private int id;
    /**
     * Only value 1 is named in the class comment; the class itself gives no other value a meaning.
     */
    private int type;
    private String title;
    private String imgurl;
    private String tag;
    /**
     * A String of text, unrelated to android.content.Context.
     */
    private String context;
    /**
     * isNew, payif, onlinestatus, isOrder and isNotice are ints, not booleans, so callers must
     * compare them with the exact numbers they expect instead of treating them as true or false.
     */
    private int isNew;
    private int payif;
    private int onlinestatus;
    /**
     * An int with no unit stated in this class.
     */
    private int updatecycle;
    /**
     * Has a setter, so a screen can change the order state locally; nothing here sends that change
     * anywhere.
     */
    private int isOrder;
    private int isNotice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getPayif() {
        return payif;
    }

    public void setPayif(int payif) {
        this.payif = payif;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }

    public void setOnlinestatus(int onlinestatus) {
        this.onlinestatus = onlinestatus;
    }

    public int getUpdatecycle() {
        return updatecycle;
    }

    public void setUpdatecycle(int updatecycle) {
        this.updatecycle = updatecycle;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public int getIsNotice() {
        return isNotice;
    }

    public void setIsNotice(int isNotice) {
        this.isNotice = isNotice;
    }

}
