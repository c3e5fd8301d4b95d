package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * The other new-friend notice ("is_newfrd1"), drawn as NewFrdChat.
 */
public class NewFrdChat1 extends NewFrdChat {

    public NewFrdChat1(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
