/*
 * Sends a match comment, or a reply to one, through the API and closes the screen with RESULT_OK
 * once the server call succeeds. AbstractCommentActivity calls sendComment or sendReply. Both lead
 * into sendCommentOrReply, and they differ only in the two parent ids they pass.
 */
package com.bm.jszb.ui.view.activity.competition;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.showcircle.AbstractCommentActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class MatchCommentActivity extends AbstractCommentActivity {

    @Override
    protected void sendComment(int id, String content, int type) {
        sendCommentOrReply(id, content, type, null, null);
    }

    @Override
    protected void sendReply(int id, String content, CommentBean bean, int type) {
        // A reply carries the parent comment's id and reply id from the bean, while a plain
        // comment sends null for both.
        sendCommentOrReply(id, content, type, bean.getCommentid(), bean.getReplyId());
    }

    private void sendCommentOrReply(final int id, final String content, final int type,
                                    final Integer videoCommentId, final Integer replyId) {

        // The request is made only inside onCheckSuccess, once CheckTokenUtil supplies a token;
        // the anonymous instance itself is not kept.
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api()
                        .sendOrReplyComment(token, content, id, type, videoCommentId, replyId)
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                // type 1 is a comment, anything else a reply
                                if (type == 1) {
                                    ToastUtils.show("评论成功");
                                } else {
                                    ToastUtils.show("回复成功");
                                }
                                // Runs after the toast in both branches, so comments and replies
                                // close the screen the same way.
                                onSendCommentSucces();
                            }

                        }.setLoadingDialog(new ProcessDialog(MatchCommentActivity.this)));
            }
        };
    }

    /**
     * RESULT_OK is set before back() so the launching screen sees the send as successful.
     */
    private void onSendCommentSucces() {
        setResult(RESULT_OK);
        back();
    }
}
