/*
 * Hosts SetGroupOwnerFragment for one of two jobs chosen by the intent's type extra: "2" sets a
 * deputy owner, and any other value transfers ownership. The group id comes from the intent, and
 * the right action-bar button is forwarded to the fragment's save.
 */
package com.bm.jszb.easeuidemo.ui;

import android.os.Bundle;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.GroupDetailBean;

import java.util.List;

public class SetGroupOwnerActivity extends BaseActivity{
    private SetGroupOwnerFragment setGroupOwnerFragment;
    String type = "1";
    String gid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_select_layout;
    }
    public List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> data;

    @Override
    protected void init() {
        super.init();
        // The intent must carry "type". If the extra is missing, `type` becomes null and the
        // `equals` call below throws.
        type = getIntent().getStringExtra("type");
        data = (List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean>) getIntent().getSerializableExtra("data");
        gid = getIntent().getStringExtra("gid");
        setGroupOwnerFragment = new SetGroupOwnerFragment();
        setGroupOwnerFragment.setGid(gid);
        if (type.equals("2")){
            setGroupOwnerFragment.setType("2");
            setActionbarTitle("设置副群主");
        }else {
            setGroupOwnerFragment.setType("1");
            setActionbarTitle("群主管理权转让");
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_fg_container,setGroupOwnerFragment).commit();
    }


    @Override
    protected void clickRightButton() {
        // Saving only happens if the fragment implements this activity's `onSaveListener`.
        // Otherwise the button does nothing.
        if (setGroupOwnerFragment!=null&&setGroupOwnerFragment instanceof onSaveListener){
            ((onSaveListener)setGroupOwnerFragment).onSave();
        }
    }


    public interface onSaveListener{
        void onSave();
    }

}
