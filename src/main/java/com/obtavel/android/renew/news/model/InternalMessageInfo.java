/*
 * Holds a message record with a nested InfoBean and lets both travel through Android Parcels.
 * writeToParcel and the Parcel constructor must handle fields in exactly the same order: typeName,
 * type, displayDuration, then the nested InfoBean. InfoBean writes and reads its own eight fields
 * in a fixed matching order. CREATOR is what the framework uses to rebuild an instance, and
 * InfoBean's CREATOR is reached through readParcelable with InfoBean's class loader. Apart from
 * the parcel code, both classes are plain getters and setters with no checks.
 */
package com.obtavel.android.renew.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InternalMessageInfo implements Parcelable {

    private InfoBean info;
    private String typeName;
    private int type;
    private int displayDuration;

    public int getDisplayDuration() {
        return displayDuration;
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special contents flag is
        // needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the parcel layout; any reordering must be mirrored in the Parcel
        // constructor, or values land in the wrong fields.
        parcel.writeString(typeName);
        parcel.writeInt(type);
        parcel.writeInt(displayDuration);
        // writeParcelable records the class name before the fields, so a null info is written as a
        // null marker and comes back as null.
        parcel.writeParcelable(info, i);
    }

    /**
     * Rebuilds an instance by reading in the same order writeToParcel wrote; being protected, it
     * is normally reached through CREATOR.
     */
    protected InternalMessageInfo(Parcel in) {
        typeName = in.readString();
        type = in.readInt();
        displayDuration = in.readInt();
        // InfoBean's class loader is passed so readParcelable can load the InfoBean class named in
        // the parcel.
        info = in.readParcelable(InfoBean.class.getClassLoader());
    }

    /**
     * Required by Parcelable: the framework calls createFromParcel to rebuild one object and
     * newArray to create a typed array of the given size.
     */
    public static final Creator<InternalMessageInfo> CREATOR = new Creator<InternalMessageInfo>() {
        @Override
        public InternalMessageInfo createFromParcel(Parcel in) {
            return new InternalMessageInfo(in);
        }

        @Override
        public InternalMessageInfo[] newArray(int size) {
            return new InternalMessageInfo[size];
        }
    };

    /**
     * Nested payload with seven strings and one int id, written inline by the outer class through
     * writeParcelable.
     */
    public static class InfoBean implements Parcelable{

        private String buttonText;
        private String amount;
        private String navigateUrl;
        private int id;
        private String title;
        private String type;
        private String buttonUrl;
        private String content;

        public String getAmount() {
            return amount;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getButtonUrl() {
            return buttonUrl;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setButtonUrl(String buttonUrl) {
            this.buttonUrl = buttonUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Eight fields go out in a fixed order, with the int id fourth among seven strings;
            // the constructor below must read them in exactly this order.
            parcel.writeString(buttonText);
            parcel.writeString(amount);
            parcel.writeString(navigateUrl);
            parcel.writeInt(id);
            parcel.writeString(title);
            parcel.writeString(type);
            parcel.writeString(buttonUrl);
            parcel.writeString(content);
        }

        /**
         * Reads back in writeToParcel's order; a mismatch would shift strings into the wrong
         * fields or misread the int id.
         */
        protected InfoBean(Parcel in) {
            buttonText = in.readString();
            amount = in.readString();
            navigateUrl = in.readString();
            id = in.readInt();
            title = in.readString();
            type = in.readString();
            buttonUrl = in.readString();
            content = in.readString();
        }

        /**
         * Used by readParcelable in the outer Parcel constructor to rebuild this bean.
         */
        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }
}
