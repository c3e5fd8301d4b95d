// Stand-in for com.hyphenate.easeui.domain.EaseUser: a chat user (IM id, nickname, remark, avatar, index letter) as the contact lists show it.
package com.hyphenate.easeui.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EaseUser implements Parcelable {
    private String username;
    private String id;
    private String nickName;
    private String markName;
    private String avatar;
    private String initialLetter;
    private String isDelete;
    private String isShield;
    private String checkType;
    private int roleType;
    private String isTop;
    private String chatBgimgUrlPath;

    public EaseUser() {
    }

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /** The user id; the IM id is the same text, so either gives the other. */
    public String getId() {
        return TextUtils.isEmpty(id) ? username : id;
    }

    public void setId(String id) {
        this.id = id;
        if (username == null) {
            username = id;
        }
    }

    /** The name to show: remark, else nickname, else the IM id. */
    public String getNick() {
        if (!TextUtils.isEmpty(markName)) {
            return markName;
        }
        return TextUtils.isEmpty(nickName) ? (username == null ? "" : username) : nickName;
    }

    public void setNick(String nick) {
        this.nickName = nick;
    }

    public String getNickName() {
        return TextUtils.isEmpty(nickName) ? getNick() : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The index letter: the one set, else the upper-cased first letter of the name, or "#". */
    public String getInitialLetter() {
        // A name starting with a Chinese character gives "#" here, and the letter found is not
        // stored; EaseUI takes the first letter of the name's pinyin and saves it as the user's
        // initial letter.
        if (TextUtils.isEmpty(initialLetter)) {
            String nick = getNick();
            char first = nick.isEmpty() ? '#' : Character.toUpperCase(nick.charAt(0));
            return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
        }
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsShield() {
        return isShield;
    }

    public void setIsShield(String isShield) {
        this.isShield = isShield;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getChatBgimgUrlPath() {
        return chatBgimgUrlPath;
    }

    public void setChatBgimgUrlPath(String chatBgimgUrlPath) {
        this.chatBgimgUrlPath = chatBgimgUrlPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EaseUser)) {
            return false;
        }
        String other = ((EaseUser) o).getUsername();
        return username == null ? other == null : username.equals(other);
    }

    @Override
    public int hashCode() {
        return username == null ? 0 : username.hashCode();
    }

    @Override
    public String toString() {
        return getNick();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(id);
        dest.writeString(nickName);
        dest.writeString(markName);
        dest.writeString(avatar);
        dest.writeString(initialLetter);
        dest.writeString(isDelete);
        dest.writeString(isShield);
        dest.writeString(checkType);
        dest.writeInt(roleType);
        dest.writeString(isTop);
        dest.writeString(chatBgimgUrlPath);
    }

    protected EaseUser(Parcel in) {
        username = in.readString();
        id = in.readString();
        nickName = in.readString();
        markName = in.readString();
        avatar = in.readString();
        initialLetter = in.readString();
        isDelete = in.readString();
        isShield = in.readString();
        checkType = in.readString();
        roleType = in.readInt();
        isTop = in.readString();
        chatBgimgUrlPath = in.readString();
    }

    public static final Creator<EaseUser> CREATOR = new Creator<EaseUser>() {
        @Override
        public EaseUser createFromParcel(Parcel in) {
            return new EaseUser(in);
        }

        @Override
        public EaseUser[] newArray(int size) {
            return new EaseUser[size];
        }
    };
}
