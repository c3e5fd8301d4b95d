/*
 * User info contract with one callback for a successful update, carrying the sent parameters and
 * the request code.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.Map;

public interface IUserInfoACB extends IBaseConnectP2V {


    void updateInfoSuccess(Map<String, Object> params, int requestCode);

}
