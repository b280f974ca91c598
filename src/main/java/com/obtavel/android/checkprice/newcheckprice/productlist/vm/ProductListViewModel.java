/*
 * Loads a filtered, paged product list and its match count, publishing the results through
 * LiveData fields. loadProductList stores the filter query in listUrl, requests page 1 or the page
 * after pageIndex, and passes the Map from SearchDataParser.parseProductListData1 to renderResult.
 * renderResult updates the list, search locations, current sub-category, pageIndex, totalPages,
 * hasMore, isVisited and the footer or empty-state signals. loadProductNumber fetches the count
 * into numberText and reads the same pageIndex. pageIndex changes only in renderResult, so
 * overlapping load-mores request the same page.
 */
package com.obtavel.android.checkprice.newcheckprice.productlist.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.api.ApiUrls;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.hotSale.bean.BannerBean;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.searchnew.bean.SearchDataParser;
import com.obtavel.android.searchnew.bean.SearchLocationBean;
import com.obtavel.android.searchnew.bean.SearchProductBean;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;
import java.util.Map;

import com.obtavel.android.mvvm.core.ResultConsumer;

import api.SearchApi2;

public class ProductListViewModel extends ListViewModel<SearchApi2> {

    /**
     * Set through setSourcePageRecorder; loadProductList uses it only when it is not null.
     */
    private EventHelper sourcePageRecorder;
    public MutableLiveData<List<SearchProductBean>> productList = new MutableLiveData<>();

    /**
     * Replaced only while it holds no entries, so the first non-empty location list is kept
     * through later default or refresh loads.
     */
    public MutableLiveData<List<SearchLocationBean>> searchLocations = new MutableLiveData<>();
    /**
     * Holds the subcateId argument of the latest default or refresh load.
     */
    public MutableLiveData<String> currentSubcateId = new MutableLiveData<>("");


    /**
     * Page last counted as loaded: 1 after any default or refresh result, then increased by one
     * for each non-empty load-more.
     */
    public int pageIndex = 0;


    // 加载样式
    public MutableLiveData<LoadType> loadTypeLive = new MutableLiveData<>();

    public MutableLiveData<Integer> totalPages = new MutableLiveData<>();

    public MutableLiveData<Void> noMoreEvent = new MutableLiveData<>();

    public MutableLiveData<Void> loadMoreEmptyEvent = new MutableLiveData<>();

    public MutableLiveData<Integer> loadingVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    public boolean isFirstLoad;
    public boolean hasLoaded;
    public String sortParam;
    /**
     * True only when the response's "isVisited" equals Integer 1; it is updated only for non-empty
     * results.
     */
    public MutableLiveData<Boolean> isVisited = new MutableLiveData<>(false);
    /**
     * Formatted match count from loadProductNumber, or null when the request or the response
     * fails.
     */
    public MutableLiveData<String> numberText = new MutableLiveData<>("");
    public boolean isLeftRightStyle;
    public MutableLiveData<BannerBean> bannerData = new MutableLiveData<>();
    //上一次的请求条件
    public String listUrl = "";
    public String searchKeyword;

    private void noDataView() {
        loadingVisible.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }

