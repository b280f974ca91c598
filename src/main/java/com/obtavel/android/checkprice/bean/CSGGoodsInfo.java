/*
 * Holds one goods entry and derives a per-unit sale price for display. setGoodsPrice seeds
 * practicalTotalPrice and salePrice from the price, and setGoodsNumber updates the count; both
 * then call setSaleInfo, which divides the total by the count into salePrice. The LiveData fields
 * are public so views can observe them, and getPriceInfo formats the raw price with a currency
 * suffix and an optional sale note.
 */
package com.obtavel.android.checkprice.bean;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

/**
 * salePrice, goodsNumberLive and practicalTotalPrice are not written to the parcel. A restored
 * copy rebuilds them from goodsPrice and goodsNumber.
 */
public class CSGGoodsInfo implements Parcelable {

    private String goodsId;
    private String goodsTitle;
    private String goodsPrice;
    private String goodsSaleInfo;
    private String goodsImage;
    private String path;
    private String author;
    private String date;
    private int goodsFrom;
    private String couponName;
    private int isGift;
    private String mallName;
    /**
     * Defaults to 1, matching goodsNumberLive's initial "1", so a price set before any count
     * divides by 1.
     */
    private int goodsNumber = 1;
    private String goodsUrl;
    /**
     * Per-unit price as text; it is "" until a price is set, after which setSaleInfo rewrites it.
     */
    public MutableLiveData<String> salePrice = new MutableLiveData<>("");
    public MutableLiveData<String> goodsNumberLive = new MutableLiveData<>("1");
    /**
     * Total used as the dividend in setSaleInfo; it stays null until setGoodsPrice runs.
     */
    public MutableLiveData<String> practicalTotalPrice = new MutableLiveData<>();

    public CSGGoodsInfo() {
    }


    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getGoodsFrom() {
        return goodsFrom;
    }

    public void setGoodsFrom(int goodsFrom) {
        this.goodsFrom = goodsFrom;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        // LiveData.setValue must run on the main thread, so this setter, setGoodsPrice and the
        // parcel constructor can only be called there.
        this.goodsNumberLive.setValue(String.valueOf(goodsNumber));
        this.goodsNumber = goodsNumber;
        // Recomputes salePrice with the new count; if no price has been set yet, salePrice becomes
        // "0".
        setSaleInfo();
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        this.salePrice.setValue(goodsPrice);
        // Because the total is the price itself, salePrice ends up as price ÷ goodsNumber,
        // replacing the value written on the line above.
        practicalTotalPrice.setValue(goodsPrice);
        setSaleInfo();
    }

    public String getGoodsSaleInfo() {
        return goodsSaleInfo;
    }

    public void setGoodsSaleInfo(String goodsSaleInfo) {
        this.goodsSaleInfo = goodsSaleInfo;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public SpannableString getPriceInfo() {
        SpannableString spannableString = null;
        if (!TextUtils.isEmpty(getGoodsSaleInfo())) {
            // With a sale note, the text is the price, 元, then the note in full-width brackets,
            // and everything after the price is shrunk to 70%. For example, price "199" and note
            // "x" give "199元（x）", with "元（x）" small.
            spannableString = new SpannableString(getGoodsPrice() + "元（" + getGoodsSaleInfo() + "）");
            spannableString.setSpan(new RelativeSizeSpan(0.7f), getGoodsPrice().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without a note, only the single 元 character is shrunk.
            spannableString = new SpannableString(getGoodsPrice() + "元");
            spannableString.setSpan(new RelativeSizeSpan(0.7f), getGoodsPrice().length(), getGoodsPrice().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The price digits are bold in both cases; goodsPrice must be non-null, because its length
        // sets the span bounds.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, getGoodsPrice().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void setSaleInfo() {
        try {
            // Null or exactly "0" yields "0", while "0.0" still goes through the division.
            if (practicalTotalPrice.getValue() != null && !"0".equals(practicalTotalPrice.getValue())) {
                BigDecimal priceBigDecimal = new BigDecimal(practicalTotalPrice.getValue());
                // Rounds to one decimal place, half up: "99" over 2 items gives "49.5", and "100"
                // over 3 gives "33.3".
                priceBigDecimal = priceBigDecimal.divide(new BigDecimal(Integer.toString(goodsNumber)), 1, BigDecimal.ROUND_HALF_UP);
                this.salePrice.setValue(priceBigDecimal.toString());
            } else this.salePrice.setValue("0");
        } catch (Exception e) {
            // A zero count (ArithmeticException) or a non-numeric price (NumberFormatException) is
            // only logged, and salePrice keeps its previous value.
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in CSGGoodsInfo(Parcel), field for field.
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsTitle);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.goodsSaleInfo);
        dest.writeString(this.goodsImage);
        dest.writeString(this.path);
        dest.writeString(this.author);
        dest.writeString(this.date);
        dest.writeInt(this.goodsFrom);
        dest.writeString(this.couponName);
        dest.writeInt(this.isGift);
        dest.writeString(this.mallName);
        dest.writeInt(this.goodsNumber);
        dest.writeString(this.goodsUrl);

    }

    protected CSGGoodsInfo(Parcel in) {
        this.goodsId = in.readString();
        this.goodsTitle = in.readString();
        this.goodsPrice = in.readString();
        this.goodsSaleInfo = in.readString();
        this.goodsImage = in.readString();
        this.path = in.readString();
        this.author = in.readString();
        this.date = in.readString();
        this.goodsFrom = in.readInt();
        this.couponName = in.readString();
        this.isGift = in.readInt();
        this.mallName = in.readString();
        // goodsNumber is set directly; the live values are rebuilt below from goodsPrice and
        // goodsNumber.
        this.goodsNumber = in.readInt();
        this.goodsUrl = in.readString();
        this.goodsNumberLive.setValue(String.valueOf(goodsNumber));
        // A null price skips setGoodsPrice, which leaves salePrice as "" and practicalTotalPrice
        // as null.
        if (goodsPrice != null) setGoodsPrice(goodsPrice);
    }

    public static final Creator<CSGGoodsInfo> CREATOR = new Creator<CSGGoodsInfo>() {
        @Override
        public CSGGoodsInfo createFromParcel(Parcel source) {
            return new CSGGoodsInfo(source);
        }

        @Override
        public CSGGoodsInfo[] newArray(int size) {
            return new CSGGoodsInfo[size];
        }
    };
}
