package com.obtavel.android.editor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product linked to a post, answer or equipment list: a product of the catalogue (isJd 0, with
 * product, spu and sku ids) or a JD product (isJd 1, productId holding its link), with the score
 * the author gives it (1 to 5) and, from the server, its card. The card is not carried in a
 * Parcel.
 */
public class RelatedProductInfo implements Parcelable {
    private String contentId;
    private String contentTitle;
    private String productId;
    private String price;
    private String skuId;
    private String skuName;
    private String skuPic;
    private String spuId;
    private String subcateId;
    private String mark;
    private int isJd;
    private int score;
    private String scoreTip;
    private String platformIcon;
    private CardInfo cardInfo;

    public RelatedProductInfo() {
        score = 5;
    }

    public RelatedProductInfo(String contentId, String contentTitle, String productId, String price, String skuId,
                              String skuName, String skuPic, String spuId, String subcateId, int isJd, int score,
                              String scoreTip, String platformIcon) {
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.productId = productId;
        this.price = price;
        this.skuId = skuId;
        this.skuName = skuName;
        this.skuPic = skuPic;
        this.spuId = spuId;
        this.subcateId = subcateId;
        this.isJd = isJd;
        this.score = score;
        this.scoreTip = scoreTip;
        this.platformIcon = platformIcon;
    }

    /**
     * The full form, as a catalogue product is built from a picked goods info; the card parts come
     * from the server later and are passed as null.
     */
    public RelatedProductInfo(String contentId, String contentTitle, String productId, String price, String skuId,
                              String skuName, String skuPic, String spuId, String subcateId, String mark, int isJd,
                              int score, String scoreTip, String platformIcon, String manuName, int mallCount,
                              CardInfo cardInfo, String navigateUrl, String priceNavigateUrl, String mallNavigateUrl,
                              String pingCeNavigateUrl, String goodsTag, String finalPrice, String dataForm,
                              String extra) {
        this(contentId, contentTitle, productId, price, skuId, skuName, skuPic, spuId, subcateId, isJd, score,
                scoreTip, platformIcon);
        this.mark = mark;
        this.cardInfo = cardInfo;
    }

    protected RelatedProductInfo(Parcel in) {
        contentId = in.readString();
        contentTitle = in.readString();
        productId = in.readString();
        price = in.readString();
        skuId = in.readString();
        skuName = in.readString();
        skuPic = in.readString();
        spuId = in.readString();
        subcateId = in.readString();
        mark = in.readString();
        isJd = in.readInt();
        score = in.readInt();
        scoreTip = in.readString();
        platformIcon = in.readString();
    }

    public static final Creator<RelatedProductInfo> CREATOR = new Creator<RelatedProductInfo>() {
        @Override
        public RelatedProductInfo createFromParcel(Parcel in) {
            return new RelatedProductInfo(in);
        }

        @Override
        public RelatedProductInfo[] newArray(int size) {
            return new RelatedProductInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(contentTitle);
        dest.writeString(productId);
        dest.writeString(price);
        dest.writeString(skuId);
        dest.writeString(skuName);
        dest.writeString(skuPic);
        dest.writeString(spuId);
        dest.writeString(subcateId);
        dest.writeString(mark);
        dest.writeInt(isJd);
        dest.writeInt(score);
        dest.writeString(scoreTip);
        dest.writeString(platformIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getMark() {
        return mark;
    }

    public int isJd() {
        return isJd;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public float getScoreValue() {
        return score;
    }

    public void setScoreTip(String scoreTip) {
        this.scoreTip = scoreTip;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }
}
