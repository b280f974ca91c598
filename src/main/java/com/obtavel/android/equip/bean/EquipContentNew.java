/*
 * Holds one equipment content item as deserialized from the server, plus data-binding state for
 * its collect and praise counters and icons. Plain fields keep the raw server values. The collect
 * and praise text and icon observables are filled from those values on the first get, but only
 * while they still hold null. After that, setIsCollect, setIsPraise, setCollectNumFormat and
 * setZanNumFormat change them. The show*, location and *Str methods turn the raw fields into
 * visibility flags and display strings for layout binding. The nested SubjectListDTO and
 * ProductListBean hold the related topics and products.
 */
package com.obtavel.android.equip.bean;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.utils.TextUtils;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.StringUtil;

import java.util.List;

/**
 * @description 装备新版-装备内容bean
 */
public class EquipContentNew {
    private int authorId;//作者id
    private int collectNum;//收藏数
    private String collectNumConvertFormat;//收藏数-转换格式
    private int commentNum;//评论数
    private String commentNumFormat;//评论数-格式化
    private String contentDesc;//内容描述
    private int contentId;//内容id
    private String contentReason;//内容原因
    private int contentStatus;//状态
    private String contentStatusName;//状态名
    private String contentTitle;//内容标题
    private String coverBgColor;//封面背景色
    private String coverPic;//封面图
    private int coverPicSizeType;//封面图尺寸类型
    private int coverShowType;//封面图-展示方式
    private int importNum;//引用数
    private String importNumConvertFormat;//引用数-转换格式
    /**
     * The icon choices test isCollect == 1, so any other value, not only 0, selects the
     * uncollected icon.
     */
    private int isCollect;//0代表否，1代表是
    /**
     * As with isCollect, the icon choices test isPraise == 1, so any other value shows the
     * not-praised icon.
     */
    private int isPraise;//0代表否，1代表是
    /**
     * getIsTop treats only 1 as pinned, so 2 reads as not pinned there, while location() still
     * gives 2 its own label.
     */
    private int isTop;//置顶：0，非运营手动位，    1：置顶，   2：运营手工位
    private String navigateUrl;//路由
    private String nickName;//作者：昵称
    private String photo;//作者：头像
    private int praiseNum;//点赞数
    private String praiseNumConvertFormat;//点赞数-转换格式
    private String praiseNumFormat;//点赞数-格式化
    /**
     * May be null; productSingleItem, productSinglePic and showTagLine each check for null before
     * using it.
     */
    private List<ProductListBean> productList;//关联的产品列表
    private int productNum;// 关联产品数
    private String publishDate;//关联日期
    private String publishDateFormat;//关联日期-格式化
    private String qualityLabelColor;//质量标签颜色
    private String qualityLabelText;//质量标签文字
    private String qualityLabelType;//质量标签类型
    private int saleProductNum;//在售产品数
    private String saleTotalPrice;//在售产品价格
    private int subjectId;//关联话题id
    private List<SubjectListDTO> subjectList;//关联的话题
    private String subjectName;//关联话题名称
    private String subjectNavigateUrl;//话题：跳转路由
    private String tagTitle;//运营手工名
    private int themeId;//配置id
    private String themeName;//配置名称
    private String themeNavigateUrl;//配置路由
    private int themeSceneId;//场景
    private String themeSceneName;//专题场景名
    private String userCertificateDesc;//达人认证说明
    private int userCertificateType;//达人认证标识
    private String userId;//作者用户id
    private String userNavigateUrl;//作者用户主页路由

    // 收藏数
    private ObservableField<String> collectNumberObservableField = new ObservableField<>();
    // 收藏图标
    private ObservableField<Drawable> collectDrawableObservableField = new ObservableField<>();
    // 是否收藏
    private ObservableField<Integer> isCollectObservableField = new ObservableField<>(0);
    // 引用数
    private ObservableField<String> importNumberObservableField = new ObservableField<>();
    // 点赞数
    private ObservableField<String> praiseNumberObservableField = new ObservableField<>();
    // 点赞图标
    private ObservableField<Drawable> praiseDrawableObservableField = new ObservableField<>();
    // 是否点赞
    private ObservableField<Integer> isPraiseObservableField = new ObservableField<>(0);

