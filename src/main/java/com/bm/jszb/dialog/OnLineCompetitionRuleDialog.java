/*
 * Shows an online competition's rules page in a WebView inside a dialog that a tap outside does
 * not close. Builder sets the bean and the callback after the private constructor has run, and
 * init finds the web view and wires the two buttons. onCreateDialog turns on JavaScript and loads
 * rulesUrl only when there is a bean with a non-empty url. Either button dismisses first, then
 * passes the bean and the clicked view to the callback.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.bm.jszb.R;
import com.bm.jszb.bean.sport.OnLineRulesBean;
import com.bm.jszb.listeners.OnCompetitionRuleClickListener;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

/**
 * 线上赛事规则：显示规则页(rulesUrl)，"不再提示"回调onConfirmClick，"知道了"回调onCancelClick，两者都关闭弹框
 */
public class OnLineCompetitionRuleDialog extends BaseAlertDialog implements View.OnClickListener {
    private OnLineRulesBean mBean;
    private OnCompetitionRuleClickListener<OnLineRulesBean> mCallBack;
    private WebView mWebView;

    private OnLineCompetitionRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_on_line_competition_rule;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mWebView = (WebView) rootView.findViewById(R.id.wv_rule);
        rootView.findViewById(R.id.tv_rule_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_rule_confirm).setOnClickListener(this);
        // A tap outside cannot close the rules, so it cannot skip the buttons whose choice is
        // reported to the callback.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreateDialog() {
        // A null or empty rulesUrl leaves the web view blank and JavaScript off.
        if (mBean != null && !TextUtils.isEmpty(mBean.rulesUrl)) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(mBean.rulesUrl);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mCallBack == null) {
            return;
        }
        // Only the confirm button reports a confirm; every other clicked view is reported as a
        // cancel.
        if (v.getId() == R.id.tv_rule_confirm) {
            mCallBack.onConfirmClick(mBean, v);
        } else {
            mCallBack.onCancelClick(mBean, v);
        }
    }

    public static class Builder {
        private final Context context;
        private OnLineRulesBean bean;
        private OnCompetitionRuleClickListener<OnLineRulesBean> callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder module(OnLineRulesBean bean) {
            this.bean = bean;
            return this;
        }

        public Builder callBack(OnCompetitionRuleClickListener<OnLineRulesBean> callBack) {
            this.callBack = callBack;
            return this;
        }

        public OnLineCompetitionRuleDialog builder() {
            OnLineCompetitionRuleDialog dialog = new OnLineCompetitionRuleDialog(context);
            dialog.mBean = bean;
            dialog.mCallBack = callBack;
            return dialog;
        }
    }
}
