/*
 * Models one entry of a feed list and the display rules derived from it. The outer bean holds a
 * style code, a position code and five payload fields: advert, content, equipment, product and
 * rank. Nothing here checks contentStyle, so the caller decides which payload to read. Display
 * code reads the raw getters together with boolean show* helpers and text helpers, which turn
 * numeric codes and strings into labels, tags and drawables. Several helpers read the same field,
 * so one value such as priceTag, promoType or regTimeTitle switches more than one part of the row
 * at once.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.equip.bean.EquipContentNew;

import java.util.List;

/**
 * Apart from isTop, location and subjectStr, every member at this level only stores a value or
 * returns it unchanged.
 */
public class JingXuanContentBean {

    private AdvertItemInfoDTO advertItemInfo;
    private ContentBean contentItemInfo;
    /**
     * Kept as given; no code in this class reads it to choose among the payload fields.
     */
    private int contentStyle;
    private EquipContentNew equipItemInfo;
    /**
     * A code, not a boolean: isTop treats only 1 as true, and location also tells 2 apart from
     * every other value.
     */
    private int isTop;
    private ProductItemInfoDTO productItemInfo;
    private RankItemInfoDTO rankItemInfo;

    public AdvertItemInfoDTO getAdvertItemInfo() {
        return advertItemInfo;
    }

