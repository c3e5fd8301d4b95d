package com.bm.jszb.easeuidemo.ui;

import android.os.Bundle;

import com.bm.jszb.easeuidemo.bean.ConversationStrangerEvent;

/**
 * The conversations with strangers (users who are no contacts); a chat opened from here gets
 * this fragment's "type" argument ("black": a stranger's chat, which may not forward).
 */
public class StrangerChatFragment extends ConversationListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        follow(ConversationStrangerEvent.class);
    }

    @Override
    protected boolean showsStrangers() {
        return true;
    }
}
