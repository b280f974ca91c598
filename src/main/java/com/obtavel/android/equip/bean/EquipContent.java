/*
 * Holds one content entry and derives the values its views bind to: drawables chosen by product
 * count, label type and collect state; strings and styled spans built from the description,
 * comments, tags, review text and examine reason; and show/hide booleans from emptiness checks.
 * Collect state is mirrored into ObservableFields. setIsCollect changes the count and pushes new
 * text and a new icon into them, while their getters fill them on first read. Two nested types
 * describe products and related tags. The outer class reads only the first related tag, for its
 * tag text, navigation link and tag status.
 */
package com.obtavel.android.equip.bean;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

import java.util.List;

/**
 * Mutable holder read by data binding. Most getters return raw fields, but several compute their
 * values on every call from the current field state, so the result changes when a setter runs.
 */
public class EquipContent {
    private int subjectId;
    private int equipId;
    /**
     * Read only by contentLabelDrawable, which maps 1, 2 and 3 to icons and treats every other
     * value like 1.
     */
    private int contentLabelType;
    private String userId;
    private String photo;
    private String nickName;
    private String userNavigateUrl;
    private int followStatus;
    /**
     * Defaults to 1, so shenhetongguo reports true and the other two status checks report false
     * until a status is assigned.
     */
    private int examineStatus =1;
    private String examineDesc;
    private String pvNum;
    private String praiseNum;
    private int isPraise;
    private int contentId;
    private String contentTitle;
    private String contentDesc;
    private String saleTotalPrice;
    private String saleProductNum;
    private String saleTips;
    private String importNumStr;
    /**
     * A zero count picks the small background in contentBgDrawable and, with no tag text, hides
     * the bottom view.
     */
    private int productNum;
    private ShareJsonBean  shareJson;
    private List<ProductListDTO> productList;
    private int isCollect;
    /**
     * Preformatted count text. It is shown instead of the integer when collectNum is above 9999,
     * and by the lazy getter and collectStatus whenever collectNum is positive.
     */
    private String collectNumStr;
    private int collectNum;
    private int isCreativeTalent;
    private String commentPic;
    private String commentNickName;
    private String commentContent;
    private int commentNum;
    private List<RelatedTagDTO> relatedTag;
    private int isValid;
    private String navigateUrl;
    private String catePic;
    private BarrageInfo barrageInfo;

    /**
     * These three fields are created eagerly, so the getters never return null. Their contents
     * start empty (the integer field starts at 0) and are filled by setIsCollect or by the lazy
     * getters.
     */
    private ObservableField<String> collectNumberObservableField =new ObservableField<>();
    private ObservableField<Drawable> collectDrawableObservableField = new ObservableField<>();
    private ObservableField<Integer> isCollectObservableField = new ObservableField<>(0);

    private boolean unFold;

    private boolean isSelected;
    /**
     * setSelected keeps this in step with isSelected. Swapping it through its setter does not
     * carry the current selection value into the new object.
     */
    private ObservableBoolean isSelectedObservable=new ObservableBoolean(false);

    private boolean contentDescUnfold;

    public int getContentLabelType() {
        return contentLabelType;
    }

    public void setContentLabelType(int contentLabelType) {
        this.contentLabelType = contentLabelType;
    }

