/*
 * Standalone short-video content record that keeps its counts and ids as ints and does not extend
 * ArticleMoreTypeBean. onClick maps its fields into the same VideoDataModel shape that
 * SmallVideoBean builds, converting ints to strings. It opens the player with a one-element list
 * and then reports the click with ContentStatistics and the feed's static start time. getId()
 * chooses between articleId and contentId by contentOrigin, and that id is used both for the
 * player and for the click report. onUserClick opens the author's home page and also reports the
 * tap with the statuistics payload.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.view.View;

import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.personal.personalmain.support.ContentStatistics;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.v750.fragments.BaseFeedFragment;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.model.VideoDataModel;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoContentBean {
    private int commentNum;//评论数
    private String videoDesc;//描述
    private String videoImage;//视频封面
    private int contentId;//视频ID
    private int contentOrigin;//1：文章
    private String videoGif;//GIF图链接
    private int userId;//用户ID
    private String authorPic;//作者头像
    private String authorName;//作者名称
    /**
     * Statistics payload passed unchanged to InformationTracker when the author is tapped.
     */
    private String statuistics;
    private int playNum;//播放数
    private int videoTimeSecond;//视频时长
    private String imageWidth;//视频宽度
    private String imageHeight;//视频高度
    private int praiseNum;//点赞数量
    private String aiqiyiApi;
    private String contentTime;
    private int shareNum;
    private int contentType;
    private int rootId;
    private int articleId;
    private String videoLink;
    private int isTop;//置顶
    private String title;//视频标题
    private String gifWidth;//GIF图宽度
    private String gifHeight;//GIF图高度

    public String getAiqiyiApi() {
        return aiqiyiApi;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentOrigin() {
        return contentOrigin;
    }

    public String getContentTime() {
        return contentTime;
    }

    public int getContentType() {
        return contentType;
    }

    public String getGifHeight() {
        return gifHeight;
    }

    public String getGifWidth() {
        return gifWidth;
    }

    /**
     * Origin 1 uses articleId and any other value uses contentId. For example, origin 1 with
     * articleId 42 and contentId 7 gives "42", and origin 2 gives "7". Unset ints are 0, so the
     * result is "0" when the chosen id was never set.
     */
    public String getId() {
        if (getContentOrigin() == 1)
            return articleId + "";
        else {
            return contentId + "";
        }
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    /**
     * The gif comes first and the cover image second, in the same order as
     * SmallVideoBean.getImgUrl.
     */
    public String[] getImgUrl() {
        return new String[]{videoGif, videoImage};
    }

    public int getIsTop() {
        return isTop;
    }

    /**
     * formatCount takes the int directly, and the suffix is always appended; an unset playNum
     * formats 0.
     */
    public String getPlayCount() {
        String s = NumberFormatter.formatCount(playNum);
        return s + "播放";
    }

    /**
     * The same formatted play count without the suffix.
     */
    public String getPlayCountNum() {
        String s = NumberFormatter.formatCount(playNum);
        return s;
    }

    public int getPlayNum() {
        return playNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getRootId() {
        return rootId;
    }

    public int getShareNum() {
        return shareNum;
    }

    public String getStatuistics() {
        return statuistics;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The int is converted to text to fit the string author id used by the player model and the
     * home-page launcher; an unset id gives "0".
     */
    public String getUserId() {
        return userId + "";
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoGif() {
        return videoGif;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public int getVideoTimeSecond() {
        return videoTimeSecond;
    }

    /**
     * Mirrors SmallVideoBean.onClick but overrides nothing; only the view is null-checked, not its
     * context.
     */
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        VideoDataModel videoData = new VideoDataModel();

        // The id is resolved through contentOrigin, so it may be the article id or the content id.
        videoData.id = getId();
        videoData.stitle = getTitle();
        videoData.videoUrl = this.getVideoLink();
        videoData.aiqiyiApi = this.aiqiyiApi;
        // The duration in seconds becomes text, for example 95 becomes "95"; the like and comment
        // counts are converted the same way.
        videoData.videoTime = this.getVideoTimeSecond() + "";
        videoData.imgsrcWidth = this.imageWidth;
        videoData.imgsrcHeight = this.imageHeight;
        videoData.imgsrc = this.videoImage;
        videoData.authorId = this.userId + "";
        videoData.author = this.authorName;
        videoData.authorPic = this.getAuthorPic();
        videoData.like = this.getPraiseNum() + "";
        videoData.commentNum = this.commentNum + "";
        videoData.gifSrc = this.videoGif;
        videoData.desc = this.videoDesc;

        // A one-element list, opened at index 0, makes this video the first one the player shows.
        List<VideoDataModel> videoList = new ArrayList<VideoDataModel>();
        videoList.add(videoData);

        Intent intent = new Intent(view.getContext(), SmallVideoActivity.class);
        intent.putExtra("INDEX", 0);
        // The cast holds because the list was constructed as an ArrayList.
        intent.putExtra("DATA", (ArrayList<VideoDataModel>) videoList);
        // Same list-request URL as SmallVideoBean: empty strings and page 1.
        intent.putExtra("URL", NewsAccessor.getSmallVideoList("", "", 1));
        view.getContext().startActivity(intent);
        // Reported after startActivity, with the same resolved id and BaseFeedFragment.startTime
        // read as a static value.
        ContentStatistics.reportContentClick(getId() + "", BaseFeedFragment.startTime);
    }

    /**
     * Opens the author's home page and, unlike SmallVideoBean, also reports the tap with the
     * statistics payload.
     */
    public void onUserClick(View view) {
        PersonalMainHomeActivity.launch(view.getContext(), getUserId());
        InformationTracker.reportUserHomepage(getStatuistics());
    }

    public void setAiqiyiApi(String aiqiyiApi) {
        this.aiqiyiApi = aiqiyiApi;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorPic(String authorPic) {
        this.authorPic = authorPic;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentOrigin(int contentOrigin) {
        this.contentOrigin = contentOrigin;
    }

    public void setContentTime(String contentTime) {
        this.contentTime = contentTime;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setGifHeight(String gifHeight) {
        this.gifHeight = gifHeight;
    }

    public void setGifWidth(String gifWidth) {
        this.gifWidth = gifWidth;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setStatuistics(String statuistics) {
        this.statuistics = statuistics;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoGif(String videoGif) {
        this.videoGif = videoGif;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setVideoTimeSecond(int videoTimeSecond) {
        this.videoTimeSecond = videoTimeSecond;
    }
}
