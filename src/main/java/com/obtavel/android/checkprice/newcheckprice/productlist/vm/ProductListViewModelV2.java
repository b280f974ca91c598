/*
 * Holds the state of a paged product-list screen as LiveData and fills it from two network calls,
 * built by ApiUrls and sent through the SearchApi2 request object. loadProducts works out the page
 * number from pageNum and the LoadType, rebuilds queryParams, and passes each response through
 * parseResponse, which turns the JSON body into a loosely typed map. handleResult then publishes
 * the list, search locations, subcategory, paging and empty-state signals from that map. pageNum
 * is the shared cursor: it resets to 1 on DEFAULT or REFRESH and advances only after a non-empty
 * later page, so the next call asks for pageNum + 1. loadProductCount is a separate request that
 * only updates numberFormat and may post a toast.
 */
package com.obtavel.android.checkprice.newcheckprice.productlist.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.api.ApiUrls;
import com.obtavel.android.checkprice.bean.CSGProductInfoV2;
import com.obtavel.android.common.AppLogger;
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

public class ProductListViewModelV2 extends ListViewModel<SearchApi2> {
    /**
     * Optional helper supplied through setPageHelper; loadProducts touches it only when it is
     * non-null.
     */
    private EventHelper pageHelper;
    public boolean isActive;
    /**
     * Becomes true once the first product response arrives. From then on, a DEFAULT reload also
     * stamps the helper's source page.
     */
    public boolean hasLoadedFirstPage;
    public String searchKeyword;
    public String lastSubcateId;
    public boolean isTwoColumn;
    /**
     * Last page shown, 0 before any load. After pageNum 3, a paging load requests page 4 and, if
     * it returns items, sets pageNum to 4.
     */
    public int pageNum = 0;
    public MutableLiveData<List<CSGProductInfoV2>> productList = new MutableLiveData<>();
    public MutableLiveData<List<SearchLocationBean>> searchLocationList = new MutableLiveData<>();
    /**
     * Starts empty. handleResult posts a new value only when the loaded subcategory differs, so
     * observers do not re-fire for the same id.
     */
    public MutableLiveData<String> subcateId = new MutableLiveData<>("");
    public MutableLiveData<LoadType> loadType = new MutableLiveData<>();
    public MutableLiveData<Integer> totalPage = new MutableLiveData<>();
    /**
     * Void events are posted with a null value; observers react to the emission itself.
     */
    public MutableLiveData<Void> noMoreEvent = new MutableLiveData<>();
    public MutableLiveData<Void> emptyLoadMoreEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> footerVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasNextPage = new MutableLiveData<>();
    /**
     * True only when the latest non-empty page carried isVisited equal to 1.
     */
    public MutableLiveData<Boolean> hasVisited = new MutableLiveData<>(false);
    public MutableLiveData<String> numberFormat = new MutableLiveData<>("");
    public MutableLiveData<BannerBean> bannerData = new MutableLiveData<>();
    /**
     * Query string of the last list request, rebuilt on each loadProducts call; setTwoColumnStyle
     * patches its listStyle value in place.
     */
    public String queryParams = "";

    /**
     * Shows the empty state: the footer gets 8 (View.GONE) and the status view gets 0
     * (View.VISIBLE) with NO_DATA.
     */
    private void noDataView() {
        this.footerVisible.setValue(8);
        this.dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        this.dataStatusVisible.setValue(0);
    }

