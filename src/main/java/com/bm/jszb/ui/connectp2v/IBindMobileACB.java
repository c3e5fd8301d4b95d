/*
 * View contract for binding or changing a mobile number, reporting the active page and a
 * successful binding.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IBindMobileACB extends IBaseConnectP2V {

    /**
     * Interface fields are implicitly public static final, so these mode codes 1, 2 and 3 are
     * constants shared by every implementer.
     */
    int type_bind = 1;
    int type_change_old = 2;
    int type_change_new = 3;

    void showChangePage();

    boolean isChangePage02();

    boolean isBindMobile();

    void showRelieveByBack();

    void showBindMobile();

    void onBindSuccess(String bindMobile);
}
