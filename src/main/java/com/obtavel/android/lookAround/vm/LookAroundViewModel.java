/*
 * Loads the paged look-around feed and publishes the results as LiveData for the UI. loadData
 * picks a page from the refresh type, fetches raw JSON through the request service, and parses it
 * into a result map. It then updates the list, calendar, footer and full-screen status values.
 * currentPage changes only when a response carries a non-empty list: a REFRESH resets it to
 * firstPage and an UP increments it. A failed load-more can therefore be repeated for the same
 * page. onClick retries the initial load from the error status view.
 */
package com.obtavel.android.lookAround.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.lookaround.api.LookAroundParser;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.UrlQueryService;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Map;

public class LookAroundViewModel extends ListViewModel<UrlQueryService> {
    /**
     * Page numbers are 1-based. currentPage starts equal to firstPage.
     */
    public int firstPage = 1;
    public int currentPage = firstPage;
    public MutableLiveData<List> listData = new MutableLiveData<>();
    public MutableLiveData<List> calendarData = new MutableLiveData<>();
    public MutableLiveData<RefreshType> refreshState = new MutableLiveData<>();


    public void loadData(RefreshType refreshType) {
        int pageIndex;
        // DEFAULT and REFRESH start over at firstPage. Any other type asks for the page after
        // currentPage, so currentPage 3 requests page 4.
        if (refreshType == RefreshType.DEFAULT || refreshType == RefreshType.REFRESH) {
            pageIndex = firstPage;
        } else {
            pageIndex = currentPage + 1;
        }
        // A final copy lets the callbacks compare the page that was actually requested against
        // totalPage.
        final int requestedPage = pageIndex;
        compositeDisposable.add(
                observe(iRequest.queryFromUrlRaw(LookAroundUrls.buildIndexListUrl(requestedPage)))
                        .map(new Function<String, BaseResult<Map>>() {
                            @Override
                            public BaseResult<Map> apply(String rawJson) throws Throwable {
                                return LookAroundParser.parseHotRecommend(rawJson);
                            }
                        })
                        .subscribe(new Consumer<BaseResult>() {
                            @Override
                            public void accept(BaseResult result) throws Throwable {

                                // Every parsed response ends the refresh and resets the footer to
                                // Normal first. The footer ends up as TheEnd or NetWorkError only
                                // when a later step sets it.
                                refreshComplete.setValue(null);
                                loadStatus.setValue(LoadingFooter.State.Normal);
                                if (refreshType == RefreshType.DEFAULT) {
                                    dataStatusVisible.setValue(View.GONE);
                                }
                                // errcode is compared as the string "0". Any other value,
                                // including null, takes the error branch.
                                if ("0".equals(result.getErrcode())) {
                                    @SuppressWarnings("unchecked")
                                    Map<String, Object> inMap = (Map<String, Object>) result.getData();
                                    if (inMap.containsKey("list")) {
                                        List articles = (List) inMap.get("list");
                                        if (articles != null && articles.size() > 0) {
                                            // For REFRESH, refreshState is set before listData, so
                                            // active observers receive the refresh signal before
                                            // the new list.
                                            if (refreshType == RefreshType.REFRESH) {
                                                refreshState.setValue(RefreshType.REFRESH);
                                                currentPage = firstPage;
                                            }
                                            listData.setValue(articles);
                                            // currentPage advances only after a non-empty list has
                                            // been published. If on page 2 an UP returns page 3
                                            // with items, currentPage becomes 3. If page 3 is
                                            // empty, it stays 2.
                                            if (refreshType == RefreshType.UP) {
                                                currentPage++;
                                            }
                                        }
                                    }
                                    if (inMap.containsKey("totalPage")) {
                                        int tPage = (int) inMap.get("totalPage");
                                        // The check uses the requested page, not currentPage.
                                        // Requesting page 5 when totalPage is 5 marks the footer
                                        // TheEnd even if that page's list was empty.
                                        if (requestedPage >= tPage) {
                                            loadStatus.setValue(LoadingFooter.State.TheEnd);
                                        }
                                    }

                                    if (inMap.containsKey("newCalendar")) {
                                        List calendarList = (List) inMap.get("newCalendar");
                                        // An empty calendar list is still posted. Only a missing
                                        // key or a null value skips the update.
                                        if (calendarList != null) {
                                            calendarData.setValue(calendarList);
                                        }
                                    }
                                } else {
                                    // A failed initial load shows the full-screen error status.
                                    // Later failures show the server's errmsg as toast text and
                                    // set the footer to NetWorkError.
                                    if (refreshType == RefreshType.DEFAULT) {
                                        dataStatuses.setValue(DataStatusView.Status.ERROR);
                                        dataStatusVisible.setValue(View.VISIBLE);
                                    } else {
                                        totastInfo.setValue(result.getErrmsg());
                                        loadStatus.setValue(LoadingFooter.State.NetWorkError);
                                    }
                                }
                            }


                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Throwable {
                                // Transport or parse errors follow the same split but post no
                                // message text.
                                refreshComplete.setValue(null);
                                if (refreshType == RefreshType.DEFAULT) {
                                    dataStatuses.setValue(DataStatusView.Status.ERROR);
                                    dataStatusVisible.setValue(View.VISIBLE);
                                } else {
                                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                                }
                            }
                        }));
    }

    public void onClick(View v) {
        // Retries only while the status view shows ERROR. It switches the view to LOADING and
        // reruns the initial load, and a parsed response from that load hides the view again.
        if (v.getId() == R.id.data_status && dataStatuses.getValue() == DataStatusView.Status.ERROR) {
            dataStatusVisible.setValue(View.VISIBLE);
            dataStatuses.setValue(DataStatusView.Status.LOADING);
            loadData(RefreshType.DEFAULT);
        }
    }
}
