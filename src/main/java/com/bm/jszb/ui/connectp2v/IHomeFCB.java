/*
 * Home fragment contract that also handles show-circle recommendation clicks and receives either a
 * loaded HomeBean or a failure.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.HomeBean;
import com.bm.jszb.widgets.HomeShowCircleRecommendView;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IHomeFCB extends IBaseConnectP2V, HomeShowCircleRecommendView.OnShowCircleRecommendViewClick {

    void onLoadSuccess(HomeBean bean);

    void onLoadFail();
}
