/*
 * Lists the user's saved chat groups from the server and opens the group chat when a row is
 * tapped. Each onResume and each pull-to-refresh posts the list request. handleResult feeds the
 * returned groups to GroupChatListAdapter and caches each group's image URL and name in GroupUtil.
 * A Handler reacts to message 1, sent when the result cannot be handled, with a failure toast;
 * message 0 swaps in a GroupAdapter over the chat client's local groups. The static instance field
 * points at the live activity from onCreate to onDestroy.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.adapter.GroupAdapter;
import com.bm.jszb.easeuidemo.adapter.GroupChatListAdapter;
import com.bm.jszb.easeuidemo.bean.GroupChatListBean;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.utils.GroupUtil;

import java.util.HashMap;
import java.util.List;

public class GroupsActivity extends BaseActivity {
    public static final String TAG = "GroupsChatActivity";
    /**
     * Filled only by refresh, from the chat client's local group list.
     */
    protected List<EMGroup> grouplist;
    private GroupAdapter groupAdapter;
    private InputMethodManager inputMethodManager;
    private ListView groupListView;
    private View progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private GroupChatListAdapter adapter;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the refresh spinner for every message before switching on what.
            swipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {
                case 0:
                    refresh();
                    break;
                case 1:
                    Toast.makeText(GroupsActivity.this, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.em_fragment_groups;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and cleared in onDestroy, so the public static field refers to this screen only
        // while it exists.
        instance = this;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        groupListView = (ListView) findViewById(R.id.list);
        // The list starts with the server-backed adapter; refresh replaces it with a GroupAdapter.
        adapter = new GroupChatListAdapter(this);
        groupListView.setAdapter(adapter);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // 刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    getGroupChatList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GroupsActivity.this, ChatActivity.class);
                // it is group chat
                intent.putExtra("chatType", 2);
                // The position indexes the server adapter's current data, so the tapped row's
                // group id becomes the chat target.
                intent.putExtra("userId", adapter.getData().get(position).getId());
                // Uses request code 0; onActivityResult only calls through to the superclass.
                startActivityForResult(intent, 0);
            }

        });

        //点击空白区域 关闭键盘
        groupListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard only when the window's soft input mode is not the hidden
                // state and some view has focus. Returning false lets the list still handle the
                // touch for scrolling and item clicks.
                if (GroupsActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (GroupsActivity.this.getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(GroupsActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    @Override
    protected void findView() {
        super.findView();
    }

    @Override
    protected void init() {
        super.init();
        setActionbarVisibility(true);
        setActionbarTitle("群聊");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloading on every resume refreshes the list after returning from a chat.
            getGroupChatList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refresh() {
        // Reads the groups known to the local chat client instead of the server list.
        grouplist = EMClient.getInstance().groupManager().getAllGroups();
        groupAdapter = new GroupAdapter(GroupsActivity.this, 1, grouplist);
        groupListView.setAdapter(groupAdapter);
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public static GroupsActivity instance;

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 获取聊天信息列表
     *
     * @throws Exception
     */
    private void getGroupChatList() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // Filters by the stored user id; isSave is sent as "1" on every request.
        params.put("ownerUserIdIn", SharedPreferencesUser.getInstance().getUserId());
        params.put("isSave", "1");
        String url = "https://api.example/gym/rest/gam/chat/group/list.do";
        PostCall.post(url, params, new PostCall.PostResponse<GroupChatListBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, GroupChatListBean bean) {
                // The spinner stops on both outcomes, and a failure leaves the current list
                // unchanged.
                swipeRefreshLayout.setRefreshing(false);
                handleResult(bean);
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, GroupChatListBean.class);
    }

    private void handleResult(GroupChatListBean bean) {
        // Any exception here, such as from a null bean, is reported with a failure toast.
        try {
            List<GroupChatListBean.DataBean> data = bean.getData();
            // The adapter gets the new list and redraws before the caching loop runs.
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            for (GroupChatListBean.DataBean b : data) {
                // Only non-null image paths and names are cached, keyed by group id, so this call
                // does not touch missing fields.
                if (b.getGroupHeadImgUrlPath() != null) {
                    GroupUtil.setGroupUrlCache(b.getId(), b.getGroupHeadImgUrlPath());
                }
                if (b.getName() != null) {
                    GroupUtil.setGroupName(b.getId(), b.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is posted to the handler instead of shown directly, so the spinner is
            // also cleared.
            handler.sendEmptyMessage(1);
        }
    }
}
