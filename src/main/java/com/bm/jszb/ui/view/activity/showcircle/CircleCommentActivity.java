/*
 * Concrete comment screen for the circle feature that sends comments and replies through the REST
 * API. Each send first runs a token check, and the request is queued with a loading dialog only in
 * that check's success callback. When the server reports success, the screen may open the details
 * page for the same id, depending on where it was opened from, and then sets RESULT_OK and closes.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.content.Intent;
import android.os.Bundle;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 评论
 */

public class CircleCommentActivity extends AbstractCommentActivity {
    public static final int SHOW_CIRCLE_LIST = 0;
    public static final int SHOW_CIRCLE_DETAILS = 1;
    public static final String FROM = "from";
    private int from;

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Runs the base setup first, so the mode, id and reply bean are read before the origin is.
        super.onBindView(savedInstanceState);

        int fromTmp = getIntent().getIntExtra(FROM, -1);
        // Only 0 and 1 are copied. Any other value, including the -1 default when the extra is
        // absent, leaves from at its initial 0, which equals SHOW_CIRCLE_LIST.
        switch (fromTmp) {
            case SHOW_CIRCLE_LIST:
                from = SHOW_CIRCLE_LIST;
                break;
            case SHOW_CIRCLE_DETAILS:
                from = SHOW_CIRCLE_DETAILS;
                break;
        }
    }

    @Override
    protected void sendComment(int id, String content, int type) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // The server call uses the token handed over by the check, together with the id
                // and text passed in.
                RestClient
                        .api().sendComment(token, id, content, 1)
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                jumpToDetailsActivity(id);
                                onSendCommentSucces();
                            }
                        }.setLoadingDialog(new ProcessDialog(CircleCommentActivity.this)));
            }
        };
    }

    @Override
    protected void sendReply(int id, String content, CommentBean bean, int type) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // A reply also sends the comment id and reply id taken from the CommentBean being
                // answered.
                RestClient.api()
                        .sendReply(token, id,
                                bean.getCommentid(),
                                content, 1,
                                bean.getReplyId())
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                jumpToDetailsActivity(id);
                                onSendCommentSucces();
                            }
                        }.setLoadingDialog(new ProcessDialog(CircleCommentActivity.this)));
            }
        };
    }

    /**
     * 从圈子列表进入时跳转到详情
     *
     * @param id id
     */
    private void jumpToDetailsActivity(int id) {
        // When opened from the list (0), the details screen is started with the id; when opened
        // from the details screen (1), nothing is opened.
        switch (from) {
            case SHOW_CIRCLE_LIST:
                Intent intent = new Intent(CircleCommentActivity.this, ShowCircleDetailsActivity.class);
                intent.putExtra(ID, id);
                startActivity(intent);
                break;
            case SHOW_CIRCLE_DETAILS:
                break;
        }
    }

    /**
     * 评论发表成功后的操作 返回
     */
    private void onSendCommentSucces() {
        // RESULT_OK tells the calling screen that a comment was posted before this one closes.
        setResult(RESULT_OK);
        back();
    }
}
