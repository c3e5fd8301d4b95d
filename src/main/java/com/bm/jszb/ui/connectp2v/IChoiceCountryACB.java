/*
 * View contract with two hooks, one to fill the full country list and one for the common
 * countries.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IChoiceCountryACB extends IBaseConnectP2V {
    void initAllCountry();

    void initCommonCountry();
}
