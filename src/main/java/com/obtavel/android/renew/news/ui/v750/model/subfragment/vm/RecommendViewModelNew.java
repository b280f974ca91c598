/*
 * Loads the recommended news feed page by page and publishes the outcome as LiveData for the view
 * to observe. The published values cover the items, the load type that ran, the newest-count
 * figure, end and no-more signals, and empty or error states. A first load (DEFAULT) asks for page
 * 1 and saves the raw page-1 response to the recommend cache; on a network error it falls back to
 * that cache. A load-more asks for the page after pageIndex.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.renew.news.api.NewsApi;
import com.obtavel.android.renew.news.model.newbean.DataParser;
import com.obtavel.android.renew.news.ui.v750.remote.TopicRemoteApi;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;
import java.util.Map;

public class RecommendViewModelNew extends ListViewModel<TopicRemoteApi> {

    public MutableLiveData newsList = new MutableLiveData<>();
    public MutableLiveData<Void> refreshEvent = new MutableLiveData<>();
    public MutableLiveData<Void> endEvent = new MutableLiveData<>();
    public MutableLiveData<Void> noMoreEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> emptyVisibility = new MutableLiveData<>();

    public MutableLiveData<RefreshType> lastLoadType = new MutableLiveData<>();

    public MutableLiveData<Integer> newestNumber = new MutableLiveData<>();

    /**
     * Last page loaded with items: set to 1 by a first load or refresh and raised by one after
     * each non-empty load-more.
     */
    private int pageIndex = 0;


    /**
     * emptyVisibility is hidden and the shared data-status view shows NO_DATA instead.
     */
    private void showEmptyState() {
        emptyVisibility.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }

    public void loadCachedRecommend(RefreshType refreshType) {
        // Only the first load reads the cache; a missing file or an answer without a list leaves
        // the current state unchanged.
        if (refreshType == RefreshType.DEFAULT) {
            String data = NewsCacheFiles.readRecommendSelected();
            if (data != null) {
                Map datamap = DataParser.parseRecommendListData(data, 1);
                List newsItems = datamap != null ? (List) datamap.get("list") : null;
                if (newsItems != null) {
                    newsList.setValue(newsItems);
                    dataStatusVisible.setValue(View.GONE);
                }
            }
        }
    }

    public void loadRecommend(RefreshType refreshType) {
        // Example: after two pages pageIndex is 2, so a load-more requests page 3; a DEFAULT load
        // always requests page 1.
        int pageNo = refreshType == RefreshType.DEFAULT ? 1 : pageIndex + 1;
        String url = String.format(NewsApi.getRecommendNewListUrl(pageNo, refreshType == RefreshType.DEFAULT));
        observe(iRequest.fetch(url))
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        // Set first on every response, so observers know which load produced the
                        // values that follow.
                        lastLoadType.setValue(refreshType);
                        if (refreshType == RefreshType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                            emptyVisibility.setValue(View.GONE);
                        }
                        Map datamap = DataParser.parseRecommendListData(result.getData(), pageNo);
                        // Only page-1 responses that parse are cached, so the cache holds the
                        // newest first page for the error fallback below.
                        if (pageNo == 1 && datamap != null) {
                            NewsCacheFiles.saveRecommendSelected(result.getData());
                        }
                        List newsItems = (List) datamap.get("list");
                        if (newsItems != null && newsItems.size() > 0) {
                            newsList.setValue(newsItems);
                            loadStatus.setValue(LoadingFooter.State.Normal);
                            // newestNumber is published only for a first load or refresh.
                            if (refreshType == RefreshType.DEFAULT || refreshType == RefreshType.REFRESH) {
                                pageIndex = 1;
                                newestNumber.setValue((Integer) datamap.get("newestNumber"));
                            } else {
                                pageIndex++;
                            }
                        } else {
                            // A null list on load-more posts endEvent and sets the TheEnd footer;
                            // an empty list only posts noMoreEvent and leaves the footer as it
                            // was. On a first load both show the empty state.
                            if (newsItems == null) {
                                if (refreshType == RefreshType.DEFAULT) {
                                    showEmptyState();
                                } else {
                                    endEvent.setValue(null);
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                }
                            } else {
                                if (refreshType == RefreshType.DEFAULT) {
                                    showEmptyState();
                                } else {
                                    noMoreEvent.setValue(null);
                                }
                            }
                        }
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed first load shows cached items if any; a failed later load turns
                        // the footer into a network-error state.
                        if (refreshType == RefreshType.DEFAULT) {
                            loadCachedRecommend(refreshType);
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }


}
