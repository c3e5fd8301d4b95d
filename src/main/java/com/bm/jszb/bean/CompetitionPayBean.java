/*
 * Holds one fee entry as four ints: an id, the fee, a type and a payment status. It is Parcelable
 * so it can be nested inside CompetitionGroupBean's parcel.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类描述:费用实体类
 */

public class CompetitionPayBean extends Bean implements Parcelable {

    private int enterfeeid;
    private int fee;                //学分费用
    private int mathtype;
    private int paymentstatus;

    public int getEnterfeeid() {
        return enterfeeid;
    }

    public void setEnterfeeid(int enterfeeid) {
        this.enterfeeid = enterfeeid;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    /**
     * Returns the stored int as is. No mapping to a boolean happens, so callers compare the value
     * themselves.
     */
    public int isMathtype() {
        return mathtype;
    }

    public void setMathtype(int mathtype) {
        this.mathtype = mathtype;
    }

    /**
     * Same as isMathtype: the raw int is returned.
     */
    public int isPaymentstatus() {
        return paymentstatus;
    }

    public void setPaymentstatus(int paymentstatus) {
        this.paymentstatus = paymentstatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four ints are written in a fixed order. The Parcel constructor reads them back by
        // position only, so the two methods must change together.
        dest.writeInt(this.enterfeeid);
        dest.writeInt(this.fee);
        dest.writeInt(this.mathtype);
        dest.writeInt(this.paymentstatus);
    }

    public CompetitionPayBean() {
    }

    /**
     * Reads positionally in the same order as writeToParcel. Swapping two lines would silently
     * swap values, since all four are ints.
     */
    protected CompetitionPayBean(Parcel in) {
        this.enterfeeid = in.readInt();
        this.fee = in.readInt();
        this.mathtype = in.readInt();
        this.paymentstatus = in.readInt();
    }

    public static final Parcelable.Creator<CompetitionPayBean> CREATOR = new Parcelable.Creator<CompetitionPayBean>() {
        @Override
        public CompetitionPayBean createFromParcel(Parcel source) {
            return new CompetitionPayBean(source);
        }

        @Override
        public CompetitionPayBean[] newArray(int size) {
            return new CompetitionPayBean[size];
        }
    };
}
