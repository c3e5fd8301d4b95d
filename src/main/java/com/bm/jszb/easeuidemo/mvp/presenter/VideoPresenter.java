/*
 * Presenter for the video feed, using a request-and-callback flow: each action calls a VideoModel
 * with an IDataRequestListener, and loadSuccess converts the result and updates the view. loadData
 * maps each PYQBean row to a CircleItem and builds a matching list of false expand flags. share
 * and showGiftWindow skip the model and forward straight to the view. The view reference is the
 * only mutable state. recycle clears it, and every model callback checks it before use.
 */
package com.bm.jszb.easeuidemo.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import com.bm.jszb.bean.OtherUserBean;
import com.bm.jszb.easeuidemo.bean.CircleItem;
import com.bm.jszb.easeuidemo.bean.CommentBean;
import com.bm.jszb.easeuidemo.bean.CommentConfig;
import com.bm.jszb.easeuidemo.bean.CommentItem;
import com.bm.jszb.easeuidemo.bean.FavortItem;
import com.bm.jszb.easeuidemo.bean.PYQBean;
import com.bm.jszb.easeuidemo.bean.User;
import com.bm.jszb.easeuidemo.listener.IDataRequestListener;
import com.bm.jszb.easeuidemo.mvp.contract.VideoContract;
import com.bm.jszb.easeuidemo.mvp.modle.VideoModel;
import com.bm.jszb.easeuidemo.utils.DatasUtil;
import com.bm.jszb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter implements VideoContract.Presenter {

    /**
     * Holds a VideoModel despite its name; one instance serves all requests.
     */
    private VideoModel circleModel = new VideoModel();

    /**
     * Cleared by recycle. share and showGiftWindow use it without a null check.
     */
    private VideoContract.View view;

    public VideoPresenter(VideoContract.View view) {
        this.view = view;
    }

    @Override
    public void share() {
        // Passes straight through to the view; no data is loaded.
        view.share();
    }

    @Override
    public void showGiftWindow() {
        // Works the same way as share: a direct pass-through with no model call.
        view.showGiftWindow();
    }

    /**
     * 加载顶部信息
     */
    @Override
    public void loadDetail() {
        // The empty catch only covers exceptions thrown while loadDatail itself is being called,
        // not ones thrown later inside the callback.
        try {
            //获取数据
            circleModel.loadDatail(new IDataRequestListener() {
                @Override
                public void loadSuccess(Object object) {
                    // The cast is unchecked, so a result of any other type throws
                    // ClassCastException.
                    OtherUserBean bean = (OtherUserBean) object;
                    //更新视图
                    if (view != null) {
                        // The view is null-checked here, but no try guards the getData calls.
                        view.loadDetail(bean.getData().getCircleImgUrlPath()
                                , bean.getData().getNickName()
                                , bean.getData().getSignName()
                                , bean.getData().getHeadImgUrlPath());
                    }
                }
            });
        } catch (Exception e) {


        }
    }

    /**
     * 加载列表
     *
     * @param loadType  加载类型
     * @param type      朋友圈类型
     */
    @Override
    public void loadData(final int loadType, final int type) {
        // type selects the feed on the model side; loadType is echoed to the view untouched.
        circleModel.loadData(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {


                PYQBean bean = (PYQBean) object;
                List<CircleItem> datas = new ArrayList<>();

                List<Boolean> isopen = new ArrayList<>();

                // With zero rows, datas and isopen stay empty and the view still receives them.
                if (bean.getData().getRows().size() > 0) {

                    for (int i = 0; i < bean.getData().getRows().size(); i++) {

                        PYQBean.DataBean.RowsBean row = bean.getData().getRows().get(i);

                        CircleItem circleItem = new CircleItem();

                        // The first match wins: video uuid gives "3", voice uuid gives "5", image
                        // count above zero gives "2", a row type of exactly "1" gives "1", and
                        // anything else gives "4". Row types "2" to "4" fall through to "4", and
                        // no share kind is stored. For example, a row with no video or voice, imgs
                        // "0" and type "3" becomes "4". getImgs must be a numeric string, or
                        // Double.valueOf throws.
                        if (!TextUtils.isEmpty(row.getVideoUuid())) {
                            //视频类型
                            circleItem.setType("3");
                        } else if (!TextUtils.isEmpty(row.getVoiceUuid())) {
                            //语音类型
                            circleItem.setType("5");
                        } else if (Double.valueOf(row.getImgs()) > 0) {
                            //照片类型
                            circleItem.setType("2");

                            List<String> photos = new ArrayList<>();
                            List<String> photosId = new ArrayList<>();
                            // The same index j fills both lists, keeping urls and ids aligned.
                            for (int j = 0; j < row.getImgUrlPaths().size(); j++) {
                                photos.add(row.getImgUrlPaths().get(j).getHttpUrl());
                                photosId.add(row.getImgUrlPaths().get(j).getId());
                            }

                            circleItem.setPhotos(photos);
                            circleItem.setPhotosId(photosId);
                        } else if (row.getType().equals("1")) {
                            //分享类型
                            circleItem.setType("1");
                        } else {
                            circleItem.setType("4");
                        }

                        //设置评论内容
                        List<CommentItem> comments = new ArrayList<>();
                        for (int l = 0; l < row.getGamCommunityComments().size(); l++) {
                            CommentItem commentItem = new CommentItem();
                            // Comment authors carry an empty avatar string.
                            User user = new User(row.getGamCommunityComments().get(l).getOwnerUserId()
                                    , row.getGamCommunityComments().get(l).getOwnerUserName()
                                    , "");
                            commentItem.setUser(user);

                            commentItem.setId(row.getGamCommunityComments().get(l).getId());
                            commentItem.setContent(row.getGamCommunityComments().get(l).getFtext());

                            //对一些用户的评论中
                            if (!TextUtils.isEmpty(row.getGamCommunityComments().get(l).getToUserId())) {
                                // Set only when toUserId is non-empty, which marks the comment as
                                // a reply to that user.
                                User touser = new User(row.getGamCommunityComments().get(l).getToUserId()
                                        , row.getGamCommunityComments().get(l).getToUserName()
                                        , "");
                                commentItem.setToReplyUser(touser);
                            }

                            comments.add(commentItem);
                        }

                        // The raw comment list is stored only for rows that have comments;
                        // otherwise setBean is not called.
                        if (bean.getData().getRows().get(i).getGamCommunityComments().size() > 0) {
                            circleItem.setBean(bean.getData().getRows().get(i).getGamCommunityComments());
                        }
                        // Always set, though the list may be empty.
                        circleItem.setComments(comments);

                        circleItem.setVideoImgUrl(row.getVideoImgUrlPath());
                        circleItem.setVideoUrl(row.getVideoUrlPath());

                        circleItem.setVoicetime(row.getVoiceTimes());
                        circleItem.setVideotime(row.getVideoTimes());
                        circleItem.setVoiceurl(row.getVoiceUrlPath());

                        // Only identifiers, media, counts and share fields are copied here; no
                        // params are set on the item.
                        circleItem.setId(row.getId());
                        //封面id
                        circleItem.setCommunityVideoImgUuid(row.getVideoImgUuid());
                        //动态图片uuid
                        circleItem.setCommunityImgUuid(row.getImgUuid());
                        //动态文本内容
                        circleItem.setCommunityContent(row.getFtext());
                        //动态视频uuid
                        circleItem.setCommunityVideoUuid(row.getVideoUuid());
                        //动态语音uuid
                        circleItem.setCommunityVoiceUuid(row.getVoiceUuid());

                        circleItem.setContent(row.getFtext());

                        circleItem.setCreateTime(row.getCreateDateName());

                        // The praise count and the current user's praise flag come directly from
                        // the row.
                        circleItem.setZan(row.getPraises());
                        circleItem.setIsPraise(row.getIsPraise());

                        //添加时间
                        circleItem.setCreateData(row.getCreateDate());
                        circleItem.setBuildName(row.getBuildName());

                        circleItem.setShareTitle(row.getShareTitle());
                        circleItem.setCityName(row.getCityName());

                        circleItem.setShareImgUrlPath(row.getShareImgUrlPath());

                        //设置当前动态的用户信息
                        User user = new User(row.getOwnerUserId()
                                , row.getNickName()
                                , row.getHeadImgUrlPath());
                        // The post author keeps the row's avatar url.
                        circleItem.setUser(user);

                        datas.add(circleItem);

                    }
                    // Filled after conversion, so the flag list has one false per item.
                    for (int i = 0; i < datas.size(); i++) {
                        isopen.add(false);
                    }
                }
                //update
                if (view != null) {
                    view.update2loadData(loadType, datas, isopen);
                }
            }
        }, type);
    }

    /**
     * 删除朋友圈
     *
     * @param circleId 朋友圈Id
     */
    @Override
    public void deleteCircle(final String circleId) {
        circleModel.deleteCircle(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                // The toast is shown even after recycle, because it does not go through the view.
                ToastUtils.show("删除成功");
                //更新视图
                if (view != null) {
                    view.update2DeleteCircle(circleId);
                }
            }
        }, circleId);
    }

    /**
     * 添加点赞
     *
     * @param circlePosition 朋友圈在列表中位置
     */
    @Override
    public void addFavort(final int circlePosition) {
        // No id or position goes to the model. The item added to the view is built locally for the
        // current user.
        circleModel.addFavort(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                //创建点赞消息对象
                FavortItem item = DatasUtil.createCurUserFavortItem();
                //更新视图
                if (view != null) {
                    view.update2AddFavorite(circlePosition, item);
                }
            }
        });
    }

    /**
     * 删除点赞
     *
     * @param circlePosition 朋友圈在列表中位置
     * @param favortId       要删除的点赞Id
     */
    @Override
    public void deleteFavort(final int circlePosition, final String favortId) {
        // favortId is used only for the view update.
        circleModel.deleteFavort(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                //更新视图
                if (view != null) {
                    view.update2DeleteFavort(circlePosition, favortId);
                }
            }
        });
    }

    /**
     * 添加评论
     *
     * @param content 要评论的内容
     * @param config  评论配置 回复某个人的评论，可以看CommentConfig类
     */
    public void addComment(final String content, final CommentConfig config) {
        // A null config means no request is made at all.
        if (config != null) {
            circleModel.addComment(new IDataRequestListener() {
                @Override
                public void loadSuccess(Object object) {
                    // Left null for any comment type other than PUBLIC or REPLY, and passed to the
                    // view as is.
                    CommentItem newItem = null;
                    final CommentBean commentBean = (CommentBean) object;
                    if (config.commentType == CommentConfig.Type.PUBLIC) {//发布评论，生成一个评论数据
                        newItem = DatasUtil.createPublicComment(commentBean);
                    } else if (config.commentType == CommentConfig.Type.REPLY) {//回复别人 生成一个回复数据

                        // A reply also records config.replyUser as the user being answered.
                        newItem = DatasUtil.createReplyComment(config.replyUser, commentBean);
                    }

                    //更新视图
                    if (view != null) {
                        // The position comes from config, and the raw CommentBean is passed
                        // alongside the built item.
                        view.update2AddComment(config.circlePosition, newItem, commentBean);
                    }
                }
            }, config, content);
        }
    }

    /**
     * 删除评论
     *
     * @param circlePosition 朋友圈在列表中位置
     * @param commentId      评论Id
     */
    @Override
    public void deleteComment(final int circlePosition, final String commentId) {
        // Only commentId goes to the model; circlePosition is kept for the view update.
        circleModel.deleteComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                //更新视图
                if (view != null) {
                    view.update2DeleteComment(circlePosition, commentId);
                }
            }
        }, commentId);
    }

    /**
     * Shows the comment input directly; no request is made.
     */
    public void showEditTextBody(CommentConfig commentConfig) {
        if (view != null) {
            view.updateEditTextBodyVisible(View.VISIBLE, commentConfig);
        }
    }

    /**
     * After this, model callbacks that still arrive skip their view updates. share and
     * showGiftWindow must not be called afterwards, since they use the view without a check.
     */
    public void recycle() {
        view = null;
    }
}
