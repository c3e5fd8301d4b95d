/*
 * Presenter for the circle feed. Each public action passes its work to a CircleModel along with an
 * IDataRequestListener, and that listener's loadSuccess turns the model result into view updates.
 * loadData is the main path: it converts every server row of a PYQBean into a CircleItem and
 * builds a matching list of collapsed flags before calling update2loadData. The only state the
 * presenter holds is the view reference. recycle clears it, and every callback except the one in
 * loadDetail checks it for null first, so results that arrive after recycle are dropped. Position
 * and id arguments are captured by the callbacks and handed back to the view unchanged.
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
import com.bm.jszb.easeuidemo.mvp.contract.CircleContract;
import com.bm.jszb.easeuidemo.mvp.modle.CircleModel;
import com.bm.jszb.easeuidemo.utils.DatasUtil;
import com.bm.jszb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CirclePresenter implements CircleContract.Presenter {

    /**
     * One model instance per presenter, created when the presenter is built and shared by every
     * request it issues.
     */
    private CircleModel circleModel = new CircleModel();

    /**
     * Set by the constructor and cleared by recycle. Callbacks read it when they fire, not when
     * the request is made.
     */
    private CircleContract.View view;

    public CirclePresenter(CircleContract.View view) {
        //IView接口实现类的对象
        this.view = view;
    }

    /**
     * 加载顶部信息
     */
    @Override
    public void loadDetail() {
        // The outer catch is empty, so anything thrown while calling loadDatail is swallowed with
        // no output.
        try {
            //model层实例去获取数据
            //当使用model的loadDatail方法获取数据成功后
            circleModel.loadDatail(new IDataRequestListener() {
                @Override
                public void loadSuccess(Object object) {
                    // The cast is unchecked, so a result of any other type throws
                    // ClassCastException before the inner try is reached.
                    OtherUserBean bean = (OtherUserBean) object;
                    //更新view层的数据
                    //向IView接口中传递数据。
                    try {
                        // The view is not null-checked here. A null view or null data throws
                        // inside this try, the stack trace is printed, and the header is simply
                        // not updated.
                        view.loadDetail(bean.getData().getCircleImgUrlPath()
                                , bean.getData().getNickName()
                                , bean.getData().getSignName()
                                , bean.getData().getHeadImgUrlPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {


        }
    }

    /**
     * 加载动态列表
     * @param loadType  加载类型
     * @param type 朋友圈类型
     */
    @Override
    public void loadData(final int loadType, final int type) {
        // The type argument goes to the model as the feed type. loadType is not sent; it is only
        // echoed back to the view so the view knows how to apply the list.
        circleModel.loadData(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                PYQBean bean = (PYQBean) object;
                List<CircleItem> datas = new ArrayList<>();

                // Holds one flag per item, at the same index as datas, each starting false. It is
                // only filled when there are rows.
                List<Boolean> isopen = new ArrayList<>();

                // With zero rows both lists stay empty, and the view is still told to update with
                // them.
                if (bean.getData().getRows().size() > 0) {
                    for (int i = 0; i < bean.getData().getRows().size(); i++) {
                        PYQBean.DataBean.RowsBean row = bean.getData().getRows().get(i);

                        // The display type is chosen in a fixed order, and the first match wins: a
                        // non-empty video uuid gives "3", else a non-empty voice uuid gives "5",
                        // else an image count above zero gives "2", else a row type of "1" to "4"
                        // gives "1", else "4". For example, a row with an empty video uuid, voice
                        // uuid "a" and imgs "2" becomes "5", and its photos are never copied.
                        // getImgs must hold a numeric string, since Double.valueOf throws
                        // otherwise.
                        CircleItem circleItem = new CircleItem();

                        //1:分享类型  2:照片类型  3:视频类型  4:未知类型  5:语音类型
                        if (!TextUtils.isEmpty(row.getVideoUuid())) {
                            //视频类型
                            circleItem.setType("3");
                        } else if (!TextUtils.isEmpty(row.getVoiceUuid())) {
                            //语音类型
                            circleItem.setType("5");
                        } else if (Double.valueOf(row.getImgs()) > 0) {
                            //照片类型
                            circleItem.setType("2");

                            // Urls and ids are collected at the same index j, so photos.get(k) and
                            // photosId.get(k) describe the same image.
                            List<String> photos = new ArrayList<>();
                            List<String> photosId = new ArrayList<>();
                            for (int j = 0; j < row.getImgUrlPaths().size(); j++) {
                                photos.add(row.getImgUrlPaths().get(j).getHttpUrl());
                                photosId.add(row.getImgUrlPaths().get(j).getId());
                            }

                            circleItem.setPhotos(photos);
                            circleItem.setPhotosId(photosId);
                        } else if (row.getType().equals("1")
                                || row.getType().equals("2")
                                || row.getType().equals("3")
                                || row.getType().equals("4")) {
                            //分享类型
                            circleItem.setType("1");
                            // The row's own type, "1" to "4", is kept as the share kind, while the
                            // item type collapses to "1".
                            circleItem.setShare(row.getType());
                        } else {
                            //未知类型
                            circleItem.setType("4");
                        }

                        //设置评论内容
                        List<CommentItem> comments = new ArrayList<>();
                        for (int l = 0; l < row.getGamCommunityComments().size(); l++) {
                            CommentItem commentItem = new CommentItem();
                            // Comment authors get an empty avatar string; only their id and name
                            // are filled.
                            User user = new User(row.getGamCommunityComments().get(l).getOwnerUserId()
                                    , row.getGamCommunityComments().get(l).getOwnerUserName()
                                    , "");
                            commentItem.setUser(user);

                            commentItem.setId(row.getGamCommunityComments().get(l).getId());
                            commentItem.setContent(row.getGamCommunityComments().get(l).getFtext());

                            //对一些用户的评论中
                            if (!TextUtils.isEmpty(row.getGamCommunityComments().get(l).getToUserId())) {
                                User touser = new User(row.getGamCommunityComments().get(l).getToUserId()
                                        , row.getGamCommunityComments().get(l).getToUserName()
                                        , "");
                                // A reply target is set only when toUserId is non-empty. Otherwise
                                // the comment is a plain comment on the post.
                                commentItem.setToReplyUser(touser);
                            }

                            comments.add(commentItem);
                        }

                        // For rows without comments setBean is never called, so the item's bean
                        // stays at its initial value.
                        if (bean.getData().getRows().get(i).getGamCommunityComments().size() > 0) {
                            circleItem.setBean(bean.getData().getRows().get(i).getGamCommunityComments());
                        }
                        // Set even when empty, so every item carries a non-null comment list.
                        circleItem.setComments(comments);

                        circleItem.setVideoImgUrl(row.getVideoImgUrlPath());
                        circleItem.setVideoUrl(row.getVideoUrlPath());

                        circleItem.setVoicetime(row.getVoiceTimes());
                        circleItem.setVideotime(row.getVideoTimes());
                        circleItem.setVoiceurl(row.getVoiceUrlPath());

                        //动态事件id
                        circleItem.setId(row.getId());
                        //封面id
                        circleItem.setCommunityVideoImgUuid(row.getVideoImgUuid());
                        //动态图片id
                        circleItem.setCommunityImgUuid(row.getImgUuid());
                        //动态文本内容
                        circleItem.setCommunityContent(row.getFtext());
                        //动态视频id
                        circleItem.setCommunityVideoUuid(row.getVideoUuid());
                        //动态语音id
                        circleItem.setCommunityVoiceUuid(row.getVoiceUuid());

                        //设置文本
                        circleItem.setContent(row.getFtext());

                        //设置距离创建的时间
                        circleItem.setCreateTime(row.getCreateDateName());

                        // The praise count and whether the current user has praised come straight
                        // from the row.
                        circleItem.setZan(row.getPraises());
                        circleItem.setIsPraise(row.getIsPraise());

                        circleItem.setCreateData(row.getCreateDate());
                        circleItem.setBuildName(row.getBuildName());

                        circleItem.setShareTitle(row.getShareTitle());
                        circleItem.setParams(row.getParams());
                        circleItem.setCityName(row.getCityName());

                        circleItem.setShareImgUrlPath(row.getShareImgUrlPath());

                        //设置当前动态的用户信息
                        User user = new User(row.getOwnerUserId()
                                , row.getNickName()
                                , row.getHeadImgUrlPath());
                        // The post author keeps the avatar url from the row, unlike comment
                        // authors.
                        circleItem.setUser(user);

                        datas.add(circleItem);

                    }
                    // Runs after all rows are converted, so isopen.size() equals datas.size().
                    for (int i = 0; i < datas.size(); i++) {
                        isopen.add(false);
                    }
                }
                if (view != null) {
                    // loadType is passed back exactly as the caller gave it.
                    view.update2loadData(loadType, datas, isopen);
                }
            }
        }, type);
    }

    /**
     * 删除朋友圈
     * @param circleId uuid
     */
    @Override
    public void deleteCircle(final String circleId) {
        // Only the id goes to the model. The callback closes over the same id to tell the view
        // which item to remove.
        circleModel.deleteCircle(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                // The toast does not go through the view, so it is shown even after recycle.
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
     * @param circlePosition 动态在列表中位置
     */
    @Override
    public void addFavort(final int circlePosition) {
        // The model call carries no position or id. The new favour item is built locally for the
        // current user and placed at circlePosition.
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
     * @param circlePosition 动态在列表中位置
     * @param favortId       要删除的点赞Id
     */
    @Override
    public void deleteFavort(final int circlePosition, final String favortId) {
        // favortId is only used for the view update; the model call receives just the listener.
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
     * @param content 要评论的内容
     * @param config  评论配置(具体查看CommentConfig对象)
     */
    public void addComment(final String content, final CommentConfig config) {
        // A null config skips the request entirely, and nothing is shown to the user.
        if (config != null) {
            circleModel.addComment(new IDataRequestListener() {
                @Override
                public void loadSuccess(Object object) {
                    // Stays null when commentType is neither PUBLIC nor REPLY, and that null is
                    // still passed to the view.
                    CommentItem newItem = null;
                    final CommentBean commentBean=(CommentBean) object;
                    if (config.commentType == CommentConfig.Type.PUBLIC) {//发布动态评论
                        // A public comment on the post is built from the server's CommentBean
                        // alone.
                        newItem = DatasUtil.createPublicComment(commentBean);//生成一个评论数据
                    } else if (config.commentType == CommentConfig.Type.REPLY) {//回复别人的评论
                        // A reply also takes config.replyUser, the user being answered.
                        newItem = DatasUtil.createReplyComment(config.replyUser, commentBean);//生成一个回复数据
                    }

                    //更新视图
                    if (view != null) {
                        // The raw CommentBean is passed along with the built item. The position
                        // comes from the config, not from a parameter.
                        view.update2AddComment(config.circlePosition, newItem,commentBean);
                    }
                }
            }, config, content);
        }
    }

    /**
     * 删除评论
     * @param circlePosition  动态在列表中位置
     * @param commentId       评论Id
     */
    @Override
    public void deleteComment(final int circlePosition, final String commentId) {
        // Only commentId reaches the model; circlePosition is kept for the view update.
        circleModel.deleteComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                //更新视图
                if (view != null) {
                    view.update2DeleteComment(circlePosition, commentId);
                }
            }
        },commentId);
    }

    /**
     * Opens the comment input without any model call. The config tells the view which post or
     * comment the input targets.
     */
    public void showEditTextBody(CommentConfig commentConfig) {
        if (view != null){
            view.updateEditTextBodyVisible(View.VISIBLE, commentConfig);
        }
    }

    /**
     * Call when the view goes away. Pending requests still complete, but their view updates are
     * skipped.
     */
    public void recycle() {
        view = null;
    }
}
