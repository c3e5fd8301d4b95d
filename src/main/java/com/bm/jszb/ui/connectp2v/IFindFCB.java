/*
 * Fragment contract that is itself the BGABanner adapter and delegate for BannerBean items. It
 * also receives loaded banners and updates a magazine's download state.
 */
package com.bm.jszb.ui.connectp2v;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.jszb.bean.BannerBean;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

public interface IFindFCB extends IBaseConnectP2V, BGABanner.Adapter<ImageView, BannerBean>, BGABanner.Delegate<ImageView, BannerBean> {

    void getBannerSuccess(List<BannerBean> list);

    void toMagazineActivity();

    void resetMagazineStatue(String magazineId, int isDownload);
}
