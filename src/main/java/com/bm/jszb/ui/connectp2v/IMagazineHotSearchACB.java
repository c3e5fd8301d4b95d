/*
 * Search view contract that receives hot tags, supplies the current search key and gets
 * SteroidArticleBean results through OnPullResultListener.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.MagazineHotTagBean;
import com.bm.jszb.bean.magazine.SteroidArticleBean;
import com.bm.jszb.listeners.OnPullResultListener;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

public interface IMagazineHotSearchACB extends IBaseConnectP2V,OnPullResultListener<SteroidArticleBean>{
    void onGetHotTagSuccess(List<MagazineHotTagBean> hotTagDatas);

    String getSearchKey();
}
