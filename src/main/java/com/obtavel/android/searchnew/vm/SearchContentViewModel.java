/*
 * Loads pages of content search results from SearchApi2. The request URL is built from the
 * keyword, the page number and orderBy. The response is parsed into a map, and its outcome is
 * pushed into LiveData fields for the screen. When sessionInfo reports that the auto event state
 * is off, the parsed result is held back and only applied once onEvent is called. pageIndex tracks
 * the last page that held data, so a load-more request asks for the page after it.
 */
package com.obtavel.android.searchnew.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.obtavel.android.common.EventHelper;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.searchnew.bean.SearchDataParser;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.obtavel.android.mvvm.core.ResultConsumer;

import params.FilterParamBuilder;

import api.SearchApi2;

public class SearchContentViewModel extends ListViewModel<SearchApi2> {

    /**
     * Raw type. Each load posts only that page's list, and it does not add to earlier pages.
     */
    public MutableLiveData listData = new MutableLiveData();
    public MutableLiveData<Void> theEndEvent = new MutableLiveData<>();
    public MutableLiveData<Void> emptyLoadMoreEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> listVisibility = new MutableLiveData<>();
    public MutableLiveData<LoadType> loadTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> newestNumber = new MutableLiveData<>();
    /**
     * Starts at 1, and its current value is sent as the orderBy query parameter.
     */
    public MutableLiveData<Integer> orderBy = new MutableLiveData<>(1);
    private EventHelper sessionInfo;
    /**
     * Is 0 before any data arrives. A non-empty DEFAULT or REFRESH result sets it to 1, and each
     * non-empty result of another type adds one.
     */
    private int pageIndex = 0;
    /**
     * Holds the result of a deferred load. It starts as an empty map, so onEvent before any load
     * applies it with a null type. That map has no list, so the call ends by posting
     * emptyLoadMoreEvent.
     */
    private Map extraData = new HashMap<>();
    private LoadType lastLoadType = null;
    public String keyword;
    public String orderByParam;

    private void noDataView() {
        listVisibility.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }

    private void applyResult(LoadType loadType, Map map) {
        loadTypeLiveData.setValue(loadType);
        // A DEFAULT load hides both the status view and the list before the outcome is applied.
        if (loadType == LoadType.DEFAULT) {
            dataStatusVisible.setValue(View.GONE);
            listVisibility.setValue(View.GONE);
        }
        // Three outcomes follow: a non-empty list, a missing or null list, and an empty list.
        List list = (List) map.get("list");
        listData.setValue(list);
        if (list != null && list.size() > 0) {
            loadStatus.setValue(LoadingFooter.State.Normal);
            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                pageIndex = 1;
                // newestNumber is only updated for first-page loads. Load-more results leave it
                // unchanged.
                Integer number = (Integer) map.get("newestNumber");
                newestNumber.setValue(number);
            } else {
                pageIndex++;
            }
        } else if (list == null) {
            if (loadType == LoadType.DEFAULT) {
                noDataView();
            } else {
                emptyLoadMoreEvent.setValue(null);
            }
        } else {
            if (loadType == LoadType.DEFAULT) {
                noDataView();
            } else {
                theEndEvent.setValue(null);
                loadStatus.setValue(LoadingFooter.State.TheEnd);
            }
        }
    }

    /**
     * Returns "" for null or empty input and when encoding throws. The bytes come from the
     * platform default charset and are read back as UTF-8 before being percent-encoded.
     */
    public static String encodeUtf8(String targetStr) {
        if (targetStr == null || targetStr.equals("")) return "";
        String encodeStr = "";
        try {
            encodeStr = URLEncoder.encode(new String(targetStr.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
            encodeStr = "";
        }
        return encodeStr;
    }

    public EventHelper getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(EventHelper sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    /**
     * The stash is not cleared here. It is only cleared when a later response is applied directly,
     * so a second call applies the same result again.
     */
    public void onEvent() {
        if (extraData == null) {
            return;
        }
        applyResult(lastLoadType, extraData);
    }

    /**
     * DEFAULT and REFRESH always ask for page 1. Any other type asks for pageIndex + 1, for example page 3
     * after two pages.
     */
    public void loadList(final LoadType loadType, String keyword) {
        // Stored for other readers even if the request fails.
        this.keyword = keyword;
        int page = 1;
        if (loadType != LoadType.DEFAULT && loadType != LoadType.REFRESH) {
            page = pageIndex + 1;
        }
        StringBuilder builder = new StringBuilder();
        // The query is appended straight after CONTENT_LIST_URL. The third page sorted by 1 yields
        // "page=3&keyword=<encoded>&orderBy=1".
        builder.append(FilterParamBuilder.CONTENT_LIST_URL + "page=" + page);
        if (!TextUtils.isEmpty(keyword)) {
            try {
                // If encoding throws, the keyword parameter is left out and the request is still
                // sent.
                builder.append("&keyword=" + URLEncoder.encode(keyword, "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        builder.append("&orderBy=" + String.valueOf(orderBy.getValue()));
        // Keeps the orderBy fragment as sent, for other code to read.
        orderByParam = "&orderBy=" + String.valueOf(orderBy.getValue());
        observe(iRequest.requestList(builder.toString())).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> data) throws Throwable {
                Map result = SearchDataParser.parseRecommendListData(data.getData());
                if (sessionInfo != null) {
                    // When the auto event state is off, the result is stashed and the method
                    // returns. A newer response replaces any earlier stash.
                    if (!sessionInfo.getAutoEventState()) {
                        //暂存结果，由 onEvent 再刷新
                        extraData = result;
                        lastLoadType = loadType;
                        return;
                    }
                }
                // Clearing the stash makes a later onEvent return early instead of applying stale
                // data.
                extraData = null;
                lastLoadType = null;
                applyResult(loadType, result);
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A failed first load shows the no-data state. Other loads post theEndEvent, then
                // set loadStatus to TheEnd and then NetWorkError, so NetWorkError is the value
                // left.
                if (loadType == LoadType.DEFAULT) {
                    noDataView();
                } else {
                    theEndEvent.setValue(null);
                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                }
            }
        });
    }
}
