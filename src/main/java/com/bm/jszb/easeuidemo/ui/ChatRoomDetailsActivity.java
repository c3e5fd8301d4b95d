package com.bm.jszb.easeuidemo.ui;

import android.widget.TextView;

import com.bm.jszb.easeuidemo.BaseActivity;

/**
 * The details of the chat room "roomId": its id (the chat client keeps no more about rooms).
 */
public class ChatRoomDetailsActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        setActionbarTitle("聊天室详情");
        TextView id = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        id.setPadding(pad, pad, pad, pad);
        id.setText("聊天室ID：" + getIntent().getStringExtra("roomId"));
        setContentLayout(id);
    }
}
