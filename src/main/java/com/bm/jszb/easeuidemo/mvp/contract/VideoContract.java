/*
 * Declares a paired view and presenter for a feed of circle posts. The View adds detail loading,
 * list updates and gift and share actions to BaseView's loading and error hooks. Its update2
 * methods take a circle position or an id, the same shapes the Presenter methods accept. For
 * example, deleteComment(circlePosition, commentId) and update2DeleteComment(circlePosition,
 * commentId) share one parameter list.
 */
package com.bm.jszb.easeuidemo.mvp.contract;

import com.bm.jszb.easeuidemo.bean.CircleItem;
import com.bm.jszb.easeuidemo.bean.CommentBean;
import com.bm.jszb.easeuidemo.bean.CommentConfig;
import com.bm.jszb.easeuidemo.bean.CommentItem;
import com.bm.jszb.easeuidemo.bean.FavortItem;

import java.util.List;

public interface VideoContract {

    interface View extends BaseView {

        void loadDetail(String userId, String nickName, String avatar, String signature);

        /**
         * loadType is passed through unchanged with the loaded posts and a parallel Boolean list.
         */
        void update2loadData(int loadType, List<CircleItem> datas, List<Boolean> type);

        void update2AddFavorite(int circlePosition, FavortItem newItem);

        void update2DeleteFavort(int circlePosition, String favortId);

        void update2AddComment(int circlePosition, CommentItem addItem, CommentBean bean);

        void update2DeleteComment(int circlePosition, String commentId);

        void update2DeleteCircle(String circleId);

        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        void showGiftWindow();

        void share();
    }

    interface Presenter extends BasePresenter {

        void loadDetail();

        void loadData(int loadType, int page);

        void addFavort(int circlePosition);

        void deleteFavort(int circlePosition, String favortId);

        void deleteComment(int circlePosition, String commentId);

        void deleteCircle(String circleId);

        void showGiftWindow();

        void share();
    }


}
