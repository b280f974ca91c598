/*
 * Builds a product search URL from the filter fields held here, fetches one page of results, and
 * publishes the parsed list along with paging, empty and filter states through LiveData.
 * loadProductPage assembles the query and also records a subset of it in filterParams. Its success
 * handler either applies the parsed map at once or, while the source page tracker has auto events
 * off, stores it until onEvent() applies it. applyPendingResult moves the page counter and, on
 * first loads and refreshes, syncs the single search key and the sub-category and location flags.
 * loadFilterMenu separately fetches quick filter menus and hands them to a QuickViewListener.
 */
package com.obtavel.android.searchnew.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.obtavel.android.api.ApiUrls;
import com.obtavel.android.checkprice.api.FilterMenuParser;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.searchnew.bean.SearchDataParser;
import com.obtavel.android.searchnew.bean.SearchKeyBean;
import com.obtavel.android.searchnew.bean.SearchProductBean;
import com.obtavel.android.searchnew.view.QuickViewListener;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.view.DataStatusView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

import urls.FilterParamBuilder;

import api.SearchApi2;

public class SearchProductResultViewModel extends ListViewModel<SearchApi2> {
    public String subcateId = "";
    /**
     * Filter values sent as query parameters. A manuId, priceId or paramVal that is empty or "-1",
     * and an empty subcateId or matchManuId, leave that parameter out of the URL.
     */
    public String priceId, allSubcateIds = "", prices, manuId = "-1", paramVal = "", regionId = "";
    public String matchManuId = "";
    /**
     * Always sent as isChooseManuId, whatever its value.
     */
    public int chooseManuFlag = 0;

    /**
     * Last page applied with a non-empty list. It is reset to 1 by a non-empty first load or
     * refresh and raised by one for each non-empty load-more.
     */
    private int currentPage = 0;
    public MutableLiveData<List<SearchProductBean>> productList = new MutableLiveData();
    public MutableLiveData<LoadType> loadModeLive = new MutableLiveData<>();
    private EventHelper sourcePageTracker;
    public MutableLiveData<Integer> totalPages = new MutableLiveData(), listVisibility = new MutableLiveData();
    public MutableLiveData<Void> endOfListEvent = new MutableLiveData();
    public MutableLiveData<Void> emptyListEvent = new MutableLiveData();
    public MutableLiveData<Boolean> hasLocationFilter = new MutableLiveData(), hasAllSubcateFilter = new MutableLiveData();
    /**
     * firstLoadDone turns true after the first response that reaches the success handler.
     * locationFiltered remembers that hasLocationFilter was raised, so it is raised only once
     * until a result reports a search location.
     */
    public boolean firstLoadDone, locationFiltered;
    public List<SearchKeyBean> keyBeans = new ArrayList<>();
    public MutableLiveData<Boolean> keyBeanChanged = new MutableLiveData();
    public MutableLiveData<Boolean> hasMoreData = new MutableLiveData();
    /**
     * Query fragment of the applied filters, rebuilt on each load, e.g. "&subcateId=57&orderBy=1".
     * It leaves out page, isHiddenSub, prices, sp, cateIds, keyword, isChooseManuId, and a
     * subcateId or matchManuId of "0".
     */
    public String filterParams = "";
    public String keyword = "";

    private void noDataView() {
        listVisibility.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }

    /**
     * Parsed result and its load mode, held while the tracker's auto events are off; onEvent()
     * passes them to applyPendingResult.
     */
    private Map pendingResult = new HashMap();
    private LoadType pendingLoadMode = null;

    public void onEvent() {
        applyPendingResult(pendingLoadMode, pendingResult);
    }

    public EventHelper getSourcePageTracker() {
        return sourcePageTracker;
    }

    /**
     * A value of 1 builds the URL on FilterParamBuilder.baseUrl with isHiddenSub, and 2 builds it
     * on ApiUrls.searchListUrl. Only 1 lets a first load overwrite subcateId from the result.
     */
    public int searchType = 1;
    public String orderBy = "1";

    /**
     * Same as loadProductPage with an empty categoryId, so only subcateId can narrow the category.
     */
    public void searchProducts(LoadType loadMode, String keyword, String sp, String cateIds, String isHiddenSub) {
        loadProductPage(loadMode, keyword, sp, "", cateIds, isHiddenSub);
    }