    /**
     * Decides by the integer count, not by the formatted string. For example, collectNum 0 yields
     * the placeholder label even if collectNumConvertFormat holds text, and collectNum 35 returns
     * whatever formatted string the server sent.
     */
    public String collectStatus() {
        if (collectNum > 0) {
            return collectNumConvertFormat;
        } else {
            return "收藏";
        }
    }

    public int getAuthorId() {
        return authorId;
    }

    /**
     * Fills the icon only while the observable is still empty, so the first call picks the
     * collected or uncollected drawable from isCollect. Later changes come from setIsCollect,
     * which overwrites the observable.
     */
    public ObservableField<Drawable> getCollectDrawableObservableField() {
        if (collectDrawableObservableField.get() == null) {
            collectDrawableObservableField.set(isCollect == 1 ? MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_collected) : MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_uncollect));
        }
        return collectDrawableObservableField;
    }

    /**
     * Loads a Drawable from the application resources on every call; setIsCollect uses it to
     * refresh the observable icon.
     */
    public Drawable getCollectIcon() {
        return isCollect == 1 ? MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_collected) : MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_uncollect);
    }

    public int getCollectNum() {
        return collectNum;
    }

    public String getCollectNumConvertFormat() {
        return collectNumConvertFormat;
    }

    /**
     * Unlike collectStatus, this tests the formatted string. Text that StringUtil.isEmpty reports
     * as empty, or "0", becomes the placeholder label; "35" is shown as it is. The text is written
     * once, so a later setCollectNumConvertFormat does not change it, while setCollectNumFormat
     * does.
     */
    public ObservableField<String> getCollectNumberObservableField() {
        if (collectNumberObservableField.get() == null) {
            if (StringUtil.isEmpty(collectNumConvertFormat) || "0".equals(collectNumConvertFormat)) {
                collectNumberObservableField.set("收藏");
            } else {
                collectNumberObservableField.set(collectNumConvertFormat);
            }
        }
        return collectNumberObservableField;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentReason() {
        return contentReason;
    }

    public int getContentStatus() {
        return contentStatus;
    }

    public String getContentStatusName() {
        return contentStatusName;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getCoverBgColor() {
        return coverBgColor;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public int getCoverPicSizeType() {
        return coverPicSizeType;
    }

    public int getCoverShowType() {
        return coverShowType;
    }

    public int getImportNum() {
        return importNum;
    }

    public String getImportNumConvertFormat() {
        return importNumConvertFormat;
    }

    /**
     * Chooses by the integer importNum: 0 or a negative count shows the placeholder label, and a
     * positive count shows importNumConvertFormat. Like the other lazy getters, it writes only
     * while the observable holds null.
     */
    public ObservableField<String> getImportNumberObservableField() {
        if (importNumberObservableField.get() == null) {
            importNumberObservableField.set(importNum > 0 ? importNumConvertFormat + "" : "引用");
        }
        return importNumberObservableField;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Copies the current isCollect into the observable on every call, so this getter reflects the
     * raw field at the moment it is called rather than only at first use.
     */
    public ObservableField<Integer> getIsCollectObservableField() {
        isCollectObservableField.set(isCollect);
        return isCollectObservableField;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public ObservableField<Integer> getIsPraiseObservableField() {
        return isPraiseObservableField;
    }

    /**
     * Returns true only for 1; both 0 and the operations-slot value 2 give false.
     */
    public boolean getIsTop() {
        return isTop == 1;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Picks the praised or not-praised drawable from isPraise on first use only. Later changes
     * arrive through setIsPraise.
     */
    public ObservableField<Drawable> getPraiseDrawableObservableField() {
        if (praiseDrawableObservableField.get() == null) {
            praiseDrawableObservableField.set(isPraise == 1 ? MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_zaned_new) : MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_zan_new));
        }
        return praiseDrawableObservableField;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getPraiseNumConvertFormat() {
        return praiseNumConvertFormat;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    /**
     * Same rule as the collect text: an empty praiseNumConvertFormat or "0" gives the placeholder
     * label, and any other text is shown unchanged. It is written once, then refreshed by
     * setZanNumFormat.
     */
    public ObservableField<String> getPraiseNumberObservableField() {
        if (praiseNumberObservableField.get() == null) {
            if (StringUtil.isEmpty(praiseNumConvertFormat) || "0".equals(praiseNumConvertFormat)) {
                praiseNumberObservableField.set("点赞");
            } else {
                praiseNumberObservableField.set(praiseNumConvertFormat);
            }
        }
        return praiseNumberObservableField;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public int getProductNum() {
        return productNum;
    }

    /**
     * Concatenation turns the int into text for binding, e.g. 3 becomes "3".
     */
    public String getProductNumStr() {
        return productNum + "";
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishDateFormat() {
        return publishDateFormat;
    }

    public String getQualityLabelColor() {
        return qualityLabelColor;
    }

    public String getQualityLabelText() {
        return qualityLabelText;
    }

    public String getQualityLabelType() {
        return qualityLabelType;
    }

    public int getSaleProductNum() {
        return saleProductNum;
    }

    /**
     * Converts the on-sale product count to text in the same way, e.g. 2 becomes "2".
     */
    public String getSaleProductNumStr() {
        return saleProductNum + "";
    }

    public String getSaleTotalPrice() {
        return saleTotalPrice;
    }

    /**
     * Prefixes the yuan sign to the server string as it is, e.g. "199" becomes "¥199"; no number
     * formatting is applied.
     */
    public String getSaleTotalPriceStr() {
        return "¥" + saleTotalPrice;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public List<SubjectListDTO> getSubjectList() {
        return subjectList;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectNavigateUrl() {
        return subjectNavigateUrl;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeNavigateUrl() {
        return themeNavigateUrl;
    }

    public int getThemeSceneId() {
        return themeSceneId;
    }

    public String getThemeSceneName() {
        return themeSceneName;
    }

    public String getUserCertificateDesc() {
        return userCertificateDesc;
    }

    public int getUserCertificateType() {
        return userCertificateType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    /**
     * Returns a fresh praised or not-praised drawable by testing isPraise == 1; setIsPraise pushes
     * it into the observable.
     */
    public Drawable getZanIcon() {
        return isPraise == 1 ? MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_zaned_new) : MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_zan_new);
    }

    /**
     * Maps isTop to a label: 1 gives the pinned label, 2 the operations-slot label, and anything
     * else (0 or an unknown code) the normal-list label.
     */
    public String location() {
        return isTop == 1 ? "置顶" : isTop == 2 ? "运营手工位" : "普通列表";
    }

    /**
     * Returns the product only when the list holds exactly one entry; a null list, an empty list
     * or two or more products all give null.
     */
    public ProductListBean productSingleItem() {
        if (productList != null && productList.size() == 1) {
            return productList.get(0);
        }
        return null;
    }

    /**
     * Uses the same exactly-one rule as productSingleItem, but returns that product's skuPic, read
     * directly from the nested class's private field.
     */
    public String productSinglePic() {
        if (productList != null && productList.size() == 1) {
            return productList.get(0).skuPic;
        }
        return null;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    /**
     * Replaces the whole observable, so a binding still holding the previous instance will not see
     * later icon updates from setIsCollect.
     */
    public void setCollectDrawableObservableField(ObservableField<Drawable> collectDrawableObservableField) {
        this.collectDrawableObservableField = collectDrawableObservableField;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setCollectNumConvertFormat(String collectNumConvertFormat) {
        this.collectNumConvertFormat = collectNumConvertFormat;
    }

    /**
     * Updates the displayed collect text from a new formatted count, with the same empty-or-"0"
     * placeholder rule as the getter. It leaves collectNum and collectNumConvertFormat unchanged,
     * so collectStatus keeps returning the old value.
     */
    public void setCollectNumFormat(String collectNum) {
        if (StringUtil.isEmpty(collectNum) || "0".equals(collectNum)) {
            collectNumberObservableField.set("收藏");
        } else {
            collectNumberObservableField.set(collectNum);
        }
    }

    /**
     * Swaps in another observable; any later setCollectNumFormat call writes to the new instance,
     * not to one already bound.
     */
    public void setCollectNumberObservableField(ObservableField<String> collectNumberObservableField) {
        this.collectNumberObservableField = collectNumberObservableField;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentReason(String contentReason) {
        this.contentReason = contentReason;
    }

    public void setContentStatus(int contentStatus) {
        this.contentStatus = contentStatus;
    }

    public void setContentStatusName(String contentStatusName) {
        this.contentStatusName = contentStatusName;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setCoverBgColor(String coverBgColor) {
        this.coverBgColor = coverBgColor;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCoverPicSizeType(int coverPicSizeType) {
        this.coverPicSizeType = coverPicSizeType;
    }

    public void setCoverShowType(int coverShowType) {
        this.coverShowType = coverShowType;
    }

    public void setImportNum(int importNum) {
        this.importNum = importNum;
    }

    public void setImportNumConvertFormat(String importNumConvertFormat) {
        this.importNumConvertFormat = importNumConvertFormat;
    }

    public void setImportNumberObservableField(ObservableField<String> importNumberObservableField) {
        this.importNumberObservableField = importNumberObservableField;
    }

    /**
     * Besides storing the flag, pushes the matching icon into the observable so a bound view
     * switches icons at once. isCollectObservableField picks up the new value only the next time
     * its getter runs.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
        collectDrawableObservableField.set(getCollectIcon());
    }

    public void setIsCollectObservableField(ObservableField<Integer> isCollectObservableField) {
        this.isCollectObservableField = isCollectObservableField;
    }

    /**
     * Stores the flag and pushes the matching praise icon into the observable; the praise count
     * text and isPraiseObservableField are left as they are.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
        praiseDrawableObservableField.set(getZanIcon());
    }

    public void setIsPraiseObservableField(ObservableField<Integer> isPraiseObservableField) {
        this.isPraiseObservableField = isPraiseObservableField;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPraiseDrawableObservableField(ObservableField<Drawable> praiseDrawableObservableField) {
        this.praiseDrawableObservableField = praiseDrawableObservableField;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseNumConvertFormat(String praiseNumConvertFormat) {
        this.praiseNumConvertFormat = praiseNumConvertFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public void setPraiseNumberObservableField(ObservableField<String> praiseNumberObservableField) {
        this.praiseNumberObservableField = praiseNumberObservableField;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishDateFormat(String publishDateFormat) {
        this.publishDateFormat = publishDateFormat;
    }

    public void setQualityLabelColor(String qualityLabelColor) {
        this.qualityLabelColor = qualityLabelColor;
    }

    public void setQualityLabelText(String qualityLabelText) {
        this.qualityLabelText = qualityLabelText;
    }

    public void setQualityLabelType(String qualityLabelType) {
        this.qualityLabelType = qualityLabelType;
    }

    public void setSaleProductNum(int saleProductNum) {
        this.saleProductNum = saleProductNum;
    }

    public void setSaleTotalPrice(String saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectList(List<SubjectListDTO> subjectList) {
        this.subjectList = subjectList;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectNavigateUrl(String subjectNavigateUrl) {
        this.subjectNavigateUrl = subjectNavigateUrl;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeNavigateUrl(String themeNavigateUrl) {
        this.themeNavigateUrl = themeNavigateUrl;
    }

    public void setThemeSceneId(int themeSceneId) {
        this.themeSceneId = themeSceneId;
    }

    public void setThemeSceneName(String themeSceneName) {
        this.themeSceneName = themeSceneName;
    }

    public void setUserCertificateDesc(String userCertificateDesc) {
        this.userCertificateDesc = userCertificateDesc;
    }

    public void setUserCertificateType(int userCertificateType) {
        this.userCertificateType = userCertificateType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    /**
     * Sets the praise text from a new formatted count: empty or "0" shows the placeholder label,
     * and e.g. "12" shows "12". praiseNum and praiseNumConvertFormat stay unchanged, so showZan
     * still uses the old count.
     */
    public void setZanNumFormat(String zan) {
        if (StringUtil.isEmpty(zan) || "0".equals(zan)) {
            praiseNumberObservableField.set("点赞");
        } else {
            praiseNumberObservableField.set(zan);
        }
    }

    /**
     * Uses the integer commentNum, so a count of 0 hides the comment count whatever
     * commentNumFormat contains.
     */
    public boolean showComment() {
        return commentNum > 0;
    }

    /**
     * Shows the quality label only when it has text and isTop is not 1. With isTop 2 the label
     * still shows, because getIsTop returns false for 2.
     */
    public boolean showLabel() {
        return !TextUtils.isEmpty(qualityLabelText) && !getIsTop();
    }

    /**
     * Tests the formatted date, whereas showRelateTag tests the raw publishDate, so the two can
     * differ when the server sends only one of them.
     */
    public boolean showPublishFormat() {
        return !TextUtils.isEmpty(publishDateFormat);
    }

    public boolean showRelateTag() {
        return !TextUtils.isEmpty(publishDate);
    }

    public boolean showSubject() {
        return !TextUtils.isEmpty(subjectName);
    }

    /**
     * Hides the row only when tagTitle is empty and there are no products. For example, an empty
     * title with one product keeps it VISIBLE. Returns a View visibility constant rather than a
     * boolean.
     */
    public int showTagLine() {
        return TextUtils.isEmpty(tagTitle) && (productList == null || productList.size() <= 0) ? View.GONE : View.VISIBLE;
    }

    /**
     * Depends only on tagTitle, so the title can be GONE while showTagLine keeps the row VISIBLE
     * for products.
     */
    public int showTagTitle() {
        return TextUtils.isEmpty(tagTitle) ? View.GONE : View.VISIBLE;
    }

    public boolean showThemeSceneName() {
        return !TextUtils.isEmpty(themeSceneName);
    }

    /**
     * Uses the integer praiseNum, so a zero count hides the praise count regardless of the
     * formatted strings.
     */
    public boolean showZan() {
        return praiseNum > 0;
    }

    /**
     * One related topic in subjectList, separate from the single subjectId and subjectName fields
     * on the outer class.
     */
    public static class SubjectListDTO {
        private int subjectId;//标签id
        private String subjectName;//标签名
        private String subjectNavigateUrl;//标签路由

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectNavigateUrl() {
            return subjectNavigateUrl;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setSubjectNavigateUrl(String subjectNavigateUrl) {
            this.subjectNavigateUrl = subjectNavigateUrl;
        }
    }

    /**
     * One related product; the outer class reads skuPic from it when exactly one product is
     * attached.
     */
    public static class ProductListBean {
        private String navigateUrl;//路由
        private int productId;//产品id
        private int skuId;//内容关联的skuId
        private String skuName;//内容的SKU名称
        private String skuPic;//内容的SKU图片
        private int spuId;//内容关联的spuId
        private String spuName;//内容的SPU名称

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public int getProductId() {
            return productId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuPic() {
            return skuPic;
        }

        public int getSpuId() {
            return spuId;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuPic(String skuPic) {
            this.skuPic = skuPic;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }
    }
}
