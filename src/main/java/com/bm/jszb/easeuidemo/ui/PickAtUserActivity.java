/*
 * Lets the user pick one member of a group. onCreate takes the group named by the "groupId" extra
 * and turns each member name into an EaseUser, leaving out the current user. It sorts the list by
 * initial letter and shows it with a sidebar index. A tap stores the chosen user and highlights
 * that row. The right button returns the chosen username as the "username" extra with RESULT_OK.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.utils.DensityUtil;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.adapter.MyContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PickAtUserActivity extends BaseActivity {
    PickUserAdapter adapter;
    /**
     * This holds the most recent tap; it stays null until a row is chosen, and clickRightButton
     * checks for that.
     */
    EaseUser Current_user;
    ListView listView;
    private EaseSidebar sidebar;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pick_at_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = getIntent().getStringExtra("groupId");
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        sidebar = (EaseSidebar) findViewById(R.id.sidebar);
        listView = (ListView) findViewById(R.id.list);
        // The sidebar is linked to the list so that touching a letter can move the list.
        sidebar.setListView(listView);
        List<String> members = group.getMembers();
        List<EaseUser> userList = new ArrayList<EaseUser>();
        for (String username : members) {
            EaseUser user = EaseUserUtils.getUserInfo(username);
            if (!user.getUsername().equals(EMClient.getInstance().getCurrentUser())) {
                //过滤掉自己
                userList.add(user);
            }
        }
        // 对list进行排序
        Collections.sort(userList, new Comparator<EaseUser>() {

            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                // Users with the same initial are ordered by nickname, and "#" always sorts after
                // any other initial. For example, ("A", "Amy") comes before ("A", "Bob"), and
                // ("#", "x") comes after ("Z", "y").
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNick().compareTo(rhs.getNick());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });
        //初始化listview
        adapter = new PickUserAdapter(PickAtUserActivity.this, 0, userList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //拿到用户点击的用户
                Current_user = (EaseUser) listView.getItemAtPosition(position);
                // The adapter is given the position so it can mark the selected row when the list
                // redraws.
                adapter.setCurrentPosition(position);
                //刷新list
                adapter.notifyDataSetChanged();

            }
        });


    }

    @Override
    protected void clickRightButton() {
        // Pressing confirm with nothing selected only shows a toast and keeps the screen open.
        if (Current_user == null) {
            ToastUtils.show("请选择联系人");
        } else if (EMClient.getInstance().getCurrentUser().equals(Current_user.getUsername())) {
            //选中自己时不做处理
        } else {
            setResult(RESULT_OK, new Intent().putExtra("username", Current_user.getUsername()));
            finish();
        }
    }


    private void addHeadView() {

    }

    @Override
    protected void init() {
        super.init();
        setActionbarTitle("选择联系人");
        setRightButton("确定");
        // The confirm button gets a blue shape and 12 text size, centred. It is sized at 70 by 35
        // dp, with 10 dp top and 15 dp right margins converted through DensityUtil.dip2px, and
        // aligned to the parent's right edge.
        rightButton.setBackgroundResource(R.drawable.shape_blue_btn);
        rightButton.setTextSize(12);
        rightButton.setGravity(Gravity.CENTER);
        //设置右边的参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 70), DensityUtil.dip2px(this, 35));
        params.setMargins(0, DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 15), 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightButton.setLayoutParams(params);
    }

    /**
     * It adds nothing to MyContactAdapter; setCurrentPosition is inherited from that class.
     */
    private class PickUserAdapter extends MyContactAdapter {

        public PickUserAdapter(Context context, int resource, List<EaseUser> objects) {
            super(context, resource, objects);
        }
    }

}
