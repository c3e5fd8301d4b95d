/*
 * Accepts lengths 6 to 12 inclusive: "abcde" fails at 5, "abcdef" passes, and 13 characters fail.
 */
package com.bm.jszb.bean.multiple;

import android.widget.EditText;

/**
 * 类的介绍：密码监听
 */

public class PasswordCheckBean extends BaseEditTextBean {

    public PasswordCheckBean(EditText mEditText) {
        super(mEditText);
    }

    @Override
    boolean checkResult() {
        int length=getContent().length();
        return  length>=6&&length<=12;
    }
}
