/*
 * Passes the entered text to CommonUtils.checkMobile with false as the second argument; before any
 * edit, it checks an empty string.
 */
package com.bm.jszb.bean.multiple;

import android.widget.EditText;

import com.bm.jszb.utils.CommonUtils;

/**
 * 类的介绍：检测输入的手机号是否正确
 */

public class MobileEditTextCheckBean extends BaseEditTextBean {
    public MobileEditTextCheckBean(EditText mEditText) {
        super(mEditText);
    }

    @Override
    boolean checkResult() {
        return CommonUtils.checkMobile(getContent(), false);
    }
}