    /**
     * Returns a string-keyed map whose "theEnd" entry is put first, so an empty response yields a
     * map holding only that key. If parsing throws, the exception is printed and the keys stored
     * before the failure are returned; a missing "list" then reads as null in handleResult.
     */
    public static Map parseResponse(String response, int page) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        try {
            hashMap.put("theEnd", true);
            if (TextUtils.isEmpty(response)) {
                return hashMap;
            }
            JSONObject object = JSON.parseObject(response);
            if (null != object) {
                // search locations are only delivered with the first page
                if (page == 1) {
                    hashMap.put("subcateId", object.getString("subcateId"));
                    JSONArray locationArray = object.getJSONArray("searchLocation");
                    List<SearchLocationBean> searchLocationList = parseSearchLocations(locationArray);
                    // parseSearchLocations returns null for a missing or empty array, so both
                    // location keys are stored only when at least one location exists.
                    if (searchLocationList != null) {
                        hashMap.put("hasSearchLocation", searchLocationList.size() > 0);
                        hashMap.put("searchLocationList", searchLocationList);
                    }
                }
                JSONArray data = object.getJSONArray("list");
                List<CSGProductInfoV2> list = data.toJavaList(CSGProductInfoV2.class);
                if (list != null) {
                    hashMap.put("list", list);
                }
                hashMap.put("totalNumber", object.getInteger("totalNumber").intValue());
                hashMap.put("totalPage", object.getInteger("totalPage").intValue());
                hashMap.put("matchManuId", object.getString("matchManuId"));
                // isVisited is optional; when it is absent, handleResult sets hasVisited to false.
                if (object.containsKey("isVisited")) {
                    hashMap.put("isVisited", object.getInteger("isVisited").intValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Converts each element in order with fastjson's toJavaObject, and returns null rather than an
     * empty list for a null or empty array.
     */
    private static List<SearchLocationBean> parseSearchLocations(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.size() <= 0) {
            return null;
        }
        List<SearchLocationBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); ++i) {
            JSONObject obj = jsonArray.getJSONObject(i);
            SearchLocationBean bean = obj.toJavaObject(SearchLocationBean.class);
            list.add(bean);
        }
        return list;
    }

    public EventHelper getPageHelper() {
        return pageHelper;
    }

    /**
     * Label written into the listStyle query parameter, chosen by isTwoColumn.
     */
    public String getListStyle() {
        return isTwoColumn ? "左右" : "单列";
    }

    /**
     * Fetches only the result count for the given filters. Unlike loadProducts, here REFRESH also
     * counts as paging: any LoadType other than DEFAULT requests pageNum + 1.
     */
    public void loadProductCount(final LoadType loadType, String subcate, String manuId, String orderBy, String priceId, String paramVal, String selectParam, boolean selfOperated, String webManuId, String webFirstId, String webThirdId, boolean userAction) {
        final int page = loadType != LoadType.DEFAULT ? this.pageNum + 1 : 1;
        observe(((SearchApi2) this.iRequest).requestProductData(ApiUrls.productCountUrl(subcate, manuId, orderBy, priceId, page, paramVal, selectParam, selfOperated, webManuId, webFirstId, webThirdId, userAction))).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> baseResult) throws Throwable {
                // numberFormat becomes null on empty data and on errors, so observers can tell
                // that no count is available.
                if (baseResult == null || TextUtils.isEmpty(baseResult.getData())) {
                    ProductListViewModelV2.this.numberFormat.setValue(null);
                    return;
                }
                int totalNumber = JSON.parseObject(baseResult.getData()).getInteger("totalNumber");
                String format = JSON.parseObject(baseResult.getData()).getString("numberFormat");
                // Zero matches posts the toast text, but the format string is still published.
                if (totalNumber == 0) {
                    ProductListViewModelV2.this.totastInfo.setValue("暂无匹配产品\n更换筛选条件试试吧");
                }
                ProductListViewModelV2.this.numberFormat.setValue(format);
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
                ProductListViewModelV2.this.numberFormat.setValue(null);
            }
        });
    }

    public void loadProducts(final LoadType loadType, final String subcate, final String manuId, String orderBy, String priceId, String paramVal, String selectParam, boolean selfOperated, String webManuId, String webFirstId, String webThirdId, String webSecondId, boolean userAction) {
        // The source-page label is set only for a DEFAULT reload after the first page has already
        // loaded.
        if (this.hasLoadedFirstPage && loadType == LoadType.DEFAULT) {
            EventHelper eventHelper = this.pageHelper;
            if (eventHelper != null) {
                eventHelper.setSourcePage("\u4ea7\u54c1\u5217\u8868\u9875");
            }
        }
        // Concatenates the raw argument values without URL encoding, so a null argument appears as
        // the text "null"; userAction true gives "&isUserAction=1".
        this.queryParams = "&subcateId=" + subcate + "&manuId=" + manuId + "&webFirstId=" + webFirstId + "&webThirdId=" + webThirdId + "&webSecondId=" + webSecondId + "&priceId=" + priceId + "&orderBy=" + orderBy + "&paramVal=" + paramVal + "&isUserAction=" + (userAction ? 1 : 0) + "&listStyle=" + getListStyle();
        this.lastSubcateId = "";
        // DEFAULT and REFRESH request page 1; any other type requests pageNum + 1.
        final int page = (loadType != LoadType.DEFAULT && loadType != LoadType.REFRESH) ? this.pageNum + 1 : 1;
        observe(((SearchApi2) this.iRequest).requestProductData(ApiUrls.productListUrl(subcate, manuId, orderBy, priceId, page, paramVal, selectParam, selfOperated, webManuId, webFirstId, webThirdId, webSecondId, userAction))).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> baseResult) throws Throwable {
                // loadType is set before the result is dispatched, so observers of productList can
                // read the matching loadType.
                ProductListViewModelV2.this.loadType.setValue(loadType);
                if (loadType == LoadType.DEFAULT) {
                    // On a first load, the status view and footer are hidden (8) first;
                    // handleResult may show the no-data view again.
                    ProductListViewModelV2.this.dataStatusVisible.setValue(8);
                    ProductListViewModelV2.this.footerVisible.setValue(8);
                }
                // A null result skips dispatch but still marks the first page as loaded.
                if (baseResult != null) {
                    Map resultMap = parseResponse(baseResult.getData(), page);
                    ProductListViewModelV2.dispatchResult(ProductListViewModelV2.this, loadType, resultMap, subcate);
                }
                ProductListViewModelV2.this.hasLoadedFirstPage = true;
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Errors are only printed: no LiveData changes and pageNum stays as it was.
                throwable.printStackTrace();
            }
        });
    }

    public void setPageHelper(EventHelper eventHelper) {
        pageHelper = eventHelper;
    }

    /**
     * Keeps queryParams in step with the column setting by swapping its listStyle value. When
     * queryParams is empty or lacks a listStyle parameter, only the flag changes.
     */
    public void setTwoColumnStyle(boolean twoColumn) {
        this.isTwoColumn = twoColumn;
        if (!TextUtils.isEmpty(this.queryParams) && this.queryParams.contains("&listStyle=") && this.isTwoColumn) {
            this.queryParams = this.queryParams.replace("&listStyle=\u5355\u5217", "&listStyle=\u5de6\u53f3");
        } else if (!TextUtils.isEmpty(this.queryParams) && this.queryParams.contains("&listStyle=") && !this.isTwoColumn) {
            this.queryParams = this.queryParams.replace("&listStyle=\u5de6\u53f3", "&listStyle=\u5355\u5217");
        }
    }

    /**
     * Static entry point used by the response consumer; it forwards straight to handleResult.
     */
    static void dispatchResult(ProductListViewModelV2 productListViewModelV2, LoadType loadType, Map map, String subcate) {
        productListViewModelV2.handleResult(loadType, map, subcate);
    }

    private void handleResult(LoadType loadType, Map map, String subcate) {
        List list = (List) map.get("list");
        // Published even when it is null or empty, before the branches below decide the paging
        // signals.
        this.productList.setValue(list);
        if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
            this.pageNum = 1;
            List locations = (List) map.get("searchLocationList");
            // Locations are filled only while none are held, so a refresh does not replace
            // locations already shown.
            if (this.searchLocationList == null || this.searchLocationList.getValue() == null || this.searchLocationList.getValue().size() == 0) {
                this.searchLocationList.setValue(locations);
            }
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.log("=======>>>>>>> subcateId: " + subcate + "  currentSubId:  " + this.subcateId.getValue());
            if (!subcate.equals(this.subcateId.getValue())) {
                appLogger.log("=======>>>>>>> 判断是否更新subcateId: " + subcate);
                this.subcateId.setValue(subcate);
            }
        }
        // A non-empty page sets the footer to Normal. A first page resets pageNum, totalPage and
        // hasNextPage; a later page increments pageNum, for example from 2 to 3.
        if (list != null && list.size() > 0) {
            this.loadStatus.setValue(LoadingFooter.State.Normal);
            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                this.pageNum = 1;
                this.totalPage.setValue((Integer) map.get("totalPage"));
                this.hasNextPage.setValue(true);
            } else {
                this.pageNum++;
            }
            this.hasVisited.setValue(Integer.valueOf(1).equals(map.get("isVisited")));
        } else if (list == null) {
            if (loadType == LoadType.DEFAULT) {
                noDataView();
                this.hasNextPage.setValue(false);
            } else {
                this.emptyLoadMoreEvent.setValue(null);
            }
        } else if (loadType == LoadType.DEFAULT) {
            noDataView();
            this.hasNextPage.setValue(false);
        } else {
            this.noMoreEvent.setValue(null);
            this.loadStatus.setValue(LoadingFooter.State.TheEnd);
        }
    }
}
