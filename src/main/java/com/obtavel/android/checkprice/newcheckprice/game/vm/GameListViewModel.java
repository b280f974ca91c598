/*
 * Loads a paged game list through SearchApi2 and publishes each result to the UI through LiveData
 * fields. loadPage picks page 1 or the page after pageIndex and requests it. Its success callback
 * turns the response string into a Map with parseListResponse, then hands that Map to
 * renderResult, which updates gameList, pageIndex, totalPages, hasMore and the footer or
 * empty-state signals. pageIndex is shared paging state that changes only in renderResult, so a
 * second load-more started before the first one returns requests the same page again.
 */
package com.obtavel.android.checkprice.newcheckprice.game.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.api.ApiUrls;
import com.obtavel.android.checkprice.bean.CSGGameInfo;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.hotSale.bean.BannerBean;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.searchnew.bean.SearchLocationBean;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.obtavel.android.mvvm.core.ResultConsumer;

import api.SearchApi2;

public class GameListViewModel extends ListViewModel<SearchApi2> {

    /**
     * Set through setSourcePageRecorder; loadPage uses it only when it is not null.
     */
    private EventHelper sourcePageRecorder;
    public MutableLiveData<List<CSGGameInfo>> gameList = new MutableLiveData<>();

    /**
     * Number of the page last counted as loaded. It stays 0 until the first default or refresh
     * result, which sets it to 1 even when that result is empty.
     */
    public int pageIndex = 0;

    /**
     * renderResult resets this to an empty string on every default or refresh result.
     */
    public MutableLiveData<String> subcateId = new MutableLiveData<>("");

    // 加载样式
    public MutableLiveData<LoadType> loadTypeLive = new MutableLiveData<>();

    /**
     * Set only from the "totalPage" entry of a non-empty default or refresh result.
     */
    public MutableLiveData<Integer> totalPages = new MutableLiveData<>();

    /**
     * Fired with a null value when a non-default load returns an empty list, meaning paging has
     * gone past the last page.
     */
    public MutableLiveData<Void> noMoreEvent = new MutableLiveData<>();

    /**
     * Fired when a non-default load yields no "list" entry at all, for example after a parse
     * failure.
     */
    public MutableLiveData<Void> loadMoreEmptyEvent = new MutableLiveData<>();

    public MutableLiveData<Integer> loadingVisible = new MutableLiveData<>();

    /**
     * True after a non-empty first page and false when a default load finds nothing; load-more
     * results leave it unchanged.
     */
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>(false);

    public boolean isFirstLoad;
    /**
     * Set true after every successful callback, even when the result is null; loadPage uses it to
     * tell a repeat default load from the first one.
     */
    public boolean hasLoaded;
    public String sortParam;
    public boolean isLeftRightStyle;
    public MutableLiveData<String> listStyleParam = new MutableLiveData<>("");
    public MutableLiveData<BannerBean> bannerData = new MutableLiveData<>();
    public String searchKeyword;
    public String listUrl = "";

    /**
     * Hides the loading indicator and shows the no-data status view; it is called only when a
     * default load yields nothing.
     */
    private void noDataView() {
        loadingVisible.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }

