package com.bm.jszb.easeuidemo.bean;

import android.content.Intent;

/**
 * A result of a screen that ChatActivity opened, tagged with the id of the fragment that asked.
 */
public class ChatVideoEvent {
    private final Intent data;
    private final String fragmentID;

    public ChatVideoEvent(Intent data, String fragmentID) {
        this.data = data;
        this.fragmentID = fragmentID;
    }
}
