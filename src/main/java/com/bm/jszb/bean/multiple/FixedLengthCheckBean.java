/*
 * Passes only when the text length equals the given length exactly; with length 5, "1234" and
 * "123456" both fail.
 */
package com.bm.jszb.bean.multiple;

import android.widget.EditText;

/**
 * 类的介绍：固定长度编辑框检查
 */

public class FixedLengthCheckBean extends BaseEditTextBean {

    private int length;

    public FixedLengthCheckBean(EditText mEditText, int length) {
        super(mEditText);
        this.length = length;
    }

    @Override
    boolean checkResult() {
        return getContent().length() == length;
    }
}
