/*
 * Main activity contract for showing an update download dialog and an advertisement dialog, and
 * for updating the unread message count.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.AdvertisementBean;
import com.bm.jszb.bean.UpdateAPPBean;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IMainACB extends IBaseConnectP2V {

    void showDownDialog(UpdateAPPBean withApkString);

    void showAdDialog(AdvertisementBean advertisementBean);

    void updateUnReadMsgCount(int unreadMsgCount);
}
