/*
 * Holds one user's account and profile values and carries them between Android components as a
 * Parcelable. The getters and setters read and write the fields directly, with no checks.
 * writeToParcel writes all seventeen fields in a fixed order, and the protected Parcel constructor
 * reads them back in that same order. CREATOR calls that constructor when the platform unpacks a
 * parcel. A new field has to be added at the same place in both methods, or every later value
 * would be read into the wrong field.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user as the backend returns it at login and after each profile change; kept by
 * SharedPreferencesUtils and handed between screens.
 */
public class UserBean extends Bean implements Parcelable {
    /**
     * Numeric fields are 0 and String fields are null until a value is set, for example on a bean
     * made with the no-arg constructor.
     */
    private int id;
    private String token;
    private String nickName;
    private String headImg;
    private int sex;
    private String signName;
    private int singNameStatus;
    private String area;
    private String birthday;
    private String bindmobile;
    private int bindQQ;
    private int bindWeichat;
    private int bindWeibo;
    private String password;
    private String thirdPassword;
    private String payPass;
    private int firstLoginFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public int getSingNameStatus() {
        return singNameStatus;
    }

    public void setSingNameStatus(int singNameStatus) {
        this.singNameStatus = singNameStatus;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBindmobile() {
        return bindmobile;
    }

    public void setBindmobile(String bindmobile) {
        this.bindmobile = bindmobile;
    }

    public int getBindQQ() {
        return bindQQ;
    }

    public void setBindQQ(int bindQQ) {
        this.bindQQ = bindQQ;
    }

    public int getBindWeichat() {
        return bindWeichat;
    }

    public void setBindWeichat(int bindWeichat) {
        this.bindWeichat = bindWeichat;
    }

    public int getBindWeibo() {
        return bindWeibo;
    }

    public void setBindWeibo(int bindWeibo) {
        this.bindWeibo = bindWeibo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getThirdPassword() {
        return thirdPassword;
    }

    public void setThirdPassword(String thirdPassword) {
        this.thirdPassword = thirdPassword;
    }

    public String getPayPass() {
        return payPass;
    }

    public void setPayPass(String payPass) {
        this.payPass = payPass;
    }

    public int getFirstLoginFlag() {
        return firstLoginFlag;
    }

    public void setFirstLoginFlag(int firstLoginFlag) {
        this.firstLoginFlag = firstLoginFlag;
    }

    /**
     * Needed besides the Parcel constructor so that an empty user can be built and then filled
     * through the setters.
     */
    public UserBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel's layout: int and String writes follow the order in which
        // the fields are declared, and the Parcel constructor must mirror it step by step.
        dest.writeInt(this.id);
        dest.writeString(this.token);
        dest.writeString(this.nickName);
        dest.writeString(this.headImg);
        dest.writeInt(this.sex);
        dest.writeString(this.signName);
        dest.writeInt(this.singNameStatus);
        dest.writeString(this.area);
        dest.writeString(this.birthday);
        dest.writeString(this.bindmobile);
        dest.writeInt(this.bindQQ);
        dest.writeInt(this.bindWeichat);
        dest.writeInt(this.bindWeibo);
        dest.writeString(this.password);
        dest.writeString(this.thirdPassword);
        dest.writeString(this.payPass);
        dest.writeInt(this.firstLoginFlag);
    }

    /**
     * Reads in exactly the order that writeToParcel wrote. For example, reading sex before headImg
     * would read an int where a String was written and shift every field after it.
     */
    protected UserBean(Parcel in) {
        this.id = in.readInt();
        this.token = in.readString();
        this.nickName = in.readString();
        this.headImg = in.readString();
        this.sex = in.readInt();
        this.signName = in.readString();
        this.singNameStatus = in.readInt();
        this.area = in.readString();
        this.birthday = in.readString();
        this.bindmobile = in.readString();
        this.bindQQ = in.readInt();
        this.bindWeichat = in.readInt();
        this.bindWeibo = in.readInt();
        this.password = in.readString();
        this.thirdPassword = in.readString();
        this.payPass = in.readString();
        this.firstLoginFlag = in.readInt();
    }

    /**
     * Lets the platform rebuild a UserBean from a parcel and make typed arrays; Parcelable looks
     * this object up by the field name CREATOR.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller fills.
            return new UserBean[size];
        }
    };
}
