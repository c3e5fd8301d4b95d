/*
 * Bundles share content (image path, title, text, id, a ShareType, conversation and user targets,
 * an optional Bundle, a text-type key and extra info) and passes it between Android components as
 * a Parcelable. Instances are filled either through setters or through the nested Builder, which
 * writes straight into one instance. writeToParcel and the Parcel constructor must list fields in
 * the same order, with the enum sent as its ordinal.
 */
package com.bm.jszb.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareToAPPBean implements Parcelable {
    private String imgPath, title, content, id;
    private ShareType type;
    private String conversationStr;
    private String otherUserId;
    private Bundle bundle;
    /**
     * Default text-type key kept unless setKey_type or Builder.textType replaces it; it is
     * parcelled like any other field.
     */
    private String key_type = "msg_text_type_share";
    private String otherInfo;

    /**
     * Each constant carries a string code, but parcelling uses ordinal() rather than this code.
     * TYPE_UNKNOWN therefore travels as 0 and not as "-1", and reordering or inserting constants
     * changes what already-written ordinals decode to.
     */
    public static enum ShareType {
        TYPE_UNKNOWN("-1"),
        TYPE_CIRCLE("1"),
        TYPE_ONLINE("2"),
        TYPE_OFFLINE("3"),
        TYPE_ONLINE_VIDEO("4"),
        TYPE_OTHER_CENTER("5"),
        TYPE_GROUP("6"),
        TYPE_LGC_PAGE("7"),
        TYPE_LGC_ARTICLE("8"),
        TYPE_MAGAZINE("9");

        /**
         * Enum constants are single shared instances, so setType on a constant changes the code
         * that every holder of that constant sees for the rest of the process.
         */
        private String type;


        private ShareType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public ShareToAPPBean() {
    }

    public String getConversationStr() {
        return conversationStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ShareType getType() {
        return type;
    }

    public void setType(ShareType type) {
        this.type = type;
    }

    public void setConversationStr(String conversationStr) {
        this.conversationStr = conversationStr;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Parses id on each call, e.g. "42" gives 42. A null or non-numeric id makes Integer.parseInt
     * throw NumberFormatException. Builder.id(int) always stores a parseable value.
     */
    public int intId() {
        return Integer.parseInt(id);
    }



    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Writes the same bundle field that getBundle returns and that Builder.bundle sets.
     */
    public void setVideoBundle(Bundle videoBundle) {
        this.bundle = videoBundle;
    }

    public String getKey_type() {
        return key_type;
    }

    public void setKey_type(String key_type) {
        this.key_type = key_type;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgPath);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.id);
        // A null type is written as -1, otherwise as the constant's position, e.g. TYPE_ONLINE is
        // 2 and TYPE_UNKNOWN is 0.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.conversationStr);
        dest.writeString(this.otherUserId);
        dest.writeBundle(this.bundle);
        dest.writeString(this.key_type);
        dest.writeString(this.otherInfo);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; a field added on one side must be
     * added at the same position on the other.
     */
    protected ShareToAPPBean(Parcel in) {
        this.imgPath = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.id = in.readString();
        int tmpType = in.readInt();
        // Reverses the encoding: -1 restores null, and any other value indexes values(), so an
        // ordinal outside the current enum throws ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : ShareType.values()[tmpType];
        this.conversationStr = in.readString();
        this.otherUserId = in.readString();
        this.bundle = in.readBundle();
        this.key_type = in.readString();
        this.otherInfo = in.readString();
    }

    public static final Creator<ShareToAPPBean> CREATOR = new Creator<ShareToAPPBean>() {
        @Override
        public ShareToAPPBean createFromParcel(Parcel source) {
            return new ShareToAPPBean(source);
        }

        @Override
        public ShareToAPPBean[] newArray(int size) {
            return new ShareToAPPBean[size];
        }
    };

    /**
     * Fluent filler that creates one ShareToAPPBean up front and has each method set a field on it
     * directly and return this for chaining.
     */
    public static class Builder {
        private ShareToAPPBean bean;

        public Builder() {
            bean = new ShareToAPPBean();
        }

        public Builder title(String title) {
            bean.title = title;
            return this;
        }

        public Builder content(String content) {
            bean.content = content;
            return this;
        }

        public Builder imgUrl(String path) {
            bean.imgPath = path;
            return this;
        }

        /**
         * Converts through String.valueOf, e.g. 7 becomes "7", so intId later reads back the same
         * number.
         */
        public Builder id(int id) {
            return id(String.valueOf(id));
        }

        public Builder id(String id) {
            bean.id = id;
            return this;
        }

        public Builder type(ShareType type) {
            bean.type = type;
            return this;
        }

        public Builder conversationStr(String conversationStr) {
            bean.conversationStr = conversationStr;
            return this;
        }

        public Builder otherUserId(String otherUserId) {
            bean.otherUserId = otherUserId;
            return this;
        }

        public Builder bundle(Bundle videoBundle) {
            bean.bundle = videoBundle;
            return this;
        }

        public Builder textType(String textType) {
            bean.key_type = textType;
            return this;
        }

        public Builder otherInfo(String otherInfo) {
            bean.otherInfo = otherInfo;
            return this;
        }

        /**
         * Hands back the builder's own instance, not a copy, so further calls on this Builder
         * still change the returned bean.
         */
        public ShareToAPPBean builder() {
            return bean;
        }
    }
}
