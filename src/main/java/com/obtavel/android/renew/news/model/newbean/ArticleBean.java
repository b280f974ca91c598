/*
 * Feed item model for a content list: it holds an article, video, live or gallery entry, turns raw
 * numbers and times into display text, and on a tap routes to a screen chosen by contentType. The
 * id used for navigation and reporting comes from getId, which picks articleId or contentId
 * according to contentOrigin. Three parallel switches on the live status supply the background,
 * label and icon. Every tap ends with a content-click report that uses the feed fragment's start
 * time.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.personal.personalmain.support.ContentStatistics;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;
import com.obtavel.android.renew.news.ui.v750.fragments.BaseFeedFragment;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.follow.api.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class ArticleBean {

    /**
     * 正文类型
     */
    public static final int CONTENT_TYPE = 3;
    /**
     * 旧版的小视频
     */
    public static final int SMALL_VIDEO_OLD_TYPE = 4;
    /**
     * 广视频类型
     */
    public static final int SMALL_VIDEO_GUANG_TYPE = 5;
    /**
     * 爪趣类型
     */
    public static final int SMALL_VIDEO_ZHUAQU_TYPE = 6;
    /**
     * 旧的长视频类型
     */
    public static final int CHANG_VIDEO_OLD_TYPE = 7;
    /**
     * 新的长视频类型
     */
    public static final int CHANG_VIDEO_NEW_TYPE = 8;
    /**
     * 直播类型
     */
    public static final int ZHIBO_OLD_TYPE = 9;
    /**
     * 新的直播类型
     */
    public static final int ZHIBO_NEW_TYPE = 10;
    /**
     * 旧的图文类型
     */
    public static final int TUWEN_OLD_TYPE = 11;
    /**
     * 新的图文类型
     */
    public static final int TUWEN_NEW_TYPE = 12;

    /**
     * Which of these two ids is used depends on contentOrigin: 1 picks articleId, and any other
     * value picks contentId.
     */
    private int contentId;
    private int articleId;
    private int contentOrigin;

    /**
     * Compared with the type constants above in onClick to choose the tap destination.
     */
    private int contentType;

    private String label;

    private int commentNum;

    private String title;

    private String contentTime;

    private String contentLink;

    /**
     * Kept as an int and returned as text by getImageType.
     */
    private int imageType;

    private String imageWidth;

    private String imageHeight;

    private List<String> contentImages;

    private String authorName;

    private String authorPic;

    private int playNum;
    /**
     * Live state code: 0 to 3 each have their own background, label and icon, and any other value
     * gets the background and icon of 3 but an empty label.
     */
    private int liveStatus;
    private String videoLink;
    private String videoImage;
    private String videoGif;
    private String gifWidth;
    private String gifHeight;
    private String videoDesc;

    /**
     * Copied as text into the small video player's data when the player is opened.
     */
    private int videoTimeSecond;

    private String aiqiyiApi;

    private String userId;

    /**
     * Analytics payload, stored and returned exactly as given.
     */
    private String statuistics;
    /**
     * Stored as an int but returned as text by getIsTop, so 1 becomes "1".
     */
    private int isTop;

    private String imageRatio;

    private int praiseNum;

    private int rootId;

    private int shareNum;

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getContentOrigin() {
        return contentOrigin;
    }

    public void setContentOrigin(int contentOrigin) {
        this.contentOrigin = contentOrigin;
    }

    public String getIsTop() {
        return isTop + "";
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getContentTypeString() {
        return contentType + "";
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Zero returns an empty string without calling the formatter. Any other count has the comment
     * suffix appended, unless the formatter returns empty text.
     */
    public String getCommentNum() {
        if (commentNum == 0) {
            return "";
        }

        String formattedCount = NumberFormatter.formatCount(commentNum);
        if (!TextUtils.isEmpty(formattedCount)) {
            formattedCount += "评论";
        }
        return formattedCount;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public void setAuthorPic(String authorPic) {
        this.authorPic = authorPic;
    }

    /**
     * Example: contentOrigin 1 with articleId 12 returns "12", and origin 0 with contentId 34
     * returns "34". Both fields are ints, so an id that was never set yields "0".
     */
    public String getId() {
        if (getContentOrigin() == 1) {
            return articleId + "";
        }
        return contentId + "";
    }

    public String getImageType() {
        return imageType + "";
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    /**
     * Null or empty time text is returned unchanged and never reaches the date formatter; any
     * other text is passed to formatTimeAgoWithYear.
     */
    public String getContentTime() {
        if (TextUtils.isEmpty(contentTime)) {
            return contentTime;
        }
        return DateUtils2.formatTimeAgoWithYear(contentTime);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContentImages() {
        return contentImages;
    }

    public void setContentImages(List<String> contentImages) {
        this.contentImages = contentImages;
    }

    /**
     * Returns the first image only when the list exists, is non-empty and its first entry is
     * non-empty. getVisible relies on the null result to hide the image.
     */
    public String getImage() {
        if (contentImages != null
                && contentImages.size() > 0
                && !TextUtils.isEmpty(contentImages.get(0))) {
            return contentImages.get(0);
        }

        return null;
    }

    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    /**
     * Formats playNum with the participants suffix. getPlayNum and getPlayCount format the same
     * number with other suffixes, and getPlayCount appends its suffix even when the formatted text
     * is empty.
     */
    public String getWatchNumber() {
        String formattedCount = NumberFormatter.formatCount(playNum);
        if (!TextUtils.isEmpty(formattedCount)) {
            formattedCount += "人参与";
        }
        return formattedCount;
    }

    /**
     * The raw count is joined to the like suffix without formatting, so 0 still shows as a zero
     * count.
     */
    public String getPraiseNum() {
        return praiseNum + "赞";
    }

    public int getVisible() {
        return getImage() == null ? View.GONE : View.VISIBLE;
    }

    /**
     * Example: liveStatus 1 gives the replay background, while 7 falls to the default and shares
     * the background of 3.
     */
    public int getBGRes() {
        switch (liveStatus) {
            case 0: {
                return R.drawable.bg_zhengzaizhibo;
            }
            case 1: {
                return R.drawable.bg_zhibohuigu;
            }
            case 2: {
                return R.drawable.bg_zhiboyugao;
            }
            case 3: {
                return R.drawable.bg_jijiangkaishi;
            }
            default: {
                return R.drawable.bg_jijiangkaishi;
            }
        }
    }

    public String getStatusLable() {
        switch (liveStatus) {
            case 0: {
                return "正在直播";
            }
            case 1: {
                return "直播结束";
            }
            case 2: {
                return "直播预告";
            }
            case 3: {
                return "即将开始";
            }
            default: {
                return "";
            }
        }
    }

    /**
     * The same mapping as getBGRes, applied to the play icon; unknown codes also fall back to the
     * icon of 3.
     */
    public int getPlayIcRes() {
        switch (liveStatus) {
            case 0: {
                return R.drawable.icon_zhengzaizhibo;
            }
            case 1: {
                return R.drawable.icon_zhibohuigu;
            }
            case 2: {
                return R.drawable.icon_zhiboyugao;
            }
            case 3: {
                return R.drawable.icon_jijiangkaishi;
            }
            default: {
                return R.drawable.icon_jijiangkaishi;
            }
        }
    }

    public String getPlayCount() {
        return NumberFormatter.formatCount(playNum) + "播放";
    }

    /**
     * Packs this item into a one-element list that the small video player opens at index 0. It
     * also passes a list URL that NewsAccessor builds from two empty strings and 1.
     */
    private void jumpSmallVideo(Context mContext) {
        VideoDataModel data = new VideoDataModel();
        data.id = getId();
        data.stitle = getTitle();
        data.videoUrl = getVideoLink();
        data.aiqiyiApi = aiqiyiApi;
        data.videoTime = getVideoTimeSecond() + "";
        data.imgsrcWidth = imageWidth;
        data.imgsrcHeight = imageHeight;
        data.imgsrc = videoImage;
        // userId is a String, so a null id becomes "null" here.
        data.authorId = userId + "";
        data.author = authorName;
        data.authorPic = getAuthorPic();
        // getPraiseNum already ends in the like suffix, so like receives the count together with
        // that suffix.
        data.like = getPraiseNum() + "";
        data.commentNum = commentNum + "";
        data.gifSrc = videoGif;
        data.desc = videoDesc;

        ArrayList<VideoDataModel> tmpList = new ArrayList<>();
        tmpList.add(data);

        Intent intent = new Intent(mContext, SmallVideoActivity.class);
        intent.putExtra("INDEX", 0);
        intent.putExtra("DATA", tmpList);
        intent.putExtra("URL", NewsAccessor.getSmallVideoList("", "", 1));
        mContext.startActivity(intent);
    }

    /**
     * Opens the live detail screen with the id, the title and an empty type.
     */
    private void jumpLiveDetail(Context mContext) {
        Intent intent = new Intent();
        intent.putExtra("articleID", getId()); // id
        intent.putExtra("articleTitle", getTitle()); // 文章title
        intent.putExtra("type", ""); // type
        intent.setClass(mContext, NewsLiveDetailActivity.class);
        mContext.startActivity(intent);
    }

    private void jumpArticleDetail(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, NewsDetailActivity.class);
        intent.putExtra("articleID", getId()); // id
        intent.putExtra("articleTitle", getTitle()); // title
        intent.putExtra("type", ""); // type

        // Only items whose origin is not 1 pass their content link; origin 1 items pass only the
        // id, title and type.
        if (getContentOrigin() != 1) {
            intent.putExtra("content_url", getContentLink());
        }

        mContext.startActivity(intent);
    }

    /**
     * Routes by contentType: CONTENT_TYPE goes through ARouter to the picture detail list with the
     * id in a bundle, and the old live type opens live detail. Both image-text types open article
     * detail, and the three small video types open the player. Any other code, including both
     * long-video types and ZHIBO_NEW_TYPE, opens nothing, yet the click is still reported.
     */
    public void onClick(View v) {
        Context mContext = v.getContext();
        if (mContext == null) return;

        if (contentType == CONTENT_TYPE) {
            Bundle bundle = new Bundle();
            bundle.putString("contentId", getId());
            ARouter.getInstance().build("/look/around/picture/detail/list").withBundle("bundle", bundle).navigation();
        } else if (contentType == ZHIBO_OLD_TYPE) {
            jumpLiveDetail(mContext);
        } else if (contentType == TUWEN_OLD_TYPE ||
                contentType == TUWEN_NEW_TYPE) {
            jumpArticleDetail(mContext);
        } else if (contentType == SMALL_VIDEO_OLD_TYPE ||
                contentType == SMALL_VIDEO_GUANG_TYPE ||
                contentType == SMALL_VIDEO_ZHUAQU_TYPE) {
            jumpSmallVideo(mContext);
        }

        // Runs after every branch, including types that open no screen, using the feed fragment's
        // static start time.
        ContentStatistics.reportContentClick(getId(), BaseFeedFragment.startTime);
    }

    public String getGifHeight() {
        return gifHeight;
    }

    public void setGifHeight(String gifHeight) {
        this.gifHeight = gifHeight;
    }

    public String getGifWidth() {
        return gifWidth;
    }

    public void setGifWidth(String gifWidth) {
        this.gifWidth = gifWidth;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoGif() {
        return videoGif;
    }

    /**
     * Returns the gif first and then the still image; either entry may be null.
     */
    public String[] getImgUrl() {
        return new String[]{videoGif, videoImage};
    }

    public void setVideoGif(String videoGif) {
        this.videoGif = videoGif;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAiqiyiApi() {
        return aiqiyiApi;
    }

    public void setAiqiyiApi(String aiqiyiApi) {
        this.aiqiyiApi = aiqiyiApi;
    }

    public int getVideoTimeSecond() {
        return videoTimeSecond;
    }

    public void setVideoTimeSecond(int videoTimeSecond) {
        this.videoTimeSecond = videoTimeSecond;
    }

    /**
     * Opens the author's home page with userId, which is null if it was never set.
     */
    public void onUserClick(View v) {
        PersonalMainHomeActivity.launch(v.getContext(), getUserId());
    }

    public void setStatuistics(String statuistics) {
        this.statuistics = statuistics;
    }

    public String getStatuistics() {
        return statuistics;
    }

    /**
     * Returns the list only when it holds three or more images, otherwise null; two images, for
     * example, give null.
     */
    public List getPics() {
        return contentImages != null && contentImages.size() >= 3 ? contentImages : null;
    }

    /**
     * Formats the same number as getWatchNumber but appends the watch suffix, again only when the
     * formatted text is non-empty.
     */
    public String getPlayNum() {
        String formattedCount = NumberFormatter.formatCount(playNum);
        if (!TextUtils.isEmpty(formattedCount)) {
            formattedCount += "观看";
        }

        return formattedCount;
    }

    public String getImageRatio() {
        return imageRatio;
    }

    public void setImageRatio(String imageRatio) {
        this.imageRatio = imageRatio;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getRootId() {
        return rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }
}
