/*
 * Fetches a product count and the quick-filter data for a product list screen, turns the filter
 * JSON into view objects, and hands the results to the screen. loadProductNumber publishes through
 * the LiveData fields, and loadQuickParams calls the attached ProductMainView. setSelection stores
 * values that parseFilterData uses to force matching brand and parameter entries to checked.
 * parseFilterData returns a string-keyed map ("manu", "quick_param_list", "all_quick_hide",
 * "hotLocation", "searchLocation"), and loadQuickParams reads those keys to decide which view
 * methods to call. attachView must run before loadQuickParams, because while view is null no view
 * method is called.
 */
package com.obtavel.android.checkprice.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.api.ApiUrls;
import com.obtavel.android.checkprice.bean.CSGHotLocation;
import com.obtavel.android.checkprice.bean.GuideInfo;
import com.obtavel.android.checkprice.bean.HotManuListItem;
import com.obtavel.android.checkprice.bean.HotTypeListItem;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.request.ProductMainListRequest;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.searchnew.bean.SearchLocationBean;
import com.obtavel.android.util.net.gson.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.ProductMainView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Both loaders send their calls through the inherited iRequest and read the shared view and
 * selection fields inside their subscribe callbacks.
 */
public class ProductMainViewModelV2 extends MVVMViewModel<ProductMainListRequest> {

    /**
     * Each value stays null until setSelection runs, and parseFilterData treats null or empty as
     * no selection override.
     */
    private String selectedManuValue, selectedParamValue, selectedSubValue; //参数

    /**
     * Set to the no-match tip only when the returned totalNumber is zero.
     */
    public MutableLiveData<String> emptyTip = new MutableLiveData<>();
    /**
     * Holds the server's numberFormat string, or null after an empty response or a request error.
     */
    public MutableLiveData<String> productNumText = new MutableLiveData<>();

    /**
     * Null until attachView, and loadQuickParams skips every view call while it is null.
     */
    private ProductMainView view;
    private ProductMainData mainData;


    /**
     * The argument order is manu, sub, param, which differs from the order of the field
     * declaration, so callers must pass the sub value second.
     */
    public void setSelection(String selectedManuValue, String selectedSubValue, String selectedParamValue) {
        this.selectedManuValue = selectedManuValue;
        this.selectedParamValue = selectedParamValue;
        this.selectedSubValue = selectedSubValue;
    }

    /**
     * Each call also replaces mainData with a fresh ProductMainData.
     */
    public void attachView(ProductMainView view) {
        this.view = view;
        mainData = new ProductMainData();
    }

