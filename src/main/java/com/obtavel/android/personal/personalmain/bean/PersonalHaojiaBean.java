/*
 * Holds one content item for a multi-type list: its author, goods, review and like details, plus
 * the handling for its like button and goods link. Clicks routed through onClick do one of two
 * things. For undeleted, approved items they open the goods page. Otherwise, on the like button,
 * they send a like toggle through goZan. The server response updates isPraise and praiseNum, and
 * setPraiseNum pushes the formatted count into praiseNumberObservableField so bound views refresh.
 * The item is Parcelable, writing and reading its plain fields in one fixed order; the two
 * observable fields are not parcelled.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MultiItemEntity so a multi-type adapter can tell this item's type, and Parcelable so
 * instances can travel in a Parcel.
 */
public class PersonalHaojiaBean implements MultiItemEntity,Parcelable {


    private int contentId;
    private String contentTitle;
    private String contentDesc;
    private int isDel;
    private String publishDate;
    private String userId;
    private String nickName;
    private String photo;
    private String userNavigateUrl;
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
    private int commentNum;
    private String commentNumFormat;
    private int praiseNum;
    private String praiseNumFormat;
    private int isPraise;
    private String goodsNavigateUrl;

    /**
     * Every instance reports type 1, so an adapter mixing item types puts all of these under the
     * same type.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    public int getTotalPicNum() {
        return totalPicNum;
    }

    public void setTotalPicNum(int totalPicNum) {
        this.totalPicNum = totalPicNum;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    /**
     * Returns a display suffix rather than the raw promo. Null or empty gives 元 plus a space, and
     * a promo of X gives 元 (X). The raw value is what gets parcelled.
     */
    public String getGoodsPromo() {

        if(goodsPromo==null||goodsPromo.isEmpty()){
            return "元 ";
        }
        return "元 ("+ goodsPromo+")";
    }

