/*
 * View contract for a pulled group list that keeps refresh and load-more results apart and exposes
 * its PullToRefreshBase widget to the presenter.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

public interface IHotGroupACB extends IBaseConnectP2V {

    void onRefreshSuccess(List<GroupBean> datas);

    void onLoadMoreSuccess(List<GroupBean> datas);

    PullToRefreshBase getPullToRefreshBase();
}
