/*
 * Loads the product photos of a class using subcategory, category, price range, brand and product
 * filters. The model returns JSON, and CheckPriceJsonParser.parseClassPhotoResponse turns it into
 * a HashMap keyed by "classTabs", "ad" and "list". On the main thread each key that is present
 * drives its own view call. Only the "list" entry decides whether the request ends or fails.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.product.contract.PriceClassPhotoContract;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.model.ShopItem;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class PriceClassPhotoPresenter extends PriceClassPhotoContract.PriceClassPhotoPresenter {
    @Override
    public void loadClassPhotos(String subcateId, String categoryId, String priceRange, String brandId, String proId, boolean isShowAd) {
        // The request is skipped while the view or the model is unset.
        if(view!=null&&model!=null){
            view.onRequestStart();
            disposables.add(model.getPriceClassPhotoData(subcateId,categoryId,priceRange,brandId,proId)
                    .map(new Function<String, HashMap>() {
                        @Override
                        public HashMap apply(String s) throws Exception {
                            // isShowAd goes to the parser, not to the model. The anonymous
                            // function captures the value the caller passed.
                            return CheckPriceJsonParser.parseClassPhotoResponse(s,isShowAd);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<HashMap>() {
                        @Override
                        public void accept(HashMap maps) throws Exception {
                            // A null map returns silently, so the view then gets neither
                            // onRequestEnd nor onRequestFailed after onRequestStart.
                            if(view==null||maps==null){
                                return;
                            }
                            // Tabs are shown only for a non-null, non-empty list, so a missing or
                            // empty entry leaves the tab area unchanged.
                            if(maps.containsKey("classTabs")){
                                ArrayList tabs= (ArrayList) maps.get("classTabs");
                                if(tabs!=null&&tabs.size()>0){
                                    view.showClassTabs(tabs);
                                }
                            }
                            // The ad is forwarded whenever the key exists, even if its value is
                            // null.
                            if(maps.containsKey("ad")){
                                view.showShopItem((ShopItem) maps.get("ad"));
                            }
                            // If the map has no "list" key, no end or failure callback follows the
                            // start callback.
                            if(maps.containsKey("list")){
                                ArrayList photos=(ArrayList) maps.get("list");
                                if(photos==null){
                                    view.onRequestFailed();
                                }else {
                                    view.onRequestEnd();
                                    view.showClassPhotos(photos);
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // This covers both fetch errors and exceptions from the parser.
                            if(view!=null){
                                view.onRequestFailed();
                            }
                        }
                    }));
        }

    }
}
