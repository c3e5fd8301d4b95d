/*
 * Maps OnLineBean's public fields onto BaseCompetitionAdapter. coverurl gives the background.
 * matchstatus 1 makes isShowBlueBG true and gives '进行中' (in progress), while any other value gives
 * '已结束' (ended). A positive weight turns on the top icon.
 */
package com.bm.jszb.adapter.sport;

import com.bm.jszb.bean.sport.OnLineBean;

public class OnLineAdapter extends BaseCompetitionAdapter<OnLineBean> {

    @Override
    protected String getBGImgPath(OnLineBean bean) {
        return bean.coverurl;
    }

    @Override
    protected boolean isShowBlueBG(OnLineBean bean) {
        return bean.matchstatus == 1 ? true : false;
    }

    @Override
    protected String competitionStatuesContent(OnLineBean bean) {
        return bean.matchstatus == 1 ? "进行中" : "已结束";
    }

    @Override
    protected boolean isShowTopIcon(OnLineBean bean) {
        return bean.weight > 0 ? true : false;
    }

}
