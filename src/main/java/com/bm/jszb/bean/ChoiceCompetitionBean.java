/*
 * Pairs one project with one group as a single chosen entry and can be passed between Android
 * components as a Parcelable. CompetitionChoiceBean.getChoiceBeans builds these pairs, and
 * ApplyInputInfoBean stores lists of them. Writing and reading each nested object goes through
 * that object's own Parcelable code.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChoiceCompetitionBean implements Parcelable {
    /**
     * 项目对象
     */
    private CompetitionProjectBean projectBean;

    /**
     * 组别对象
     */
    private CompetitionGroupBean groupBean;

    public CompetitionProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(CompetitionProjectBean projectBean) {
        this.projectBean = projectBean;
    }

    public CompetitionGroupBean getGroupBean() {
        return groupBean;
    }

    public void setGroupBean(CompetitionGroupBean groupBean) {
        this.groupBean = groupBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object writes its class name and its own fields. Either object may be null;
        // writeParcelable records the null so that reading returns null.
        dest.writeParcelable(this.projectBean, flags);
        dest.writeParcelable(this.groupBean, flags);
    }

    public ChoiceCompetitionBean() {
    }

    protected ChoiceCompetitionBean(Parcel in) {
        // Reads in the same order as written. Each type's class loader lets the parcel resolve the
        // nested class by name.
        this.projectBean = in.readParcelable(CompetitionProjectBean.class.getClassLoader());
        this.groupBean = in.readParcelable(CompetitionGroupBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChoiceCompetitionBean> CREATOR = new Parcelable.Creator<ChoiceCompetitionBean>() {
        @Override
        public ChoiceCompetitionBean createFromParcel(Parcel source) {
            return new ChoiceCompetitionBean(source);
        }

        @Override
        public ChoiceCompetitionBean[] newArray(int size) {
            return new ChoiceCompetitionBean[size];
        }
    };
}