    private void renderResult(LoadType loadType, Map pair) {
        List<CSGGameInfo> rows = (List<CSGGameInfo>) pair.get("list");
        // The rows are published before any checks, so observers receive null or empty lists too,
        // for every load type.
        gameList.setValue(rows);
        if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
            pageIndex = 1;
            subcateId.setValue("");
        }
        // Non-empty rows keep the footer in its normal state. A null list and an empty list are
        // treated differently below.
        if (rows != null && rows.size() > 0) {
            //有更多界面
            loadStatus.setValue(LoadingFooter.State.Normal);
            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                pageIndex = 1;
                // "totalPage" is put as an autoboxed int by parseListResponse; if that key is
                // missing, this publishes null.
                totalPages.setValue((Integer) pair.get("totalPage"));
                hasMore.setValue(true);
            } else {
                // For example, a load-more that returns rows after pageIndex 2 moves it to 3,
                // matching the page loadPage requested.
                pageIndex++;
            }
        } else {
            //既没有错误界面 也没有更多界面
            if (rows == null) {
                // Only DEFAULT shows the no-data view. A REFRESH that finds nothing takes the else
                // branch, the same as a load-more.
                if (loadType == LoadType.DEFAULT) {
                    noDataView();
                    hasMore.setValue(false);
                } else {
                    loadMoreEmptyEvent.setValue(null);
                }
            } else {
                //返回空集合，到了最后一页
                if (loadType == LoadType.DEFAULT) {
                    noDataView();
                    hasMore.setValue(false);
                } else {
                    noMoreEvent.setValue(null);
                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                }
            }
        }
    }

    /**
     * Builds a Map from the JSON response. "theEnd" is put first and is always true, so an empty
     * or null response returns a map with only that key. Any exception is printed and the partly
     * filled map is returned. For example, if "list" is missing, getJSONArray returns null,
     * toJavaList throws, and there is no "list" key, so callers must expect absent keys.
     */
    public static Map parseListResponse(String response, int page) {
        Map result = new HashMap<>();
        try {
            result.put("theEnd", true);
            if (TextUtils.isEmpty(response)) {
                return result;
            }
            JSONObject jsonData = JSON.parseObject(response);
            if (jsonData != null) {
                // The sub-category and search locations are read only for the first page.
                if (page == 1) {
                    String subcateId = jsonData.getString("subcateId");
                    result.put("subcateId", subcateId);

                    List<SearchLocationBean> searchLocationList = parseSearchLocations(jsonData.getJSONArray("searchLocation"));
                    if (searchLocationList != null) {
                        // parseSearchLocations returns null for a missing or empty array, so
                        // whenever this key is present its value is true.
                        result.put("hasSearchLocation", searchLocationList.size() > 0);
                        result.put("searchLocationList", searchLocationList);
                    }
                }

                List<CSGGameInfo> gameList = jsonData.getJSONArray("list").toJavaList(CSGGameInfo.class);
                if (gameList != null) {
                    result.put("list", gameList);
                }
                int totalNumber = jsonData.getInteger("totalNumber");
                result.put("totalNumber", totalNumber);
                int totalPage = jsonData.getInteger("totalPage");
                result.put("totalPage", totalPage);
                result.put("matchManuId", jsonData.getString("matchManuId"));
                // The containsKey check keeps an absent "isVisited" from reaching the int
                // unboxing.
                if (jsonData.containsKey("isVisited")) {
                    int isVisited = jsonData.getInteger("isVisited");
                    result.put("isVisited", isVisited);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null rather than an empty list for a missing or empty array. Otherwise it converts
     * each element in order with fastjson's toJavaObject.
     */
    private static List<SearchLocationBean> parseSearchLocations(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.size() <= 0) {
            return null;
        }
        List<SearchLocationBean> result = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject itemData = jsonArray.getJSONObject(i);
            SearchLocationBean bean = itemData.toJavaObject(SearchLocationBean.class);
            result.add(bean);
        }
        return result;
    }

    public EventHelper getSourcePage() {
        return sourcePageRecorder;
    }

    /**
     * 列表样式单列/左右
     */
    public String getListStyleName() {
        return isLeftRightStyle ? "左右" : "单列";
    }

    //加载游戏列表
    public void loadPage(LoadType loadType, String sortParam, String subCateIdTemp) {
        // The source page is tagged only on a default load made after an earlier callback has
        // finished, so the first default load leaves the recorder untouched.
        if (hasLoaded && loadType == LoadType.DEFAULT) {
            if (sourcePageRecorder != null) {
                sourcePageRecorder.setSourcePage("游戏列表页");
            }
        }
        // A default or refresh load always starts at page 1; any other type asks for the page after
        // pageIndex, e.g. pageIndex 3 requests page 4. requestPage is fixed here so the callback
        // parses with the page that was actually requested.
        int nextPage = loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH ? 1 : pageIndex + 1;
        int requestPage = nextPage;
        // The sortParam argument is passed through as given; the sortParam field is not read here.
        String url = ApiUrls.getGameListUrl(sortParam, requestPage, subCateIdTemp);
        observe(iRequest.requestGameList(url)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // The load type is published before rendering so observers can tell which kind of
                // load the following updates come from.
                loadTypeLive.setValue(loadType);
                if (loadType == LoadType.DEFAULT) {
                    // On a default load the status view and loading indicator are hidden first;
                    // renderResult may show the no-data view again.
                    dataStatusVisible.setValue(View.GONE);
                    loadingVisible.setValue(View.GONE);
                }
                // A null result skips rendering but still sets hasLoaded.
                if (result != null) {
                    Map pair = parseListResponse(result.getData(), requestPage);
                    renderResult(loadType, pair);
                }
                hasLoaded = true;
            }

        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Failures are only printed. No LiveData field changes, so pageIndex and the
                // footer keep their previous state.
                throwable.printStackTrace();
            }
        });
    }

    public void setSourcePageRecorder(EventHelper sourcePageRecorder) {
        this.sourcePageRecorder = sourcePageRecorder;
    }

    /**
     * Keeps the listStyle label in listUrl in step with the flag by replacing one label with the
     * other. An empty listUrl, or one without "&listStyle=", is left unchanged. Setting the same
     * style again changes nothing, because the label being replaced is no longer there.
     */
    public void setLeftRightStyle(boolean leftRightStyle) {
        isLeftRightStyle = leftRightStyle;
        if (!TextUtils.isEmpty(listUrl) && listUrl.contains("&listStyle=") && isLeftRightStyle) {
            listUrl = listUrl.replace("&listStyle=" + "单列", "&listStyle=" + "左右");
        } else if (!TextUtils.isEmpty(listUrl) && listUrl.contains("&listStyle=") && !isLeftRightStyle) {
            listUrl = listUrl.replace("&listStyle=" + "左右", "&listStyle=" + "单列");
        }
    }
}
