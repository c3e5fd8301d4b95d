/*
 * Shared base for the comment and reply screens. onBindView reads the launch intent: the type
 * extra picks comment or reply mode, the id extra gives the target id, and reply mode also reads a
 * CommentBean whose nickname fills the input hint. When the title bar's right view is clicked, the
 * input text is checked for length and then handed to sendComment or sendReply, which subclasses
 * implement to do the sending.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 评论 抽象基类
 */

public abstract class AbstractCommentActivity extends BaseActivity {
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
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // A missing type extra gives 0, which matches neither case, so id and commentBean stay
        // unset and a later right-view click sends nothing.
        mType = getIntent().getIntExtra(TYPE, 0);
        switch (mType) {
            case TYPE_COMMENT:
                id = getIntent().getIntExtra(ID, -1);
                mTitleBarView.getmCenterTV().setText("评论");
                break;
            case TYPE_REPLY:
                id = getIntent().getIntExtra(ID, -1);
                commentBean = (CommentBean) getIntent().getSerializableExtra(COMMENT_BEAN);
                // In reply mode the COMMENT_BEAN extra must be present, because its nickname is
                // used to build the placeholder text.
                commentContent.setHint("回复" + "  " + commentBean.getRnickName());
                mTitleBarView.getmCenterTV().setText("回复");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commient;
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        String content = commentContent.getText().toString();

        // Exactly 300 characters still passes; 301 or more is rejected with a toast and nothing is
        // sent.
        if (content.length() > 300) {
            ToastUtils.show("超出字数限制，请重新输入");
            return;
        }

        if (content.length() <= 0) {
            ToastUtils.show("输入内容不能为空");
            return;
        }

        // The type argument is 1 for comments and 2 for replies, matching TYPE_COMMENT and
        // TYPE_REPLY.
        switch (mType) {
            case TYPE_COMMENT:
                sendComment(id, content, 1);
                break;
            case TYPE_REPLY:
                sendReply(id, content, commentBean, 2);
                break;
        }
    }

    /**
     * 发表评论
     *
     * @param id      圈子有关id
     * @param content 内容
     * @param type    类型
     */
    protected abstract void sendComment(int id, String content, int type);

    /**
     * 回复
     *
     * @param id      圈子有关id
     * @param content 内容
     * @param bean    回复内容
     * @param type    类型
     */
    protected abstract void sendReply(int id, String content, CommentBean bean, int type);
}
