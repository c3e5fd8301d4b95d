package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of the contact list's header (such as the new-friend requests).
 */
public class ContactItemView extends LinearLayout {

    public ContactItemView(Context context) {
        super(context);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
