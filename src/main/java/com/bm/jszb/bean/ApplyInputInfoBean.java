/*
 * Collects one application form: the available project list, the chosen project and group pairs,
 * personal details, and certificate photos. The photos are kept in two forms, a list of paths and
 * one comma-joined string, and each setter rebuilds the other form so both stay in step. The whole
 * object can be passed between Android components as a Parcelable. The write and read methods must
 * list fields in the same order.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;

public class ApplyInputInfoBean extends Bean implements Parcelable {
    /**
     * total holds the projects on offer, and choice holds the selected project and group pairs
     * built as ChoiceCompetitionBean.
     */
    private ArrayList<CompetitionProjectBean> total;
    private ArrayList<ChoiceCompetitionBean> choice;

    private String userName;
    private int sex;
    private String age;
    private String idCards;
    private String phone;
    /**
     * Mirrors certificatePhoto. Changing one through its setter overwrites the other.
     */
    private ArrayList<String> picPath;

    private int userId;
    private String certificatePhoto;

    public ArrayList<CompetitionProjectBean> getTotal() {
        return total;
    }

    public void setTotal(ArrayList<CompetitionProjectBean> total) {
        this.total = total;
    }

    public ArrayList<ChoiceCompetitionBean> getChoice() {
        return choice;
    }

    public void setChoice(ArrayList<ChoiceCompetitionBean> choice) {
        this.choice = choice;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIdCards() {
        return idCards;
    }

    public void setIdCards(String idCards) {
        this.idCards = idCards;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ArrayList<String> getPicPath() {
        return picPath;
    }

    public void setPicPath(ArrayList<String> picPath) {
        this.picPath = picPath;
        // picPath must not be null, because its size and array are read here. Example:
        // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
        this.certificatePhoto = StringUtils.join(picPath.toArray(new String[picPath.size()]), ",");
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCertificatePhoto() {
        return certificatePhoto;
    }

    public void setCertificatePhoto(String certificatePhoto) {
        this.certificatePhoto = certificatePhoto;
        // Builds a fresh list instead of appending, so paths from an earlier call do not remain.
        this.picPath = new ArrayList<>();
        // certificatePhoto must not be null. Example: "a.jpg,b.jpg" yields two entries. An empty
        // string yields one empty entry, and trailing commas are dropped by split.
        String[] strings = certificatePhoto.split(",");
        for (String string : strings) {
            picPath.add(string);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this order is the format. Any added or moved field must
        // change the Parcel constructor in the same way.
        dest.writeTypedList(this.total);
        dest.writeTypedList(this.choice);
        dest.writeString(this.userName);
        dest.writeInt(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.idCards);
        dest.writeString(this.phone);
        dest.writeStringList(this.picPath);
        dest.writeInt(this.userId);
        dest.writeString(this.certificatePhoto);
    }

    public ApplyInputInfoBean() {
    }

    /**
     * Reads in exactly the write order and assigns fields directly rather than through the
     * setters, so both photo forms come back exactly as written.
     */
    protected ApplyInputInfoBean(Parcel in) {
        this.total = in.createTypedArrayList(CompetitionProjectBean.CREATOR);
        this.choice = in.createTypedArrayList(ChoiceCompetitionBean.CREATOR);
        this.userName = in.readString();
        this.sex = in.readInt();
        this.age = in.readString();
        this.idCards = in.readString();
        this.phone = in.readString();
        this.picPath = in.createStringArrayList();
        this.userId = in.readInt();
        this.certificatePhoto = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ApplyInputInfoBean> CREATOR = new Parcelable.Creator<ApplyInputInfoBean>() {
        @Override
        public ApplyInputInfoBean createFromParcel(Parcel source) {
            return new ApplyInputInfoBean(source);
        }

        @Override
        public ApplyInputInfoBean[] newArray(int size) {
            return new ApplyInputInfoBean[size];
        }
    };
}
