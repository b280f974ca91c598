/*
 * Groups the contract for the news detail screen. It holds an abstract model of network fetches
 * that return Flowables, and an abstract presenter covering loading, ads, sharing, favorites and
 * comment submission. It also holds a view interface that receives the results. The presenter is
 * typed to this model and this view, so a concrete presenter works against NewsModel and NewsView.
 */
package com.obtavel.android.renew.news.ui.detail.news;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.renew.news.model.LiveRoomInfo;
import com.obtavel.android.renew.news.ui.detail.DetailModel;
import com.obtavel.android.renew.news.ui.detail.DetailPresenter;
import com.obtavel.android.renew.news.ui.detail.DetailView;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.nettools.BaseWebViewActivity;

import io.reactivex.Flowable;

import org.json.JSONObject;

public interface NewsContract {
    /**
     * Each fetch yields a string stream, while postCollection sends a JSON object and yields a
     * JSON reply.
     */
    abstract class NewsModel extends
            DetailModel {
        public abstract Flowable<String> fetchContent(String url);
        public abstract Flowable<String> fetchAdsContent();
        public abstract Flowable<String> fetchComments(String url);
        public abstract Flowable<String> fetchCommentList(String url);
        public abstract Flowable<String> fetchReplies(String url);
        public abstract Flowable<JSONObject> postCollection(JSONObject contentId);

    }

    /**
     * The web page, ads and share steps take the hosting BaseWebViewActivity as an argument
     * instead of holding it as state.
     */
    abstract class NewsPresenter extends DetailPresenter<NewsModel, NewsView> {
        @Override
        public abstract void loadContent(String articleId);

        public abstract void loadAds(BaseWebViewActivity activity,String newsContent);

        public abstract void openUrl(Context context,String url);

        public abstract void openShare(String url, BaseWebViewActivity activity);

        public abstract void loadWebPage(BaseWebViewActivity activity,String newsContent);

        public abstract void checkLogin(AppCompatActivity activity);

        /**
         * Comment reloads take no URL or id, so the concrete presenter must keep track of which
         * article it is showing.
         */
        public abstract void refreshComments();

        public abstract String buildShareText(boolean isShare);

        //收藏
        public abstract void setCollected(boolean collected);

        public abstract void addToFavorites();

        //分享
        public abstract void shareNews(Context context, String url);

        //评论
        public abstract void submitComment(String commentText , String newsid);
    }

    interface NewsView extends DetailView {
        void showNewsInfo(LiveRoomInfo liveRoomInfo);

        //文章内容的显示
        @Override
        void showContent(String content);

        //评论的数量
        void showCommentCount(String commentCount,boolean isLoadAllComments);

        //作者
        void showAuthor(String author);

        /**
         * Delivers the article id, the source and media labels, the immersive-style flag, the
         * topic, atlas and speak counts, the speak title and the content URL in one call.
         */
        void showNewsDetail(String artId, String from, String newSourceLabel, String mediaLabel,
                            boolean toShowNewsImmersiveStyle, int topicCount, int atlasCount, int speakCount, String speakTitle, String contentUrl);

        //请求错误
        @Override
         void showLoadFailed(String articleId);

        //分享
         void showShare(ShareConstructor shareConstructor);

        void showFavoriteState(boolean favorite, boolean needShowCountTime);

        void showReplyTarget(String targetName, String commentId, String targetID, String userName, boolean slideToComment);

        void showReplyHint(String countNum, String typeName);
    }

}
