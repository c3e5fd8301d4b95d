/*
 * Magazine record list contract: it receives pulled RecordMagazineBean results and banner data,
 * reports whether a banner header exists, and opens detail screens by magazine id.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.BannerBean;
import com.bm.jszb.bean.RecordMagazineBean;
import com.bm.jszb.listeners.OnPullResultListener;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

public interface IRecordMagazineACB extends IBaseConnectP2V,OnPullResultListener<RecordMagazineBean> {
    void setBannerData(List<BannerBean> data);

    boolean hasBannerHeader();

    void toLGCActivity(String magazineId, int category_type,String magazineName);

    void notifyDataSetChanged();

    void toJournalActivity(String id, int pay_status);
}