    /**
     * Treats each call as a toggle and adjusts the count by one in the given direction, so calling
     * it twice with 1 counts twice. Example: collectNum 5 and isCollect 1 gives 6 and the text
     * "6". collectNum 1 and isCollect 0 gives 0, which shows "收藏".
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
        // Any value other than 1 is handled as an un-collect and decrements the count, so the
        // count can go below zero.
        if(isCollect==1){
            collectNum++;
        }else{
            collectNum--;
        }
        String collectNumText="";
        // Counts up to 9999 are shown as the plain integer. Above that, the text falls back to
        // collectNumStr, which this method does not update. Example: 10000 becomes 10001, and the
        // old collectNumStr is shown.
        if(collectNum<=9999){
            collectNumText = collectNumText+collectNum;
        }else collectNumText=collectNumStr;
        // A count of zero or below shows the literal "收藏" instead of a number.
        collectNumberObservableField.set(collectNum>0?collectNumText:"收藏");
        // getCollectIcon reads isCollect, so the assignment at the top of this method must run
        // before this line for the icon to match the new state.
        collectDrawableObservableField.set(getCollectIcon());

    }
    /**
     * Only a productNum of exactly 0 picks the small background. Any other value, including a
     * negative one, picks the other drawable.
     */
    public Drawable contentBgDrawable(){
        if(productNum==0){
            return MAppliction.getInstance().getResources().getDrawable(R.drawable.equip_content_bg_small);
        }else return MAppliction.getInstance().getResources().getDrawable(R.drawable.equip_content_bg222);
    }
   /**
    * Label types 1, 2 and 3 each have their own icon. Any other value falls through to the same
    * icon as type 1.
    */
   public Drawable contentLabelDrawable(){
       if(contentLabelType==1){
           return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_zhideshoucang);
       }else if (contentLabelType==2){
           return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_reping);
       }else if(contentLabelType==3){
           return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_yonghuxihuan);
       }
       return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_zhideshoucang);

   }

    /**
     * Filled only while the field is empty. It uses collectNumStr rather than the integer, so
     * before setIsCollect runs the text is the preformatted string. Afterwards it is the numeric
     * text that setIsCollect wrote.
     */
    public ObservableField<String> getCollectNumberObservableField() {
        if(collectNumberObservableField.get()==null){
            collectNumberObservableField.set(collectNum>0?collectNumStr:"收藏");
        }

        return collectNumberObservableField;
    }

    /**
     * setIsCollect writes to whichever field object is held at the time it runs. Replacing the
     * field here leaves earlier holders of the old object without later updates.
     */
    public void setCollectNumberObservableField(ObservableField<String> collectNumberObservableField) {

        this.collectNumberObservableField = collectNumberObservableField;
    }

    /**
     * Filled on first read from the current isCollect. Once set, only setIsCollect refreshes it.
     */
    public ObservableField<Drawable> getCollectDrawableObservableField() {
        if(collectDrawableObservableField.get()==null) {
            collectDrawableObservableField.set(isCollect == 1 ? MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_equip_collect) : MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_equip_uncollect));
        }

        return collectDrawableObservableField;
    }

    public void setCollectDrawableObservableField(ObservableField<Drawable> collectDrawableObservableField) {
        this.collectDrawableObservableField = collectDrawableObservableField;
    }

    /**
     * Resolves a new Drawable from the application resources on each call. A value of 1 gives the
     * collected icon, and anything else gives the uncollected icon.
     */
    public Drawable getCollectIcon(){

        return isCollect ==1?MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_equip_collect):MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_equip_uncollect);
    }

    public void setIsCreativeTalent(int isCreativeTalent) {
        this.isCreativeTalent = isCreativeTalent;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public ObservableBoolean getIsSelectedObservable() {
        return isSelectedObservable;
    }

    public void setIsSelectedObservable(ObservableBoolean isSelectedObservable) {
        this.isSelectedObservable = isSelectedObservable;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public boolean isContentDescUnfold() {
        return contentDescUnfold;
    }

    public void setContentDescUnfold(boolean contentDescUnfold) {
        this.contentDescUnfold = contentDescUnfold;
    }

    public boolean isUnFold() {
        return unFold;
    }

    public void setUnFold(boolean unFold) {
        this.unFold = unFold;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes both the plain flag and the observable, so readers of either see the same selection.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        isSelectedObservable.set(selected);
    }
    /**
     * 收藏状态文本
     * 没有收藏为收藏，有收藏显示收藏数量
     */
    public String  collectStatus(){
        // This reads collectNum only as a zero test and never shows the integer itself, so its
        // text can differ from the observable text after setIsCollect.
        return  collectNum>0?collectNumStr:"收藏";
    }

    public String getSaleProductNum() {
        return saleProductNum;
    }

    public int getIsCreativeTalent() {
        return isCreativeTalent;
    }

    public String getExamineDesc() {
        return examineDesc;
    }

    public void setExamineDesc(String examineDesc) {
        this.examineDesc = examineDesc;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;

    }
    /**
     * The three checks split examineStatus into 0, 1 and 2. Any other value makes all three return
     * false.
     */
    public boolean shenhezhong(){
        return examineStatus==0;
    }
    public boolean shenhetongguo(){
        return examineStatus==1;
    }
    public boolean shenhebutongguo(){
        return examineStatus==2;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }



    public String getCommentNickName() {
        return commentNickName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(String commentPic) {
        this.commentPic = commentPic;
    }

    public void setCommentNickName(String commentNickName) {
        this.commentNickName = commentNickName;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentNumStr() {
        // A zero count gives only the prompt. Example: 3 gives "评论 3条，快点我参与讨论吧~". Any nonzero
        // count, including a negative one, takes the second branch.
        return commentNum==0?"快点我参与讨论吧~":  "评论 "+commentNum+"条，快点我参与讨论吧~";
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public ObservableField<Integer> getIsCollectObservableField() {
        // Rewritten from isCollect on every read, so observers see the 0/1 flag as of the latest
        // call to this getter.
        isCollectObservableField.set(isCollect);
        return isCollectObservableField;
    }
    public void setIsCollectObservableField(ObservableField<Integer> isCollectObservableField) {
        this.isCollectObservableField = isCollectObservableField;
    }

    public boolean showImportNumStr(){
        // Visible only when importNumStr is neither null nor empty.
        return !TextUtils.isEmpty(importNumStr);
    }
    public boolean showContentDesc(){
        // Relies on getContentDesc returning "" for an empty description. The prefix it adds would
        // otherwise make the text look non-empty.
        return !TextUtils.isEmpty(getContentDesc());
    }
    public boolean showRelatedTag(){
        // getRelatedTagStr returns null when there is no usable first tag, which hides the tag
        // row.
        return !TextUtils.isEmpty(getRelatedTagStr());
    }
    public boolean showBottomView(){
        // Shows the bottom area when the first tag gives text or the product count is positive. It
        // is hidden only when both are absent.
        return !TextUtils.isEmpty(getRelatedTagStr()) || productNum>0;
    }
    public boolean isShowComment(){
        // Any nonzero comment count counts as showing comments, matching the branch taken in
        // getCommentNumStr.
        return getCommentNum()!=0;
    }


    public String getCollectNumStr() {
        return collectNumStr;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setCollectNumStr(String collectNumStr) {
        this.collectNumStr = collectNumStr;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getProductNumStr(){
        // String concatenation turns the integer into text. Example: 0 gives "0", not an empty
        // string.
        return "" +productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getImportNumStr() {
        return importNumStr;
    }

    public String getSaleTotalPrice() {
        return saleTotalPrice;
    }

    public void setSaleTotalPrice(String saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    public List<RelatedTagDTO> getRelatedTag() {
        return relatedTag;
    }

    public String getRelateTagNavigate(){
        // Returns the first tag's link, or null when the list is null or empty. Later tags are
        // never consulted.
        return relatedTag!=null&&relatedTag.size()>0?RelatedTagDTO.navigateUrlOf(relatedTag.get(0)):null;
    }
    public String getRelatedTagStr() {
        // Null-checks the list, its size and the first element before reading it.
        if(relatedTag!=null&&relatedTag.size()>0&&relatedTag.get(0)!=null){
            // Example: title "Camera" with member text "12" gives "# Camera · 12". Empty member
            // text gives "# Camera", because getMemberNumText supplies the separator only when
            // text exists.
            return  "# "+relatedTag.get(0).getTagTitle() + relatedTag.get(0).getMemberNumText();
        }else return null;

    }

    public void setRelatedTag(List<RelatedTagDTO> relatedTag) {
        this.relatedTag = relatedTag;
    }

    public String getSaleTips() {
        return saleTips;
    }

    public void setSaleTips(String saleTips) {
        this.saleTips = saleTips;
    }

    public String getCatePic() {
        return catePic;
    }

    public void setCatePic(String catePic) {
        this.catePic = catePic;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setSaleProductNum(String saleProductNum) {
        this.saleProductNum = saleProductNum;
    }



    public void setShareJson(ShareJsonBean shareJson) {
        this.shareJson = shareJson;
    }

    public int getEquipId() {
        return equipId;
    }

    public void setEquipId(int equipId) {
        this.equipId = equipId;
    }

    public ShareJsonBean getShareJson() {
        return shareJson;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    public List<ProductListDTO> getProductList() {
        return productList;
    }

    public String getPvNum() {
        return pvNum;
    }

    public void setProductList(List<ProductListDTO> productList) {
        this.productList = productList;
    }

    public int getSubjectId() {
        return subjectId;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }


    public BarrageInfo getBarrageInfo() {
        return barrageInfo;
    }

    public void setBarrageInfo(BarrageInfo barrageInfo) {
        this.barrageInfo = barrageInfo;
    }

    public void setPvNum(String pvNum) {
        this.pvNum = pvNum;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setImportNumStr(String importNumStr) {
        this.importNumStr = importNumStr;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContentDesc() {
        // Adds the "简介：" prefix only to a non-empty description and returns "" otherwise, never
        // null.
        return !TextUtils.isEmpty(contentDesc)? "简介：" + contentDesc:"";
    }

    public SpannableString getExamineDescStr(){
        // The prefix is joined to examineDesc before the emptiness check below, so the span is
        // built even when it ends up discarded.
        String wuxiao="原因："+examineDesc;
        SpannableString m=new SpannableString(wuxiao);
        // The color and bold spans cover only the "原因：" prefix, measured by its length. The reason
        // text that follows keeps the default style.
        m.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_040F29)), 0, "原因：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        m.setSpan(new StyleSpan(Typeface.BOLD),0, "原因：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Returns null for a null or empty reason, so callers must handle a missing span rather
        // than an empty one.
        return TextUtils.isEmpty(examineDesc)?null:m;
    }

    /**
     * One product row. Beyond plain getters and setters, it derives visibility flags, a star value
     * parsed from the score text, and a styled review string.
     */
    public static class ProductListDTO {
        private long mallSkuId;
        private int productId;
        private String skuPic;
        private String skuName;
        private String skuCollectNum;
        private String price;
        private String JDicon;
        private int subId;
        private int skuId;
        private int spuId;
        private int isBought;
        private String mark;

        private int reviewNum;
        private String reviewTag;
        private String reviewScore;
        private String reviewGoodRate;
        private String reviewScoreName;
        private String reviewContent;
        private String navigateUrl;
        private String skuImportNumStr;
        private int formatStyle;
        private String formatPrice;
        private int priceTag;
        private String priceTagName;
        private int centPrice;

        public int getCentPrice() {
            return centPrice;
        }

        public void setCentPrice(int centPrice) {
            this.centPrice = centPrice;
        }

        /**
         * A status of 2 counts as isShixiao, which hides both the mark and the JD icon.
         */
        private int  skuStatus;

        public boolean isShixiao(){
            return skuStatus==2;
        }

        public int getPriceTag() {
            return priceTag;
        }

        public String getPriceTagName() {
            return priceTagName;
        }

        public void setPriceTagName(String priceTagName) {
            this.priceTagName = priceTagName;
        }

        public void setPriceTag(int priceTag) {
            this.priceTag = priceTag;
        }

        public int getFormatStyle() {
            return formatStyle;
        }

        public String getFormatPrice() {
            return formatPrice;
        }

        public void setFormatStyle(int formatStyle) {
            this.formatStyle = formatStyle;
        }

        public void setFormatPrice(String formatPrice) {
            this.formatPrice = formatPrice;
        }

        public boolean showSkuImportNumStr(){
            // Visible only when skuImportNumStr is neither null nor empty.
            return !TextUtils.isEmpty(skuImportNumStr);
        }

        public boolean showReviewContent(){
            return !TextUtils.isEmpty(reviewContent);
        }
        public boolean showScoreName(){
            return !TextUtils.isEmpty(reviewScoreName);
        }
        public boolean showReviewGoodRate(){
            return !TextUtils.isEmpty(reviewGoodRate);
        }

        public boolean showStar(){
            // Needs both non-empty score text and a parsed value above zero. Example: "4.5" shows
            // stars, while "0" or "abc" does not.
            return !TextUtils.isEmpty(reviewScore)&&star()>0;
        }
        public boolean showMark(){
            // An expired SKU (status 2) hides the mark even when mark text exists.
            return !TextUtils.isEmpty(mark)&&!isShixiao();
        }

        public int getSkuStatus() {
            return skuStatus;
        }

        public void setSkuStatus(int skuStatus) {
            this.skuStatus = skuStatus;
        }

        /**
         * Parses reviewScore as a float. Empty text gives 0, and any parse failure is caught and
         * also gives 0. The result is boxed as a Float.
         */
        public Float star(){
            try {
              return !TextUtils.isEmpty(reviewScore)? Float.parseFloat(reviewScore):0;
            } catch (Exception e) {
                return 0.f;
            }

        }
        public String getNavigateUrl() {
            return navigateUrl;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public int getSubId() {
            return subId;
        }

        public void setSubId(int subId) {
            this.subId = subId;
        }

        public int getIsBought() {
            return isBought;
        }
        public boolean showJD(){
            // Checks the same status value as isShixiao directly, so a status of 2 hides the icon
            // regardless of its text.
            return skuStatus!=2&&!TextUtils.isEmpty(getJDicon());
        }

        public String getMark() {
            return mark;
        }

        public void setIsBought(int isBought) {
            this.isBought = isBought;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getSpuId() {
            return spuId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getReviewNum() {
            return reviewNum;
        }

        public String getSkuPic() {
            return skuPic;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuCollectNum() {
            return skuCollectNum;
        }

        public String getReviewTag() {
            // Never returns null. An absent tag becomes "", which keeps the span ranges in
            // getReviewContentStr valid.
            return !TextUtils.isEmpty(reviewTag)?reviewTag:"";
        }

        public String getReviewScore() {
            return reviewScore;
        }

        public String getJDicon() {
            return JDicon;
        }

        public int getProductId() {
            return productId;
        }

        public long getMallSkuId() {
            return mallSkuId;
        }

        public String getReviewGoodRate() {
            return reviewGoodRate;
        }

        public String getReviewScoreName() {
            return reviewScoreName;
        }

        public String getReviewContent() {
            return reviewContent;
        }
        public SpannableString getReviewContentStr(){
            // The tag text is joined directly in front of the content with no separator.
            String reviewContentStr=getReviewTag()+reviewContent;
            SpannableString m=new SpannableString(reviewContentStr);

            // All three spans cover only the tag's length. Example: tag "Good" and content "nice"
            // gives "Goodnice", with the first 4 characters colored, bold and 1.07 times the size.
            // An empty tag gives zero-length spans.
            m.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_040F29)), 0, getReviewTag().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            m.setSpan(new RelativeSizeSpan(1.07f), 0, getReviewTag().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            m.setSpan(new StyleSpan(Typeface.BOLD),0, getReviewTag().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Returns null when reviewContent is null or empty, even though the span was already
            // built.
            return TextUtils.isEmpty(reviewContent)?null:m;
        }

        public void setMallSkuId(long mallSkuId) {
            this.mallSkuId = mallSkuId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setSkuPic(String skuPic) {
            this.skuPic = skuPic;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuCollectNum(String skuCollectNum) {
            this.skuCollectNum = skuCollectNum;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setJDicon(String JDicon) {
            this.JDicon = JDicon;
        }


        public void setReviewNum(int reviewNum) {
            this.reviewNum = reviewNum;
        }

        public void setReviewTag(String reviewTag) {
            this.reviewTag = reviewTag;
        }

        public void setReviewScore(String reviewScore) {
            this.reviewScore = reviewScore;
        }

        public void setReviewGoodRate(String reviewGoodRate) {
            this.reviewGoodRate = reviewGoodRate;
        }

        public void setReviewScoreName(String reviewScoreName) {
            this.reviewScoreName = reviewScoreName;
        }

        public void setReviewContent(String reviewContent) {
            this.reviewContent = reviewContent;
        }

        public String getSkuImportNumStr() {
            return skuImportNumStr;
        }

        public void setSkuImportNumStr(String skuImportNumStr) {
            this.skuImportNumStr = skuImportNumStr;
        }
    }
    /**
     * A related tag. The outer class uses only the first list entry, for its title and member
     * text, its link and its status.
     */
    public static class RelatedTagDTO {
        private int tagId;
        private String navigateUrl;
        private int status;
        private String tagTitle;
        private int tagType;
        private String memberNumText;
        public String getMemberNumText() {
            // Adds the " · " separator only to non-empty member text and returns "" otherwise, so
            // callers can concatenate it without null checks.
            return !TextUtils.isEmpty(memberNumText) ? " · "+memberNumText:"";
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setMemberNumText(String memberNumText) {
            this.memberNumText = memberNumText;
        }

        public int getTagId() {
            return tagId;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public int getTagType() {
            return tagType;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }



        public void setTagTitle(String tagTitle) {
            this.tagTitle = tagTitle;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

        /**
         * Static accessors that read the fields directly. getRelateTagNavigate and tagshenhezhong
         * use them on the first tag.
         */
        static String navigateUrlOf(RelatedTagDTO dto){return dto.navigateUrl;}
        static int statusOf(RelatedTagDTO dto){return dto.status;}
    }
    public boolean tagshenhezhong(){
        // True only when the first tag exists and its status equals 1. A null or empty list gives
        // false.
        return relatedTag!=null&&relatedTag.size()>0&&RelatedTagDTO.statusOf(relatedTag.get(0))==1;
    }

}
