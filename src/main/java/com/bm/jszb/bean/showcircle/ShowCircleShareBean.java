/*
 * Holds content, head image, nickname and sid, which is a string here.
 */
package com.bm.jszb.bean.showcircle;

import com.bm.jszb.bean.Bean;

public class ShowCircleShareBean extends Bean {
    public String content;
    public String headImg;
    public String sid;
    public String nickName;
}
