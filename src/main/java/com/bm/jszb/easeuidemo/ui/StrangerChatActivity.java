/*
 * Opens StrangerChatFragment in the container of the em_activity_chat layout and passes it a
 * "type" argument of "black". The title is set on the action bar. Using replace means only this
 * one fragment occupies the container.
 */
package com.bm.jszb.easeuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;

public class StrangerChatActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.em_activity_chat;
    }

    @Override
    protected void init() {
        super.init();
        setActionbarTitle("陌生人信息");
        // em_activity_chat's own title bar is the chat screen's; this screen has the action bar.
        findViewById(R.id.title_bar_view_id).setVisibility(View.GONE);
        Fragment fragment = new StrangerChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "black");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
