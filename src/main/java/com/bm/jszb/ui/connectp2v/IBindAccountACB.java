/*
 * View contract for account binding: it reports mobile bind state, third-party unbinding by type,
 * and a finished SHARE_MEDIA authorization with its open id.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface IBindAccountACB extends IBaseConnectP2V {

    void onBindMobile(boolean isBind);

    void onUnbindThird(int type);

    void thirdAuthSuccess(SHARE_MEDIA shareMedia, String openId);

    void showDialogAtContent(String type,String content);
}
