/*
 * Lets the user choose a chat to share content into: a recent conversation, a friend found by
 * keyword search, or a new group. The presenter reads the intent, loads conversations, which come
 * back through onLoadDataSuccess, and handles taps on them. A non-empty search keyword opens
 * ShareSearchActivity, and the friend it returns goes to the presenter's showShareDialog with the
 * conversation id. Creating a group opens ShareCreateGroupActivity with the presenter's bean.
 * shareSuccess shows a toast and finishes with RESULT_OK, and it also runs when group creation
 * returns RESULT_OK.
 */
package com.bm.jszb.ui.view.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.ShareToChatConversationAdapter;
import com.bm.jszb.bean.EMConversationBaseInfoBean;
import com.bm.jszb.listeners.OnSearchIconClickListener;
import com.bm.jszb.ui.connectp2v.IShareToChatACB;
import com.bm.jszb.ui.presenter.ShareToChatPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.EditSearchByChangeObserver;
import com.hyphenate.chat.EMConversation;

import java.util.List;

public class ShareToChatActivity extends BaseActivity<IShareToChatACB, ShareToChatPresenter> implements IShareToChatACB {

    public static final String SHARE_BEAN = "SHARE_BEAN";
    @BindView(R.id.recyclerView_conversation)
    RecyclerView mConversationRV;

    private ShareToChatConversationAdapter mConversationAdapter;

    /**
     * Request codes that let onActivityResult tell a return from group creation apart from a
     * return from search.
     */
    public static final int REQUEST_TO_CREATE_GROUP = 100;
    public static final int REQUEST_TO_SEARCH = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_to_chat;
    }

    @Override
    public ShareToChatPresenter getPresenter() {
        return new ShareToChatPresenter();
    }

    @Override
    public IShareToChatACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // 创建布局管理器
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mConversationRV.setLayoutManager(llManager);
        // The adapter is kept in a field because onLoadDataSuccess fills it later.
        mConversationRV.setAdapter(mConversationAdapter = new ShareToChatConversationAdapter());
        mConversationAdapter.setOnRecycleItemClickListener(onRecycleItemClickListener);
        // With nested scrolling off, the list does not pass its scrolls to a nested-scrolling
        // parent.
        mConversationRV.setNestedScrollingEnabled(false);
        mConversationRV.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // 加载会话数据
        mPresenter.initData();
        // 监听搜索框, 创建监听
        EditText et_search = (EditText) findViewById(R.id.et_search);
        // Only a non-empty keyword opens the search screen, and the typed text is passed under
        // CONTENT as its starting keyword.
        new EditSearchByChangeObserver().createObserver(et_search, new OnSearchIconClickListener() {
            @Override
            public void onSearchIconClick(String s) {
                // 进入搜索
                if (!TextUtils.isEmpty(s)) {
                    Intent intent = new Intent(ShareToChatActivity.this, ShareSearchActivity.class);
                     intent.putExtra(ShareSearchActivity.CONTENT,s);
                    startActivityForResult(intent,REQUEST_TO_SEARCH);
                }
            }
        },this);
        // 初始化intent
        mPresenter.initIntent(getIntent());
    }

    private BaseRecycleAdapter.OnRecycleItemClickListener<EMConversation> onRecycleItemClickListener
            = new BaseRecycleAdapter.OnRecycleItemClickListener<EMConversation>() {
        @Override
        public void onRecycleItemClick(BaseRecycleAdapter adapter, int position, EMConversation bean) {
            // The tapped conversation goes straight to the presenter, which decides how to share
            // into it.
            mPresenter.conversationItemClick(bean);
        }
    };

    @Override
    public void onLoadDataSuccess(List<EMConversation> list) {
        // 加载会话数据成功
        mConversationAdapter.setmData(list);
        // The same loaded list is given to the adapter as both its shown data and its total list.
        mConversationAdapter.setTotalList(list);
    }

    @Override
    public void shareSuccess() {
        // 分享成功
        CommonUtils.showShareToast(this,true);
        setResult(RESULT_OK);
        back();
    }

    /**
     * The presenter's bean goes under SHARE_BEAN. If the group screen returns RESULT_OK,
     * onActivityResult calls shareSuccess.
     */
    public void toCreateGroup(View v) {
        // 进入创建群聊页面
        startActivityForResult(new Intent(this, ShareCreateGroupActivity.class)
                .putExtra(SHARE_BEAN,mPresenter.bean), REQUEST_TO_CREATE_GROUP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled, so a cancelled group creation or search changes
        // nothing here.
        if (requestCode == REQUEST_TO_CREATE_GROUP
                && resultCode == RESULT_OK) {
            // 从 create group 而来
            shareSuccess();
        } else if (requestCode == REQUEST_TO_SEARCH
                && resultCode == RESULT_OK) {
            // 进入搜索的返回
            EMConversationBaseInfoBean infoBean = data.getParcelableExtra(ShareSearchActivity.RESULT_TITLE_INFO);
            // The search screen returns the id as a string, for example "42", and the presenter's
            // dialog receives it with the display info.
            String conversationId = data.getStringExtra(ShareSearchActivity.RESULT_CONVERSATION_ID);
            mPresenter.showShareDialog(infoBean,conversationId);
        }
    }
}