    public void loadProductNumber(
            String cateId, String subCateId, String manu, String price, String param, String sort,
            boolean onStock, String sub, String ability, String special, String extra, boolean isOnWindow
    ) {
        // Builds the count URL from the current filters, with the fifth argument fixed at 1.
        String url = ApiUrls.buildProductNumUrl(
                cateId, subCateId, manu, price, 1, param, sort,
                onStock, sub, ability, special, extra, isOnWindow
        );
        observe(iRequest.getProductNumList(url))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> baseResult) throws Throwable {
                        // Both fields come from the same data string. For example,
                        // {"totalNumber":0,"numberFormat":"0"} sets emptyTip to the tip and
                        // productNumText to "0".
                        if (baseResult != null && !TextUtils.isEmpty(baseResult.getData())) {
                            int totalNumber = JSON.parseObject(baseResult.getData()).getInteger("totalNumber");
                            String numberFormat = JSON.parseObject(baseResult.getData()).getString("numberFormat");
                            if (totalNumber == 0) {
                                emptyTip.setValue("暂无匹配产品\n更换筛选条件试试吧");
                            }
                            productNumText.setValue(numberFormat);
                        } else {
                            productNumText.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On failure the count text is cleared rather than keeping the previous
                        // value.
                        throwable.printStackTrace();
                        productNumText.setValue(null);
                    }
                });
    }

    /**
     * 获取产品参数
     */
    public void loadQuickParams(String cateId, String subCateId, String manu, String price, String param, String sort) {
        observe(iRequest.getQuickParam(cateId, subCateId, manu, price, param, sort))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> response) throws Throwable {
                        String responseContent = response.getData();
                        // An empty data string ends the callback without touching the view.
                        if (TextUtils.isEmpty(responseContent)) {
                            return;
                        }
                        // parseFilterData returns a map whose keys are present only for the
                        // sections it could parse.
                        Map filterMap = parseFilterData(
                                responseContent, selectedManuValue, selectedSubValue, selectedParamValue
                        );
                        if (filterMap == null) {
                            return;
                        }
                        if (view != null) {
                            //品牌
                            if (filterMap.containsKey("manu")) {
                                // The brand filter is shown whenever one was parsed, independent
                                // of the quick-parameter branches below.
                                view.showManuFilter((ProductFilterItem) filterMap.get("manu"));
                            }
                            //快速参数
                            if (filterMap.containsKey("quick_param_list")
                                    && filterMap.containsKey("manu")) {
                                // When a brand entry is present, at most 7 quick parameters are
                                // shown. For example, 10 parsed items leave the first 7 via
                                // subList, which is a view over the parsed list.
                                List<ProductFilterItem> quickList = (List<ProductFilterItem>) filterMap.get("quick_param_list");

                                if (quickList != null && quickList.size() >= 0) {
                                    List<ProductFilterItem> showQuickList = null;
                                    if (quickList.size() >= 7) {
                                        showQuickList = quickList.subList(0, 7);
                                    } else {
                                        showQuickList = quickList;
                                    }
                                    view.showSearQuickView();
                                    view.showQuickParams(showQuickList);
                                } else {
                                    view.hideSearQiuckView();
                                }
                            } else if (filterMap.containsKey("quick_param_list")) {
                                // Without a brand entry the cap is 8. For example, 9 items leave
                                // 8, and 3 items are all shown.
                                List<ProductFilterItem> quickList = (List<ProductFilterItem>) filterMap.get("quick_param_list");
                                if (quickList != null && quickList.size() >= 1) {
                                    List<ProductFilterItem> showQuickList = null;
                                    if (quickList.size() >= 8) {
                                        showQuickList = quickList.subList(0, 8);
                                    } else {
                                        showQuickList = quickList;
                                    }
                                    view.showSearQuickView();
                                    view.showQuickParams(showQuickList);
                                } else {
                                    view.hideSearQiuckView();
                                }
                            } else if (filterMap.containsKey("manu")) {
                                // With a brand entry but no quick parameters, the quick area is
                                // shown without pushing a parameter list.
                                view.showSearQuickView();
                            } else {
                                view.hideSearQiuckView();
                            }
                            AppLogger.INSTANCE.log("=============" + filterMap.get("all_quick_hide"));
                            // This check runs after the branches above, so a true flag hides the
                            // quick area even if a branch just showed it. For example, a parList
                            // whose items all have isHide 1 and no brand data gives true, and the
                            // area is hidden.
                            if (filterMap.containsKey("all_quick_hide")) {
                                boolean isAllHide = (boolean) filterMap.get("all_quick_hide");
                                if (isAllHide) {
                                    view.hideSearQiuckView();
                                }
                            }

                            // Hot location and search location are forwarded whatever the
                            // quick-area visibility.
                            if (filterMap.containsKey("hotLocation")) {
                                CSGHotLocation hotLocation = (CSGHotLocation) filterMap.get("hotLocation");
                                view.showHotLocation(hotLocation);
                            }
                            if (filterMap.containsKey("searchLocation")) {
                                List<SearchLocationBean> location = (List<SearchLocationBean>) filterMap.get("searchLocation");
                                view.showSearchLocation(location);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed quick-parameter request is ignored and leaves the view unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }


    /**
     * 数据解析处理
     */
    public static Map parseFilterData(
            String responseContent, String selectedManuValue, String selectedSubValue, String selectedParamValue
    ) {
        // The raw map holds mixed value types: ProductFilterItem, List<ProductFilterItem>,
        // Boolean, CSGHotLocation and List<SearchLocationBean>. Empty input returns an empty map.
        Map filterMap = new HashMap();

        if (!TextUtils.isEmpty(responseContent)) {
            try {
                // A JSONException at any step, including getJSONObject or get on the arrays below,
                // abandons the remaining sections, but keys already put stay in the map.
                JSONObject jo = new JSONObject(responseContent);


                // Starts true and is cleared by a brand entry with non-empty data and isHide 0, or
                // by any quick item whose isHide is 0.
                boolean isAllQuickHide = true;

                //品牌
                if (jo.has("manu")) {
                    JSONObject manuJO = jo.optJSONObject("manu");
                    if (manuJO != null) {
                        ProductFilterItem manuFilterItem = new ProductFilterItem();
                        if (manuJO.has("name")) {
                            manuFilterItem.setName(manuJO.optString("name"));
                        }
                        if (manuJO.has("paramVal")) {
                            manuFilterItem.setParamVal(manuJO.optString("paramVal"));
                        }
                        if (manuJO.has("isHide")) {
                            manuFilterItem.setIsHide(manuJO.optInt("isHide"));
                        }

                        if (manuJO.has("data")) {
                            JSONArray itemArray = manuJO.optJSONArray("data");
                            if (itemArray != null && itemArray.length() > 0) {

                                // Any nonzero isHide counts as hidden.
                                boolean isHide = manuFilterItem.getIsHide() == 0 ? false : true;

                                if (!isHide) {
                                    isAllQuickHide = false;
                                }

                                ArrayList<FilterProduct> manuItem = new ArrayList<FilterProduct>();

                                for (int i = 0; i < itemArray.length(); i++) {
                                    JSONObject pro = itemArray.optJSONObject(i);
                                    if (pro != null) {
                                        FilterProduct product = new FilterProduct();
                                        if (pro.has("id")) {
                                            // The brand id is stored as the price value and the
                                            // brand name as the price key of FilterProduct.
                                            product.setPriceValue(pro.optString("id"));
                                        }
                                        if (pro.has("name")) {
                                            product.setPricekey(pro.optString("name"));
                                        }

                                        if (pro.has("checked")) {
                                            product.setCheck(pro.optInt("checked") == 1 ? true : false);
                                        }

                                        // The selection can only turn a check on. For example,
                                        // selectedManuValue "12" with an item id "12" and checked
                                        // 0 ends checked, while an item with checked 1 stays
                                        // checked even if not selected.
                                        if (!TextUtils.isEmpty(selectedManuValue)) {
                                            if (selectedManuValue.equals(product.getPriceValue())) {
                                                product.setCheck(true);
                                            }
                                        }

                                        manuItem.add(product);
                                    }
                                }
                                manuFilterItem.setProducts(manuItem);
                                // The brand entry is stored only when its data array has at least
                                // one element, so an empty array leaves no "manu" key.
                                manuFilterItem.setManu(true);

                                filterMap.put("manu", manuFilterItem);
                            }

                        }
                    }
                }

                //快速参数
                if (jo.has("parList")) {
                    JSONArray parArray = jo.optJSONArray("parList");
                    List<ProductFilterItem> items = new ArrayList<ProductFilterItem>();
                    if (parArray != null && parArray.length() > 0) {
                        for (int i = 0; i < parArray.length(); i++) {
                            JSONObject obj = parArray.optJSONObject(i);
                            // A non-object element yields null and is skipped. An item without
                            // data is still added and still counts toward the hide flag.
                            ProductFilterItem item = parseQuickParamItem(obj, selectedParamValue);
                            if (item == null) {
                                continue;
                            }

                            if (item.getIsHide() == 0) {
                                isAllQuickHide = false;
                            }

                            items.add(item);
                        }
                        // An empty list is not stored, so callers see no "quick_param_list" key.
                        if (items.size() > 0) {
                            filterMap.put("quick_param_list", items);
                        }
                    }
                }
                // Always stored once parsing gets past the brand and parameter sections without an
                // exception.
                filterMap.put("all_quick_hide", isAllQuickHide);


                //推荐位置数据
                if (jo.optJSONObject("hotLocation") != null) {
                    CSGHotLocation location = new CSGHotLocation();
                    JSONObject loc = jo.optJSONObject("hotLocation");

                    // Each element is converted by Gson from its JSON text, and a non-object
                    // element throws JSONException, ending all later parsing. The type list is set
                    // even when empty.
                    if (loc.optJSONArray("hotTypeList") != null) {

                        ArrayList<HotTypeListItem> hotTypeItems = new ArrayList<HotTypeListItem>();
                        JSONArray parArray = loc.optJSONArray("hotTypeList");
                        for (int i = 0; i < parArray.length(); i++) {
                            hotTypeItems.add(GsonUtil.GsonParser.fromJson(parArray.getJSONObject(i).toString(), HotTypeListItem.class));
                        }
                        location.setHotTypeList(hotTypeItems);
                    }

                    if (loc.optJSONArray("hotManuList") != null) {
                        ArrayList<HotManuListItem> hotManuItems = new ArrayList<HotManuListItem>();
                        JSONArray parArray1 = loc.optJSONArray("hotManuList");
                        for (int i = 0; i < parArray1.length(); i++) {
                            hotManuItems.add(GsonUtil.GsonParser.fromJson(parArray1.getJSONObject(i).toString(), HotManuListItem.class));
                        }

                        // Unlike the type list, the manu list is set only when it is non-empty.
                        if (hotManuItems.size() > 0) {
                            location.setHotManuList(hotManuItems);
                        }
                    }

                    if (loc.has("guideInfo")) {
                        // optString turns a nested guideInfo object into its JSON text, which Gson
                        // then parses.
                        GuideInfo guideInfo = GsonUtil.GsonParser.fromJson(loc.optString("guideInfo"), GuideInfo.class);
                        if (guideInfo != null) {
                            location.setGuideInfo(guideInfo);
                        }
                    }

                    // Stored whenever the hotLocation object exists, even if none of its three
                    // parts were present.
                    filterMap.put("hotLocation", location);
                }


                if (jo.optJSONArray("searchLocation") != null) {
                    List<SearchLocationBean> hotTypeItems = new ArrayList<SearchLocationBean>();

                    JSONArray parArray = jo.optJSONArray("searchLocation");

                    for (int i = 0; i < parArray.length(); i++) {
                        // Each element, object or not, is converted through its toString text. The
                        // list is stored only when non-empty.
                        hotTypeItems.add(GsonUtil.GsonParser.fromJson(jo.optJSONArray("searchLocation").get(i).toString(), SearchLocationBean.class));
                    }


                    if (hotTypeItems.size() > 0) {
                        filterMap.put("searchLocation", hotTypeItems);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return filterMap;
    }

    /**
     * 解析快速参数项
     */
    private static ProductFilterItem parseQuickParamItem(JSONObject obj, String selectedParamValue) {
        // Returns null only for null input. Otherwise it returns an item whose fields are set only
        // for the keys present.
        ProductFilterItem item = null;
        if (obj != null) {
            item = new ProductFilterItem();
            if (obj.has("name")) {
                item.setName(obj.optString("name"));
            }

            if (obj.has("isHide")) {
                item.setIsHide(obj.optInt("isHide"));
            }

            if (obj.has("data")) {
                JSONArray itemArray = obj.optJSONArray("data");

                // Data is set only when at least one bean was parsed, so an empty or absent array
                // leaves it unset.
                ArrayList<ProductSearchParamBean> beans = parseParamBeans(itemArray, selectedParamValue);
                if (beans != null && beans.size() > 0) {
                    item.setData(beans);
                }

            }
        }

        return item;
    }

    /**
     * 解析筛选内容
     */
    private static ArrayList<ProductSearchParamBean> parseParamBeans(JSONArray itemArray, String selectedParamValue) {
        // Returns null for a null or empty array. Otherwise it returns a list, which is empty if
        // no element is an object.
        ArrayList<ProductSearchParamBean> beans = null;
        if (itemArray != null && itemArray.length() > 0) {
            beans = new ArrayList<ProductSearchParamBean>();
            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject bean = itemArray.optJSONObject(i);
                if (bean != null) {
                    ProductSearchParamBean paramBean = new ProductSearchParamBean();

                    if (bean.has("paramVal")) {
                        paramBean.setParamVal(bean.optString("paramVal"));
                    }
                    if (bean.has("key")) {
                        paramBean.setKey(bean.optString("key"));
                    }

                    if (bean.has("checked")) {
                        paramBean.setCheck(bean.optInt("checked") == 1 ? true : false);
                    }

                    // Same rule as the brand entries: a matching selectedParamValue forces checked
                    // to true but never clears a server check. For example, "a" matches paramVal
                    // "a" with checked 0, and the bean becomes checked.
                    if (!TextUtils.isEmpty(selectedParamValue) && selectedParamValue.equals(paramBean.getParamVal())) {
                        paramBean.setCheck(true);
                    }

                    if (bean.has("icon")) {
                        paramBean.setIcon(bean.optString("icon"));
                    }
                    beans.add(paramBean);
                }
            }
        }
        return beans;
    }
}
