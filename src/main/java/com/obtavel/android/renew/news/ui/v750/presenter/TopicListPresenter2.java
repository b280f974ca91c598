/*
 * Loads topic or category article lists for a TopicListView and toggles topic follow state.
 * loadTopicList builds the request URL and posts it on EventBus wrapped in a TextHolder. It then
 * fetches and parses the JSON and passes the parts of the parsed map to the view on the main
 * thread. subscribe sends a follow or unfollow request through TopicSubscribeUtil and reports the
 * outcome through onSubscribeResult.
 */
package com.obtavel.android.renew.news.ui.v750.presenter;

import com.obtavel.android.data.holder.TextHolder;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.model.NewsColumn;
import com.obtavel.android.renew.news.model.articlebean.ModelParser;
import com.obtavel.android.renew.news.model.articlebean.TopicInfo;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.subscribe.api.TopicSubscribeUtil;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TopicListPresenter2 extends BasePresenter {

    TopicListView view;

    public TopicListPresenter2(TopicListView view) {
        this.view = view;
    }


    /**
     * 加载文章列表
     */
    public void loadTopicList(RefreshType refreshType, String tagId, int page, boolean isCategory) {
        // Category lists send classId and page only; topic lists ask for 20 items per page and
        // append the signer's suffix after formatting.
        String topicUrl;
        if (isCategory) {
            topicUrl = String.format("https://api.news.example/DocList/List/V1?ci=and761&classId=%s&page=%s", tagId, page);
        } else {
            String apiUrl = "https://api.news.example/Article/Daogou_TopicListWithVideo/V1?tagId=%s&num=20&page=%s&ci=and755";
            topicUrl = String.format(apiUrl, tagId, page) + RequestSigner.getUrlSuffix();
        }
        // Posted before the request starts, whatever its outcome.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder(topicUrl));
        rxManager.add(NetContent.getJsonObjectRx(topicUrl)
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {
                        // Parsing runs before the switch to the main thread, so a parse exception
                        // reaches the error consumer below.
                        return ModelParser.parseTopicList(jsonObject.toString(), "2");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        if (view != null && map != null) {
                            // A status key marks the last page: the footer shows the end state,
                            // and the rest of the map, even a list, is ignored.
                            if (map.containsKey("status")) {
                                //是否到底部
                                view.setFooterViewState(LoadingFooter.State.TheEnd);
                                return;
                            }
                            // Each part is delivered only when its key is present, in the order
                            // list, topic info, share info.
                            if (map.containsKey("list")) {
                                List dataList = (List) map.get("list");
                                view.onSuccess(refreshType, dataList);
                            }
                            if (map.containsKey("topicInfo")) {
                                view.showTopicInfo((TopicInfo) map.get("topicInfo"));
                            }
                            if (map.containsKey("shareInfo")) {
                                view.showShareInfo((ShareConstructor) map.get("shareInfo"));
                            }

                            // Called on every success that reaches here; without a
                            // topiceLivePreview entry the view receives null.
                            view.showLivePreview((NewsColumn) map.get("topiceLivePreview"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            // The failure carries the request's refreshType back to the view.
                            view.onFail(refreshType);
                        }
                    }
                }));
    }
    /**
     * 专题关注取消关注
     */
    public void subscribe(String module_id, boolean follow) {
        // Request flag: 1 follows, 0 unfollows.
        int follow_type = follow ? 1 : 0;
        // Not added to rxManager, so it is not tracked with the list request; callbacks run on
        // whatever thread checkTagLike delivers on.
        TopicSubscribeUtil.getInstance().checkTagLike(follow_type, module_id).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (view != null) {
                    view.onSubscribeResult(aBoolean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //自动认为取消关注
                if (view != null) {
                    // Any error is reported as false, the same as a not-followed result.
                    view.onSubscribeResult(false);
                }
            }
        });
    }

    public interface TopicListView {

        void onSuccess(RefreshType refreshType, List newsBeans);

        void onFollowChanged(boolean follow);

        void onFail(RefreshType refreshType);

        void setFooterViewState(LoadingFooter.State state);

        void showTopicInfo(TopicInfo topicModel);

        void showShareInfo(ShareConstructor myShareModel);

        void showLivePreview(NewsColumn topiceLivePreview);

        void onSubscribeResult(boolean aBoolean);
    }

}
