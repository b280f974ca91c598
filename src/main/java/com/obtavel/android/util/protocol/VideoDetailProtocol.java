/*
 * Handles the "video.detail" web page path by building a one-item video list from the JSON payload
 * and opening the small-video player on it. Keys that are missing become empty strings via
 * optString, so the player always receives a fully populated model, and a sourcePage extra is
 * passed along with it.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.model.VideoDataModel;

import app.webview.annotation.PagePath;

import java.util.ArrayList;

import org.json.JSONObject;

@PagePath(pagePath = "video.detail")
public class VideoDetailProtocol implements WebProtocolStrategy {

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        // Both arguments are required; if either is null the call does nothing.
        if (context == null || jsonObject == null) return;
        // The player takes a list plus a start index, so the single video is wrapped in a list and
        // INDEX 0 selects it.
        ArrayList<VideoDataModel> datas = new ArrayList<>();
        VideoDataModel videoDataModel = new VideoDataModel();
        videoDataModel.id = jsonObject.optString("contentId");
        videoDataModel.videoUrl = jsonObject.optString("videoUrl");
        videoDataModel.imgsrc = jsonObject.optString("imagesrc");
        // Width and height are carried as strings, exactly as optString returns them.
        videoDataModel.imgsrcWidth = jsonObject.optString("imageWidth");
        videoDataModel.imgsrcHeight = jsonObject.optString("imageHeight");
        videoDataModel.author = jsonObject.optString("author");
        videoDataModel.authorId = jsonObject.optString("authorId");
        videoDataModel.authorPic = jsonObject.optString("authorPic");
        videoDataModel.stitle = jsonObject.optString("title");
        datas.add(videoDataModel);
        Intent intent = new Intent(context, SmallVideoActivity.class);
        intent.putExtra("INDEX", 0);
        // ArrayList is Serializable, so this resolves to the Serializable overload, which requires
        // VideoDataModel to be serializable too.
        intent.putExtra("DATA", datas);
        intent.putExtra("sourcePage", jsonObject.optString("sourcePage"));
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "video.detail";
    }
}
