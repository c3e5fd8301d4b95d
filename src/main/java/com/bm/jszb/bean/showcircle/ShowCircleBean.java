/*
 * Public-field data holder for one show-circle post, with counts, timestamps, media URL and size,
 * author display fields and its reply list.
 */
package com.bm.jszb.bean.showcircle;

import com.bm.jszb.bean.Bean;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.bean.ShareBean;

import java.util.List;

public class ShowCircleBean extends Bean {
    public int id;
    public int userId;
    // 显圈的模板类型
    public int moduleType;
    // 显圈类型
    public int contextType;
    public int sid;
    public String content;
    public int commentNum;
    public int collectionNum;
    public String createDate;
    public String timestamp;
    public int thumbsUpNum;
    public int shareNum;
    /**
     * Location appears twice: position as a string, and longitude and latitude as ints, which
     * cannot hold fractional coordinates.
     */
    public String position;
    public int publishType;
    // 针对当前显圈，当前用户是否点过赞
    public int thumbsStatus;
    // 当前所收藏的时间
    public String collectTime;
    public String publishTime;
    // 是否收藏
    public int collectionStatus;
    // 视频或图片的宽高
    public int imageWidth;
    public int imageHeight;
    public String url;
    // 视频封面地址
    public String coverurl;
    public int longitude;
    public int latitude;

    public int index;
    // 时长
    public String duration;

    /**
     * Two share payloads sit side by side: shows uses ShowCircleShareBean, while showShare uses
     * the separate ShareBean type.
     */
    public ShowCircleShareBean shows;
    public ShareBean showShare;
    public int roleType;
    public String headImg;
    // 是否关注当前用户
    public int isFollowStatus;
    public boolean isChecked;
    public String createTime;
    public List<CommentBean> comreplyList;
    public String nickName;
}
