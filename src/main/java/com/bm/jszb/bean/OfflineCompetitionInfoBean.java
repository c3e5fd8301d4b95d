/*
 * Groups three parts in one object: the full item list in total, the entrant's details in muser
 * and the current picks in choice. The setters keep the given references as they are, and the
 * getters return them unchanged.
 */
package com.bm.jszb.bean;

import java.util.List;

/**
 * 线下比赛多项目信息
 */
public class OfflineCompetitionInfoBean extends Bean {
    private List<CompetitionProjectBean> total;
    private CompetitionInfoBean muser;
    private CompetitionChoiceBean choice;

    public List<CompetitionProjectBean> getTotal() {
        return total;
    }

    public void setTotal(List<CompetitionProjectBean> total) {
        this.total = total;
    }

    public CompetitionInfoBean getMuser() {
        return muser;
    }

    public void setMuser(CompetitionInfoBean muser) {
        this.muser = muser;
    }

    public CompetitionChoiceBean getChoice() {
        return choice;
    }

    public void setChoice(CompetitionChoiceBean choice) {
        this.choice = choice;
    }
}
