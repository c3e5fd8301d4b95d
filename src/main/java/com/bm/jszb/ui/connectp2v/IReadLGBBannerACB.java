/*
 * Empty contract that only inherits the base presenter-view connection.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IReadLGBBannerACB extends IBaseConnectP2V {
}
