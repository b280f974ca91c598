/*
 * News detail model whose operations wrap NetContent directly. The content, comment, comment list
 * and reply fetches each read the URL they are given as a string. The ads fetch reads a fixed
 * NewsAccessor URL, and postCollection posts its JSON argument to a fixed collection endpoint.
 */
package com.obtavel.android.renew.news.ui.detail.news;

import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

import org.json.JSONObject;

public class NewsModelImpl extends NewsContract.NewsModel{
    /**
     * 请求新闻内容的数据
     * @param url
     * @return String
     */
    @Override
    public Flowable<String> fetchContent(String url) {
        return NetContent.getStringRx(url);
    }

    /**
     * 请求新闻内容里面的评论的内容的数据
     * @return String
     */
    @Override
    public Flowable<String> fetchAdsContent() {
        // Takes no argument because the ads URL is a constant on NewsAccessor.
        return NetContent.getStringRx(NewsAccessor.NEWS_CONTENT_COMMENT_ADS_URL);
    }

    @Override
    public Flowable<String> fetchComments(String url) {
        return NetContent.getStringRx(url);
    }

    /**
     * 评论列表的内容的请求的接口
     * @param url
     * @return String
     */
    @Override
    public Flowable<String> fetchCommentList(String url) {
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<String> fetchReplies(String url) {
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<JSONObject> postCollection(JSONObject commentId) {
        // The argument becomes the JSON body of the post, and the returned stream carries the
        // endpoint's JSON reply.
        return NetContent.postJsonRx("http://direct.wap.example/bbs/my/addCollection.php", commentId);
    }
}
