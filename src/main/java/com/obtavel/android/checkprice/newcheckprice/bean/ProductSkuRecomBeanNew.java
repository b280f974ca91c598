/*
 * Models one shop offer in a product comparison list and adapts it for data-binding layouts.
 * Server fields are held as raw ints and strings. The boolean helpers isBest, isLowest, isCoupon
 * and isReduce treat exactly 1 as true, and isYushou, isYuyue, isMiaosha and isNormal compare
 * promoType with the PROMOTYPE constants. getCouponInfo joins the deposit-reduction, reduction and
 * coupon texts into one line, and the show methods turn fields into visibility flags. The static
 * BindingAdapter methods style a card, its button and its tag image from a promo type, while the
 * nested DTOs carry preformatted price pieces.
 */
package com.obtavel.android.checkprice.newcheckprice.bean;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

import java.util.List;

public class ProductSkuRecomBeanNew {
    /**
     * Values expected in style; the class stores them and returns them through getStyle without
     * interpreting them.
     */
    public static final int ITEM_STYLE1 = 1;
    public static final int ITEM_STYLE2 = 2;
    public static final int ITEM_STYLE3 = 3;

    //活动类型0-常规 1-秒杀 2-预售 3-预约
    public static final int PROMOTYPE_NORMAL = 0;
    /**
     * The is helpers compare promoType against these constants, and the binding adapters use them
     * as switch labels; the normal type appears in those switches as the literal 0.
     */
    public static final int PROMOTYPE_MIAOSHA = 1;
    public static final int PROMOTYPE_YUSHOU = 2;
    public static final int PROMOTYPE_YUYUE = 3;

    /**
     * Price pieces in the same shape as the other DTOs; stored and returned only.
     */
    private BaiYiBuTieDTO baiYiBuTie;

    private String bottomMallUrl;

    private String bottomName;

    private String couponDiscount;

    private String couponQuota;

    private String couponText;

    private String dataFrom;

    private String dataFromName;

    /**
     * A whole-number amount. getDepositPrice prefixes it with 定金, and showDepositPrice tests it
     * against zero, so 0 also means no deposit.
     */
    private int depositPrice;

    private String depositReduceMoney;

    private String depositReduceText;

    private FinalPriceDTO finalPrice;

    /**
     * 是否底价 1-是 、0-否
     */
    private int isBest;

    /**
     * Only 1 makes isCoupon() true; any other value, including the default 0, is false.
     */
    private int isCoupon;

    /**
     * 是否显示定金膨胀标志 1显示 其他或空不显示
     */
    private int isDepositReduce;

    private String isFreeFreightRiskText;

    private int isGift;

    /**
     * isLowest() and isReduce() return true only when the value equals 1; isLowest also feeds
     * showTag.
     */
    private int isLowest;
    private int isReduce;

    /**
     * item样式 1-item样式一 2-item样式二 3-item样式三
     */
    private int style;

    private String logoIconUrl;

    private String lowestText;

    private String mallShopName;

    private int mallShopType;

    private String mallShopTypeName;

    private String mallSkuId;

    private String mallUrl;

    private String phone;

    private int presaleStage;

    private int produceId;
    /**
     * 活动类型0-常规 1-秒杀 2-预售 3-预约
     */
    private int promoType;


    private String promoTypeName;


    private String reducePrice;

    private int reduceQuota;

    private int reduceQuotaType;

    private String reduceText;

    private int reserveStage;

    private SalePriceDTO salePrice;

    private int shopType;

    /**
     * Has no initializer, so it is null until setServiceInfoList is called.
     */
    private List<ServiceInfoList> serviceInfoList;

    /**
     * True when the logo URL is neither null nor empty, as TextUtils.isEmpty treats both the same.
     */
    public boolean showlogoIconUrl() {
        return !TextUtils.isEmpty(logoIconUrl);
    }

    public String getLogoIconUrl() {
        return logoIconUrl;
    }

