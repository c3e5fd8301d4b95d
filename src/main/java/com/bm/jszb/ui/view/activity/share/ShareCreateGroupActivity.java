/*
 * Lets the user pick contacts to form a group chat for sharing. The presenter does the work: it
 * reads the intent, adds the header and empty-footer views to the list, loads contacts and later
 * creates the group. The activity shows the results through the IShareCreateGroupACB callbacks.
 * The adapter reports each pick and each filter pass back to the presenter. The title bar's right
 * button starts disabled and follows the chosen count. When sharing succeeds, the screen closes
 * with RESULT_OK.
 */
package com.bm.jszb.ui.view.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.ShareChoiceContactAdapter;
import com.bm.jszb.bean.FriendRelationBean;
import com.bm.jszb.ui.connectp2v.IShareCreateGroupACB;
import com.bm.jszb.ui.presenter.ShareCreateGroupPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.message.ChoiceFansActivity;
import com.bm.jszb.ui.view.activity.message.GroupsChatActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.ArrayList;
import java.util.List;

public class ShareCreateGroupActivity extends BaseActivity<IShareCreateGroupACB, ShareCreateGroupPresenter> implements IShareCreateGroupACB {

    /**
     * Holds the same text as ShareToChatActivity.SHARE_BEAN, which is the key that screen uses
     * when it starts this one.
     */
    public static final String SHARE_BEAN = "SHARE_BEAN";

    @BindView(R.id.lv_list_view)
    ListView mContactLV;
    @BindView(R.id.sidebar)
    EaseSidebar mSideBar;

    private ShareChoiceContactAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_create_group;
    }

    @Override
    public ShareCreateGroupPresenter getPresenter() {
        return new ShareCreateGroupPresenter();
    }

    @Override
    public IShareCreateGroupACB getIBaseConnect() {
        return this;
    }

    /**
     * initIntent runs first, so the presenter has the shared data before the list is built and
     * contacts are loaded by the last call.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        // 处理initIntent
        mPresenter.initIntent(getIntent());
        // 标题栏右侧按钮默认不可用
        mTitleBarView.getmRightTV().setEnabled(false);
        // 生成ListView 头布局
        View header = getLVHeader();
        // 生成ListView 底布局
        View footerEmpty = getLVFooterEmptyView();
        // 动态添加进去
        mPresenter.bindHeaderAndFooter(header, footerEmpty, mContactLV);
        // 创建mAdapter
        mAdapter = new ShareChoiceContactAdapter();
        // 设置选中监听
        mAdapter.setOnShareChoiceItemClickListener(new ShareChoiceContactAdapter.OnShareChoiceItemClickListener() {
            @Override
            public void onItemClick(EaseUser bean, boolean isAdd) {
                // isAdd is true for a new selection and false for a removal, and both cases go to
                // the presenter unchanged.
                mPresenter.onContactChoiceChange(bean, isAdd);
            }

            @Override
            public void onInputHandlerAlready(boolean isEmpty) {
                // 输入框处理完毕
                // 重置底布局的显示状态
                mPresenter.resetFooterShowStatue(isEmpty);
            }
        });
        // 添加mAdapter
        mContactLV.setAdapter(mAdapter);
        // 设置侧边滑
        mSideBar.setListView(mContactLV);
        // 加载联系人
        mPresenter.initData();
    }

    @Override
    public void onRightViewClick(TextView mRightTV) {
        super.onRightViewClick(mRightTV);
        // The right button is enabled only after setTitleRightEnable sees a positive count, so a
        // click that reaches here comes with at least one contact chosen.
        mPresenter.createGroup(this);
    }

    private View getLVHeader() {
        // Inflated with the list as parent but attachToRoot false, so the view gets the list's
        // layout params but is attached only when the presenter adds it.
        return getLayoutInflater().inflate(R.layout.inflate_share_create_group_header,mContactLV,false);
    }

    private View getLVFooterEmptyView() {
        return getLayoutInflater().inflate(R.layout.inflate_share_create_group_footer_empty,mContactLV,false);
    }

    @Override
    public void onChoiceFansClick(int request,ArrayList<FriendRelationBean> alreadyChoiceData) {
        Intent intent = new Intent(this, ChoiceFansActivity.class);
        // The presenter's current fan picks go under ALREADY_CHOICE_FANS, and the result comes
        // back with the caller's request code.
        intent.putParcelableArrayListExtra("ALREADY_CHOICE_FANS",alreadyChoiceData);
        startActivityForResult(intent,request);
    }

    @Override
    public void onChoiceGroupClick(int request) {
        // SOURCE set to SHARE_CHAT marks the group list as opened from this sharing flow.
        startActivityForResult(new Intent(this,GroupsChatActivity.class)
                .putExtra("SOURCE","SHARE_CHAT"),request);
    }

    @Override
    public void onDeleteUser(EaseUser easeUser) {
        mAdapter.removeChoice(easeUser);
        // The presenter's count is read after the removal, so deleting the last chosen contact
        // disables the right button.
        setTitleRightEnable(mPresenter.getChoiceCount());
    }

    @Override
    public void loadContactSuccess(List<EaseUser> list) {
        // The list shown is replaced each time contacts load.
        mAdapter.setData(list);
    }

    @Override
    public void onInputChangeEnd(Editable editable) {
        // 按输入内容过滤联系人
        mAdapter.getFilter().filter(editable);
    }

    @Override
    public void shareSuccess() {
        // 分享数据成功
        setResult(RESULT_OK);
        back();
    }

    @Override
    public void setTitleRightEnable(int count) {
        // A count of 0 disables the button and a count of 3 enables it, so any positive selection
        // allows group creation.
        mTitleBarView.getmRightTV().setEnabled(count > 0);
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }
}