    public void loadProductPage(LoadType loadMode, String keyword, String sp, String categoryId, String cateIds, String isHiddenSub) {
        // Only default loads after the first one set the tracker's source page; the very first
        // load leaves it alone.
        if (firstLoadDone && loadMode == LoadType.DEFAULT) {
            if (sourcePageTracker != null) {
                sourcePageTracker.setSourcePage("搜索产品列表页");
            }
        }
        this.keyword = keyword;
        // DEFAULT and REFRESH ask for page 1; other modes ask for currentPage + 1, e.g. page=3 after two
        // pages. currentPage moves only when a non-empty page is applied, so a failed or empty
        // load-more asks for the same page again.
        int requestPage = loadMode == LoadType.DEFAULT || loadMode == LoadType.REFRESH ? 1 : currentPage + 1;
        StringBuilder filterParamBuilder = new StringBuilder();
        StringBuilder url = new StringBuilder();
        // With any other searchType the URL gets no base and no page, and it starts with the first
        // "&" parameter.
        if (this.searchType == 1) {
            url.append(FilterParamBuilder.baseUrl + "page=" + requestPage+"&isHiddenSub="+isHiddenSub);
        } else if (this.searchType == 2) {
            url.append(ApiUrls.searchListUrl + "?page=" + requestPage);
        }
        // subcateId takes precedence over categoryId. A "0" subcateId still goes into the URL but
        // not into filterParams.
        if (!TextUtils.isEmpty(subcateId)) {
            url.append("&subcateId=" + subcateId);
            if (!"0".equals(subcateId)) {
                filterParamBuilder.append("&subcateId=" + subcateId);
            }
        } else if (!TextUtils.isEmpty(categoryId)) {
            url.append("&categoryId=" + categoryId);
            filterParamBuilder.append("&categoryId=" + categoryId);
        }
        if (!TextUtils.isEmpty(manuId) && !manuId.equals("-1")) {
            url.append("&manuId=" + manuId);
            filterParamBuilder.append("&manuId=" + manuId);
        }
        if (!TextUtils.isEmpty(priceId) && !priceId.equals("-1")) {
            url.append("&priceId=" + priceId);
            filterParamBuilder.append("&priceId=" + priceId);
        }
        if (!TextUtils.isEmpty(prices)) {
            url.append("&prices=" + prices);
        }
        url.append("&orderBy=" + orderBy);
        filterParamBuilder.append("&orderBy=" + orderBy);

        if (!TextUtils.isEmpty(paramVal) && !paramVal.equals("-1")) {
            url.append("&paramVal=" + paramVal);
            filterParamBuilder.append("&paramVal=" + paramVal);
        }

        if (!TextUtils.isEmpty(matchManuId)) {
            url.append("&matchManuId=" + matchManuId);
            if (!"0".equals(matchManuId)) {
                filterParamBuilder.append("&matchManuId=" + matchManuId);
            }
        }
        url.append("&isChooseManuId=" + chooseManuFlag);

        if (StringUtil.isNotEmpty(sp)) {
            url.append("&sp=" + sp);
        }
        if (StringUtil.isNotEmpty(cateIds)) {
            url.append("&cateIds=" + cateIds);
        }
        // Example: searchType 1, page 1, isHiddenSub "0", subcateId "57" and defaults elsewhere
        // give baseUrl plus "page=1&isHiddenSub=0&subcateId=57&orderBy=1&isChooseManuId=0", and
        // filterParams becomes "&subcateId=57&orderBy=1".
        filterParams = filterParamBuilder.toString();

        if (!TextUtils.isEmpty(keyword)) {
            try {
                // The keyword is UTF-8 encoded and added last. If encoding throws, the request
                // goes out without it.
                url.append("&keyword=" + URLEncoder.encode(keyword, "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        observe(iRequest.getProductList(url.toString()))
                .H6(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> entity) throws Throwable {
                        // Set on every successful response, including a null entity, so observers
                        // learn which mode finished.
                        loadModeLive.setValue(loadMode);
                        if (loadMode == LoadType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                            listVisibility.setValue(View.GONE);
                        }
                        // A null entity changes nothing else but still marks the first load done.
                        if (entity != null) {
                            Map result = SearchDataParser.parseProductListData(entity.getData(), requestPage);
                            // While auto events are off, keep the result until onEvent() applies it
                            if (sourcePageTracker == null || sourcePageTracker.getAutoEventState()) {
                                pendingResult = null;
                                pendingLoadMode = null;
                                applyPendingResult(loadMode, result);
                            } else {
                                pendingResult = result;
                                pendingLoadMode = loadMode;
                            }

                        }
                        firstLoadDone = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // Load-more failures are only logged and leave currentPage unchanged.
                        // First loads and refreshes hide the status view and post an error
                        // message.
                        if (loadMode == LoadType.DEFAULT || loadMode == LoadType.REFRESH) {
                            dataStatusVisible.setValue(View.GONE);
                            totastInfo.setValue("数据错误");
                        }
                        e.printStackTrace();
                    }
                });
    }

    public void loadFilterMenu(QuickViewListener quickViewListener, String url, String category) {
        observe(iRequest.getFilterMenu(url))
                .H6(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Throwable {
                        // An empty response, a null parse result or a null listener leaves the
                        // quick view untouched.
                        if (!TextUtils.isEmpty(result)) {
                            Map<Integer, ProductFilterItem> filterItems = FilterMenuParser.parseQuickFilterMenu(result, category, regionId, paramVal);
                            if (filterItems != null && quickViewListener != null) {
                                // The quick view is shown only when the parser returned menus for
                                // all four keys 0 to 3, and each menu then goes to its own show
                                // method; otherwise the view is hidden.
                                if (filterItems.containsKey(0)
                                        && filterItems.containsKey(1)
                                        && filterItems.containsKey(2)
                                        && filterItems.containsKey(3)) {
                                    quickViewListener.showSearQuickView();
                                    if (filterItems.containsKey(0))
                                        quickViewListener.showFirstMenu(filterItems.get(0));
                                    if (filterItems.containsKey(1))
                                        quickViewListener.showSecondMenu(filterItems.get(1));
                                    if (filterItems.containsKey(2))
                                        quickViewListener.showThirdMenu(filterItems.get(2));
                                    if (filterItems.containsKey(3))
                                        quickViewListener.showFourMenu(filterItems.get(3));
                                } else {
                                    quickViewListener.hideSearQiuckView();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Reads the subcateId, matchManuId, allSubcateIds, hasSearchLocation, list and totalPage keys
     * of a parsed map. First loads and refreshes also update filter state, while every mode
     * updates the list and paging.
     */
    private void applyPendingResult(LoadType loadMode, Map result) {
        if (loadMode == LoadType.DEFAULT || loadMode == LoadType.REFRESH) {
            // With exactly one search key, the server's subcateId and matchManuId are copied into
            // it, and keyBeanChanged notifies observers.
            if (keyBeans != null && keyBeans.size() == 1) {
                if (searchType == 1) {
                    subcateId = (String) result.get("subcateId");
                }
                matchManuId = (String) result.get("matchManuId");
                keyBeans.get(0).setSubcateId(subcateId);
                keyBeans.get(0).setManuId(matchManuId);
                keyBeanChanged.setValue(true);
            }
            // allSubcateIds toggles. An empty field adopts a new value from the result and raises
            // hasAllSubcateFilter, e.g. "" becomes "3,5" and true. A later result with the same
            // "3,5", or with no such key, clears it back to "" and false, and a different value
            // leaves both alone.
            if (!result.containsKey("allSubcateIds") || allSubcateIds == null || allSubcateIds.equals(result.get("allSubcateIds"))) {
                allSubcateIds = "";
                hasAllSubcateFilter.setValue(false);
            } else if (TextUtils.isEmpty(allSubcateIds)) {
                allSubcateIds = (String) result.get("allSubcateIds");
                hasAllSubcateFilter.setValue(true);
            }

            // test is 1 only when the result carries hasSearchLocation true. With no location, a
            // sub-category set and the filter not yet raised, hasLocationFilter is raised once; a
            // result with a location lowers it again.
            int test = result.containsKey("hasSearchLocation") && (Boolean) result.get("hasSearchLocation") ? 1 : 0;
            if (!locationFiltered && !TextUtils.isEmpty(subcateId) && test == 0) {
                hasLocationFilter.setValue(true);
                locationFiltered = true;
            } else if (test != 0) {
                hasLocationFilter.setValue(false);
                locationFiltered = false;
            }
        }
        List<SearchProductBean> productList = (List<SearchProductBean>) result.get("list");
        // The list LiveData is set even when the list is null or empty, before the paging checks.
        this.productList.setValue(productList);
        // On a non-empty list the footer returns to normal. First loads and refreshes restart at
        // page 1 and publish totalPage, while a load-more advances currentPage.
        if (productList != null && productList.size() > 0) {
            loadStatus.setValue(LoadingFooter.State.Normal);
            if (loadMode == LoadType.DEFAULT || loadMode == LoadType.REFRESH) {
                currentPage = 1;
                totalPages.setValue((Integer) result.get("totalPage"));
                hasMoreData.setValue(true);
            } else {
                currentPage++;
            }
        } else if (productList == null) {
            if (loadMode == LoadType.DEFAULT) {
                noDataView();
                hasMoreData.setValue(false);
            } else {
                emptyListEvent.setValue(null);
            }
        } else if (loadMode == LoadType.DEFAULT) {
            noDataView();
            hasMoreData.setValue(false);
        } else {
            endOfListEvent.setValue(null);
            loadStatus.setValue(LoadingFooter.State.TheEnd);
        }
    }

    public void setSourcePageTracker(EventHelper eventHelper) {
        this.sourcePageTracker = eventHelper;
    }
}
