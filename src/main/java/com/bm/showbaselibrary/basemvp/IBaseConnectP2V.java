/*
 * Navigation actions a presenter can ask its view to perform.
 */
package com.bm.showbaselibrary.basemvp;

public interface IBaseConnectP2V {
    void toLoginActivity();

    void back();
}
