/*
 * Loads two things for the product category screen: quick-purchase products with hot words, and
 * the main category list. loadFastChare parses one response into a map and shows whichever of its
 * two lists are present. loadCategory falls back to a bundled default category text both when the
 * response is empty and when the request fails. The view therefore sees failure only when parsing
 * yields null or, on error, when no default text exists. Parsing runs before observeOn, results
 * reach the view on the main thread, and each subscription is kept in disposables.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.ProductMainCategoryItem;
import com.obtavel.android.product.contract.ProductCategoryContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class FastPurchasePresenter extends ProductCategoryContract.ProductCategoryPresenter {
    @Override
    public void loadFastChare() {
        if(model == null || view == null)
            return;
        disposables.add(model.getFastChare().map(new Function<String, Map>() {
            @Override
            public Map apply(String s) throws Exception {
                return CheckPriceJsonParser.parseFastProducts(s);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                if(map == null || view == null)
                    return;
                // Each key is checked on its own, so a map holding only one list still shows that
                // list. For example, a map with just fastChare shows hot words and leaves products
                // untouched.
                if(map.containsKey("fastProducts")){
                    List products = (List)map.get("fastProducts");
                    view.showFastProducts(products);
                }
                if(map.containsKey("fastChare")){
                    List products = (List)map.get("fastChare");
                    view.showHotWords(products);
                }
            }
        }, new Consumer<Throwable>() {
            // Failures are ignored, so the view gets no error state from this request.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    @Override
    public void loadCategory() {
        if(view == null || model == null)
            return;
        // onRequestStart is sent before subscribing. Every outcome below ends in onRequestEnd or
        // onRequestFailed unless the view is gone by then.
        view.onRequestStart();
        disposables.add(model.getProductCategory().map(new Function<String, ArrayList<ProductMainCategoryItem>>() {
            @Override
            public ArrayList<ProductMainCategoryItem> apply(String s) throws Exception {
                // an empty answer falls back to the bundled default categories
                return CheckPriceJsonParser.parseMainCategories(TextUtils.isEmpty(s) ? ProductUrls.readDefaultPriceCate(MAppliction.getInstance()) : s);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<ProductMainCategoryItem>>() {
            @Override
            public void accept(ArrayList<ProductMainCategoryItem> productMainCategoryItems) throws Exception {
                if(view != null) {
                    if (productMainCategoryItems == null)
                        view.onRequestFailed();
                    else {
                        view.onRequestEnd();
                        view.showCategories(productMainCategoryItems);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null)
                    return;
                // The default text is read again here because this path is reached when the
                // request or the map step throws.
                String defaultData = ProductUrls.readDefaultPriceCate(MAppliction.getInstance());
                if(!TextUtils.isEmpty(defaultData)){
                    ArrayList<ProductMainCategoryItem> categoryItems = CheckPriceJsonParser.parseMainCategories(defaultData);
                    if (categoryItems == null)
                        view.onRequestFailed();
                    else {
                        view.onRequestEnd();
                        view.showCategories(categoryItems);
                    }
                }else{
                    view.onRequestFailed();
                }
            }
        }));
    }
}
