/*
 * Holds one product record as a flat set of strings plus an optional nested activity badge, and
 * can be passed between Android components as a Parcelable. Display helpers such as showHot,
 * showMark, showHeadTagTitle and bottomShow turn raw fields into yes/no decisions, and getHot
 * formats its value for display. The parcel constructor and writeToParcel must read and write the
 * same fields in the same order, because a Parcel carries no field names. The nested ActivityInfo
 * follows the same contract for its two fields.
 */
package com.obtavel.android.checkprice.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obtavel.android.follow.api.NumberFormatter;

public class CSGProductInfo implements Parcelable {

    private String skuId;
    private String spuId;
    private String seriesId;
    private String productId;
    private String subId;
    private String manuId;
    private String pic;
    private String productName;
    private String price;
    private String hot;
    private String reviewNum;
    private String reviewScore;
    private String rankNum;
    private String skuNum;
    private String navigateUrl;
    private String mark;
    private String headTagTitle;
    private String bottomTagTitle;
    private String bottomTagDesc;
    /**
     * Optional nested badge. It may be null, and writeParcelable and readParcelable carry a null
     * through as null.
     */
    private ActivityInfo activityInfo;

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    private String subName;
    private String level;
    private String isSpec;

    /**
     * Client-side selection state and an identifier. Both are written to the parcel, so they
     * survive parceling like the server-style string fields.
     */
    private boolean checked;
    private int pkId;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getPkId() {
        return pkId;
    }

    public void setPkId(int pkId) {
        this.pkId = pkId;
    }

    /**
     * True only when headTagTitle is neither null nor empty. Whitespace, such as a single space,
     * still counts as present.
     */
    public boolean showHeadTagTitle() {
        return !TextUtils.isEmpty(headTagTitle);
    }

    /**
     * True when at least one of the two bottom texts is present, so this is true even when only
     * the description is set.
     */
    public boolean bottomShow() {
        return !TextUtils.isEmpty(bottomTagTitle) || !TextUtils.isEmpty(bottomTagDesc);
    }

    public String getHeadTagTitle() {
        return headTagTitle;
    }

    public void setHeadTagTitle(String headTagTitle) {
        this.headTagTitle = headTagTitle;
    }

    public String getBottomTagTitle() {
        return bottomTagTitle;
    }

    public void setBottomTagTitle(String bottomTagTitle) {
        this.bottomTagTitle = bottomTagTitle;
    }

    public String getBottomTagDesc() {
        return bottomTagDesc;
    }

    public void setBottomTagDesc(String bottomTagDesc) {
        this.bottomTagDesc = bottomTagDesc;
    }

    /**
     * Same rule as showHeadTagTitle: false only for a null or zero-length mark.
     */
    public boolean showMark() {
        return !TextUtils.isEmpty(mark);
    }

    public String getManuId() {
        return manuId;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Never returns null, because a fixed label is prepended to the result of
     * NumberFormatter.formatNumberWString(hot). Callers should decide visibility with showHot
     * rather than by testing this value for emptiness.
     */
    public String getHot() {
        return "热度值" + NumberFormatter.formatNumberWString(hot);
    }

    /**
     * Hides the value when it is null, empty or exactly the string 0. A value such as 0.0 or 00 is
     * not equal to that string and so still shows.
     */
    public boolean showHot() {
        return !TextUtils.isEmpty(hot) && !"0".equals(hot);
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(String reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getRankNum() {
        return rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public String getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(String skuNum) {
        this.skuNum = skuNum;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsSpec() {
        return isSpec;
    }

    public void setIsSpec(String isSpec) {
        this.isSpec = isSpec;
    }

    public CSGProductInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read. checked is decoded from a
     * single byte, and any nonzero byte means true.
     */
    protected CSGProductInfo(Parcel in) {
        skuId = in.readString();
        spuId = in.readString();
        seriesId = in.readString();
        productId = in.readString();
        subId = in.readString();
        manuId = in.readString();
        pic = in.readString();
        productName = in.readString();
        price = in.readString();
        hot = in.readString();
        reviewNum = in.readString();
        reviewScore = in.readString();
        rankNum = in.readString();
        skuNum = in.readString();
        navigateUrl = in.readString();
        mark = in.readString();
        headTagTitle = in.readString();
        bottomTagTitle = in.readString();
        bottomTagDesc = in.readString();
        checked = in.readByte() != 0;
        pkId = in.readInt();
        // Passes ActivityInfo's class loader so the nested type can be resolved when it is read
        // back. A null written by writeParcelable comes back as null.
        activityInfo = in.readParcelable(ActivityInfo.class.getClassLoader());
        subName = in.readString();
        level = in.readString();
        isSpec = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field to rebuild single instances and
     * arrays of this type.
     */
    public static final Creator<CSGProductInfo> CREATOR = new Creator<CSGProductInfo>() {
        @Override
        public CSGProductInfo createFromParcel(Parcel in) {
            return new CSGProductInfo(in);
        }

        @Override
        public CSGProductInfo[] newArray(int size) {
            return new CSGProductInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is: nineteen strings, the checked byte, pkId, the nested ActivityInfo,
        // then subName, level and isSpec. This differs from the declaration order, so keep it
        // matched to the parcel constructor rather than to the field list.
        dest.writeString(skuId);
        dest.writeString(spuId);
        dest.writeString(seriesId);
        dest.writeString(productId);
        dest.writeString(subId);
        dest.writeString(manuId);
        dest.writeString(pic);
        dest.writeString(productName);
        dest.writeString(price);
        dest.writeString(hot);
        dest.writeString(reviewNum);
        dest.writeString(reviewScore);
        dest.writeString(rankNum);
        dest.writeString(skuNum);
        dest.writeString(navigateUrl);
        dest.writeString(mark);
        dest.writeString(headTagTitle);
        dest.writeString(bottomTagTitle);
        dest.writeString(bottomTagDesc);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(pkId);
        dest.writeParcelable(activityInfo, flags);
        dest.writeString(subName);
        dest.writeString(level);
        dest.writeString(isSpec);
    }

    /**
     * Badge data with a numeric type and an icon string. It writes activityType as an int and then
     * activityIcon, and its parcel constructor reads them back in that same order.
     */
    public static class ActivityInfo implements Parcelable {
        public int activityType;
        public String activityIcon;

        public ActivityInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(activityType);
            dest.writeString(activityIcon);
        }

        protected ActivityInfo(Parcel in) {
            activityType = in.readInt();
            activityIcon = in.readString();
        }

        public static final Creator<ActivityInfo> CREATOR = new Creator<ActivityInfo>() {
            @Override
            public ActivityInfo createFromParcel(Parcel in) {
                return new ActivityInfo(in);
            }

            @Override
            public ActivityInfo[] newArray(int size) {
                return new ActivityInfo[size];
            }
        };
    }
}
