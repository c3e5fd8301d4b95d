/*
 * Profile fragment contract with one callback that receives the loaded MineInfoBean.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.MineInfoBean;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IMineFCB extends IBaseConnectP2V {
    void onLoadSuccess(MineInfoBean mineInfoBean);
}
