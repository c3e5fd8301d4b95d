/*
 * A base screen for writing a comment or a reply. It reads a SendCommentBean from the launching
 * intent and uses the bean's hint for the text box. On the right-view click it checks the typed
 * text and passes it to a subclass. The bean's type decides which abstract method receives the
 * text, so callers must put the bean under the BEAN extra with type TYPE_COMMENT or TYPE_REPLY.
 */
package com.bm.jszb.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.SendCommentBean;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.socks.library.KLog;

public abstract class BaseCommentActivity extends BaseActivity {

    /**
     * Compared with the bean's type in onRightViewClick; any other value is only logged and
     * nothing is sent.
     */
    public static final int TYPE_COMMENT = 100;
    public static final int TYPE_REPLY = 101;
    public static final String BEAN = "BEAN";

    @BindView(R.id.et_content)
    CharacterChangeEditText commentContent;
    private SendCommentBean bean;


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
        Intent intent = getIntent();
        // Without this extra, bean stays null and every later click returns before dispatch; only
        // an error is logged here.
        if (intent.hasExtra(BEAN)) {
            bean = intent.getParcelableExtra(BEAN);
            String hint = bean.getHintContent();
            if (!TextUtils.isEmpty(hint))
                commentContent.setHint(hint);
        } else {
            KLog.e("==============请传入实体");
        }
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        String comment = commentContent.getText();
        // Empty text is ignored silently, while text that is over the edit text's own length limit
        // shows a toast and is not sent.
        if (TextUtils.isEmpty(comment)) return;
        if (commentContent.isBeyondMax()) {
            ToastUtils.show("字数超出限制");
            return;
        }
        if (bean == null) return;
        int type = bean.getType();
        if (type == TYPE_COMMENT) {
            onConfirmComment(bean, comment);
        } else if (type == TYPE_REPLY) {
            onReplyComment(bean, comment);
        } else {
            KLog.e("==============请设置正确的type");
        }
    }

    protected abstract void onConfirmComment(SendCommentBean bean, String content);

    protected abstract void onReplyComment(SendCommentBean bean, String content);
}
