/*
 * Holds one board whose values can pass between Android components in a Parcel. The protected
 * constructor reads the seventeen fields and writeToParcel writes them, both in the same order and
 * with the same types, and CREATOR lets Parcel-based APIs build single instances and arrays.
 * Several setters carry a name other than their field: setBbsNameEn and setBbsName fill bbs,
 * setFollow fills followCount, setBoardIcon fills imageUrl and setBoardName fills name.
 */
package com.obtavel.android.bbs.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A board as the board pages show it at the top: ids (bbs, board, sub board, brand, product),
 * name, icon, counts, colours and whether the user follows it.
 */
public class BBSTopItem implements Parcelable {

    private String bbs;
    private String bgColor;
    private String boardId;
    private String followCount;
    private String imageUrl;
    private String manuId;
    private String name;
    private String pinpaiId;
    private String postCount;
    private String productId;
    private String subBoardId;
    private boolean followed;
    private String bookId;
    private String id;
    private String shareUrl;
    private String topType;
    private int type;

    public BBSTopItem() {
    }

    /**
     * The reads must match writeToParcel exactly, because a Parcel carries no field names. Adding,
     * removing or reordering a field on one side only shifts every later value; for example, a
     * String could be read where the int type was written.
     */
    protected BBSTopItem(Parcel in) {
        bbs = in.readString();
        bgColor = in.readString();
        boardId = in.readString();
        followCount = in.readString();
        imageUrl = in.readString();
        manuId = in.readString();
        name = in.readString();
        pinpaiId = in.readString();
        postCount = in.readString();
        productId = in.readString();
        subBoardId = in.readString();
        // The boolean travels as one byte. writeToParcel sends 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        followed = in.readByte() != 0;
        bookId = in.readString();
        id = in.readString();
        shareUrl = in.readString();
        topType = in.readString();
        type = in.readInt();
    }

    public String getBbs() {
        return bbs;
    }

    /**
     * setBbsNameEn and setBbsName both write bbs, so the later call overwrites the earlier one.
     */
    public void setBbsNameEn(String bbs) {
        this.bbs = bbs;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollow(String followCount) {
        this.followCount = followCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setBoardIcon(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getManuId() {
        return manuId;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public String getName() {
        return name;
    }

    public void setBoardName(String name) {
        this.name = name;
    }

    public String getPinpaiId() {
        return pinpaiId;
    }

    public void setPinpaiid(String pinpaiId) {
        this.pinpaiId = pinpaiId;
    }

    public String getPostCount() {
        return postCount;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * setProductId and setProductid fill the same productId field.
     */
    public void setProductid(String productId) {
        this.productId = productId;
    }

    public String getSubBoardId() {
        return subBoardId;
    }

    /**
     * getSubId and getSubBoardId return the same subBoardId, which is set through setSubId.
     */
    public String getSubId() {
        return subBoardId;
    }

    public void setSubId(String subBoardId) {
        this.subBoardId = subBoardId;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /**
     * setIsFollow and setFollowed write the same flag and can be used interchangeably.
     */
    public void setIsFollow(boolean followed) {
        this.followed = followed;
    }

    public void setBbsName(String bbs) {
        this.bbs = bbs;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTopType(String topType) {
        this.topType = topType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bbs);
        dest.writeString(bgColor);
        dest.writeString(boardId);
        dest.writeString(followCount);
        dest.writeString(imageUrl);
        dest.writeString(manuId);
        dest.writeString(name);
        dest.writeString(pinpaiId);
        dest.writeString(postCount);
        dest.writeString(productId);
        dest.writeString(subBoardId);
        // Writes 1 or 0, and must stay paired with the readByte in the constructor.
        dest.writeByte((byte) (followed ? 1 : 0));
        dest.writeString(bookId);
        dest.writeString(id);
        dest.writeString(shareUrl);
        dest.writeString(topType);
        dest.writeInt(type);
    }

    /**
     * CREATOR must be public, static, final and named CREATOR for the platform to find it.
     * newArray only allocates, so all size slots start null.
     */
    public static final Creator<BBSTopItem> CREATOR = new Creator<BBSTopItem>() {
        @Override
        public BBSTopItem createFromParcel(Parcel in) {
            return new BBSTopItem(in);
        }

        @Override
        public BBSTopItem[] newArray(int size) {
            return new BBSTopItem[size];
        }
    };
}
