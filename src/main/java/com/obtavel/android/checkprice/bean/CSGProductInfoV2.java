/*
 * Carries one SKU's details for a category listing as private fields with plain getters and
 * setters, and adds derived checks that a bound view can call to decide what to show. The int
 * codes priceTag and formatStyle, the size of rankList, and the pair isParamPk and hasAddPk drive
 * those checks. None of the checks caches a result, so each call reads the current fields. For tag
 * 3, two getters split priceTagName on a pipe into its two parts. canSelect is a public
 * ObservableField that starts at true and is handed out by reference, so setting it notifies its
 * observers without a setter on this class.
 */
package com.obtavel.android.checkprice.bean;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import java.util.List;

/**
 * 类目sku详情
 */
public class CSGProductInfoV2 {

    /**
     * Nested activity data that nothing in this class reads beyond its getter; it stays null until
     * setActivityInfo is called.
     */
    private ActivityInfoDTO activityInfo;
    private String buyRateShortNumStr;
    private String buyRateStr;
    private String conferenceId;
    private String conferenceStartDate;
    private String dataFrom;
    private String dataFromName;
    private String discussNumStr;
    private String formatPointPart;
    private String formatPointPrice;
    /**
     * Only the value 1 matters here, because showMark needs it together with a non-empty mark; an
     * unset int stays 0, so showMark is false by default.
     */
    private int formatStyle;
    private String hot;
    private String isDefault;
    private String isNew;
    private String isProductDefault;
    private String isSpec;
    private String mallPrice;
    private String mallPriceFrom;
    private String mallPriceIcon;
    private String manuId;
    private String mark;
    private String navigateUrl;
    private String pic;
    private String price;
    /**
     * The show and date methods read this code. 1 or 2 shows the price tag. 2 with a non-empty
     * priceTagName also shows the Jiantou view. 3 drives isYushou and the two date getters. 4
     * drives showShop. Any other value, including the default 0, makes all of them false or "".
     */
    private int priceTag;
    /**
     * For tag 3 this holds two parts joined by a pipe, which getYushouDate and getYushouDateStr
     * take apart; for tag 2 only whether it is empty is checked.
     */
    private String priceTagName;
    private String productId;
    private String productName;
    /**
     * May be null or empty; showRank guards both cases, and getRankListItem and showRankMore go
     * through showRank before touching the list.
     */
    private List<RankListDTO> rankList;
    private String referPointPrice;
    private String regdate;
    private String reviewRateShortStr;
    private String reviewRateStr;
    private String seriesId;
    private String skuId;
    private String skuName;
    private String skuPrice;
    private String spuId;
    private String spuName;
    private String subId;
    private String subName;

    //是否可选择
    public ObservableField<Boolean> canSelect = new ObservableField<>(true);
    private int isParamPk;//是否强制显示pk列入按钮 1 是 0 否
    private boolean hasAddPk;// 是否添加到pk列表

    /**
     * Nothing here resets hasAddPk when isParamPk changes; the two fields are independent, and the
     * pk show methods combine them on every call.
     */
    public void setHasAddPk(boolean hasAddPk) {
        this.hasAddPk = hasAddPk;
    }

    public boolean isHasAddPk() {
        return hasAddPk;
    }

    public void setIsParamPk(int isParamPk) {
        this.isParamPk = isParamPk;
    }

    /**
     * Both pk checks need isParamPk to be exactly 1, and any other value hides both. With
     * isParamPk at 1, exactly one of the two is true, chosen by hasAddPk: false gives
     * showAddPkView, true gives showPkHasAdd.
     */
    public boolean showAddPkView() {
        return isParamPk == 1 && !hasAddPk;
    }

    public boolean showPkHasAdd() {
        return isParamPk == 1 && hasAddPk;
    }

    public ActivityInfoDTO getActivityInfo() {
        return activityInfo;
    }

    public String getBuyRateShortNumStr() {
        return buyRateShortNumStr;
    }

    public String getBuyRateStr() {
        return buyRateStr;
    }

