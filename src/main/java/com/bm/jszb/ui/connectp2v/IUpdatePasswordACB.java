/*
 * View contract for a three-page password update flow, with page-visibility queries, title
 * setting, and forward and back page changes.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IUpdatePasswordACB extends IBaseConnectP2V{

    boolean isPage02Show();

    boolean isPage03Show();

    void setTitle(String title);

    void showPage02ByNext();

    void showPage02ByBack();

    void showPage03ByNext();

    void showPage01();
}
