/*
 * Empty presenter tied to the IShowCircleFCB view, with only BasePresenter behaviour.
 */
package com.bm.jszb.ui.presenter;

import com.bm.jszb.ui.connectp2v.IShowCircleFCB;
import com.bm.showbaselibrary.basemvp.BasePresenter;

public class ShowCircleFP extends BasePresenter<IShowCircleFCB> {

}
