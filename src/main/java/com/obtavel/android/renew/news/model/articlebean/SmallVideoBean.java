/*
 * Short-video feed item whose public fields are copied into a VideoDataModel when clicked. The
 * player activity is opened with a one-element list, starting index 0, and a list-request URL from
 * NewsAccessor. The click then reports a short-video from/to event. Tapping the author opens that
 * author's home page with authorId and reports nothing.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.view.View;

import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.model.VideoDataModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短视频
 */
public class SmallVideoBean extends ArticleMoreTypeBean {
    public String videoUrl;     // 视频URL地址
    public String imgsrc;       // 图片地址
    public String imgsrcWidth;  // 图片宽度
    public String imgsrcHeight; // 图片高度
    public String gifSrc;       // GIF图地址
    public String like;         // 点赞数
    public int from;
    public String type;
    public String aiqiyiApi;
    public String aiqiyiVideoUrl;
    public String videoTime;    // 视频时间
    public String authorId;  // 作者ID
    public String desc;         // 文章描述
    public String commentNum;   // 评论数
    public String playCount;    // 播放数
    public final static String TYPE = "38";  // 短视频文章类型


    /**
     * The gif address comes first and the static cover second; either may be null.
     */
    public String[] getImgUrl() {
        return new String[]{gifSrc, imgsrc};
    }

    /**
     * The play suffix is appended unconditionally here, with no empty check on the formatted
     * count.
     */
    public String getPlayCount() {
        String s = NumberFormatter.formatCountIfNonZero(playCount);
        return s + "播放";
    }

    /**
     * The same formatted count without any suffix.
     */
    public String getPlayCountNum() {
        String s = NumberFormatter.formatCountIfNonZero(playCount);
        return s;
    }

    @Override
    public void onClick(View view) {
        // Only the view is null-checked; its context is used directly below.
        if (view == null) {
            return;
        }
        // author and getAuthorPic() come from the parent bean. The rest are this class's public
        // fields, copied as strings without conversion.
        VideoDataModel videoData = new VideoDataModel();

        videoData.id = getId();
        videoData.stitle = getStitle();
        videoData.videoUrl = this.videoUrl;
        videoData.aiqiyiApi = this.aiqiyiApi;
        videoData.videoTime = this.videoTime;
        videoData.imgsrcWidth = this.imgsrcWidth;
        videoData.imgsrcHeight = this.imgsrcHeight;
        videoData.imgsrc = this.imgsrc;
        videoData.authorId = this.authorId;
        videoData.author = this.author;
        videoData.authorPic = this.getAuthorPic();
        videoData.like = this.like;
        videoData.commentNum = this.commentNum;
        videoData.gifSrc = this.gifSrc;
        videoData.desc = this.desc;

        // The player takes a list; a single entry at index 0 makes this video the one shown first.
        List<VideoDataModel> videoList = new ArrayList<VideoDataModel>();
        videoList.add(videoData);

        Intent intent = new Intent(view.getContext(), SmallVideoActivity.class);
        intent.putExtra("INDEX", 0);
        // The cast holds because the list was created as an ArrayList; it lets the whole list
        // travel as one extra.
        intent.putExtra("DATA", (ArrayList<VideoDataModel>) videoList);
        // Empty strings and page 1 are passed to build the list-request URL.
        intent.putExtra("URL", NewsAccessor.getSmallVideoList("","",1));
        view.getContext().startActivity(intent);

        // 埋点
        videoEvent();
    }

    private void videoEvent() {
        try {
            ZOLFromEvent.ZOLFromEventBuilder builder =
                    InformationTracker.buildChannelEvent("content_item", getStatuistics());
            // The page name is the fixed string "shortvideo" here, not a lookup by TYPE.
            builder.withFromPageName("shortvideo");
            JSONObject extra = new JSONObject();
            // This inner catch lets the event go out without the id if put fails; the outer catch
            // covers building and sending.
            try {
                extra.put("to_shortvideo_id", getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName("app_shortvideo")
                    .withToActionParam("app_shortvideo")
                    .withToProductId("shortvideo_detail")
                    .withToProductName("shortvideo_detail")
                    .withToPageId("")
                    .build();
            // The builder is only built here, after the to-event exists.
            ZolEventReporter.sendFromToEventWithExtra(builder.build(), toEvent, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserClick(View view) {
        // Uses authorId as set on the public field; no event is reported for this tap.
        PersonalMainHomeActivity.launch(view.getContext(), authorId);
    }
}
