/*
 * An EditText that installs an EmojiFilter as its only input filter from every constructor, so the
 * filter applies whether the view is built in code or inflated from XML.
 */
package com.bm.jszb.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiHandleEditText extends EditText {
    public EmojiHandleEditText(Context context) {
        super(context);
        addFilter();
    }

    public EmojiHandleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addFilter();
    }

    public EmojiHandleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addFilter();
    }

    /**
     * The four-argument superclass constructor exists only from API 21, hence the TargetApi
     * marker; it still installs the filter.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmojiHandleEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addFilter();
    }

    /**
     * setFilters replaces the whole filter array, so filters the superclass constructor set up
     * from XML attributes are not kept alongside this one.
     */
    private void addFilter() {
        setFilters(new InputFilter[]{new EmojiFilter()});
    }
}
