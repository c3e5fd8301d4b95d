/*
 * Empty presenter tied to the IReadLGBBannerACB view, with only BasePresenter behaviour.
 */
package com.bm.jszb.ui.presenter;

import com.bm.jszb.ui.connectp2v.IReadLGBBannerACB;
import com.bm.showbaselibrary.basemvp.BasePresenter;

public class ReadLGCBannerPresenter extends BasePresenter<IReadLGBBannerACB> {

}
