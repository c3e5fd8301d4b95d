/*
 * Passes only when the whole text matches ^\d{6}$, so "123456" passes while "12345a" and "1234567"
 * fail.
 */
package com.bm.jszb.bean.multiple;

import android.widget.EditText;

import com.bm.jszb.utils.CommonUtils;

/**
 * 类的介绍：支付密码监听
 */

public class PayPasswordCheckBean extends BaseEditTextBean {

    public PayPasswordCheckBean(EditText mEditText) {
        super(mEditText);
    }

    @Override
    boolean checkResult() {
        // 六位数字
        return CommonUtils.checkRegular(getContent(),"^\\d{6}$");
    }
}