    /**
     * The third argument is the subcateId the list was requested with; it is stored in
     * currentSubcateId on default or refresh loads.
     */
    private void renderResult(LoadType loadType, Map pair, String currentSubCateId) {
        List<SearchProductBean> rows = (List<SearchProductBean>) pair.get("list");
        productList.setValue(rows);
        if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
            pageIndex = 1;
            List<SearchLocationBean> locationBeans = (List<SearchLocationBean>) pair.get("searchLocationList");
            // An empty or null current value lets the new list in, even when the new value is null
            // itself.
            if (searchLocations == null || searchLocations.getValue() == null || searchLocations.getValue().size() == 0) {
                searchLocations.setValue(locationBeans);
            }
            AppLogger.INSTANCE.log("=======>>>>>>> subcateId: " + currentSubCateId + "  currentSubId:  " + currentSubcateId.getValue());
            // The value is set only when it changes, so reloading with the same sub-category sends
            // observers no new value.
            if (!currentSubCateId.equals(currentSubcateId.getValue())) {
                AppLogger.INSTANCE.log("=======>>>>>>> 判断是否更新subcateId: " + currentSubCateId);
                currentSubcateId.setValue(currentSubCateId);
            }

        }
        if (rows != null && rows.size() > 0) {
            //有更多界面
            loadStatus.setValue(LoadingFooter.State.Normal);
            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                pageIndex = 1;
                // Unchecked cast of the parsed "totalPage" entry; a missing entry publishes null.
                totalPages.setValue((Integer) pair.get("totalPage"));
                hasMore.setValue(true);
            } else {
                pageIndex++;
            }
            // Comparing from Integer.valueOf(1) makes a missing key or a non-Integer value count
            // as false instead of throwing.
            isVisited.setValue(Integer.valueOf(1).equals(pair.get("isVisited")));

        } else {
            //既没有错误界面 也没有更多界面
            if (rows == null) {
                // Only DEFAULT shows the no-data view. A REFRESH that finds nothing is handled
                // like a load-more.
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


    public EventHelper getSourcePage() {
        return sourcePageRecorder;
    }

    /**
     * 列表样式单列/左右
     */
    public String getListStyleName() {
        return isLeftRightStyle ? "左右" : "单列";
    }

    //加载产品数量
    public void loadProductNumber(LoadType loadType, String subcateId, String manuId, String orderBy, String priceId, String parametersFilter, String priceRange,
                                  boolean twoRankProduct, String webFirstTabId, String webFirstId, String webThirdId, boolean isUserAction) {

        // The page number here is 1 only for DEFAULT; REFRESH also uses pageIndex + 1. For
        // example, pageIndex 3 with REFRESH asks for page 4.
        String requestUrl = ApiUrls.getProductNumberUrl(subcateId, manuId, orderBy, priceId, loadType == LoadType.DEFAULT ? 1 : pageIndex + 1, parametersFilter, priceRange, twoRankProduct, webFirstTabId, webFirstId, webThirdId, isUserAction);
        observe(iRequest.requestProductData(requestUrl)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // A total of 0 posts a toast message, but the formatted text is still published.
                // Missing data or a failure publish null.
                if (result != null && !TextUtils.isEmpty(result.getData())) {
                    int totalNumber = JSON.parseObject(result.getData()).getInteger("totalNumber");
                    String content = JSON.parseObject(result.getData()).getString("numberFormat");
                    if (totalNumber == 0) {
                        totastInfo.setValue("暂无匹配产品\n更换筛选条件试试吧");
                    }
                    numberText.setValue(content);
                } else {
                    numberText.setValue(null);
                }
            }

        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
                numberText.setValue(null);
            }
        });
    }

    //加载产品列表
    public void loadProductList(LoadType loadType, String subcateId, String manuId, String orderBy, String priceId, String parametersFilter, String priceRange,
                                boolean twoRankProduct, String webFirstTabId, String webFirstId, String webThirdId, String webSecondId, boolean isUserAction) {
        // The source page is tagged only on a default load after an earlier callback has finished.
        if (hasLoaded && loadType == LoadType.DEFAULT) {
            if (sourcePageRecorder != null) {
                sourcePageRecorder.setSourcePage("产品列表页");
            }
        }
        // Builds the query fragment from the filter values, with the listStyle label last so
        // setLeftRightStyle can swap it. priceRange and webFirstTabId are not included, and null
        // arguments appear as "null".
        listUrl = "&subcateId=" + subcateId + "&manuId=" + manuId +
                "&webFirstId=" + webFirstId + "&webThirdId=" + webThirdId + "&webSecondId=" + webSecondId + "&priceId=" + priceId + "&orderBy=" + orderBy +
                "&paramVal=" + parametersFilter + "&isUserAction=" + (isUserAction ? 1 : 0) + "&listStyle=" + getListStyleName();
        // The sortParam field is cleared on every list load.
        sortParam = "";
        // A default or refresh load always starts at page 1; any other type asks for the page after
        // pageIndex, e.g. pageIndex 2 requests page 3. requestPage keeps the requested page for
        // parsing in the callback.
        int nextPage = loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH ? 1 : pageIndex + 1;
        int requestPage = nextPage;
        String url = ApiUrls.getProductListUrl(subcateId, manuId, orderBy, priceId, nextPage, parametersFilter, priceRange, twoRankProduct, webFirstTabId, webFirstId, webThirdId, isUserAction);
        observe(iRequest.requestProductData(url)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // The load type is published before rendering so observers can tell which kind of
                // load the following updates come from.
                loadTypeLive.setValue(loadType);
                // On a default load the status view and loading indicator are hidden first;
                // renderResult may show the no-data view again.
                if (loadType == LoadType.DEFAULT) {
                    dataStatusVisible.setValue(View.GONE);
                    loadingVisible.setValue(View.GONE);
                }
                if (result != null) {
                    // Parses with the page captured at request time, then passes subcateId along
                    // so a default or refresh load updates the current sub-category.
                    Map pair = SearchDataParser.parseProductListData1(result.getData(), requestPage);
                    renderResult(loadType, pair, subcateId);
                }
                // Set even when the result is null; it only decides whether later default loads
                // tag the source page.
                hasLoaded = true;
            }

        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Failures are only printed. pageIndex, the list and the footer keep their
                // previous state.
                throwable.printStackTrace();
            }
        });
    }

    public void setSourcePageRecorder(EventHelper sourcePageRecorder) {
        this.sourcePageRecorder = sourcePageRecorder;
    }

    /**
     * Swaps the listStyle label in listUrl to match the flag. An empty listUrl, or one without
     * that parameter, stays unchanged, and repeating the current style does nothing.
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
