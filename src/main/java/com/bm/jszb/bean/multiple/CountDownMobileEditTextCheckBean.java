/*
 * Mobile-number check that also reads the converter's view as a TextView and fails unless that
 * view's text equals one of the constructor's strings.
 */
package com.bm.jszb.bean.multiple;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 类的介绍：带有倒计时的验证手机监听
 */

public class CountDownMobileEditTextCheckBean extends MobileEditTextCheckBean {
    private String[] mDefaultArgs;

    public CountDownMobileEditTextCheckBean(EditText mEditText, String... args) {
        super(mEditText);
        this.mDefaultArgs = args;
    }

    @Override
    boolean checkResult() {
        TextView mCountView = (TextView) mConvert.getmView();

        String mViewContent = mCountView.getText().toString();

        return checkStatus(mViewContent) ? false : super.checkResult();
    }

    /**
     * Returns true when the text matches none of the args; with no args it is always true, so
     * checkResult always fails.
     */
    private boolean checkStatus(String text) {
        boolean result = false;
        for (String content : mDefaultArgs) {
            if (text.equals(content)) {
                return result;
            }
        }
        result = true;
        return result;
    }
}
