/*
 * Public-field holder for one video entry tied to a matchId, with uploader details, counts and an
 * isChecked flag. It extends BaseBean; watchNumber is a String while votesNumber is an int.
 */
package com.bm.jszb.bean;

public class OnLineVideoBean extends BaseBean {

    public int matchId;
    public String coverUrl;
    public int videoId;
    public int uid;
    public String headImgUrl;
    public String nickName;
    public String macthName;
    public String watchNumber;
    public int votesNumber;
    public String createTime;
    public int index;
    public int ranks;
    public boolean isChecked;

    public int pV;

    public int roleType;

}
