/*
 * Holds an applicant's name, age, sex, nationality, id card type and number, and phone, and passes
 * them between screens as a Parcelable.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The applicant's details of an offline competition application.
 */
public class CompetitionInfoBean implements Parcelable {
    private String userName;
    /**
     * age, sex and idCardType are ints that stay 0 until set; the strings stay null until set.
     */
    private int age;
    private int sex;
    private String nationality;
    private int idCardType;
    private String idCardsCode;
    private String phone;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardsCode() {
        return idCardsCode;
    }

    public void setIdCardsCode(String idCardsCode) {
        this.idCardsCode = idCardsCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Needed because the Parcel constructor removes Java's default one.
     */
    public CompetitionInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, int, string, int, string, string, and the Parcel constructor
        // mirrors it field for field. A new field must be added at the same place in both, or
        // every later value is read wrongly.
        dest.writeString(this.userName);
        dest.writeInt(this.age);
        dest.writeInt(this.sex);
        dest.writeString(this.nationality);
        dest.writeInt(this.idCardType);
        dest.writeString(this.idCardsCode);
        dest.writeString(this.phone);
    }

    /**
     * Reads the seven values back in write order; for example, age is the first int after
     * userName.
     */
    protected CompetitionInfoBean(Parcel in) {
        this.userName = in.readString();
        this.age = in.readInt();
        this.sex = in.readInt();
        this.nationality = in.readString();
        this.idCardType = in.readInt();
        this.idCardsCode = in.readString();
        this.phone = in.readString();
    }

    /**
     * Used by the platform to rebuild the bean, and arrays of it, from a Parcel.
     */
    public static final Creator<CompetitionInfoBean> CREATOR = new Creator<CompetitionInfoBean>() {
        @Override
        public CompetitionInfoBean createFromParcel(Parcel source) {
            return new CompetitionInfoBean(source);
        }

        @Override
        public CompetitionInfoBean[] newArray(int size) {
            return new CompetitionInfoBean[size];
        }
    };
}
