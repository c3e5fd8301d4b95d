/*
 * Generic presenter base for competition-apply screens; it holds the project list that subclasses
 * fill and read.
 */
package com.bm.jszb.ui.presenter;

import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.ui.connectp2v.IBaseCommpetitonApplyACB;
import com.bm.showbaselibrary.basemvp.BasePresenter;

import java.util.List;

public class BaseCompetitionApplyAP<T extends IBaseCommpetitonApplyACB> extends BasePresenter<T> {

    protected List<CompetitionProjectBean> totalList;

}
