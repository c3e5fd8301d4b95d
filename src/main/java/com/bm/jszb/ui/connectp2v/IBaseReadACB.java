/*
 * Empty base contract for reading views; IReadACB extends it without adding members.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IBaseReadACB extends IBaseConnectP2V {
}
