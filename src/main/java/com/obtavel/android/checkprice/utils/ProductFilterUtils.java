/*
 * Static helpers for a product filter screen. They sync checked flags across lists of parameter
 * options, brand products and menu children by matching keys, and turn the chosen filter rows into
 * a request map. They also convert price ranges between low/high fields and text labels.
 * buildFilterParams is the main path: it sends each ProductFilterItem to brand, price, stop or
 * general handling, using the private joiners plus getPriceParam and getSelectedParamVal. Many
 * methods change the passed lists or beans in place and return the same reference, so a caller may
 * use or ignore the result. A few helpers size a RecyclerView and style a filter button.
 */
package com.obtavel.android.checkprice.utils;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.common.ContextColorHelper;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ClassName : ProductFilterUtils
 */
public class ProductFilterUtils {

    /**
     * Removes entries whose key and value both equal the given pair, then appends a fresh
     * FilterProduct holding that pair, so the pair ends up last. For example, [{a,1},{b,2}] with
     * (a,1) becomes [{b,2},{a,1}]. A null list comes back as null and nothing is added. applyAll
     * is not read here.
     */
    public static ArrayList<FilterProduct> replacePriceFilter(boolean applyAll, String priceKey, String priceValue, ArrayList<FilterProduct> filterProducts) {
        if (filterProducts == null) {
            return filterProducts;
        }
        for (int i = 0; i < filterProducts.size(); i++) {
            FilterProduct bean = filterProducts.get(i);
            String pricekey;
            // Entries that are null or have an empty key are never removed.
            if (bean != null && !TextUtils.isEmpty(pricekey = bean.getPricekey())) {
                String priceValue2 = bean.getPriceValue();
                if (!TextUtils.isEmpty(priceValue2) && pricekey.equals(priceKey) && priceValue2.equals(priceValue)) {
                    filterProducts.remove(i);
                }
            }
        }
        FilterProduct newFilter = new FilterProduct();
        newFilter.setPricekey(priceKey);
        newFilter.setPriceValue(priceValue);
        filterProducts.add(newFilter);
        return filterProducts;
    }
    /*** 同步某一个参数指标的选中状态*/
    public static List<ProductSearchParamBean> updateParamCheck(List<ProductSearchParamBean> data, ProductSearchParamBean filterItem) {
        if (data == null || filterItem == null) {
            return data;
        }
        // Copies filterItem's check flag onto the first bean in data whose non-empty key matches,
        // then returns at once. Later beans with the same key keep their flag, and when nothing
        // matches data is returned unchanged.
        String key = filterItem.getKey();
        boolean check = filterItem.isCheck();
        for (int i = 0; i < data.size(); i++) {
            ProductSearchParamBean paramBean = data.get(i);
            if (paramBean != null) {
                String paramKey = paramBean.getKey();
                if (!TextUtils.isEmpty(paramKey) && paramKey.equals(key)) {
                    paramBean.setCheck(check);
                    return data;
                }
            }
        }
        return data;
    }
    /**
     * Sets check to true on every bean in allParams whose key equals a non-empty key from
     * matchingParams. It never clears a flag, so beans that were already checked stay checked. If
     * either list is null or empty, allParams is returned untouched. This is a nested loop,
     * matchingParams × allParams.
     */
    public static List<ProductSearchParamBean> checkMatchingParams(List<ProductSearchParamBean> allParams, List<ProductSearchParamBean> matchingParams) {
        if (matchingParams == null || matchingParams.size() == 0 || allParams == null || allParams.size() == 0) {
            return allParams;
        }
        for (int i = 0; i < matchingParams.size(); i++) {
            ProductSearchParamBean ppb = matchingParams.get(i);
            if (ppb != null) {
                String key = ppb.getKey();
                if (!TextUtils.isEmpty(key)) {
                    for (int j = 0; j < allParams.size(); j++) {
                        ProductSearchParamBean cp = allParams.get(j);
                        if (cp != null && key.equals(cp.getKey())) {
                            cp.setCheck(true);
                        }
                    }
                }
            }
        }
        return allParams;
    }
    /**
     * A row named "品牌" (brand) goes to "manuId", type 1 to "price", type 2 to "stop", and every
     * other row to "paramVal". The name test runs before the type test, so a brand row ignores its
     * type. Returns null for a null list; otherwise "paramVal" is always present, and is "" when
     * no general row has a value.
     */
    public static Map buildFilterParams(ArrayList<ProductFilterItem> filterItems) {
        Map paramMap;
        if (filterItems != null) {
            paramMap = new HashMap();
            int count = filterItems.size();
            StringBuilder paramValBuilder = new StringBuilder();
            for (int i = 0; i < count; i++) {
                ProductFilterItem item = filterItems.get(i);
                if (item != null) {
                    String itemName = item.getName();
                    if (!TextUtils.isEmpty(itemName) && itemName.equals("品牌")) {
                        // The brand row's selected products' values are joined with "-". If
                        // several rows map to the same key, the later put replaces the earlier
                        // one.
                        paramMap.put("manuId", joinPriceValues(item.getSelectProducts()));
                    } else if (item.getType() == 1) {
                        // getPriceParam can return null when no option is checked and no usable
                        // range is typed, so "price" may map to null.
                        paramMap.put("price", getPriceParam(item));
                    } else if (item.getType() == 2) {
                        paramMap.put("stop", getSelectedParamVal(item));
                    } else {
                        // Each general row's selected values are joined with "-", and rows are
                        // chained with "-" as well. For example, rows giving "a-b" and "c" produce
                        // paramVal "a-b-c".
                        String paramVal = joinParamVals(item.getSelectParam());
                        if (!TextUtils.isEmpty(paramVal)) {
                            // The separator goes in only between non-empty row values, so rows
                            // with nothing selected add no extra "-".
                            if (paramValBuilder.length() > 0) {
                                paramValBuilder.append("-" + paramVal);
                            } else {
                                paramValBuilder.append(paramVal);
                            }
                        }
                    }
                }
            }
            paramMap.put("paramVal", paramValBuilder.toString());
        } else {
            paramMap = null;
        }
        return paramMap;
    }

