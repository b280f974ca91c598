package com.obtavel.android.video.nalu;

import android.text.TextUtils;

import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.video.model.VideoDataModel;

import java.util.ArrayList;

import io.reactivex.Flowable;

/**
 * Resolves the iQiyi play addresses of small videos: each video that names an iQiyi API gets the
 * address that the API answers in its aiqiyiVideoUrl, which the players prefer over videoUrl.
 */
public class NavigationBarUtil {

    public static void fetchIqiyiVideoUrls(ArrayList<VideoDataModel> videos) {
        if (videos == null) {
            return;
        }
        for (final VideoDataModel video : videos) {
            if (video == null || TextUtils.isEmpty(video.aiqiyiApi)) {
                continue;
            }
            Flowable<String> request = NewsParser.loadVideoUrl(video.aiqiyiApi);
            // A failed request leaves videoUrl in use.
            request.subscribe(videoUrl -> {
                if (!TextUtils.isEmpty(videoUrl)) {
                    video.aiqiyiVideoUrl = videoUrl;
                }
            }, throwable -> {
            });
        }
    }
}
