/*
 * Holds a fetched application record, the full item list in total and the earlier picks in choice,
 * and turns it into an ApplyInputInfoBean through getApplyInputInfoBean. That conversion reshapes
 * each NetApplyMatchGroup into a ChoiceCompetitionBean that pairs a group with its item.
 */
package com.bm.jszb.bean;

import java.util.ArrayList;
import java.util.List;

public class NetApplyInputInfoBean extends Bean {

    private List<CompetitionProjectBean> total;
    private NetApplyChoiceBean choice;

    public List<CompetitionProjectBean> getTotal() {
        return total;
    }

    public void setTotal(List<CompetitionProjectBean> total) {
        this.total = total;
    }

    public NetApplyChoiceBean getChoic() {
        return choice;
    }

    public void setChoic(NetApplyChoiceBean choic) {
        this.choice = choic;
    }


    /**
     * Builds a new ApplyInputInfoBean. total is passed on as it is when it is already an
     * ArrayList, and otherwise it is copied into one. The personal fields, sex, photo and picks
     * are filled only when choice is set, and age is turned into its String form, so age 18
     * becomes "18".
     */
    public ApplyInputInfoBean getApplyInputInfoBean()
    {
        ApplyInputInfoBean bean = new ApplyInputInfoBean();
        if(this.total instanceof ArrayList) {
            bean.setTotal((ArrayList<CompetitionProjectBean>) total);
        }else{
            ArrayList<CompetitionProjectBean> ala = new ArrayList<>(total);
            bean.setTotal(ala);
        }
        if(choice != null) {
            bean.setAge(String.valueOf(choice.getAge()));
            bean.setUserName(choice.getUsername());
            bean.setIdCards(choice.getIdcardscode());
            bean.setPhone(choice.getPhone());
            ArrayList<ChoiceCompetitionBean> ala = new ArrayList<>(choice.getMatchGroup().size());

            List<NetApplyMatchGroup> mlist = choice.getMatchGroup();
            for(NetApplyMatchGroup inGroup : mlist)
            {
                ChoiceCompetitionBean inbean = new ChoiceCompetitionBean();
                inbean.setGroupBean(inGroup.getCompetitionGroupBean());
                inbean.setProjectBean(inGroup.getMatchItems());
                // Sets maxitemsnum on each picked item to the max count held by choice, replacing
                // whatever value that item carried.
                inbean.getProjectBean().setMaxitemsnum(choice.getMaxitemsnum());
                ala.add(inbean);
            }
            bean.setChoice(ala);
            bean.setSex(choice.getSex());
            bean.setCertificatePhoto(choice.getCertificatePhotoUrl());
        }
        return bean;
    }
}
