/*
 * Shows the current user's name and avatar next to a group notice or introduction that arrives as
 * an UpdateGroupInfoBean, and lets the user open an editor for it. Edits come back through
 * onActivityResult, which updates both the on-screen text and the held bean and forwards the same
 * result to the caller.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.UpdateGroupInfoBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public class GroupInfoActivity extends BaseActivity {


    public static final String UPDATE_GROUP_BEAN = "UPDATE_GROUP_BEAN";

    /**
     * Type codes for UpdateGroupInfoBean.getType(); only TYPE_INTRO changes the title here, and
     * any other value keeps the layout's title.
     */
    public static final int TYPE_NOTICE = 100;
    public static final int TYPE_INTRO = 101;

    @BindView(R.id.iv_user_header)
    ImageView mHeaderIV;
    @BindView(R.id.tv_name)
    TextView mUserNameTV;
    @BindView(R.id.tv_time)
    TextView mTimeTV;
    @BindView(R.id.tv_group_name)
    TextView mGroupNameTV;
    @BindView(R.id.tv_group_content)
    TextView mGroupContentTV;
    private UpdateGroupInfoBean mUpdateInfoBean;
    public static final int REQUEST_UPDATE_INFO = 102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info;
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

        UserBean bean = SharedPreferencesUtils.getUserInfo();
        mUserNameTV.setText(bean.getNickName());
        GlideUtils.loadCircle(this, mHeaderIV, bean.getHeadImg());
        // The intent must carry UPDATE_GROUP_BEAN; the code reads it below without a null check.
        mUpdateInfoBean = getIntent().getParcelableExtra(UPDATE_GROUP_BEAN);
        if (mUpdateInfoBean.getType() == TYPE_INTRO) {
            mTitleBarView.getmCenterTV().setText("群简介");
        }
        mTimeTV.setText(mUpdateInfoBean.getUpdateTime());
        mGroupNameTV.setText(mUpdateInfoBean.getGroupName());
        mGroupContentTV.setText(mUpdateInfoBean.getContent());
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // The editor receives the bean as last updated here, so repeated edits start from the
        // latest content and time.
        Intent intent = new Intent(this, UpdateGroupInfoActivity.class);
        intent.putExtra(UPDATE_GROUP_BEAN, mUpdateInfoBean);
        startActivityForResult(intent, REQUEST_UPDATE_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is taken as an edit. The new content and time are read from RETURN_CONTENT
        // and RETURN_TIME and stored in the bean for the next edit, and the whole result intent is
        // passed back so the opener can refresh too.
        if (resultCode == RESULT_OK) {
            String content = data.getStringExtra("RETURN_CONTENT");
            String time = data.getStringExtra("RETURN_TIME");
            mUpdateInfoBean.setUpdateTime(time);
            mTimeTV.setText(time);
            mGroupContentTV.setText(content);
            mUpdateInfoBean.setContent(content);
            setResult(RESULT_OK,data);
        }

    }
}
