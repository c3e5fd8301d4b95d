/*
 * Profile of one user's video: avatar, uid, watch count, nickname, intro, video and image URLs,
 * and an approval status code.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.BaseBean;

/**
 * 视频模型（通用）
 */
public class DemoVideoBean extends BaseBean{

    public String headImg;
    public Integer uid;
    public Integer watchNumber;
    public String nickName;
    public String introduce;
    public String demoVideoUrl;
    public String imageUrl;
    public Integer approvalStatus;//0 正常,1 禁止视频,2 禁止网络,3 禁止视频且网络            猜测

}