    /**
     * Matches by pricekey only; priceValue is ignored. Returns the first matching index, or -1
     * when either argument is null, bean's key is empty, or nothing matches.
     */
    public static int indexOfPrice(List<FilterProduct> filterProducts, FilterProduct bean) {
        if (filterProducts == null || bean == null) {
            return -1;
        }
        String key = bean.getPricekey();
        if (!TextUtils.isEmpty(key)) {
            for (int i = 0; i < filterProducts.size(); i++) {
                FilterProduct filterProduct = filterProducts.get(i);
                if (key.equals(filterProduct.getPricekey())) {
                    return i;
                }
            }
        }
        return -1;
    }
    /*** 查找包含指定item index位于哪个index*/
    public static int indexOfFilterItem(ArrayList<ProductFilterItem> items, String itemName) {
        // Compares names exactly and returns the first match. Null rows are skipped, and an empty
        // name returns -1 without searching.
        if (TextUtils.isEmpty(itemName) || items == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            ProductFilterItem filterItem = items.get(i);
            if (filterItem != null && itemName.equals(filterItem.getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same as indexOfPrice but for param beans matched by key: first index, or -1 for null input,
     * an empty key or no match.
     */
    public static int indexOfParam(List<ProductSearchParamBean> data, ProductSearchParamBean filterItem) {
        if (data == null || filterItem == null) {
            return -1;
        }
        String key = filterItem.getKey();
        if (!TextUtils.isEmpty(key)) {
            for (int i = 0; i < data.size(); i++) {
                ProductSearchParamBean pd = data.get(i);
                if (key.equals(pd.getKey())) {
                    return i;
                }
            }
        }
        return -1;
    }
    /*** 将params中的pricekey以,分隔拼接成字符串*/
    public static String joinPriceKeys(List<FilterProduct> params) {
        // Unlike joinParamKeys, params has no null check here, so callers must pass a list. The
        // "," goes before every element except the one at index 0.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < params.size(); i++) {
            FilterProduct bean = params.get(i);
            if (bean != null) {
                if (i == 0) {
                    sb.append(bean.getPricekey());
                } else {
                    sb.append("," + bean.getPricekey());
                }
            }
        }
        return sb.toString();
    }

    /*** 返回选中的filterProducts
     */
    public static ArrayList<FilterProduct> getCheckedProducts(List<FilterProduct> data) {
        // Returns null rather than an empty list when data is null or empty. Otherwise it gives a
        // new list with the same bean objects, so later changes to a bean show up in both lists.
        if (data == null || data.size() == 0) {
            return null;
        }
        ArrayList<FilterProduct> checked = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            FilterProduct item = data.get(i);
            String pricekey = item != null ? item.getPricekey() : null;
            // The "全部品牌" (all brands) entry is left out even when checked, as are entries with an
            // empty key.
            if (item != null && item.isCheck()
                    && !TextUtils.isEmpty(pricekey) && !pricekey.equals("全部品牌")) {
                checked.add(item);
            }
        }
        return checked;
    }
    /**
     * Joins priceValue with "-". The separator depends on whether the index is the last one, so
     * [{"12"},{"34"}] gives "12-34". A null list gives "".
     */
    public static String joinPriceValues(List<FilterProduct> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                FilterProduct bean = params.get(i);
                if (bean != null) {
                    if (i == params.size() - 1) {
                        sb.append(bean.getPriceValue());
                    } else {
                        sb.append(bean.getPriceValue() + "-");
                    }
                }
            }
        }
        return sb.toString();
    }
    /**
     * Joins keys with ","; a null list gives "".
     */
    public static String joinParamKeys(List<ProductSearchParamBean> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                ProductSearchParamBean bean = params.get(i);
                if (bean != null) {
                    if (i == 0) {
                        sb.append(bean.getKey());
                    } else {
                        sb.append("," + bean.getKey());
                    }
                }
            }
        }
        return sb.toString();
    }
    public static List<ProductSearchParamBean> getCheckedParams(List<ProductSearchParamBean> data) {
        // Returns null for null or empty input. Otherwise it returns the checked beans in their
        // original order, and the list may be empty if none are checked.
        if (data == null || data.size() == 0) {
            return null;
        }
        List<ProductSearchParamBean> checked = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ProductSearchParamBean item = data.get(i);
            boolean isChecked = item != null && item.isCheck();
            if (isChecked) {
                checked.add(item);
            }
        }
        return checked;
    }
    /*** 将筛选条件中的参数参数列表拼接成字符串*/
    private static String joinParamVals(List<ProductSearchParamBean> params) {
        // Uses the same "-" scheme as joinPriceValues but over paramVal. buildFilterParams uses it
        // for general rows and getQuickParamVal for checked options; a null list gives "".
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                ProductSearchParamBean bean = params.get(i);
                if (bean != null) {
                    if (i == params.size() - 1) {
                        sb.append(bean.getParamVal());
                    } else {
                        sb.append(bean.getParamVal() + "-");
                    }
                }
            }
        }
        return sb.toString();
    }
    /*** 从一组price select=1param中获取 xx-xx 格式price*/
    private static String getPriceParam(ProductFilterItem item) {
        // A checked preset option wins: the paramVal of the first checked bean in getData() is
        // used as is, and the typed range is only consulted if that is empty.
        if (item == null) {
            return null;
        }
        String price = null;
        List<ProductSearchParamBean> selectParam = item.getData();
        if (selectParam != null && selectParam.size() > 0) {
            for (ProductSearchParamBean param : selectParam) {
                if (param != null && param.isCheck()) {
                    price = param.getParamVal();
                    break;
                }
            }
        }
        // The fallback logs a Umeng analytics event and then builds "low-high" from the typed
        // fields.
        if (TextUtils.isEmpty(price)) {
            MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_list_shaixuan", "price");
            int low = 0;
            int high = 0;
            // A failed parse leaves that value at 0. Because low is parsed first, an error on low
            // also leaves high unparsed at 0.
            try {
                low = Integer.parseInt(item.getPriceLow());
                high = Integer.parseInt(item.getPriceHeight());
            } catch (NumberFormatException e) {
            }
            // When both values are 0, price stays null. If low > high, the pair is swapped, so
            // 3000 and 1000 give "1000-3000".
            if (low != 0 || high != 0) {
                if (low > high) {
                    if (high == 0) {
                        // Only a low value was given (high is 0), so the upper end is filled with
                        // 10000000. For example, low "500" with high "" gives "500-10000000".
                        price = low + "" + "-" + 10000000;
                    } else {
                        price = high + "" + "-" + low;
                    }
                } else {
                    price = low + "" + "-" + high;
                }
            }
        }
        return price;
    }
    /*** 从筛选条件item中获取选中的paramVal 用于拼接成参数 如stop指标*/
    private static String getSelectedParamVal(ProductFilterItem item) {
        // Defaults to "0" when item is null, has no data, or has nothing checked. Otherwise it
        // returns the first checked option's paramVal.
        String paramVal = "0";
        List<ProductSearchParamBean> selectParam = item == null ? null : item.getData();
        if (selectParam != null && selectParam.size() > 0) {
            for (ProductSearchParamBean param : selectParam) {
                if (param != null && param.isCheck()) {
                    paramVal = param.getParamVal();
                    break;
                }
            }
        }
        return paramVal;
    }

    /*** 清空筛选条件结果*/
    public static void resetFilterSelections(ArrayList<ProductFilterItem> filterItems) {
        // For each non-null row, clears both selection lists to null, sets the typed prices to "",
        // and unchecks every option and product. After this, getPriceParam finds nothing checked
        // and no parsable range, so it returns null.
        if (filterItems == null) {
            return;
        }
        int count = filterItems.size();
        for (int i = 0; i < count; i++) {
            ProductFilterItem filterItem = filterItems.get(i);
            if (filterItem != null) {
                filterItem.setSelectParam(null);
                filterItem.setSelectProducts(null);
                filterItem.setPriceLow("");
                filterItem.setPriceHeight("");
                uncheckParams(filterItem.getData());
                uncheckProducts(filterItem.getProducts());
            }
        }
    }
    /*** 使用设定的价格选择范围作为搜索条件；
     */
    public static ProductFilterItem applyPriceRangeSelection(ProductFilterItem priceItem) {
        // Builds the same label text the preset price options use as keys, then checks the option
        // whose key equals it. "100","500" gives "100-500"; "100" with "" or "0" gives "100以上"
        // (100 and above); "" or "0" with "500" gives "500以下" (500 and below). When neither side
        // has a value, the plain low + "-" + high join is kept.
        if (priceItem == null) {
            return priceItem;
        }
        String priceLow = priceItem.getPriceLow();
        String priceUp = priceItem.getPriceHeight();
        String priceParam = priceLow + "-" + priceUp;
        if (!TextUtils.isEmpty(priceLow) && !priceLow.equals("0")
                && !TextUtils.isEmpty(priceUp) && !priceUp.equals("0")) {
            priceParam = priceLow + "-" + priceUp;
        } else if (!TextUtils.isEmpty(priceLow) && !priceLow.equals("0")
                && (TextUtils.isEmpty(priceUp) || priceUp.equals("0"))) {
            priceParam = priceLow + "以上";
        } else if ((TextUtils.isEmpty(priceLow) || priceLow.equals("0"))
                && !TextUtils.isEmpty(priceUp) && !priceUp.equals("0")) {
            priceParam = priceUp + "以下";
        }
        List<ProductSearchParamBean> selectParam = priceItem.getData();
        // All options are unchecked first, so at most one stays checked, and none does if no key
        // matches the label.
        uncheckParams(selectParam);
        if (!TextUtils.isEmpty(priceParam) && selectParam != null) {
            for (int i = 0; i < selectParam.size(); i++) {
                ProductSearchParamBean param = selectParam.get(i);
                String paramKey = param.getKey();
                if (priceParam.equals(paramKey)) {
                    selectParam.get(i).setCheck(true);
                    return priceItem;
                }
            }
        }
        return priceItem;
    }

    public static void uncheckProducts(List<FilterProduct> filterProducts) {
        if (filterProducts == null) {
            return;
        }
        for (int i = 0; i < filterProducts.size(); i++) {
            FilterProduct item = filterProducts.get(i);
            if (item != null) {
                item.setCheck(false);
            }
        }
    }
    /**
     * Casts each of the first count elements of result to ProductMainMenuItem, so count must not
     * exceed the list size. Clears the check flag on every non-null child of each group.
     */
    public static ArrayList uncheckMenuItems(ArrayList result, int count) {
        for (int i = 0; i < count; i++) {
            ProductMainMenuItem groupItem = (ProductMainMenuItem) result.get(i);
            if (groupItem != null && groupItem.getArrayList() != null) {
                ArrayList<PriceMainChildMenuItem> items = groupItem.getArrayList();
                int size = items.size();
                for (int j = 0; j < size; j++) {
                    PriceMainChildMenuItem item = items.get(j);
                    if (item != null) {
                        item.setCheck(false);
                    }
                }
            }
        }
        return result;
    }
    /*** 清空 items 的选中状态
     */
    public static void uncheckParams(List<ProductSearchParamBean> items) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ProductSearchParamBean item = items.get(i);
            if (item != null) {
                item.setCheck(false);
            }
        }
    }
    /**
     * Removes the first entry whose non-empty key equals productItem's key; otherwise it appends
     * productItem itself. Calling it twice with the same key restores the list's original
     * membership.
     */
    public static ArrayList<FilterProduct> toggleProduct(ArrayList<FilterProduct> products, FilterProduct productItem) {
        if (products == null || productItem == null) {
            return products;
        }
        String pricekey = productItem.getPricekey();
        boolean exits = false;
        int posExist = 0;
        for (int i = 0; i < products.size(); i++) {
            FilterProduct product = products.get(i);
            if (product != null) {
                String pricekeyKey = product.getPricekey();
                if (!TextUtils.isEmpty(pricekeyKey) && pricekeyKey.equals(pricekey)) {
                    exits = true;
                    posExist = i;
                    break;
                }
            }
        }
        if (exits) {
            products.remove(posExist);
        } else {
            products.add(productItem);
        }
        return products;
    }
    /**
     * The RecyclerView must sit in a LinearLayout, because its layout params are cast to
     * LinearLayout.LayoutParams. setLayoutParams is called again so the new height triggers a
     * layout pass.
     */
    public static void setRecyclerHeight(RecyclerView recyclerView, int heightPx) {
        if (recyclerView == null) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (lp != null) {
            lp.height = heightPx;
            recyclerView.setLayoutParams(lp);
        }
    }
    /**
     * Up to 12 items wrap their content. From 13 items on, the height is fixed at 231dp, converted
     * to pixels by DensityUtils.dpToPx.
     */
    public static void setRecyclerHeightByCount(RecyclerView recyclerView, int itemCount) {
        if (recyclerView == null) {
            return;
        }
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (itemCount > 12) {
            height = DensityUtils.dpToPx(231.0F);
        }
        setRecyclerHeight(recyclerView, height);
    }
    /**
     * Reverses the labels built by applyPriceRangeSelection into the low/high fields. selectPrice
     * must be non-null whenever priceRange has text.
     */
    public static void parsePriceRange(ProductFilterItem selectPrice, String priceRange) {
        if (TextUtils.isEmpty(priceRange)) {
            return;
        }
        // Spaces are removed and the text is split at the first "-", so "100 - 500" sets low "100"
        // and high "500".
        if (priceRange.contains("-")) {
            priceRange = priceRange.replaceAll(" ", "");
            int index = priceRange.indexOf("-");
            String low = priceRange.substring(0, index);
            String height = priceRange.substring(index + 1, priceRange.length());
            selectPrice.setPriceLow(low);
            selectPrice.setPriceHeight(height);
        } else {
            // Without a dash, all digits in the text are kept and everything else is dropped.
            // "500以下" sets low "0" and high "500"; "100以上" sets low "100" and high "". Text with
            // neither suffix leaves both fields unchanged.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < priceRange.length(); i++) {
                if (priceRange.charAt(i) >= '0' && priceRange.charAt(i) <= '9') {
                    sb.append(priceRange.charAt(i));
                }
            }
            if (priceRange.contains("以下")) {
                selectPrice.setPriceLow("0");
                selectPrice.setPriceHeight(sb.toString());
            } else if (priceRange.contains("以上")) {
                selectPrice.setPriceLow(sb.toString());
                selectPrice.setPriceHeight("");
            }
        }
    }
    public static void styleFilterButton(RelativeLayout layoutExist, TextView btnContent, String values, boolean exits) {
        final int textColor;
        final int bgRes;
        // The flag chooses one of two color and background pairs. The color resource is resolved
        // through the TextView's own context.
        if (exits) {
            textColor = R.color.color_040F29;
            bgRes = R.drawable.price_filter_btn_xml;
        } else {
            textColor = R.color.color_main_blue;
            bgRes = R.drawable.product_filter_selected_corner_shape;
        }
        btnContent.setText(values);
        btnContent.setTextColor(ContextColorHelper.INSTANCE.getColor(btnContent.getContext(), textColor));
        layoutExist.setBackgroundResource(bgRes);
    }
    /**
     * Flips the check flag on every entry whose non-empty key matches, not only the first, so a
     * second call undoes the first. If nothing matches, filterItem is marked checked and appended,
     * which makes the list one longer.
     */
    public static List<FilterProduct> toggleProductCheck(List<FilterProduct> data, FilterProduct filterItem) {
        if (data == null || filterItem == null) {
            return data;
        }
        String pricekey = filterItem.getPricekey();
        boolean exits = false;
        for (int i = 0; i < data.size(); i++) {
            FilterProduct paramBean = data.get(i);
            if (paramBean != null) {
                String paramKey = paramBean.getPricekey();
                if (!TextUtils.isEmpty(paramKey) && paramKey.equals(pricekey)) {
                    exits = true;
                    paramBean.setCheck(!paramBean.isCheck());
                }
            }
        }
        if (!exits) {
            filterItem.setCheck(true);
            data.add(filterItem);
        }
        return data;
    }

    /**
     * First clears every child flag across all groups. Then, for each FilterProduct with a
     * non-empty key and value, it checks every child whose name equals the key and whose manuId
     * equals the value. The result therefore shows exactly the pairs in unCheckedList. Both raw
     * lists are cast element by element.
     */
    public static ArrayList markCheckedMenuItems(ArrayList data, ArrayList unCheckedList) {
        if (unCheckedList == null || data == null) {
            return data;
        }
        int checkListSize = unCheckedList.size();
        int size = data.size();
        data = uncheckMenuItems(data, size);
        for (int i = 0; i < checkListSize; i++) {
            FilterProduct filterProduct = (FilterProduct) unCheckedList.get(i);
            if (filterProduct == null) {
                continue;
            }
            String pricekey = filterProduct.getPricekey();
            String priceValue = filterProduct.getPriceValue();
            if (TextUtils.isEmpty(pricekey)
                    || TextUtils.isEmpty(priceValue)) {
                continue;
            }
            for (int j = 0; j < size; j++) {
                ProductMainMenuItem groupItem = (ProductMainMenuItem) data.get(j);
                if (groupItem == null) {
                    continue;
                }
                if (groupItem.getArrayList() != null) {
                    ArrayList<PriceMainChildMenuItem> items = groupItem.getArrayList();
                    int count = items.size();
                    for (int k = 0; k < count; k++) {
                        PriceMainChildMenuItem childItem = items.get(k);
                        if (childItem == null) {
                            continue;
                        }
                        String name = childItem.getName();
                        String manuId = childItem.getManuId();
                        if (pricekey.equals(name) && priceValue.equals(manuId)) {
                            childItem.setCheck(true);
                        }
                    }
                }
            }
        }
        return data;
    }
    /**
     * Copies product's check flag onto the first entry with the same non-empty pricekey and stops
     * there. Later duplicates and unmatched lists are left unchanged.
     */
    public static List<FilterProduct> updateProductCheck(List<FilterProduct> allProducts, FilterProduct product) {
        if (allProducts == null || product == null) {
            return allProducts;
        }
        String pricekey = product.getPricekey();
        boolean check = product.isCheck();
        for (int i = 0; i < allProducts.size(); i++) {
            FilterProduct paramBean = allProducts.get(i);
            if (paramBean != null) {
                String pk = paramBean.getPricekey();
                if (!TextUtils.isEmpty(pk) && pk.equals(pricekey)) {
                    paramBean.setCheck(check);
                    return allProducts;
                }
            }
        }
        return allProducts;
    }
    /**
     * Works like checkMatchingParams but matches products by pricekey. It only ever sets check to
     * true, and returns unCheckedProducts untouched when either list is null or empty.
     */
    public static List<FilterProduct> checkMatchingProducts(List<FilterProduct> unCheckedProducts, List<FilterProduct> checkProducts) {
        if (checkProducts == null || checkProducts.size() == 0
                || unCheckedProducts == null || unCheckedProducts.size() == 0) {
            return unCheckedProducts;
        }
        for (int i = 0; i < checkProducts.size(); i++) {
            FilterProduct bean = checkProducts.get(i);
            if (bean == null) {
                continue;
            }
            String checkKey = bean.getPricekey();
            if (TextUtils.isEmpty(checkKey)) {
                continue;
            }
            for (int j = 0; j < unCheckedProducts.size(); j++) {
                FilterProduct cp = unCheckedProducts.get(j);
                if (cp == null) {
                    continue;
                }
                if (checkKey.equals(cp.getPricekey())) {
                    cp.setCheck(true);
                }
            }
        }
        return unCheckedProducts;
    }

    /**
     * The paramVal of the quick filter rows as they are checked now: each row's checked values
     * joined with "-", rows joined with "-" too, as buildFilterParams joins them.
     */
    public static String getQuickParamVal(List<ProductFilterItem> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (ProductFilterItem item : items) {
                // This reads the checked flags in getData(), whereas buildFilterParams joins
                // getSelectParam(), so the two results can differ. Empty data makes
                // getCheckedParams return null, which joinParamVals turns into "", so that row is
                // skipped.
                String paramVal = item == null ? null : joinParamVals(getCheckedParams(item.getData()));
                if (!TextUtils.isEmpty(paramVal)) {
                    sb.append(sb.length() > 0 ? "-" : "").append(paramVal);
                }
            }
        }
        return sb.toString();
    }
}
