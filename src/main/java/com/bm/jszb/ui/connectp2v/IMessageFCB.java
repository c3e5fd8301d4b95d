/*
 * Empty message fragment contract that only inherits the base presenter-view connection.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IMessageFCB extends IBaseConnectP2V {
}
