/*
 * Empty contract shared by competition-apply views, adding nothing to the base presenter-view
 * connection.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IBaseCommpetitonApplyACB extends IBaseConnectP2V {
}
