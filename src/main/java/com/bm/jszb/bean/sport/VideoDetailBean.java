package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CommentBean;

import java.util.List;

/**
 * 视频实体类
 */
public class VideoDetailBean extends BaseBean{


    /**
     * 投票数
     */
    public Integer votesNumber;
    /**
     * 1 选手，3 教练
     */
    public Integer roleType;
    /**
     * 比赛时间
     */
    public String matchTime;
    /**
     * 视频 ID
     */
    public Integer videoId;
    /**
     * 比赛 ID
     */
    public Integer matchId;
    /**
     * 浏览量
     */
    public Integer pV;
    /**
     * 用户 ID
     */
    public Integer userId;
    /**
     * 是否关注 0：没关注
     * -- 1:关注了
     */
    public Integer isFollowStatus;
    /**
     * 视频路径
     */
    public String videoUrl;
    /**
     * 用户昵称
     */
    public String nickName;
    /**
     * 用户头像
     */
    public String headImg;
    /**
     * 终审成绩
     */
    public String result;
    /**
     * 排名
     */
    public String numberrank;
    /**
     * 是否能使用弹幕服务1可使用，0不可使用
     */
    public Integer isAble;
    /**
     * 1 还未开始，0 进行中 2，已结束
     */
    public Integer matchStatus;
    /**
     * 是否有该视频 1 有  0 没有
     */
    public Integer ifExtist;
    /**
     * 弹幕userId
     */
    public String listId;
    /**
     * 评论列表
     */
    public List<CommentBean> content;
}
