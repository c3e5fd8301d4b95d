/*
 * Listens on the second field and passes when its text equals the first field's current text and
 * is 6 to 12 characters long.
 */
package com.bm.jszb.bean.multiple;

import android.widget.EditText;

/**
 * 类的介绍：重复密码监听
 */

public class RepetitionPasswordCheckBean extends PasswordCheckBean {

    private EditText mPasswordET01;

    public RepetitionPasswordCheckBean(EditText password01, EditText password02) {
        super(password02);
        mPasswordET01 = password01;
    }

    @Override
    boolean checkResult() {
        return mPasswordET01.getText().toString().equals(getContent()) && super.checkResult();
    }
}
