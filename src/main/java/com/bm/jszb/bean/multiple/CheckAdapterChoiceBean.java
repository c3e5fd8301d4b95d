/*
 * Its check always returns false, so any group it belongs to never reports a passing status.
 */
package com.bm.jszb.bean.multiple;

import android.widget.EditText;

public class CheckAdapterChoiceBean extends BaseEditTextBean {

    public CheckAdapterChoiceBean(EditText mEditText) {
        super(mEditText);
    }

    @Override
    boolean checkResult() {
        return false;
    }
}
