/*
 * Pairs a view and a presenter contract for paged circle items: the presenter loads by page
 * number, and the view receives that page with its new items.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.showcircle.CircleItem;
import com.bm.jszb.ui.presenter.CirclerBaseAP;
import com.bm.jszb.ui.view.activity.BaseView;

import java.util.List;

public interface CircleContractACB {

    interface View extends BaseView {
        void update2loadData(int page, List<CircleItem> newItems);
    }

    interface Presenter extends CirclerBaseAP {

        void loadData(int mCurrPage);
    }
}
