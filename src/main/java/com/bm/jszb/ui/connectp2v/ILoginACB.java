/*
 * Login view contract: it reports success with the account, user, password and dialog, reports an
 * error when no mobile is bound, and supplies the push id.
 */
package com.bm.jszb.ui.connectp2v;

import android.app.Dialog;

import com.bm.jszb.bean.UserBean;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface ILoginACB extends IBaseConnectP2V {
    void LoginSuccess(String account, UserBean userBean, String password, Dialog dialog);

    void loginErrorByNoBindMobile(int openType, UserBean map);

    void toRecommendActivity();

    String getPushId();
}
