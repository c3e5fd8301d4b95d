/*
 * Stand-alone comment and reply screen that does not use the abstract base. onBindView reads the
 * mode and target id from the intent, sets the title and hint, and shows a 发送 right button. A
 * click on that button sends the current text in comment or reply mode after a token check. On
 * success the screen opens the details page for the id and closes itself.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 评论
 */

public class CommentActivity extends BaseActivity {
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;
    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String COMMENT_BEAN = "comment_bean";

    @BindView(R.id.et_content)
    CharacterChangeEditText commentContent;

    private int mType;
    private int id;
    private CommentBean commentBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commient;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra(TYPE, 0);
        switch (mType) {
            case TYPE_COMMENT:
                // Here the id arrives as a string extra and is parsed to an int: "12" gives 12,
                // and a missing or non-numeric extra makes parseInt throw NumberFormatException.
                id = Integer.parseInt(String.valueOf(getIntent().getStringExtra(ID)));
                mTitleBarView.getmCenterTV().setText("评论");
                break;
            case TYPE_REPLY:
                id = Integer.parseInt(String.valueOf(getIntent().getStringExtra(ID)));

                commentBean = (CommentBean) getIntent().getSerializableExtra(COMMENT_BEAN);
                // In reply mode the COMMENT_BEAN extra must be present, since its nickname is used
                // to build the hint.
                commentContent.setHint("回复" + "  " + commentBean.getRnickName());
                mTitleBarView.getmCenterTV().setText("回复");
                break;
        }


        // Runs in every mode, so the send button appears even when the type extra matched no case.
        mTitleBarView.getmRightTV().setText("发送");
        mTitleBarView.showOrHideRightIcon(true);
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // No length or empty check is made before sending, and an unknown mode sends nothing.
        String content = commentContent.getText().toString();
        switch (mType) {
            case TYPE_COMMENT:
                // Both modes pass type 1 to the send methods.
                sendComment(content, 1);
                break;
            case TYPE_REPLY:
                sendReply(content, commentBean, 1);
                break;
        }
    }

    /**
     * 发表评论
     */
    private void sendComment(String content, int type) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity mActivity) {
                // The request runs only after CheckTokenUtil reports success and hands over a
                // token, and a loading dialog is attached to the callback.
                RestClient
                        .api().sendComment(token, id, content, type)
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                jumpToDetailsActivity();
                                back();
                            }
                        }.setLoadingDialog(new ProcessDialog(CommentActivity.this)));
            }
        };
    }

    /**
     * 回复
     */
    private void sendReply(String content, CommentBean bean, int type) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity mActivity) {
                RestClient.api()
                        .sendReply(token, id,
                                bean.getCommentid(),
                                content, type,
                                bean.getReplyId())
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                jumpToDetailsActivity();
                                back();
                            }
                        }.setLoadingDialog(new ProcessDialog(CommentActivity.this)));
            }
        };
    }
    private void jumpToDetailsActivity(){
        // Opens the details screen for id after every successful send, passing the id as an int
        // extra.
        Intent intent = new Intent(CommentActivity.this,ShowCircleDetailsActivity.class);
        intent.putExtra(ID,id);
        startActivity(intent);
    }
}
