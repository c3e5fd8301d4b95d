/*
 * Outcome of a vote or gift: counts, rank string, status code, gift name and a user's avatar and
 * nickname.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.Bean;

public class VideoVoteAndGiftResultBean extends Bean {
    public int number;
    public int ballotnumber;
    public String nickName;
    public String headImgUrl;
    public String numberrank;
    public int votenumbers;
    public int status;
    public String giftName;
}
