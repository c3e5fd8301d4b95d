/*
 * Passes once the field holds at least one character; before its first edit the content is empty,
 * so it fails.
 */
package com.bm.jszb.bean.multiple;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * 类的介绍：检测是否为空
 */

public class NotEmptyEditTextCheckBean extends BaseEditTextBean {
    public NotEmptyEditTextCheckBean(EditText mEditText) {
        super(mEditText);
    }

    @Override
    boolean checkResult() {
        return !TextUtils.isEmpty(getContent());
    }
}
