/*
 * Empty show-circle fragment contract that only inherits the base connection.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IShowCircleFCB extends IBaseConnectP2V {
}
