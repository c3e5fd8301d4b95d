/*
 * Checks for a stored login token at construction and either hands it to onCheckSuccess or sends
 * the user to login. Because onCheckSuccess is called from inside the super constructor, a
 * subclass's own fields are not yet set when it runs.
 */
package com.bm.jszb.utils;

import android.text.TextUtils;

import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.view.activity.BaseActivity;

public abstract class CheckTokenUtil {


    protected CheckTokenUtil(BaseActivity activity) {
        String token = activity.getToken();
        if (TextUtils.isEmpty(token)) {
            onCheckFail(activity);
        } else {
            onCheckSuccess(token, activity);
        }
    }

    /**
     * This path never calls onCheckFail and passes a null activity to onCheckSuccess.
     */
    protected CheckTokenUtil(BaseFragment fragment) {
        String token = fragment.getToken();
        if (TextUtils.isEmpty(token)) {
            fragment.toLoginActivity();
        } else {
            onCheckSuccess(token, null);
        }
    }

    public void onCheckFail(BaseActivity activity) {
        activity.toLoginActivity();
    }

    public abstract void onCheckSuccess(String token, BaseActivity activity);

}
