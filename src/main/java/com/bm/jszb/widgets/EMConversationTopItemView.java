/*
 * A RelativeLayout subclass whose three constructors only pass their arguments to the matching
 * RelativeLayout constructor, so it lays out exactly like a plain RelativeLayout.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EMConversationTopItemView extends RelativeLayout {

    /**
     * Used when the view is built from code rather than inflated from XML.
     */
    public EMConversationTopItemView(Context context) {
        super(context);
    }

    public EMConversationTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EMConversationTopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Bundle mExtra;

    private void init() {

    }


}
