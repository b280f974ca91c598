/*
 * Holds the data for a share image comparing two products side by side: vote total, winning side,
 * the sharer's nickname, avatar and team, a description, QR code, left and right titles, left and
 * right products, left and right tag lists, and an int type. Parcelable support writes nine
 * strings, two nested Parcelables, two generic lists and the int. The Parcel constructor reads
 * them back in that order and uses class loaders for the nested types. All three ShareContent
 * methods return null.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.checkprice.model.CompareSCGoodTag;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

import java.util.List;

public class CompareSCAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {
    private String voteAllNum; //投票数量
    private String winPosition; // 胜利方
    private String nickName;  //昵称
    private String portrait; //头像
    private String zhandui; // 战队
    private String desc; //描述
    private String qrCode; //二维码
    private String leftTitle; //左侧帖子标题
    private String rightTitle; //右侧帖子标题
    private ProductPlain productPlainLeft; // 左侧
    private ProductPlain productPlainRight; // 右侧
    private List<CompareSCGoodTag> leftGoodTag; // 左侧标签
    private List<CompareSCGoodTag> rightGoodTag; // 右侧标签
    /**
     * A primitive int, so it is 0 until setType is called; a parcel round trip keeps whatever
     * number was set.
     */
    private int type; // 类型

    /**
     * Every object field starts null and type starts at 0.
     */
    public CompareSCAdvanceShareModel() {

    }

    public String getVoteAllNum() {
        return voteAllNum;
    }

    public void setVoteAllNum(String voteAllNum) {
        this.voteAllNum = voteAllNum;
    }

    public String getWinPosition() {
        return winPosition;
    }

    public void setWinPosition(String winPosition) {
        this.winPosition = winPosition;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getZhandui() {
        return zhandui;
    }

    public void setZhandui(String zhandui) {
        this.zhandui = zhandui;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public ProductPlain getProductPlainLeft() {
        return productPlainLeft;
    }

    public void setProductPlainLeft(ProductPlain productPlainLeft) {
        this.productPlainLeft = productPlainLeft;
    }

    public ProductPlain getProductPlainRight() {
        return productPlainRight;
    }

    public void setProductPlainRight(ProductPlain productPlainRight) {
        this.productPlainRight = productPlainRight;
    }

    public List<CompareSCGoodTag> getLeftGoodTag() {
        return leftGoodTag;
    }

    public void setLeftGoodTag(List<CompareSCGoodTag> leftGoodTag) {
        this.leftGoodTag = leftGoodTag;
    }

    public List<CompareSCGoodTag> getRightGoodTag() {
        return rightGoodTag;
    }

    public void setRightGoodTag(List<CompareSCGoodTag> rightGoodTag) {
        this.rightGoodTag = rightGoodTag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.voteAllNum);
        dest.writeString(this.winPosition);
        dest.writeString(this.nickName);
        dest.writeString(this.portrait);
        dest.writeString(this.zhandui);
        dest.writeString(this.desc);
        dest.writeString(this.qrCode);
        dest.writeString(this.leftTitle);
        dest.writeString(this.rightTitle);
        // writeParcelable stores the object's class name with its data, and a null product is
        // written as null and read back as null.
        dest.writeParcelable(this.productPlainLeft, flags);
        dest.writeParcelable(this.productPlainRight, flags);
        // writeList writes each element with a type tag, so every tag must be a type Parcel can
        // write by value; readArrayList below uses the tag class loader to rebuild them.
        dest.writeList(this.leftGoodTag);
        dest.writeList(this.rightGoodTag);
        dest.writeInt(this.type);
    }

    protected CompareSCAdvanceShareModel(Parcel in) {
        this.voteAllNum = in.readString();
        this.winPosition = in.readString();
        this.nickName = in.readString();
        this.portrait = in.readString();
        this.zhandui = in.readString();
        this.desc = in.readString();
        this.qrCode = in.readString();
        this.leftTitle = in.readString();
        this.rightTitle = in.readString();
        // Passing ProductPlain's class loader lets the Parcel find that class and its CREATOR when
        // reading the stored class name.
        this.productPlainLeft = in.readParcelable(ProductPlain.class.getClassLoader());
        this.productPlainRight = in.readParcelable(ProductPlain.class.getClassLoader());
        // readArrayList returns a new untyped ArrayList that is assigned to the typed field; a
        // list written as null comes back as null.
        this.leftGoodTag = in.readArrayList(CompareSCGoodTag.class.getClassLoader());
        this.rightGoodTag = in.readArrayList(CompareSCGoodTag.class.getClassLoader());
        // Read last because it was written last.
        this.type = in.readInt();
    }

    /**
     * Lets Android rebuild the model from a parcel through the protected constructor.
     */
    public static final Creator<CompareSCAdvanceShareModel> CREATOR = new Creator<CompareSCAdvanceShareModel>() {
        @Override
        public CompareSCAdvanceShareModel createFromParcel(Parcel source) {
            return new CompareSCAdvanceShareModel(source);
        }

        @Override
        public CompareSCAdvanceShareModel[] newArray(int size) {
            return new CompareSCAdvanceShareModel[size];
        }
    };

    /**
     * Returns null, as do shareExplorerUrl and shareCommandInfo below, so sharing uses the getters
     * and not these methods.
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
