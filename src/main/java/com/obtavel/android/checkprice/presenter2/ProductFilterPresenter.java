/*
 * Drives the product filter UI along two paths. changeSubcate records the subcategory and either
 * hides the filters or scans the recent price products on a background thread to decide whether to
 * show them. loadData fetches a URL through ProductMainData, and the result comes back to
 * onSuccess. onSuccess parses the filter data using the values stored by setFilterParams, then
 * replays the selection onto the view. detachView clears both the view and the data object, so
 * loadData needs to run before detaching.
 */
package com.obtavel.android.checkprice.presenter2;

import android.database.Cursor;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.listener.ProductFilterListener;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.presenter.ProductPresenter;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFilterPresenter implements ProductPresenter, ProductOperationData.OnFinishedListener {

    /**
     * Declared volatile because the scan thread reads it after finishing, to tell whether
     * changeSubcate has switched to another subcategory in the meantime.
     */
    volatile String subcateId;
    int sortType;
    private ProductFilterListener view;
    private ProductMainData data;
    private String categoryId;
    private String brandId;
    private String priceRange;
    String seriesId;

    /**
     * Each presenter creates its own ProductMainData, and that object performs the URL loads.
     */
    public ProductFilterPresenter(ProductFilterListener callback) {
        view = callback;
        data = new ProductMainData();
    }

    @Override
    public void detachView() {
        view = null;
        data = null;
    }

    @Override
    public void loadData(int subtype, String url) {
        // The result arrives through onSuccess, because this presenter passes itself as the
        // finished listener.
        data.loadMoreDataString(url, this);
    }

    private void loadLocalProducts() {
        // A snapshot is taken on the calling thread. The scan filters by this copy and later
        // compares it with the current field.
        final String subcate = subcateId;
        // This is a plain Thread, not an Rx subscription, so it runs to completion even after
        // detachView.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = ProductUrls.queryRecentPriceProducts(MAppliction.getInstance(), 0);
                // A null cursor ends the thread with no view call.
                if (cursor == null) {
                    return;
                }
                Map<String, String> ids = new HashMap<>();
                List<ProductPlain> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    ProductPlain p = new ProductPlain();
                    p.setProID(cursor.getString(0));
                    p.setSubcateID(cursor.getString(2));
                    p.setManuID(cursor.getString(3));
                    p.setName(cursor.getString(5));
                    p.setPic(cursor.getString(6));
                    p.setSeriesID(cursor.getString(7));
                    // These columns are looked up by name, while the earlier ones use the fixed
                    // positions 0, 2, 3, 5, 6 and 7.
                    p.setSeriesProNum(cursor.getString(cursor.getColumnIndex("seriesProNum")));
                    p.setIsStop(cursor.getInt(cursor.getColumnIndex("isStop")));
                    p.setPrice(cursor.getString(cursor.getColumnIndex("price")));
                    p.setAward(cursor.getString(cursor.getColumnIndex("award")));


                    // only one product per series is taken
                    if (!TextUtils.isEmpty(p.getSeriesID()) && !p.getSeriesID().equals("0")) {
                        p.setMoreProduct(true);
                        // A series id is recorded even when its row's subcategory does not match.
                        // For example, with series ids 12, 12 and 0, only the first 12 row and the
                        // 0 row reach the subcategory check. An empty series or series "0" is
                        // never deduplicated.
                        if (ids.containsKey(p.getSeriesID())) {
                            continue;
                        }
                        ids.put(p.getSeriesID(), p.getSeriesID());
                    }
                    // Because equals is called on the row's value, a null snapshot matches no row.
                    if (!TextUtils.isEmpty(p.getSubcateID()) && p.getSubcateID().equals(subcate)) {
                        list.add(p);
                    }
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                // The view is read once into a local, so a concurrent detachView cannot null it
                // between the check and the calls.
                ProductFilterListener v = view;
                // A stale result is dropped when subcateId changed during the scan.
                // TextUtils.equals treats two nulls as equal.
                if (v == null || !TextUtils.equals(subcate, subcateId)) {
                    return;
                }
                // Filters become visible only when at least one recent product of this subcategory
                // survived the series deduplication.
                if (list.size() > 0) {
                    v.onFilterVisibilityChanged(true);
                } else {
                    v.onFilterVisibilityChanged(false);
                }
            }
        }).start();
    }

    /**
     * Type 0 hides the filters immediately, types 1 and 2 start the background scan, and any other
     * type only stores the id.
     */
    public void changeSubcate(int type, String subcate) {
        this.subcateId = subcate;
        if (type == 0) {
            if (view != null) {
                view.onFilterVisibilityChanged(false);
            }
        } else if (type == 1 || type == 2) {
            loadLocalProducts();
        }
    }

    /**
     * This only stores the values that onSuccess reads later. The parser takes them in the order
     * priceRange, categoryId, brandId, which differs from this method's parameter order.
     */
    public void setFilterParams(String categoryId, String priceRange, String brandId) {
        this.categoryId = categoryId;
        this.brandId = brandId;
        this.priceRange = priceRange;
    }

    @Override
    public void onSuccess(Object o) {
        String result = (String) o;
        // An empty or null result is ignored.
        if (!TextUtils.isEmpty(result)) {
            // The list hands setFilterParams its brand id, brand name and parameter value in that
            // order; the parser checks the brand whose id is its third argument and the parameter
            // whose value is its fourth.
            Map allList = CheckPriceJsonParser.parseFilterData(result, priceRange, categoryId, brandId);
            // Nothing is dispatched if the parse returns null or the view has been detached.
            if (allList != null && view != null) {
                // The term list is shown whenever present, whatever the map's size.
                if(allList.containsKey("term")){
                    view.onFilterListLoaded((List) allList.get("term"));
                }
                // A map with four or more entries is replayed as a selection: the view is reset,
                // then each present entry is applied. The keys 0, 1 and 2 are boxed Integers, not
                // strings. For example, a map holding only "term" and "manu" has size 2, so it
                // leads to onFilterDismiss and "manu" is not applied.
                if (allList.size() >= 4) {
                    view.onFilterReset();
                    if (allList.containsKey("manu")) {
                        view.onFilterApplied((ProductFilterItem) allList.get("manu"));
                    }
                    if (allList.containsKey(0)) {
                        view.onFilterRemoved((ProductFilterItem) allList.get(0));
                    }
                    if (allList.containsKey(1)) {
                        view.onFilterUnchecked((ProductFilterItem) allList.get(1));
                    }
                    if (allList.containsKey(2)) {
                        view.onFilterChecked((ProductFilterItem) allList.get(2));
                    }
                }else {
                    view.onFilterDismiss();
                }
            }

        }

    }

    /**
     * Load failures produce no view callback.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onTheEnd() {

    }
}