    public void setLogoIconUrl(String logoIconUrl) {
        this.logoIconUrl = logoIconUrl;
    }

    /**
     * Only exactly 1 counts as true; getIsReduce exposes the raw int.
     */
    public boolean isReduce() {
        return isReduce==1;
    }

    public int getIsReduce() {
        return isReduce;
    }

    public void setIsReduce(int isReduce) {
        this.isReduce = isReduce;
    }

    public String getReduceText() {
        return reduceText;
    }

    public void setReduceText(String reduceText) {
        this.reduceText = reduceText;
    }

    public boolean isBest() {
        return isBest==1;
    }

    public BaiYiBuTieDTO getBaiYiBuTie() {
        return baiYiBuTie;
    }

    public String getBottomMallUrl() {
        return bottomMallUrl;
    }

    public String getBottomName() {
        return bottomName;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    // 依次拼接定金膨胀、满减和优惠券文案
    public String getCouponInfo(){
        // Starts from the empty string and adds each non-empty text. A full-width comma is
        // inserted only when something is already present, so the result never has a leading or
        // doubled separator. Example: depositReduceText empty, reduceText "A" and couponText "B"
        // give "A" after the second step and "A，B" at the end. If all three are null or empty, the
        // result is "" and never null.
        String couponInfo="";

        if (!TextUtils.isEmpty(depositReduceText)) {
            couponInfo = depositReduceText;
        }

        if (!TextUtils.isEmpty(reduceText)&&!TextUtils.isEmpty(couponInfo)){
            couponInfo=couponInfo+"，"+reduceText;
        }else if (!TextUtils.isEmpty(reduceText)){
            couponInfo=reduceText;
        }


        if (!TextUtils.isEmpty(couponText)&&!TextUtils.isEmpty(couponInfo)){
            couponInfo=couponInfo+"，"+couponText;
        }else if (!TextUtils.isEmpty(couponText)){
            couponInfo=couponText;
        }
        return couponInfo;
    }

    /**
     * Rebuilds the joined text on every call; true when at least one of the three texts is
     * non-empty.
     */
    public boolean showCouponInfo(){
        return !TextUtils.isEmpty(getCouponInfo());
    }

    public String getCouponQuota() {
        return couponQuota;
    }

    public String getCouponText() {
        return couponText;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public String getDataFromName() {
        return dataFromName;
    }


    /**
     * Builds the label from the int, so 50 gives "定金50". With the default 0 it still gives "定金0";
     * showDepositPrice is the check for that case.
     */
    public String getDepositPrice() {
        return "定金" + depositPrice;
    }

    public boolean showDepositPrice() {
        return depositPrice!=0;
    }

    public String getDepositReduceMoney() {
        return depositReduceMoney;
    }

    public String getDepositReduceText() {
        return depositReduceText;
    }

    public FinalPriceDTO getFinalPrice() {
        return finalPrice;
    }

    public int getIsBest() {
        return isBest;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public int getIsDepositReduce() {
        return isDepositReduce;
    }

    /**
     * The flag alone is not enough; the method needs isDepositReduce == 1 and promoType 2. For
     * example, flag 1 with promoType 1 returns false here, while getIsDepositReduce still returns
     * 1.
     */
    public boolean isDepositReduce() {
        return isDepositReduce == 1 && isYushou();
    }

    public String getIsFreeFreightRiskText() {
        return isFreeFreightRiskText;
    }

    public int getIsGift() {
        return isGift;
    }

    public int getIsLowest() {
        return isLowest;
    }

    public int getStyle() {
        return style;
    }

    public String getLowestText() {
        return lowestText;
    }

    public String getMallShopName() {
        return mallShopName;
    }

    public int getMallShopType() {
        return mallShopType;
    }

    public String getMallShopTypeName() {
        return mallShopTypeName;
    }

    public String getMallSkuId() {
        return mallSkuId;
    }

    public String getMallUrl() {
        return mallUrl;
    }

    public String getPhone() {
        return phone;
    }

    public int getPresaleStage() {
        return presaleStage;
    }

    public int getProduceId() {
        return produceId;
    }

    public int getPromoType() {
        return promoType;
    }

    public String getPromoTypeName() {
        return promoTypeName;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public int getReduceQuota() {
        return reduceQuota;
    }

    public int getReduceQuotaType() {
        return reduceQuotaType;
    }

    public int getReserveStage() {
        return reserveStage;
    }

    public SalePriceDTO getSalePrice() {
        return salePrice;
    }

    public int getShopType() {
        return shopType;
    }

    public List<ServiceInfoList> getServiceInfoList() {
        return serviceInfoList;
    }

    /**
     * Also drives isDepositReduce, backgroundColor and strokeColor, so changing the presale
     * constant changes all three.
     */
    public boolean isYushou() {
        return promoType == PROMOTYPE_YUSHOU;
    }

    public boolean isYuyue() {
        return promoType == PROMOTYPE_YUYUE;
    }

    public boolean isMiaosha() {
        return promoType == PROMOTYPE_MIAOSHA;
    }

    public boolean isNormal() {
        return promoType == PROMOTYPE_NORMAL;
    }


    public void setBaiYiBuTie(BaiYiBuTieDTO baiYiBuTie) {
        this.baiYiBuTie = baiYiBuTie;
    }

    public void setBottomMallUrl(String bottomMallUrl) {
        this.bottomMallUrl = bottomMallUrl;
    }

    public void setBottomName(String bottomName) {
        this.bottomName = bottomName;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponQuota(String couponQuota) {
        this.couponQuota = couponQuota;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public void setDataFromName(String dataFromName) {
        this.dataFromName = dataFromName;
    }

    public void setDepositPrice(int depositPrice) {
        this.depositPrice = depositPrice;
    }

    public void setDepositReduceMoney(String depositReduceMoney) {
        this.depositReduceMoney = depositReduceMoney;
    }

    public void setDepositReduceText(String depositReduceText) {
        this.depositReduceText = depositReduceText;
    }

    public void setFinalPrice(FinalPriceDTO finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
    }

    public void setIsCoupon(int isCoupon) {
        this.isCoupon = isCoupon;
    }

    public void setIsDepositReduce(int isDepositReduce) {
        this.isDepositReduce = isDepositReduce;
    }

    public void setIsFreeFreightRiskText(String isFreeFreightRiskText) {
        this.isFreeFreightRiskText = isFreeFreightRiskText;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public void setIsLowest(int isLowest) {
        this.isLowest = isLowest;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setLowestText(String lowestText) {
        this.lowestText = lowestText;
    }

    public void setMallShopName(String mallShopName) {
        this.mallShopName = mallShopName;
    }

    public void setMallShopType(int mallShopType) {
        this.mallShopType = mallShopType;
    }

    public void setMallShopTypeName(String mallShopTypeName) {
        this.mallShopTypeName = mallShopTypeName;
    }

    public void setMallSkuId(String mallSkuId) {
        this.mallSkuId = mallSkuId;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPresaleStage(int presaleStage) {
        this.presaleStage = presaleStage;
    }

    public void setProduceId(int produceId) {
        this.produceId = produceId;
    }

    public void setPromoType(int promoType) {
        this.promoType = promoType;
    }

    public void setPromoTypeName(String promoTypeName) {
        this.promoTypeName = promoTypeName;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public void setReduceQuota(int reduceQuota) {
        this.reduceQuota = reduceQuota;
    }

    public void setReduceQuotaType(int reduceQuotaType) {
        this.reduceQuotaType = reduceQuotaType;
    }

    public void setReserveStage(int reserveStage) {
        this.reserveStage = reserveStage;
    }

    public void setSalePrice(SalePriceDTO salePrice) {
        this.salePrice = salePrice;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setServiceInfoList(List<ServiceInfoList> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }

    /**
     * True when either the lowest flag or the best flag is exactly 1.
     */
    public boolean showTag() {
        return isLowest() || isBest();
    }


    public boolean isLowest() {
        return isLowest == 1;
    }

    public boolean isCoupon() {
        return isCoupon == 1;
    }

    /**
     * Adapter for the setColor attribute. Types 0, 1 and 3 all get the same light fill with a
     * red-tinted stroke, and type 2 gets the purple pair. Any other value returns without touching
     * the view, so it keeps whatever colours it already had. A null view is ignored.
     */
    @BindingAdapter("setColor")
    public static void setColor(RoundRelativeLayout view,int type){
        if (view == null)
            return ;
        switch (type) {
            case 0:
            case PROMOTYPE_MIAOSHA:
                view.setBackgroundColor("#FFFCFC");
                view.getGradientDrawableDelegate().setStrokeColor(Color.parseColor("#FFB2B2"));
                break;
            case PROMOTYPE_YUSHOU:
                view.setBackgroundColor("#FDFDFF");
                view.getGradientDrawableDelegate().setStrokeColor(Color.parseColor("#BBABE8"));
                break;
            case PROMOTYPE_YUYUE:
                view.setBackgroundColor("#FFFCFC");
                view.getGradientDrawableDelegate().setStrokeColor(Color.parseColor("#FFB2B2"));
                break;
        }
    }
    /**
     * requireAll = true means data binding calls this only when both promoType and reserveStage
     * are bound. Types 0 and 1 show the buy label in red, and type 2 shows the deposit label in
     * purple. For type 3, reserveStage 1 shows the reserve label in amber and stage 2 shows the
     * buy label in red. Type 3 with any other stage, or an unknown type, leaves the text and
     * colour unchanged.
     */
    @BindingAdapter(requireAll = true, value = {"promoType", "reserveStage"})
    public static void setButtonBg(RoundTextView view, int promoType, int reserveStage) {
        if (view == null)
            return ;
        switch (promoType) {
            case 0:
            case PROMOTYPE_MIAOSHA:
                view.setText("立即购买");
                view.setBackgroundColor("#FF5252");
                break;
            case PROMOTYPE_YUSHOU:
                view.setText("定金预售");
                view.setBackgroundColor("#8D71DC");
                break;
            case PROMOTYPE_YUYUE:
                if (reserveStage == 1) {
                    view.setText("立即预约");
                    view.setBackgroundColor("#FBAB00");
                } else if (reserveStage == 2) {
                    view.setText("立即购买");
                    view.setBackgroundColor("#FF5252");
                }
                break;
        }
    }
    /**
     * Sets a tag drawable only for types 1, 2 and 3. Type 0 and unknown types keep the current
     * background, so nothing is cleared.
     */
    @BindingAdapter(value = {"setTagBg"} )
    public static void setTagBg(ImageView view,int promoType){
        if (view == null)
            return;
        switch (promoType){
            case 0:
                break;
            case PROMOTYPE_MIAOSHA:
                view.setBackgroundResource(R.drawable.icon_miaosha);
              break;
            case PROMOTYPE_YUSHOU:
                view.setBackgroundResource(R.drawable.icon_yushou);
                break;
            case PROMOTYPE_YUYUE:
                view.setBackgroundResource(R.drawable.icon_yuyue1);
                break;

        }
    }
    /**
     * Makes the same colour choice as setColor but from isYushou alone. It gives the purple-tinted
     * fill for promoType 2 and the red-tinted fill for every other value, including types that
     * setColor skips. Returns an ARGB int from Color.parseColor.
     */
    public int backgroundColor(){
        return Color.parseColor(isYushou()?"#FDFDFF":"#FFFCFC");
    }
    /**
     * Follows the same rule as backgroundColor: purple stroke for promoType 2, red stroke
     * otherwise.
     */
    public int strokeColor(){
        return Color.parseColor(isYushou()?"#BBABE8":"#FFB2B2");
    }
    /**
     * Prefers the server's bottomName; a null or empty value falls back to the buy label
     * regardless of promoType.
     */
    public String buttonText(){
        if (!TextUtils.isEmpty(bottomName)){
            return bottomName;
        }
        return "立即购买";
    }

    /**
     * Unlike FinalPriceDTO and SalePriceDTO, its getters return formatPointPart as stored, without
     * a leading dot.
     */
    public static class BaiYiBuTieDTO {

        private String formatPointPart;

        private String formatPointPrice;

        private String formatPrice;

        private int formatStyle;

        private String mark;

        public String getFormatPointPart() {
            return formatPointPart;
        }

        public String getFormatPointPrice() {
            return formatPointPrice;
        }

        public String getFormatPrice() {
            return formatPrice;
        }

        public int getFormatStyle() {
            return formatStyle;
        }

        public String getMark() {
            return mark;
        }

        public void setFormatPointPart(String formatPointPart) {
            this.formatPointPart = formatPointPart;
        }

        public void setFormatPointPrice(String formatPointPrice) {
            this.formatPointPrice = formatPointPrice;
        }

        public void setFormatPrice(String formatPrice) {
            this.formatPrice = formatPrice;
        }

        public void setFormatStyle(int formatStyle) {
            this.formatStyle = formatStyle;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * 商品卡片标签
     */
    public static class ServiceInfoList {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Has the same fields as SalePriceDTO plus formatPointPriceUnit.
     */
    public static class FinalPriceDTO {

        private String formatPointPart;

        private String formatPointPrice;

        private String formatPointPriceUnit;

        private String formatPrice;

        private int formatStyle;

        private String mark;

        /**
         * Adds the decimal point, so a stored "99" comes back as ".99". The stored part is
         * therefore expected without its dot, and a null part becomes ".null" through string
         * concatenation.
         */
        public String getFormatPointPart() {
            return "." + formatPointPart;
        }

        public String getFormatPointPrice() {
            return formatPointPrice;
        }

        public String getFormatPointPriceUnit() {
            return formatPointPriceUnit;
        }

        public String getFormatPrice() {
            return formatPrice;
        }

        public int getFormatStyle() {
            return formatStyle;
        }

        public String getMark() {
            return mark;
        }

        public void setFormatPointPart(String formatPointPart) {
            this.formatPointPart = formatPointPart;
        }

        public void setFormatPointPrice(String formatPointPrice) {
            this.formatPointPrice = formatPointPrice;
        }

        public void setFormatPointPriceUnit(String formatPointPriceUnit) {
            this.formatPointPriceUnit = formatPointPriceUnit;
        }

        public void setFormatPrice(String formatPrice) {
            this.formatPrice = formatPrice;
        }

        public void setFormatStyle(int formatStyle) {
            this.formatStyle = formatStyle;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    public static class SalePriceDTO {

        private String formatPointPart;

        private String formatPointPrice;

        private String formatPrice;

        private int formatStyle;

        private String mark;

        /**
         * Adds the same dot prefix as FinalPriceDTO, so "5" becomes ".5".
         */
        public String getFormatPointPart() {
            return "." + formatPointPart;
        }

        public String getFormatPointPrice() {
            return formatPointPrice;
        }

        public String getFormatPrice() {
            return formatPrice;
        }

        public int getFormatStyle() {
            return formatStyle;
        }

        public String getMark() {
            return mark;
        }

        public void setFormatPointPart(String formatPointPart) {
            this.formatPointPart = formatPointPart;
        }

        public void setFormatPointPrice(String formatPointPrice) {
            this.formatPointPrice = formatPointPrice;
        }

        public void setFormatPrice(String formatPrice) {
            this.formatPrice = formatPrice;
        }

        public void setFormatStyle(int formatStyle) {
            this.formatStyle = formatStyle;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }


}
