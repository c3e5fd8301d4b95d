/*
 * Declares the two sides of the moments screen. The presenter loads profile details and pages of
 * posts and changes likes, comments and posts. The view receives each result through the matching
 * update2 method, which addresses the post by its list position or its id.
 */
package com.bm.jszb.easeuidemo.mvp.contract;

import com.bm.jszb.easeuidemo.bean.CircleItem;
import com.bm.jszb.easeuidemo.bean.CommentBean;
import com.bm.jszb.easeuidemo.bean.CommentConfig;
import com.bm.jszb.easeuidemo.bean.CommentItem;
import com.bm.jszb.easeuidemo.bean.FavortItem;

import java.util.List;

/**
 * Pairs the moments screen's callbacks with CirclePresenter's actions; VideoContract without the
 * share and gift actions.
 */
public interface CircleContract {

    interface View extends BaseView {

        void loadDetail(String userId, String nickName, String avatar, String signature);

        void update2loadData(int loadType, List<CircleItem> datas, List<Boolean> type);

        void update2AddFavorite(int circlePosition, FavortItem newItem);

        void update2DeleteFavort(int circlePosition, String favortId);

        void update2AddComment(int circlePosition, CommentItem addItem, CommentBean bean);

        void update2DeleteComment(int circlePosition, String commentId);

        void update2DeleteCircle(String circleId);

        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);
    }

    /**
     * Deleting a like or comment takes both the post's position and the item's id, while deleting
     * a post takes only its id.
     */
    interface Presenter extends BasePresenter {

        void loadDetail();

        void loadData(int loadType, int page);

        void addFavort(int circlePosition);

        void deleteFavort(int circlePosition, String favortId);

        void deleteComment(int circlePosition, String commentId);

        void deleteCircle(String circleId);
    }
}
