/*
 * Shows an online competition's organizer in a dialog built through its Builder, which sets the
 * bean and the callback after the private constructor has run. init finds the head image, name and
 * sign views and routes both buttons to onClick. onCreateDialog fills those views from
 * mBean.company and loads the head as a circle through GlideUtils. A click closes the dialog,
 * then, when a callback is set, reports the bean and the clicked view as a confirm or a cancel.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.sport.OnLineRulesBean;
import com.bm.jszb.listeners.OnCompetitionRuleClickListener;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

/**
 * 线上赛事的主办方：头像、昵称、签名，"关注"回调onConfirmClick，"取消"回调onCancelClick，两者都关闭弹框
 */
public class OnLineCompetitionCompanyRuleDialog extends BaseAlertDialog implements View.OnClickListener {
    private OnLineRulesBean mBean;
    private OnCompetitionRuleClickListener<OnLineRulesBean> mCallBack;
    private ImageView mHeadIV;
    private TextView mNameTV;
    private TextView mSignTV;

    private OnLineCompetitionCompanyRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_on_line_competition_company_rule;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mHeadIV = (ImageView) rootView.findViewById(R.id.iv_company_head);
        mNameTV = (TextView) rootView.findViewById(R.id.tv_company_name);
        mSignTV = (TextView) rootView.findViewById(R.id.tv_company_sign);
        rootView.findViewById(R.id.tv_company_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_company_confirm).setOnClickListener(this);
    }

    @Override
    protected void onCreateDialog() {
        // With a null bean or a null company, the views keep what the layout gives them and no
        // image is loaded.
        if (mBean != null && mBean.company != null) {
            GlideUtils.loadCircle(getContext(), mHeadIV, mBean.company.headImg);
            mNameTV.setText(mBean.company.nickName);
            mSignTV.setText(mBean.company.signName);
        }
    }

    @Override
    public void onClick(View v) {
        // Closing comes first, so the dialog is gone whatever the callback does, and also when
        // there is no callback.
        dismiss();
        if (mCallBack == null) {
            return;
        }
        if (v.getId() == R.id.tv_company_confirm) {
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

        /**
         * Null is accepted: the views then stay unfilled and the callback receives null.
         */
        public Builder module(OnLineRulesBean bean) {
            this.bean = bean;
            return this;
        }

        public Builder callBack(OnCompetitionRuleClickListener<OnLineRulesBean> callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * The fields are set after the constructor returns, so anything run during construction
         * still sees mBean and mCallBack as null.
         */
        public OnLineCompetitionCompanyRuleDialog builder() {
            OnLineCompetitionCompanyRuleDialog dialog = new OnLineCompetitionCompanyRuleDialog(context);
            dialog.mBean = bean;
            dialog.mCallBack = callBack;
            return dialog;
        }
    }
}
