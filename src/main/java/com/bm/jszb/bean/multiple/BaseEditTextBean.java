/*
 * Base validator that listens to one EditText and, on every edit, re-checks its whole group so a
 * shared MultipleEditText learns whether all fields pass. init must give each bean the group list
 * and the shared converter before any text changes; afterTextChanged then ANDs every bean's
 * checkResult and notifies the converter only when the combined result flips.
 */
package com.bm.jszb.bean.multiple;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bm.jszb.utils.MultipleEditText;

import java.util.List;

/**
 * 类的介绍：多个EditText输入自动检测基类
 */

public abstract class BaseEditTextBean implements TextWatcher {

    protected List<BaseEditTextBean> mList;
    protected MultipleEditText mConvert;

    private Editable mContent;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mContent = s;
        boolean result;
        // An empty list skips the loop and yields true; the loop stops at the first failing bean,
        // so [non-empty, password] with "abc" typed gives false.
        if (mList.size() != 1) {
            result = true;
            for (BaseEditTextBean bean : mList) {
                result = result && bean.checkResult();
                if (!result)
                    break;
            }
        } else {
            result = mList.get(0).checkResult();
        }
        // Comparing with the stored status makes onStatusChange fire only on a change, not on
        // every keystroke.
        if (mConvert.ismCheckStatus() != result) {
            mConvert.setmCheckStatus(result);
            mConvert.onStatusChange(result);
        }
    }

    public void init(List<BaseEditTextBean> mList, MultipleEditText convert) {
        this.mList = mList;
        mConvert = convert;
    }

    public BaseEditTextBean(EditText mEditText) {
        if (mEditText != null)
            mEditText.addTextChangedListener(this);
    }

    protected String getContent() {
        return mContent == null ? "" : mContent.toString();
    }

    public void onDestory() {
        mContent = null;
        mList = null;
        mConvert = null;
    }

    abstract boolean checkResult();
}
