/*
 * View contract for an authentication screen: it supplies chosen pictures, the initial type and
 * check results, and receives the upload URL and loaded auth data.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.AuthBean;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

public interface IBaseAuthACB extends IBaseConnectP2V {
    List<String> getChoicePic();

    String getInitType();

    void updateSuccess(String url);

    boolean checkImg();

    boolean checkEnableNetWork();

    void initDataSuccess(AuthBean authBean);

    boolean isAlreadyAuth();
}
