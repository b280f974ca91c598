/*
 * Loads ads and the main menu for a category type and shows them in the view. loadBmsAd maps the
 * type ids "2", "1" and "5" to ad URLs and parses the response into a map. It shows the "topad"
 * entry through showAdBottom and the "rankAd" entry through showAdTop. loadMainMenu fetches and
 * parses the menu for a type, sets the category position from menuType, then shows the menu or a
 * failure. menuType is shared state, written by isValidMenu on the main thread just before it is
 * read.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.model.Admodel;
import com.obtavel.android.product.contract.BmsAdContract;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;

public class RankMenuPresenter extends BmsAdContract.BmsAdPresenter {
    /**
     * Category position passed to showCategoryPosition. It is 0 until isValidMenu sets it to 0 for
     * types "1" and "5", or to 3 for "2".
     */
    private int menuType = 0;//适用菜单

    /**
     * Accepts only "1", "2" and "5". For example, isValidMenu("2") sets menuType to 3 and returns
     * true, while isValidMenu("3") returns false and leaves menuType unchanged.
     */
    private boolean isValidMenu(String typeId) {
        if (TextUtils.isEmpty(typeId) || (!typeId.equals("1") && !typeId.equals("2") && !typeId.equals("5")))
            return false;
        if (typeId.equals("5") || typeId.equals("1"))
            menuType = 0;
        else
            menuType = 3;
        return true;
    }

    @Override
    public void loadBmsAd(String typeId) {
        // An empty type id, model or view stops the request before any URL is chosen.
        if (TextUtils.isEmpty(typeId) || model == null || view == null)
            return;
        String adUrl = null;
        if (typeId.equals("2"))
            adUrl = ProductUrls.APP_ADS_MOBILE_URL;
        else if (typeId.equals("1"))
            adUrl = ProductUrls.APP_ADS_NB_URL;
        else if (typeId.equals("5"))
            adUrl = ProductUrls.APP_ADS_JD_URL;
        // Any other type id leaves adUrl null, so no request is made.
        if (TextUtils.isEmpty(adUrl))
            return;
        disposables.add(
                model.getBMSAd(adUrl)
                        .map(new Function<String, Map>() {
                            @Override
                            public Map apply(String response) throws Exception {
                                return CheckPriceJsonParser.parseTopAds(response);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Map>() {
                            @Override
                            public void accept(Map map) throws Exception {
                                // The map may hold both ads, one or neither, and each entry
                                // present is shown on its own.
                                if (map == null || view == null)
                                    return;
                                if (map.containsKey("topad"))
                                    view.showAdBottom((Admodel) map.get("topad"));
                                if (map.containsKey("rankAd"))
                                    view.showAdTop((Admodel) map.get("rankAd"));
                            }
                        }, new Consumer<Throwable>() {
                            // A failed ad request is ignored, and the view is not told.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }

    @Override
    public void loadMainMenu(final String type, final String categoryId) {
        if (model == null || view == null)
            return;
        // onRequestStart is followed by either onRequestEnd or onRequestFailed in the callbacks
        // below.
        view.onRequestStart();
        disposables.add(
                model.getMainMenuProduct(type)
                        .map(new Function<String, ArrayList<ProductMainMenuItem>>() {
                            @Override
                            public ArrayList<ProductMainMenuItem> apply(String s) throws Exception {
                                // categoryId is used only for parsing, not for the request itself.
                                return CheckPriceJsonParser.parseHotMenus(s, categoryId);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ArrayList<ProductMainMenuItem>>() {
                            @Override
                            public void accept(ArrayList<ProductMainMenuItem> productMainMenuList) throws Exception {
                                if (view == null)
                                    return;
                                // The category position is sent before the list is checked, so it
                                // is updated even when the menu turns out empty. For an
                                // unsupported type nothing is sent.
                                if (isValidMenu(type))
                                    view.showCategoryPosition(menuType);
                                // A null or empty list counts as a failure.
                                if (productMainMenuList == null || productMainMenuList.size() == 0) {
                                    view.onRequestFailed();
                                    return;
                                }
                                view.onRequestEnd();
                                view.showMainMenu(productMainMenuList);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view != null)
                                    view.onRequestFailed();
                            }
                        })
        );
    }
}
