package com.bm.jszb.easeuidemo.ui;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.GroupDetailBean;

import java.util.List;

/**
 * Picks users for a group: "type" "1" invites contacts, "2" removes members ("data" the group's
 * members, "gid" the group). The right button saves the choice.
 */
public class SelectPersonActivity extends BaseActivity {

    /** Told when the user saves the choice; it is SetGroupOwnerActivity's listener too. */
    public interface onSaveListener extends SetGroupOwnerActivity.onSaveListener {
    }

    public List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> data;
    private SelectPersonFragment fragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_select_layout;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        super.init();
        String type = getIntent().getStringExtra("type");
        data = (List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean>) getIntent().getSerializableExtra("data");
        fragment = new SelectPersonFragment();
        fragment.setGid(getIntent().getStringExtra("gid"));
        fragment.setAdd(!"2".equals(type));
        setActionbarTitle("2".equals(type) ? "删除成员" : "添加成员");
        setRightButton("确定");
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_fg_container, fragment).commit();
    }

    @Override
    protected void clickRightButton() {
        if (fragment != null) {
            fragment.onSave();
        }
    }
}
