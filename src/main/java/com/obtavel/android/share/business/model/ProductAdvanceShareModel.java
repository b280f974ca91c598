/*
 * Holds the strings, label list and nested market-date object for a product share card, and moves
 * them between Android components as a Parcelable. Callers fill it through the setters.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. All three ShareContent methods return null, so this
 * model supplies no command, explorer URL or system text of its own.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.checkprice.model.ProductMarketDate;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

import java.util.List;

public class ProductAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {

    /**
     * Label strings. Because they are written with writeStringList and read with
     * createStringArrayList, a null list comes back as null and an empty list comes back as an
     * empty ArrayList.
     */
    private List<String> lable;
    private String appTile;
    private String defaultQrCode;
    private String WXQRCode;
    /**
     * Nested Parcelable. writeParcelable stores its class name ahead of its contents, so reading
     * it back needs a class loader that can resolve ProductMarketDate.
     */
    private ProductMarketDate productMarketDate;
    private String marketDesc;
    private String bottomStr;
    private String proImage;
    private String imgBackSrc;
    private String articleStr;
    private String koubei;
    private String price;
    private String proName;

    public String getAppTile() {
        return appTile;
    }

    public String getArticleStr() {
        return articleStr;
    }

    public String getBottomStr() {
        return bottomStr;
    }

    public String getDefaultQrCode() {
        return defaultQrCode;
    }

    public String getImgBackSrc() {
        return imgBackSrc;
    }

    public String getKoubei() {
        return koubei;
    }

    public List<String> getLable() {
        return lable;
    }

    public String getMarketDesc() {
        return marketDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getProImage() {
        return proImage;
    }

    public String getProName() {
        return proName;
    }

    public ProductMarketDate getProductMarketDate() {
        return productMarketDate;
    }

    public String getWXQRCode() {
        return WXQRCode;
    }

    public void setAppTile(String appTile) {
        this.appTile = appTile;
    }

    public void setArticleStr(String articleStr) {
        this.articleStr = articleStr;
    }

    public void setBottomStr(String bottomStr) {
        this.bottomStr = bottomStr;
    }

    public void setDefaultQrCode(String defaultQrCode) {
        this.defaultQrCode = defaultQrCode;
    }

    public void setImgBackSrc(String imgBackSrc) {
        this.imgBackSrc = imgBackSrc;
    }

    public void setKoubei(String koubei) {
        this.koubei = koubei;
    }

    public void setLable(List<String> lable) {
        this.lable = lable;
    }

    public void setMarketDesc(String marketDesc) {
        this.marketDesc = marketDesc;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProImage(String proImage) {
        this.proImage = proImage;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProductMarketDate(ProductMarketDate productMarketDate) {
        this.productMarketDate = productMarketDate;
    }

    public void setWXQRCode(String WXQRCode) {
        this.WXQRCode = WXQRCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.koubei);
        dest.writeString(this.price);
        dest.writeString(this.proName);
        dest.writeStringList(this.lable);
        dest.writeString(this.appTile);
        dest.writeString(this.defaultQrCode);
        dest.writeString(this.WXQRCode);
        dest.writeString(this.proImage);
        // A null productMarketDate is allowed here, because writeParcelable records a null marker
        // and readParcelable returns null for it.
        dest.writeParcelable(this.productMarketDate, flags);
        dest.writeString(this.articleStr);
        dest.writeString(this.bottomStr);
        dest.writeString(this.imgBackSrc);
        dest.writeString(this.marketDesc);
    }

    public ProductAdvanceShareModel() {
    }

    /**
     * Mirrors writeToParcel step for step. Each read consumes the next value in the stream, so
     * position alone binds data to fields.
     */
    protected ProductAdvanceShareModel(Parcel in) {
        this.koubei = in.readString();
        this.price = in.readString();
        this.proName = in.readString();
        // Pairs with writeStringList above. Switching only one side to writeList or readArrayList
        // would misalign the stream, because the element encodings differ.
        this.lable = in.createStringArrayList();
        this.appTile = in.readString();
        this.defaultQrCode = in.readString();
        this.WXQRCode = in.readString();
        this.proImage = in.readString();
        // The ProductMarketDate class loader lets the parcel resolve the stored class name when
        // another component unmarshals the object.
        this.productMarketDate = in.readParcelable(ProductMarketDate.class.getClassLoader());
        this.articleStr = in.readString();
        this.bottomStr = in.readString();
        this.imgBackSrc = in.readString();
        this.marketDesc = in.readString();
    }

    /**
     * Static field the Android runtime looks up to rebuild instances. createFromParcel delegates
     * to the protected constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<ProductAdvanceShareModel> CREATOR = new Creator<ProductAdvanceShareModel>() {
        @Override
        public ProductAdvanceShareModel createFromParcel(Parcel source) {
            return new ProductAdvanceShareModel(source);
        }

        @Override
        public ProductAdvanceShareModel[] newArray(int size) {
            return new ProductAdvanceShareModel[size];
        }
    };

    /**
     * Like the two methods below it, this returns null and exposes no share text for this model.
     */
    @Override
    public String shareCommandInfo() {
        return null;
    }

    @Override
    public String shareExplorerUrl() {
        return null;
    }

    @Override
    public String shareSystemContent() {
        return null;
    }


}