    public ContentBean getContentItemInfo() {
        return contentItemInfo;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public EquipContentNew getEquipItemInfo() {
        return equipItemInfo;
    }

    public ProductItemInfoDTO getProductItemInfo() {
        return productItemInfo;
    }

    public RankItemInfoDTO getRankItemInfo() {
        return rankItemInfo;
    }

    /**
     * Only the value 1 counts, so 2, which location labels separately, gives false here, as does
     * any other number.
     */
    public boolean isTop() {
        return isTop == 1;
    }

    /**
     * Maps the code to one of three labels: 1 gives "置顶", 2 gives "运营手工位", and 0, negative or any
     * other value falls through to "普通列表".
     */
    public String location() {
        if (isTop()) {
            return "置顶";
        }
        if (isTop == 2) {
            return "运营手工位";
        }
        return "普通列表";
    }

    public void setAdvertItemInfo(AdvertItemInfoDTO advertItemInfo) {
        this.advertItemInfo = advertItemInfo;
    }

    public void setContentItemInfo(ContentBean contentItemInfo) {
        this.contentItemInfo = contentItemInfo;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    public void setEquipItemInfo(EquipContentNew equipItemInfo) {
        this.equipItemInfo = equipItemInfo;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setProductItemInfo(ProductItemInfoDTO productItemInfo) {
        this.productItemInfo = productItemInfo;
    }

    public void setRankItemInfo(RankItemInfoDTO rankItemInfo) {
        this.rankItemInfo = rankItemInfo;
    }

    /**
     * Has only two outcomes, unlike location: 1 gives "置顶", and every other code, including 2,
     * gives "推荐话题".
     */
    public String subjectStr() {

        return isTop() ? "置顶" : "推荐话题";
    }

    /**
     * Holder for an advert payload; jumpType is stored as given and is never interpreted in this
     * class.
     */
    public static class AdvertItemInfoDTO {

        private String advertName;
        private String advertPic;
        private int jumpType;
        private String navigateUrl;

        public String getAdvertName() {
            return advertName;
        }

        public String getAdvertPic() {
            return advertPic;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public void setAdvertName(String advertName) {
            this.advertName = advertName;
        }

        public void setAdvertPic(String advertPic) {
            this.advertPic = advertPic;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }
    }

    /**
     * Rank payload: a header made of name, description, id and link, plus the ranked products in
     * rankPro, which stays null until it is set.
     */
    public static class RankItemInfoDTO {

        private String navigateUrl;
        private String rankDesc;
        private int rankId;
        private String rankName;
        private List<RankProDTO> rankPro;

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getRankDesc() {
            return rankDesc;
        }

        public int getRankId() {
            return rankId;
        }

        public String getRankName() {
            return rankName;
        }

        public List<RankProDTO> getRankPro() {
            return rankPro;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setRankDesc(String rankDesc) {
            this.rankDesc = rankDesc;
        }

        public void setRankId(int rankId) {
            this.rankId = rankId;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public void setRankPro(List<RankProDTO> rankPro) {
            this.rankPro = rankPro;
        }

        /**
         * One product row inside a rank. Price, scores and stars are kept as strings, so their
         * formatting is whatever the source supplied.
         */
        public static class RankProDTO {

            private String firstTag;
            private String mark;
            private String navigateUrl;
            private String praiseScore;
            private String praiseScoreFormat;
            private int productId;
            private String productName;
            private String secondTag;
            private int skuId;
            private String skuPic;
            private String skuPrice;
            private String skuScore;
            private String skuStar;
            private String thirdTag;
            private int typeFixed;
            private int typeStatus;
            private String val;

            public String getFirstTag() {
                return firstTag;
            }

            public String getMark() {
                return mark;
            }

            public String getNavigateUrl() {
                return navigateUrl;
            }

            public String getPraiseScore() {
                return praiseScore;
            }

            public String getPraiseScoreFormat() {
                return praiseScoreFormat;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSecondTag() {
                return secondTag;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getSkuPic() {
                return skuPic;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public String getSkuScore() {
                return skuScore;
            }

            public String getSkuStar() {
                return skuStar;
            }

            public String getThirdTag() {
                return thirdTag;
            }

            public int getTypeFixed() {
                return typeFixed;
            }

            public int getTypeStatus() {
                return typeStatus;
            }

            public String getVal() {
                return val;
            }

            public void setFirstTag(String firstTag) {
                this.firstTag = firstTag;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setNavigateUrl(String navigateUrl) {
                this.navigateUrl = navigateUrl;
            }

            public void setPraiseScore(String praiseScore) {
                this.praiseScore = praiseScore;
            }

            public void setPraiseScoreFormat(String praiseScoreFormat) {
                this.praiseScoreFormat = praiseScoreFormat;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setSecondTag(String secondTag) {
                this.secondTag = secondTag;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public void setSkuPic(String skuPic) {
                this.skuPic = skuPic;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public void setSkuScore(String skuScore) {
                this.skuScore = skuScore;
            }

            public void setSkuStar(String skuStar) {
                this.skuStar = skuStar;
            }

            public void setThirdTag(String thirdTag) {
                this.thirdTag = thirdTag;
            }

            public void setTypeFixed(int typeFixed) {
                this.typeFixed = typeFixed;
            }

            public void setTypeStatus(int typeStatus) {
                this.typeStatus = typeStatus;
            }

            public void setVal(String val) {
                this.val = val;
            }

            /**
             * True for any non-empty mark, including text made only of spaces, because
             * TextUtils.isEmpty checks only for null and zero length.
             */
            public boolean showMark() {
                return !TextUtils.isEmpty(mark);
            }
        }
    }

    /**
     * Product payload, together with the rules that decide which badges, tags and texts a product
     * row shows.
     */
    public static class ProductItemInfoDTO {

        private ActivityInfoDTO activityInfo;
        private int browseNum;
        private String conferenceTagTitle;
        private DataSourceInfoBean dataSourceInfo;
        private int formatStyle;
        private String mallNavigateUrl;
        private int manuId;
        private String mark;
        private String navigateUrl;
        private String pic;
        private String price;
        /**
         * Price tag code. The value 2 enables showPriceJiantou, and 3 enables showKaishou,
         * getYushouDate and getYushouDateStr; any other value turns all four off.
         */
        private int priceTag;
        /**
         * When priceTag is 3, this may hold two parts separated by "|", which the two date helpers
         * split apart.
         */
        private String priceTagName;
        private int productId;
        private String productName;
        /**
         * Starts at -1 so an unset bean matches none of the codes 0 to 3: showPromoBackTag and
         * showYugujia both return false, and promoBackTag returns null.
         */
        private int promoType = -1;
        private String promoTypeName;
        /**
         * Stored as a number but exposed as text by getRankNum, while showRankNum tests the raw
         * number.
         */
        private int rankNum;
        private String rankTitle;
        private int regTime;
        private String regTimeTitle;
        private String releaseTime;
        private String reviewContent;
        private String reviewScore;
        private String reviewTitle;
        private int saleNum;
        private int skuId;
        /**
         * Only a positive count produces any text in getSkuNum.
         */
        private int skuNum;
        private int spuId;
        private String spuParams;
        private String spuParamsTitle;
        private int subId;
        private String subjectId;
        private List<TagListDTO> tagList;
        private String tagNumTitle;

        public ActivityInfoDTO getActivityInfo() {
            return activityInfo;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public String getConferenceTagTitle() {
            return conferenceTagTitle;
        }

        public DataSourceInfoBean getDataSourceInfo() {
            return dataSourceInfo;
        }

        public int getFormatStyle() {
            return formatStyle;
        }

        public String getMallNavigateUrl() {
            return mallNavigateUrl;
        }

        public int getManuId() {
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

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getPromoType() {
            return promoType;
        }

        public String getPromoTypeName() {
            return promoTypeName;
        }

        /**
         * Always adds the prefix "TOP", so 3 becomes "TOP3" and an unset 0 becomes "TOP0";
         * showRankNum is false in that zero case.
         */
        public String getRankNum() {
            return "TOP" + rankNum;
        }

        public String getRankTitle() {
            return rankTitle;
        }

        public int getRegTime() {
            return regTime;
        }

        public String getRegTimeTitle() {
            return regTimeTitle;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getReviewContent() {
            return reviewContent;
        }

        public String getReviewScore() {
            return reviewScore;
        }

        public String getReviewTitle() {
            return reviewTitle;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public int getSkuId() {
            return skuId;
        }

        /**
         * Returns display text, not the count: 4 gives "4型可选", while 0 or a negative count gives
         * an empty string, which is what showSkuNum tests.
         */
        public String getSkuNum() {
            return skuNum > 0 ? skuNum + "型可选" : "";
        }

        public int getSpuId() {
            return spuId;
        }

        public String getSpuParams() {
            return spuParams;
        }

        public String getSpuParamsTitle() {
            return spuParamsTitle;
        }

        public int getSubId() {
            return subId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public List<TagListDTO> getTagList() {
            return tagList;
        }

        public String getTagNumTitle() {
            return tagNumTitle;
        }

        /**
         * Returns the part before the first "|" when priceTag is 3. For example, "a|b" and "a|b|c"
         * both give "a", and "|b" gives an empty string. A name without "|", or any other
         * priceTag, also gives an empty string.
         */
        public String getYushouDate() {
            if (priceTag == 3 && priceTagName != null && priceTagName.contains("|")) {
                // The pipe is escaped because split takes a regular expression, in which a bare
                // "|" would match the empty string.
                String[] split = priceTagName.split("\\|");
                return split[0];
            }
            return "";
        }


        /**
         * Returns the second part only when the split gives exactly two pieces: "a|b" gives "b",
         * but "a|b|c" gives an empty string. "a|" also gives an empty string, because split drops
         * trailing empty strings.
         */
        public String getYushouDateStr() {
            if (priceTag == 3 && priceTagName != null && priceTagName.contains("|")) {
                String[] split = priceTagName.split("\\|");
                if (split.length == 2)
                    return split[1];
            }
            return "";
        }
        /**
         * Decided by regTimeTitle alone; showRegTimeTag, showConferenceTagTitle, showReleaseTime
         * and showSpuParams all depend on the same field.
         */
        public boolean isXinpin() {
            return !TextUtils.isEmpty(regTimeTitle);
        }

        /**
         * Loads one drawable per promo code 1, 2 or 3 from the application's resources on every
         * call. Any other code, including the default -1 and 0, gives null. showPromoBackTag
         * accepts exactly the same three codes, so it can guard this call.
         */
        public Drawable promoBackTag() {
            if (promoType == 1) {
                return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_jingxuan_miaosha);
            }
            if (promoType == 2) {
                return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_jingxuan_yushou);
            }

            if (promoType == 3) {
                return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_jingxuan_yuyue);
            }
            return null;
        }

        public void setActivityInfo(ActivityInfoDTO activityInfo) {
            this.activityInfo = activityInfo;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public void setConferenceTagTitle(String conferenceTagTitle) {
            this.conferenceTagTitle = conferenceTagTitle;
        }

        public void setDataSourceInfo(DataSourceInfoBean dataSourceInfo) {
            this.dataSourceInfo = dataSourceInfo;
        }

        public void setFormatStyle(int formatStyle) {
            this.formatStyle = formatStyle;
        }

        public void setMallNavigateUrl(String mallNavigateUrl) {
            this.mallNavigateUrl = mallNavigateUrl;
        }

        public void setManuId(int manuId) {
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

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setPromoType(int promoType) {
            this.promoType = promoType;
        }

        public void setPromoTypeName(String promoTypeName) {
            this.promoTypeName = promoTypeName;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

        public void setRankTitle(String rankTitle) {
            this.rankTitle = rankTitle;
        }

        public void setRegTime(int regTime) {
            this.regTime = regTime;
        }

        public void setRegTimeTitle(String regTimeTitle) {
            this.regTimeTitle = regTimeTitle;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setReviewContent(String reviewContent) {
            this.reviewContent = reviewContent;
        }

        public void setReviewScore(String reviewScore) {
            this.reviewScore = reviewScore;
        }

        public void setReviewTitle(String reviewTitle) {
            this.reviewTitle = reviewTitle;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSkuNum(int skuNum) {
            this.skuNum = skuNum;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public void setSpuParams(String spuParams) {
            this.spuParams = spuParams;
        }

        public void setSpuParamsTitle(String spuParamsTitle) {
            this.spuParamsTitle = spuParamsTitle;
        }

        public void setSubId(int subId) {
            this.subId = subId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setTagList(List<TagListDTO> tagList) {
            this.tagList = tagList;
        }

        public void setTagNumTitle(String tagNumTitle) {
            this.tagNumTitle = tagNumTitle;
        }


        /**
         * Needs both a conference title and a non-empty regTimeTitle; a conference title on its
         * own is not shown.
         */
        public boolean showConferenceTagTitle() {
            return !TextUtils.isEmpty(conferenceTagTitle) && isXinpin();
        }

        /**
         * Uses the same priceTag value that lets the date helpers parse priceTagName.
         */
        public boolean showKaishou() {
            return priceTag == 3;
        }

        public boolean showMark() {
            return !TextUtils.isEmpty(mark);
        }

        /**
         * Requires priceTag 2 and a non-empty priceTagName; when priceTag is 3, the name is read
         * as split date text instead.
         */
        public boolean showPriceJiantou() {
            return priceTag == 2 && !TextUtils.isEmpty(priceTagName);
        }

        // 营销短标 1 秒杀 2 预售 3 预约
        public boolean showPromoBackTag() {

            return promoType == 1 || promoType == 2 || promoType == 3;
        }

        /**
         * Guards getRankNum, so the "TOP0" text produced by an unset rank is not used.
         */
        public boolean showRankNum() {

            return rankNum > 0;
        }

        public boolean showRegTimeTag() {
            return !TextUtils.isEmpty(regTimeTitle);
        }

        /**
         * As with the conference title, a release time alone is not enough; regTimeTitle must also
         * be non-empty.
         */
        public boolean showReleaseTime() {
            return !TextUtils.isEmpty(releaseTime) && isXinpin();
        }

        /**
         * The comparison is a literal string match, so apart from a missing score only exactly "0"
         * hides it. A value
         * such as "0.0" still counts, and a score is never shown without a reviewTitle.
         */
        public boolean showReviewScore() {
            return reviewScore != null && !reviewScore.equals("0") && !TextUtils.isEmpty(reviewTitle);
        }

        /**
         * Tests the derived text rather than the field, so it is true exactly when skuNum is
         * positive.
         */
        public boolean showSkuNum() {
            return !TextUtils.isEmpty(getSkuNum());
        }

        /**
         * Checks regTimeTitle directly, the same condition isXinpin uses, together with a
         * non-empty spuParamsTitle; spuParams itself is not checked.
         */
        public boolean showSpuParams() {
            return !TextUtils.isEmpty(spuParamsTitle) && !TextUtils.isEmpty(regTimeTitle);
        }

        /**
         * A null list and an empty list both count as having no tags.
         */
        public boolean showTagList() {
            //标签列表
            return tagList != null && tagList.size() > 0;
        }

        /**
         * Never true together with showTagList: the count title is shown only when the tag list is
         * null or empty.
         */
        public boolean showTagNumTitle() {

            return (tagList == null || tagList.size() == 0) && !TextUtils.isEmpty(tagNumTitle);
        }

        /**
         * Only promo code 0 qualifies. That code is outside the three that showPromoBackTag
         * accepts, so the two are never true together, and the -1 default fails both.
         */
        public boolean showYugujia() {

            return promoType == 0;
        }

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
         * Holds alg, factor and score as given; no other method in this file reads them.
         */
        public static class DataSourceInfoBean {

            private String alg;
            private double factor;
            private int score;

            public String getAlg() {
                return alg;
            }

            public double getFactor() {
                return factor;
            }

            public int getScore() {
                return score;
            }

            public void setAlg(String alg) {
                this.alg = alg;
            }

            public void setFactor(double factor) {
                this.factor = factor;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        public static class TagListDTO {
            private String tagName;

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
