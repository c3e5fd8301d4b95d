/*
 * Accepts text of exactly 15 or 18 characters; only the length is checked, not which characters
 * were typed.
 */
package com.bm.jszb.bean.multiple;

import android.widget.EditText;

/**
 * 类的介绍：检查输入的身份证
 */

public class IdCardCheckBean extends BaseEditTextBean {
    public IdCardCheckBean(EditText mEditText) {
        super(mEditText);
    }

    @Override
    boolean checkResult() {
        return getContent().length() == 18 || getContent().length() == 15;
    }
}
