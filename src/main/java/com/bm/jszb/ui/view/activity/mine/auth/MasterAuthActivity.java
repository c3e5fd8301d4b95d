/*
 * Configures the master certification screen by filling in BaseNormaAuthActivity's hooks: the
 * experience label and hint ask for award experience, while the title, explanation texts, icon and
 * MasterAuthAP presenter are its own.
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import com.bm.jszb.R;
import com.bm.jszb.ui.presenter.BaseAuthAP;
import com.bm.jszb.ui.presenter.MasterAuthAP;

public class MasterAuthActivity extends BaseNormaAuthActivity {
    @Override
    protected String getExperienceContent() {
        return "奖励经历";
    }

    @Override
    protected String getExperienceHint() {
        return "请输入奖励经历";
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_master_auth;
    }

    @Override
    protected int getExplainResId() {
        return R.string.tv_master_auth_content;
    }

    @Override
    protected int getExplainResIC() {
        return R.mipmap.ic_auth_master;
    }

    @Override
    protected int getExplainContentResId() {
        return R.string.tv_master_auth_explain_content;
    }

    @Override
    public BaseAuthAP getPresenter() {
        return new MasterAuthAP();
    }

    @Override
    public String getInitType() {
        // Type code 4, the value listed for this role in ExpertAuthActivity's roleType comment.
        return "4";
    }
}
