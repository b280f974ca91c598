/*
 * Holds the data for an album share image: the sharer's nickname, avatar, QR code, title,
 * description, an image share type and a list of product items, each with a title, price, mark and
 * picture. The model and its items are both Parcelable, so an instance can travel in a Bundle or
 * Intent and be rebuilt field by field through the CREATORs. All three ShareContent methods return
 * null, so this model gives no system share text, browser URL or command text, and its content is
 * read through the getters.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

import java.util.List;

public class AlbumAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {

    private String userName;  //昵称
    private String headeImage; //头像
    private String qrCode; //二维码
    private String title;
    private String desc; //内容描述
    private String imageShareType;
    /**
     * Holds the reference passed to setList; after a parcel round trip it is a new ArrayList built
     * by createTypedArrayList instead.
     */
    private List<AlbumProductItem> list;
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeadeImage(String headeImage) {
        this.headeImage = headeImage;
    }

    public void setImageShareType(String imageShareType) {
        this.imageShareType = imageShareType;
    }

    /**
     * One product entry in the album; its four strings travel as a unit inside the parent's typed
     * list.
     */
    public static class AlbumProductItem implements Parcelable {
        private String title;//标题名称
        private String price;//价格
        private String mark;
        private String pic;  //图片

        public String getMark() {
            return mark;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        /**
         * All four fields stay null until set, and a null string survives parceling as null.
         */
        public AlbumProductItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.price);
            dest.writeString(this.mark);
            dest.writeString(this.pic);
        }

        protected AlbumProductItem(Parcel in) {
            this.title = in.readString();
            this.price = in.readString();
            this.mark = in.readString();
            this.pic = in.readString();
        }

        /**
         * The parent's createTypedArrayList uses this to rebuild each list entry.
         */
        public static final Creator<AlbumProductItem> CREATOR = new Creator<AlbumProductItem>() {
            @Override
            public AlbumProductItem createFromParcel(Parcel source) {
                return new AlbumProductItem(source);
            }

            @Override
            public AlbumProductItem[] newArray(int size) {
                return new AlbumProductItem[size];
            }
        };

    }





    public String getDesc() {
        return desc;
    }

    public String getHeadeImage() {
        return headeImage;
    }

    public String getImageShareType() {
        return imageShareType;
    }

    public List<AlbumProductItem> getList() {
        return list;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setList(List<AlbumProductItem> list) {
        this.list = list;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Every field, the list included, stays null until its setter runs.
     */
    public AlbumAdvanceShareModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is userName, headeImage, qrCode, title, desc, imageShareType, then the list, and the
        // constructor below reads the same sequence. The list goes through writeTypedList and
        // comes back through createTypedArrayList with the item CREATOR. A null list returns as
        // null and an empty list as empty.
        dest.writeString(this.userName);
        dest.writeString(this.headeImage);
        dest.writeString(this.qrCode);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.imageShareType);
        dest.writeTypedList(this.list);
    }

    /**
     * Each read takes the next value off the parcel, so one extra or missing read shifts every
     * later field.
     */
    protected AlbumAdvanceShareModel(Parcel in) {
        this.userName = in.readString();
        this.headeImage = in.readString();
        this.qrCode = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.imageShareType = in.readString();
        this.list = in.createTypedArrayList(AlbumProductItem.CREATOR);
    }

    /**
     * Lets Android rebuild the model from a parcel, for example when it is taken back out of a
     * Bundle or Intent extra.
     */
    public static final Creator<AlbumAdvanceShareModel> CREATOR = new Creator<AlbumAdvanceShareModel>() {
        @Override
        public AlbumAdvanceShareModel createFromParcel(Parcel source) {
            return new AlbumAdvanceShareModel(source);
        }

        @Override
        public AlbumAdvanceShareModel[] newArray(int size) {
            return new AlbumAdvanceShareModel[size];
        }
    };



    /**
     * Returns null, as do shareExplorerUrl and shareCommandInfo below.
     */
    @Override
    public String shareSystemContent() {
        return null;
    }

    @Override
    public String shareExplorerUrl() {
        return null;
    }

    @Override
    public String shareCommandInfo() {
        return null;
    }


}
