/*
 * Passes once the field's text has at least four characters, so "123" fails and "1234" passes;
 * there is no upper bound.
 */
package com.bm.jszb.bean.multiple;

import android.widget.EditText;

/**
 * 类的介绍：验证码输入检查
 */

public class AuthCodeEditTextCheckBean extends BaseEditTextBean {
    public AuthCodeEditTextCheckBean(EditText mEditText) {
        super(mEditText);
    }

    @Override
    boolean checkResult() {
        return getContent().length() >= 4;
    }
}