    /**
     * Returns the same public ObservableField instance each time, so calling set on the result
     * notifies the observers registered on that field.
     */
    public ObservableField<Boolean> getCanSelect() {
        return canSelect;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getConferenceStartDate() {
        return conferenceStartDate;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public String getDataFromName() {
        return dataFromName;
    }

    public String getDiscussNumStr() {
        return discussNumStr;
    }

    public String getFormatPointPart() {
        return formatPointPart;
    }

    public String getFormatPointPrice() {
        return formatPointPrice;
    }

    public int getFormatStyle() {
        return formatStyle;
    }

    public String getHot() {
        return hot;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsNew() {
        return isNew;
    }

    public int getIsParamPk() {
        return isParamPk;
    }

    public String getIsProductDefault() {
        return isProductDefault;
    }

    public String getIsSpec() {
        return isSpec;
    }

    public String getMallPrice() {
        return mallPrice;
    }

    public String getMallPriceFrom() {
        return mallPriceFrom;
    }

    public String getMallPriceIcon() {
        return mallPriceIcon;
    }

    public String getManuId() {
        return manuId;
    }

    public String getMark() {
        return mark;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public int getPriceTag() {
        return priceTag;
    }

    public String getPriceTagName() {
        return priceTagName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<RankListDTO> getRankList() {
        return rankList;
    }

    /**
     * Returns the first rank entry, or null when rankList is null or empty; the showRank check
     * keeps get(0) from running on a null or empty list. For example, a list of two entries
     * returns the first, and showRankMore is then also true.
     */
    public RankListDTO getRankListItem(){
        return showRank()?rankList.get(0):null;
    }

    public String getReferPointPrice() {
        return referPointPrice;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getReviewRateShortStr() {
        return reviewRateShortStr;
    }

    public String getReviewRateStr() {
        return reviewRateStr;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    /**
     * For tag 3, a null priceTagName gives "". split takes a regex, so
     * the pipe is escaped. "A|B" gives "A", and "|B" gives "". Without a "|", or with another tag,
     * the result is "".
     */
    public String getYushouDate() {
        // Uses the same guard as getYushouDateStr, so both read the two sides of one priceTagName
        // under the same conditions. The contains check means split always sees at least one
        // separator.
        if (this.priceTag == 3 && this.priceTagName != null && this.priceTagName.contains("|")) {
            String[] split = priceTagName.split("\\|");
            return split[0];
        }
        return "";
    }

    public String getYushouDateStr() {
        // split drops trailing empty parts, so "A|" leaves one part and gives "", and "A|B|C"
        // leaves three and also gives "". Only exactly two parts, as in "A|B", return the second
        // part, "B".
        if (this.priceTag == 3 && this.priceTagName != null && this.priceTagName.contains("|")) {
            String[] split = priceTagName.split("\\|");
            return split.length == 2 ? split[1] : "";
        }
        return "";
    }

    /**
     * True for tag 3 even when priceTagName lacks a pipe; in that case both date getters still
     * return "".
     */
    public boolean isYushou() {
        return priceTag == 3;
    }

    public void setActivityInfo(ActivityInfoDTO activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setBuyRateShortNumStr(String buyRateShortNumStr) {
        this.buyRateShortNumStr = buyRateShortNumStr;
    }

    public void setBuyRateStr(String buyRateStr) {
        this.buyRateStr = buyRateStr;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setConferenceStartDate(String conferenceStartDate) {
        this.conferenceStartDate = conferenceStartDate;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public void setDataFromName(String dataFromName) {
        this.dataFromName = dataFromName;
    }

    public void setDiscussNumStr(String discussNumStr) {
        this.discussNumStr = discussNumStr;
    }

    public void setFormatPointPart(String formatPointPart) {
        this.formatPointPart = formatPointPart;
    }

    public void setFormatPointPrice(String formatPointPrice) {
        this.formatPointPrice = formatPointPrice;
    }

    public void setFormatStyle(int formatStyle) {
        this.formatStyle = formatStyle;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setIsProductDefault(String isProductDefault) {
        this.isProductDefault = isProductDefault;
    }

    public void setIsSpec(String isSpec) {
        this.isSpec = isSpec;
    }

    public void setMallPrice(String mallPrice) {
        this.mallPrice = mallPrice;
    }

    public void setMallPriceFrom(String mallPriceFrom) {
        this.mallPriceFrom = mallPriceFrom;
    }

    public void setMallPriceIcon(String mallPriceIcon) {
        this.mallPriceIcon = mallPriceIcon;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceTag(int priceTag) {
        this.priceTag = priceTag;
    }

    public void setPriceTagName(String priceTagName) {
        this.priceTagName = priceTagName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRankList(List<RankListDTO> rankList) {
        this.rankList = rankList;
    }

    public void setReferPointPrice(String referPointPrice) {
        this.referPointPrice = referPointPrice;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setReviewRateShortStr(String reviewRateShortStr) {
        this.reviewRateShortStr = reviewRateShortStr;
    }

    public void setReviewRateStr(String reviewRateStr) {
        this.reviewRateStr = reviewRateStr;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * Tag 2 counts here and also in showPriceJiantou, so the Jiantou check can only be true when
     * this one is true as well.
     */
    public boolean showPriceTag() {
        return this.priceTag == 1 || this.priceTag == 2;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so tag 2 with no name shows the tag
     * without the Jiantou view.
     */
    public boolean showPriceJiantou() {
        return this.priceTag == 2 && !TextUtils.isEmpty(this.priceTagName);
    }

    public boolean showShop() {
        return this.priceTag == 4;
    }

    /**
     * The null check runs first, so size() is never called on a null list.
     */
    public boolean showRank() {
        return this.rankList != null && this.rankList.size() > 0;
    }

    /**
     * Needs at least two entries: a single entry makes showRank true but this false.
     */
    public boolean showRankMore(){
        return showRank()&&this.rankList.size() > 1;
    }

    /**
     * Needs a mark that is neither null nor "" and a formatStyle of exactly 1.
     */
    public boolean showMark() {
        return !TextUtils.isEmpty(this.mark) && this.formatStyle == 1;
    }

    /**
     * Activity data nested in a product; its fields are only stored and returned, and activityType
     * is 0 when never set.
     */
    public static class ActivityInfoDTO {
        private String activityIcon;
        private int activityType;

        public String getActivityIcon() {
            return activityIcon;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityIcon(String activityIcon) {
            this.activityIcon = activityIcon;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }
    }

    /**
     * One rank entry: a name paired with its own navigateUrl, kept apart from the product's own
     * navigateUrl field.
     */
    public static class RankListDTO {
        private String navigateUrl;
        private String rankName;

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getRankName() {
            return rankName;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }
    }
}
