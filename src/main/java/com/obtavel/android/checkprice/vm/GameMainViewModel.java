/*
 * Loads game counts and quick-filter options from the request layer and turns the filter JSON into
 * model objects. setFilterValues stores the current manufacturer choice, which loadQuickParam
 * later hands to parseFilterParams so that choice shows as checked. setCallback must be called for
 * parsed quick filters to reach the screen. parseFilterParams builds a map keyed "manu",
 * "quick_param_list" and "all_quick_hide", and passes each parList entry to parseFilterItem and
 * its options to parseSearchParams.
 */
package com.obtavel.android.checkprice.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.request.GameMainListRequest;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.FilterCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Consumer;

//游戏筛选
public class GameMainViewModel extends MVVMViewModel<GameMainListRequest> {
    /**
     * Set only by loadGameNum, and only when the reported total is zero.
     */
    public MutableLiveData<String> emptyHint = new MutableLiveData<>();
    private String selectedManuValue;
    private String selectedPriceValue;
    private String selectedSortValue;
    private ProductMainData mainData;
    /**
     * Holds the formatted count string; null means the response had no data or the request failed.
     */
    public MutableLiveData<String> gameNumText = new MutableLiveData<>();
    private FilterCallback callback;


    /**
     * The payload is a JSON object: a totalNumber of 0 also posts the empty hint, while
     * numberFormat is published in every case where data is present.
     */
    public void loadGameNum(String param) {
        observe(iRequest.getGameNumList(param))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> data) throws Throwable {

                        if (data != null && !TextUtils.isEmpty(data.getData())) {

                            int totalNumber = JSON.parseObject(data.getData()).getInteger("totalNumber");
                            String numberFormat = JSON.parseObject(data.getData()).getString("numberFormat");

                            if (totalNumber == 0) {
                                emptyHint.setValue("暂无匹配游戏\n更换筛选条件试试吧");
                            }
                            gameNumText.setValue(numberFormat);
                        } else {
                            gameNumText.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                        gameNumText.setValue(null);
                    }
                });
    }


    /**
     * param is both the request argument and the quick-filter value that parseFilterParams marks
     * as checked. A response without quick_param_list hides the filter, and all_quick_hide being
     * true does the same in a separate check, so onFilterHidden can follow showQuickParam for one
     * response. Nothing happens when the payload is empty or callback is null.
     */
    public void loadQuickParam(String param) {
        observe(iRequest.getQuickParam(param))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> data) throws Throwable {
                        String value = data.getData();
                        if (!TextUtils.isEmpty(value)) {
                            Map collectMap = parseFilterParams(value, selectedManuValue, selectedPriceValue, param);
                            if (collectMap != null && callback != null) {
                                if (collectMap.containsKey("quick_param_list")) {
                                    List<ProductFilterItem> quickItems = (List<ProductFilterItem>) collectMap.get("quick_param_list");
                                    if (quickItems != null && quickItems.size() >= 1) {
                                        // subList gives a view over the parsed list, and for eight
                                        // or more items it keeps indices 0 to 7.
                                        if (quickItems.size() >= 8) {
                                            quickItems = quickItems.subList(0, 8);
                                        }
                                        callback.showQuickParam(quickItems);
                                    }
                                }else{
                                    callback.onFilterHidden();
                                }
                                AppLogger.INSTANCE.log("=============" +collectMap.get("all_quick_hide"));
                                if (collectMap.containsKey("all_quick_hide") && (boolean) collectMap.get("all_quick_hide")) {
                                    callback.onFilterHidden();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Only stores the values, which take effect on the next loadQuickParam call.
     */
    public void setFilterValues(String manuValue, String priceValue, String sortValue) {
        selectedManuValue = manuValue;
        selectedSortValue = sortValue;
        selectedPriceValue = priceValue;
    }

    /**
     * Only the JSONObject constructor here can throw, so input that is not a JSON object returns
     * an empty map with no all_quick_hide key. In loadQuickParam that empty map leads to
     * onFilterHidden because quick_param_list is absent.
     */
    public static Map parseFilterParams(String inputData, String selectedManuValue, String selectedPriceValue, String selectedQuickValue) {
        Map map = new HashMap();
        if (!TextUtils.isEmpty(inputData)) {
            try {
                JSONObject json = new JSONObject(inputData);
                ProductFilterItem manuFilterItem = null;
                //主要用于判断 子项头部数据和筛选数据是否全部需要隐藏
                boolean allQuickHidden = true;
                //厂商
                if (json.has("manu")) {
                    // The manufacturer block lands in the map only when its data array has at
                    // least one element. Its isHide then sets allQuickHidden, with 0 meaning
                    // visible, and any later parList item with isHide 0 can still clear it.
                    // Example: manu isHide 1 plus one quick item with isHide 0 gives
                    // all_quick_hide false.
                    JSONObject manuItem = json.optJSONObject("manu");
                    if (manuItem != null) {
                        manuFilterItem = new ProductFilterItem();
                        if (manuItem.has("name")) {
                            manuFilterItem.setName(manuItem.optString("name"));
                        }
                        if (manuItem.has("paramVal")) {
                            manuFilterItem.setParamVal(manuItem.optString("paramVal"));
                        }
                        if (manuItem.has("isHide")) {
                            manuFilterItem.setIsHide(manuItem.optInt("isHide"));
                        }

                        if (manuItem.has("data")) {
                            JSONArray manuParams = manuItem.optJSONArray("data");
                            if (manuParams != null && manuParams.length() > 0) {
                                ArrayList<FilterProduct> manuProducts = new ArrayList<FilterProduct>();
                                if (manuFilterItem.getIsHide() == 0) {
                                    allQuickHidden = false;
                                } else {
                                    allQuickHidden = true;
                                }
                                for (int i = 0; i < manuParams.length(); i++) {
                                    JSONObject paramObj = manuParams.optJSONObject(i);
                                    if (paramObj != null) {
                                        // id becomes the price value, which is what
                                        // selectedManuValue is compared against, and name becomes
                                        // the price key.
                                        FilterProduct productBean = new FilterProduct();
                                        if (paramObj.has("id")) {
                                            productBean.setPriceValue(paramObj.optString("id"));
                                        }
                                        if (paramObj.has("name")) {
                                            productBean.setPricekey(paramObj.optString("name"));
                                        }
                                        if (paramObj.has("checked")) {
                                            // The server flag is applied first; a match with
                                            // selectedManuValue can only turn the check on, so
                                            // both server-checked and locally selected entries
                                            // come out checked.
                                            productBean.setCheck(paramObj.optInt("checked") == 1 ? true : false);
                                        }
                                        if (!TextUtils.isEmpty(selectedManuValue) && selectedManuValue.equals(productBean.getPriceValue())) {
                                            productBean.setCheck(true);
                                        }
                                        manuProducts.add(productBean);
                                    }
                                }
                                manuFilterItem.setProducts(manuProducts);
                                manuFilterItem.setManu(true);
                                map.put("manu", manuFilterItem);
                            }
                        }
                    }

                }
                //快速筛选
                if (json.has("parList")) {
                    // Entries that are not JSON objects give a null item and are skipped. Items
                    // without usable data are still added, because parseFilterItem returns the
                    // item without data in that case.
                    JSONArray paramArr = json.optJSONArray("parList");
                    List<ProductFilterItem> paramList = new ArrayList();
                    if (paramArr != null && paramArr.length() > 0) {
                        for (int i = 0; i < paramArr.length(); i++) {
                            ProductFilterItem item = parseFilterItem(paramArr.optJSONObject(i), selectedQuickValue);
                            if (item == null) {
                                continue;
                            }
                            if (item.getIsHide() == 0) {
                                allQuickHidden = false;
                            }
                            paramList.add(item);
                        }
                        if (paramList.size() > 0) {
                            map.put("quick_param_list", paramList);
                        }
                    }
                }
                // Written whenever the input parses. It is true unless the manufacturer block with
                // data, or some quick item, reported isHide 0.
                map.put("all_quick_hide", allQuickHidden);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;

    }


    /**
     * Returns null rather than an empty list for a null or empty array, and skips entries that are
     * not objects.
     */
    private static ArrayList<ProductSearchParamBean> parseSearchParams(JSONArray params, String selectedValue) {
        ArrayList<ProductSearchParamBean> productSearchParamList;

        if (params != null && params.length() > 0) {
            productSearchParamList = new ArrayList<>();
            for (int i = 0; i < params.length(); i++) {
                JSONObject itemObj = params.optJSONObject(i);
                if (itemObj != null) {
                    ProductSearchParamBean bean = new ProductSearchParamBean();
                    if (itemObj.has("paramVal")) {
                        bean.setParamVal(itemObj.optString("paramVal"));
                    }
                    if (itemObj.has("key")) {
                        bean.setKey(itemObj.optString("key"));
                    }
                    if (itemObj.has("checked")) {
                        bean.setCheck(itemObj.optInt("checked") == 1 ? true : false);
                    }
                    // As with manufacturers, the selected value only adds a check on top of the
                    // server's checked flag.
                    if (!TextUtils.isEmpty(selectedValue) && selectedValue.equals(bean.getParamVal())) {
                        bean.setCheck(true);
                    }

                    if (itemObj.has("icon")) {
                        bean.setIcon(itemObj.optString("icon"));
                    }
                    productSearchParamList.add(bean);
                }
            }
        } else {
            return null;
        }

        return productSearchParamList;
    }


    /**
     * Returns null only when itemObj is null. Otherwise the item comes back with its name and
     * isHide, and it carries data only when at least one option parsed.
     */
    private static ProductFilterItem parseFilterItem(JSONObject itemObj, String selectedValue) {
        ProductFilterItem filterItem = null;
        if (itemObj != null) {
            filterItem = new ProductFilterItem();
            if (itemObj.has("name")) {
                filterItem.setName(itemObj.optString("name"));
            }

            if (itemObj.has("isHide")) {
                filterItem.setIsHide(itemObj.optInt("isHide"));
            }

            if (itemObj.has("data")) {
                JSONArray params = itemObj.optJSONArray("data");
                ArrayList<ProductSearchParamBean> productSearchParamList = parseSearchParams(params, selectedValue);
                if (productSearchParamList != null && productSearchParamList.size() > 0) {
                    filterItem.setData(productSearchParamList);
                    return filterItem;
                }
            }
        }
        return filterItem;
    }


    public void setCallback(FilterCallback callback) {
        this.callback = callback;
        // Also starts a fresh ProductMainData each time a callback is set.
        mainData = new ProductMainData();
    }


}
