/*
 * Maps OffLineBean onto BaseCompetitionAdapter. The cover URL becomes the background image.
 * matchstatus 1 gives '进行中' (in progress) and makes isShowBlueBG true, while any other value gives
 * '已结束' (ended). A weight above zero shows the top icon.
 */
package com.bm.jszb.adapter.sport;

import com.bm.jszb.bean.sport.OffLineBean;

public class OffLineAdapter extends BaseCompetitionAdapter<OffLineBean> {

    @Override
    protected String getBGImgPath(OffLineBean bean) {
        return bean.getCoverurl();
    }

    @Override
    protected boolean isShowBlueBG(OffLineBean bean) {
        return bean.getMatchstatus() == 1 ? true : false;
    }

    @Override
    protected String competitionStatuesContent(OffLineBean bean) {
        int statues = bean.getMatchstatus();
        return 1 == statues ? "进行中" : "已结束";
    }

    @Override
    protected boolean isShowTopIcon(OffLineBean bean) {
        return bean.getWeight() > 0 ? true : false;
    }
}
