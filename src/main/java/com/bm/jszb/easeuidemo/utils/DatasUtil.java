package com.bm.jszb.easeuidemo.utils;

import com.bm.jszb.easeuidemo.bean.CommentBean;
import com.bm.jszb.easeuidemo.bean.CommentItem;
import com.bm.jszb.easeuidemo.bean.FavortItem;
import com.bm.jszb.easeuidemo.bean.User;
import com.bm.jszb.easeuidemo.bean.UserBean;

/**
 * Builds the list items that the moments screens add locally after the server has accepted a
 * like or a comment.
 */
public class DatasUtil {

    /**
     * The signed-in user (id, nickname, avatar); all null when no user info is stored.
     */
    private static User getCurUser() {
        UserBean.DataBean data = SharedPreferencesUser.getInstance().getUserBean().getData();
        if (data == null) {
            return new User(null, null, null);
        }
        return new User(data.getId(), data.getNickName(), data.getHeadImgUrlPath());
    }

    /**
     * A like by the signed-in user; a user likes a post once, so the like takes the user's id.
     */
    public static FavortItem createCurUserFavortItem() {
        FavortItem item = new FavortItem();
        User user = getCurUser();
        item.setId(user.getId());
        item.setUser(user);
        return item;
    }

    /**
     * The comment that the server stored, by its author.
     */
    public static CommentItem createPublicComment(CommentBean bean) {
        CommentBean.DataBean data = bean.getData();
        CommentItem item = new CommentItem();
        item.setId(data.getId());
        item.setContent(data.getFtext());
        item.setUser(new User(data.getOwnerUserId(), data.getOwnerUserName(), ""));
        return item;
    }

    /**
     * The stored comment as a reply to replyUser.
     */
    public static CommentItem createReplyComment(User replyUser, CommentBean bean) {
        CommentItem item = createPublicComment(bean);
        item.setToReplyUser(replyUser);
        return item;
    }
}