    public void setGoodsPromo(String goodsPromo) {
        this.goodsPromo = goodsPromo;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    /**
     * Builds styled text from the review description. Null becomes an empty SpannableString, so
     * callers never get null.
     */
    public SpannableString getExamineDesc() {
        SpannableString spanText = new SpannableString(examineDesc == null ? "" : examineDesc);
        // Bolding needs at least three characters. For "ABCD" only "AB" (indexes 0 and 1) turns
        // bold, and a two-character text stays plain.
        if (!TextUtils.isEmpty(examineDesc) && examineDesc.length() >= 3) {
            spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    public void setExamineDesc(String examineDesc) {
        this.examineDesc = examineDesc;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Replaces a null or empty value with 0 in the field itself, so after this call parcelling
     * writes 0 instead of null.
     */
    public String getCommentNumFormat() {
        if (commentNumFormat==null||commentNumFormat.isEmpty()){
            commentNumFormat="0";
        }

        return commentNumFormat;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public int getPraiseNum() {
        return praiseNum;
    }


    /**
     * This is the count string as supplied through the setter. setPraiseNum does not update it, so
     * after a like toggle the fresh text lives only in praiseNumberObservableField.
     */
    public String getPraiseNumFormat() {
        if(praiseNumFormat==null||praiseNumFormat.isEmpty()){
            praiseNumFormat="0";
        }
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
    public String getGoodsNavigateUrl() {
        return goodsNavigateUrl;
    }

    public void setGoodsNavigateUrl(String goodsNavigateUrl) {
        this.goodsNavigateUrl = goodsNavigateUrl;
    }
    /**
     * Review status values compared against examineStatus. Only EXAMINE_PASS is tested in this
     * class, by the goods-link branch of onClick.
     */
    public static final int  EXAMINING=0 ;//审核中
    public static final int  EXAMINE_PASS=1;//审核通过
    public static final int  EXAMINE_NOT_PASS=2;//审核未通过
    /**
     * Not parcelled and starts empty after construction or unparcelling. It gets a value only once
     * setPraiseNum runs.
     */
    public ObservableField<String> praiseNumberObservableField = new ObservableField<>();
    /**
     * Exposed through a getter and setter, but nothing in this class sets its value.
     */
    private ObservableField<Integer> isLikeObservableField = new ObservableField<>();
    /**
     * Click handler for the item's views, dispatching on view id. Any other id does nothing.
     */
    public void onClick(View view){
        if (view.getId()==R.id.zan_image){
            //点赞
            //1.判断登录状态
            if (LoginHelper.isLoggedIn()){
                //2.登录了  直接点赞
                LottieAnimationView lottieAnimationView =(LottieAnimationView)view;
                onZanClick(lottieAnimationView);
            }else {
                //3.没有登录  跳转登录页
                LoginHelper.launchLogin((Activity)view.getContext());
            }
        }else if (view.getId() == R.id.goods_img || view.getId() == R.id.goods_title){
            // The goods page opens only when isDel is not 1 and the review has passed. A deleted,
            // pending or rejected item ignores the tap.
            if(isDel != 1){
                if(examineStatus==EXAMINE_PASS){
                    new WebViewShouldUtil(view.getContext()).handleUrl(getGoodsNavigateUrl());
                }
            }
        }
    }


    /**
     * Only forwards to goZan. Login has already been checked by onClick when called from there.
     */
    public void onZanClick(LottieAnimationView lottieAnimationView) {
        goZan(lottieAnimationView);

    }

    public ObservableField<Integer> getIsLikeObservableField() {
        return isLikeObservableField;
    }

    public void setIsLikeObservableField(ObservableField<Integer> isLikeObservableField) {
        this.isLikeObservableField = isLikeObservableField;
    }

    public void setPraiseNumberObservableField(ObservableField<String> praiseNumberObservableField) {
        this.praiseNumberObservableField = praiseNumberObservableField;
    }

    public ObservableField<String> getPraiseNumberObservableField() {
        return praiseNumberObservableField;
    }

    /**
     * 点赞
     */
    public void goZan(LottieAnimationView lottieAnimationView) {
        // The request parameters travel as headers. A missing user id is sent as an empty string.
        Map<String, String> header = new HashMap<>();
        header.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        header.put("loginToken", UserInfoStore.getSsid());
        header.put("contentId", String.valueOf(contentId));
        header.put("ci", "and795");
        header.put("zolDeviceID", DeviceInfo.getInstance().channel);
        // Asks for the opposite of the current state: isPraise 1 sends 0 (remove the like),
        // anything else sends 1 (add it).
        header.put("isShow", getIsPraise()==1 ? "0" : "1");
        header.put("v", DeviceInfo.getInstance().appVersionCode);
        header.put("sa", "and");

        NetContent.postFormWithFreshHeaders(ApiUrls.setContentPraiseUrl,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // The current isPraise decides how the count moves, not the value that
                            // was sent.
                            if (json.optInt("errcode") == 0) {
                                //成功
                                int numI = getPraiseNum();
                                // Liking adds one now, but isPraise becomes 1 only when the
                                // animation in setZanStatus ends. Until then a second tap still
                                // sends isShow 1.
                                if (isPraise == 0) {
                                    numI = numI + 1;
                                    setZanStatus(lottieAnimationView);
                                } else if (isPraise==1) {
                                    // Unliking subtracts one but never goes below zero. For
                                    // example, praiseNum 5 becomes 4, and 0 stays 0.
                                    if (numI <= 0) {
                                        numI = 0;
                                    } else {
                                        numI = numI - 1;
                                    }
                                    setIsPraise(0);
                                }
                                // Runs for both branches, so the bound count text updates even
                                // when isPraise held another value and the count is unchanged.
                                setPraiseNum(numI);
                            } else if (json.optInt("errcode") == 40200){
                                setZanStatus(lottieAnimationView);
                            } else if (json.optInt("errcode") == 40201){
                                setIsPraise(0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {

                    // Network failures are ignored, so the like state and count stay as they were.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }, header);

    }

    /**
     * 播放点赞动画，结束后标记为已点赞
     */
    private void setZanStatus(LottieAnimationView lottieAnimationView) {
        // Plays the one-shot like animation and sets isPraise to 1 only when it finishes. That is
        // why the liked state lags the server reply by the animation length.
        lottieAnimationView.setAnimation("community_zan.json");
        lottieAnimationView.loop(false);
        lottieAnimationView.playAnimation();
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removes itself so the listener fires once. A later call to setZanStatus on the
                // same view adds a fresh one.
                lottieAnimationView.removeAnimatorListener(this);
                setIsPraise(1);
            }
        });

    }

    /**
     * Formats the count with NumberFormatter.formatCount and publishes it to the observable before
     * storing the raw number, so bound views show the new text.
     */
    public void setPraiseNum(int praiseNum) {
        String praiseText=NumberFormatter.formatCount(praiseNum);
        praiseNumberObservableField.set(praiseText);
        this.praiseNum = praiseNum;
    }

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<PersonalHaojiaBean> CREATOR = new Creator<PersonalHaojiaBean>() {
        @Override
        public PersonalHaojiaBean createFromParcel(Parcel parcel) {
            return new PersonalHaojiaBean(parcel);
        }

        @Override
        public PersonalHaojiaBean[] newArray(int i) {
            return new PersonalHaojiaBean[i];
        }
    };


    public PersonalHaojiaBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is the wire format. Adding, removing or moving a field here needs the
        // same change in the Parcel constructor, or every later field is read into the wrong
        // place.
        parcel.writeInt(contentId);
        parcel.writeString(contentTitle);
        parcel.writeString(contentDesc);
        parcel.writeInt(isDel);
        parcel.writeString(publishDate);
        parcel.writeString(userId);
        parcel.writeString(nickName);
        parcel.writeString(photo);
        parcel.writeString(userNavigateUrl);
        parcel.writeInt(totalPicNum);
        parcel.writeString(sharePic);
        parcel.writeString(goodsPrice);
        parcel.writeString(goodsPicture);
        parcel.writeString(goodsPromo);
        parcel.writeString(goodsTitle);
        parcel.writeInt(examineStatus);
        parcel.writeString(examineDesc);
        parcel.writeInt(followStatus);
        parcel.writeString(shareUrl);
        parcel.writeInt(commentNum);
        parcel.writeString(commentNumFormat);
        parcel.writeInt(praiseNum);
        parcel.writeString(praiseNumFormat);
        parcel.writeInt(isPraise);
        parcel.writeString(goodsNavigateUrl);
    }

    /**
     * Mirrors writeToParcel field by field. The observable fields are not restored, and
     * praiseNumberObservableField comes back empty until setPraiseNum is called.
     */
    protected PersonalHaojiaBean(Parcel in){
        contentId=in.readInt();
        contentTitle=in.readString();
        contentDesc=in.readString();
        isDel=in.readInt();
        publishDate=in.readString();
        userId=in.readString();
        nickName=in.readString();
        photo=in.readString();
        userNavigateUrl=in.readString();
        totalPicNum=in.readInt();
        sharePic=in.readString();
        goodsPrice=in.readString();
        goodsPicture=in.readString();
        goodsPromo=in.readString();
        goodsTitle=in.readString();
        examineStatus=in.readInt();
        examineDesc=in.readString();
        followStatus=in.readInt();
        shareUrl=in.readString();
        commentNum=in.readInt();
        commentNumFormat=in.readString();
        praiseNum=in.readInt();
        praiseNumFormat=in.readString();
        isPraise=in.readInt();
        goodsNavigateUrl=in.readString();
    }

}
