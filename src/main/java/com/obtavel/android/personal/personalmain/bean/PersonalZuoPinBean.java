/*
 * Holds one content item for a list screen: its text, author, goods, review status, latest
 * comment, counters and picture list, plus nested tag and video holders. getItemType hands
 * contentStyle to the multi-item adapter, so the style value picks the item's view type. The
 * praise and collect count setters also push a display string into public ObservableField objects
 * for bindings to watch, while the parallel *Format strings are only stored. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order. relatedTag, video and the two
 * observable fields are not written, so a copy rebuilt from a Parcel has null tag and video and
 * observables with no value.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtavel.android.follow.api.NumberFormatter;

import java.util.List;

public class PersonalZuoPinBean implements MultiItemEntity, Parcelable {
    /**
     * Display text for the praise count. Only setPraiseNum writes it, so it holds no value until
     * that setter runs, including on an instance built from a Parcel.
     */
    public ObservableField<String> praiseNumberObservableField = new ObservableField<>();
    /**
     * Display text for the collect count. Only setCollectNum writes it, and it holds no value
     * until then.
     */
    public ObservableField<String> collectNumberObservableField = new ObservableField<>();
    private int contentId;
    private String contentTitle;
    private String contentDesc;
    private int isDel;
    private String publishDate;
    /**
     * 作品类型(1、 纯文本；2、 带图文章；3、 视频；5、 商品)
     */
    private int contentStyle;
    private String userId;
    private String nickName;
    private String photo;
    private String userNavigateUrl;
    /**
     * Stored as given and never checked against the size of pics.
     */
    private int totalPicNum;
    private String sharePic;
    private String goodsPrice;
    private String goodsPicture;

    private String goodsPromo;
    private String goodsTitle;
    private int examineStatus;
    private String examineDesc;
    private int followStatus;
    private String shareUrl;
    private List<RelatedTagBean> relatedTag;
    private String contentNavigateUrl;
    private String commentShowTagStr;
    private String commentUserName;
    private String commentContent;
    private String commentNavigateUrl;
    private int commentNum;
    /**
     * The three *Format strings are kept exactly as set. Nothing here derives them from the
     * matching counts, and they are independent of the observable display strings.
     */
    private String commentNumFormat;
    private int praiseNum;
    private String praiseNumFormat;
    private int collectNum;
    private String collectNumFormat;
    private int isPraise;
    private int isCollect;
    /**
     * Parceled with writeStringList, unlike relatedTag and video, which do not cross a Parcel.
     */
    private List<String> pics;
    private VideoBean video;

    /**
     * 纯文本
     */
    public final static int TYPE_TEXT = 1;
    /**
     * 多图文
     */
    public final static int TYPE_MULTI = 2;
    /**
     * 视频
     */
    public final static int TYPE_VIDEO = 3;
    /**
     * 商品
     */
    public final static int TYPE_GOODS = 5;
    /**
     * 已通过
     */
    public static final int EXAMINE_PASS = 1;
    /**
     * 已拒绝
     */
    public static final int EXAMINE_NOT_PASS = 2;

    /**
     * 审核中
     */
    public static final int EXAMINING = 0;

    public int getCollectNum() {
        return collectNum;
    }

    public String getCollectNumFormat() {
        return collectNumFormat;
    }

    public ObservableField<String> getCollectNumberObservableField() {
        return collectNumberObservableField;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentNavigateUrl() {
        return commentNavigateUrl;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public String getCommentShowTagStr() {
        return commentShowTagStr;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentNavigateUrl() {
        return contentNavigateUrl;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    /**
     * Builds a new SpannableString on every call, so the span never piles up on a shared object. A
     * null description yields an empty string rather than null, so callers can bind the result
     * directly.
     */
    public SpannableString getExamineDesc() {
        SpannableString spannableString = new SpannableString(examineDesc == null ? "" : examineDesc);
        // Bolding needs at least three characters even though the span covers only two. With
        // "ABCD", "AB" becomes bold and "CD" stays plain. With a two-character text nothing is
        // bolded.
        if(!TextUtils.isEmpty(examineDesc)&&examineDesc.length()>=3){
            // The end index 2 is exclusive, so exactly the first two characters are styled.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the bold span.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsPromo() {
        return goodsPromo;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * The adapter's view type is the raw contentStyle value, compared against TYPE_TEXT (1),
     * TYPE_MULTI (2), TYPE_VIDEO (3) and TYPE_GOODS (5). A changed contentStyle changes the
     * reported type on the next call.
     */
    @Override
    public int getItemType() {
        return getContentStyle();
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public ObservableField<String> getPraiseNumberObservableField() {
        return praiseNumberObservableField;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public List<RelatedTagBean> getRelatedTag() {
        return relatedTag;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getTotalPicNum() {
        return totalPicNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * Derives the collect display text from the count and updates the bound observable before
     * storing the count. Calling this setter is the only way the observable changes; assigning
     * collectNum through the Parcel constructor does not refresh it.
     */
    public void setCollectNum(int collectNum) {
        String format = NumberFormatter.formatCapped999(collectNum);
        // The zero case shows the label "收藏" instead of a number. For example, if the formatter
        // returns "0" for a count of 0, the observable gets "收藏"; any other returned string is
        // shown as is.
        if(format.equals("0")){
            format="收藏";
        }
        // ObservableField.set notifies its listeners only when the new value differs from the old
        // one, so repeating the same count triggers no view update.
        collectNumberObservableField.set(format);
        this.collectNum = collectNum;
    }

    /**
     * Stores the preformatted string only and leaves collectNumberObservableField untouched.
     */
    public void setCollectNumFormat(String collectNumFormat) {

        this.collectNumFormat = collectNumFormat;
    }

    /**
     * Swaps the whole observable object. Bindings still holding the old instance will not see
     * later setCollectNum updates, which go to the new one.
     */
    public void setCollectNumberObservableField(ObservableField<String> collectNumberObservableField) {
        this.collectNumberObservableField = collectNumberObservableField;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentNavigateUrl(String commentNavigateUrl) {
        this.commentNavigateUrl = commentNavigateUrl;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public void setCommentShowTagStr(String commentShowTagStr) {
        this.commentShowTagStr = commentShowTagStr;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentNavigateUrl(String contentNavigateUrl) {
        this.contentNavigateUrl = contentNavigateUrl;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setExamineDesc(String examineDesc) {
        this.examineDesc = examineDesc;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsPromo(String goodsPromo) {
        this.goodsPromo = goodsPromo;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Works like setCollectNum: it formats the count, falls back to the label "赞" when the
     * formatter returns "0", updates the observable and then stores the count.
     */
    public void setPraiseNum(int praiseNum) {
        String format = NumberFormatter.formatCapped999(praiseNum);
        if(format.equals("0")){
            format="赞";
        }
        praiseNumberObservableField.set(format);
        this.praiseNum = praiseNum;
    }

    /**
     * Stores the preformatted string only and leaves praiseNumberObservableField untouched.
     */
    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;

    }

    /**
     * Swaps the whole observable object, so anything bound to the previous instance stops
     * receiving setPraiseNum updates.
     */
    public void setPraiseNumberObservableField(ObservableField<String> praiseNumberObservableField) {
        this.praiseNumberObservableField = praiseNumberObservableField;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRelatedTag(List<RelatedTagBean> relatedTag) {
        this.relatedTag = relatedTag;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTotalPicNum(int totalPicNum) {
        this.totalPicNum = totalPicNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. Each read in the Parcel constructor must appear in
     * the same position with the same type, and inserting or reordering a field on one side only
     * shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeString(this.contentDesc);
        dest.writeInt(this.isDel);
        dest.writeString(this.publishDate);
        dest.writeInt(this.contentStyle);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.photo);
        dest.writeString(this.userNavigateUrl);
        dest.writeInt(this.totalPicNum);
        dest.writeString(this.sharePic);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.goodsPicture);
        dest.writeString(this.goodsPromo);
        dest.writeString(this.goodsTitle);
        dest.writeInt(this.examineStatus);
        dest.writeString(this.examineDesc);
        dest.writeInt(this.followStatus);
        dest.writeString(this.shareUrl);
        dest.writeString(this.contentNavigateUrl);
        dest.writeString(this.commentShowTagStr);
        dest.writeString(this.commentUserName);
        dest.writeString(this.commentContent);
        dest.writeString(this.commentNavigateUrl);
        dest.writeInt(this.commentNum);
        dest.writeString(this.commentNumFormat);
        dest.writeInt(this.praiseNum);
        dest.writeString(this.praiseNumFormat);
        dest.writeInt(this.collectNum);
        dest.writeString(this.collectNumFormat);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isCollect);
        // writeStringList records null and empty lists differently, so a null pics comes back as
        // null and an empty list comes back empty.
        dest.writeStringList(this.pics);
    }

    /**
     * Leaves every field at its default. The field initializers still create both observable
     * fields, so they are non-null but hold no value.
     */
    public PersonalZuoPinBean() {
    }

    /**
     * Mirrors writeToParcel field for field. It assigns praiseNum and collectNum directly instead
     * of calling their setters, so the observable display strings are not filled here.
     */
    protected PersonalZuoPinBean(Parcel in) {
        this.contentId = in.readInt();
        this.contentTitle = in.readString();
        this.contentDesc = in.readString();
        this.isDel = in.readInt();
        this.publishDate = in.readString();
        this.contentStyle = in.readInt();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.photo = in.readString();
        this.userNavigateUrl = in.readString();
        this.totalPicNum = in.readInt();
        this.sharePic = in.readString();
        this.goodsPrice = in.readString();
        this.goodsPicture = in.readString();
        this.goodsPromo = in.readString();
        this.goodsTitle = in.readString();
        this.examineStatus = in.readInt();
        this.examineDesc = in.readString();
        this.followStatus = in.readInt();
        this.shareUrl = in.readString();
        this.contentNavigateUrl = in.readString();
        this.commentShowTagStr = in.readString();
        this.commentUserName = in.readString();
        this.commentContent = in.readString();
        this.commentNavigateUrl = in.readString();
        this.commentNum = in.readInt();
        this.commentNumFormat = in.readString();
        this.praiseNum = in.readInt();
        this.praiseNumFormat = in.readString();
        this.collectNum = in.readInt();
        this.collectNumFormat = in.readString();
        this.isPraise = in.readInt();
        this.isCollect = in.readInt();
        // Returns a new ArrayList, or null when null was written.
        this.pics = in.createStringArrayList();
    }

    /**
     * Parcelable lookup hook. createFromParcel delegates to the protected constructor, and
     * newArray only allocates an array of null slots of the requested size.
     */
    public static final Creator<PersonalZuoPinBean> CREATOR = new Creator<PersonalZuoPinBean>() {
        @Override
        public PersonalZuoPinBean createFromParcel(Parcel source) {
            return new PersonalZuoPinBean(source);
        }

        @Override
        public PersonalZuoPinBean[] newArray(int size) {
            return new PersonalZuoPinBean[size];
        }
    };

    /**
     * Plain holder for one related tag attached to an item. It is neither Parcelable nor written
     * by writeToParcel, so tags are lost when the outer object crosses a Parcel.
     */
    public static class RelatedTagBean {
        private String navigeteUrl;
        private int tagId;
        private String tagTitle;
        private int tagType;

        public String getNavigeteUrl() {
            return navigeteUrl;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public int getTagType() {
            return tagType;
        }

        public void setNavigeteUrl(String navigeteUrl) {
            this.navigeteUrl = navigeteUrl;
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
    }

    /**
     * Plain holder for a video item's preview picture and size values. Width, height and scale are
     * kept as strings with no parsing or checks, and the whole object is left out of the outer
     * Parcel.
     */
    public static class VideoBean {
        private String height;
        private String scale;
        private String videoPic;
        private String width;

        public String getHeight() {
            return height;
        }

        public String getScale() {
            return scale;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

}
