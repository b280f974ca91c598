/*
 * Loads the child menu items for the view. It asks the inherited model for a JSON string, parses
 * it into PriceMainChildMenuItem objects with CheckPriceJsonParser, and delivers the list on the
 * Android main thread. The subscription goes into the inherited disposables container. The view
 * gets a start call, then an end call, and also a failure call when the list is empty.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.product.contract.RankingsContract;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ChildMenuPresenter extends RankingsContract.RankingsPresenter {
    @Override
    public void  loadRankings() {
        // If either the view or the model is unset, nothing is requested, so onRequestStart is
        // never sent without a later end or failure.
        if(view!=null&&model!=null){
            view.onRequestStart();
            disposables.add(model.getRankingsModelEntity()
                    .map(new Function<String, ArrayList<PriceMainChildMenuItem>>() {
                        @Override
                        public ArrayList<PriceMainChildMenuItem> apply(String s) throws Exception {
                            // The parse runs on whatever thread the model's stream emits on,
                            // because map comes before the switch to the main thread.
                            return CheckPriceJsonParser.parseSubcateItems(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ArrayList<PriceMainChildMenuItem>>() {
                        @Override
                        public void accept(ArrayList<PriceMainChildMenuItem>priceMainChildMenuItems) throws Exception {
                            // The view is read again here because it can change between sending
                            // the request and receiving the result.
                            if(view!=null){
                                view.onRequestEnd();
                                // onRequestEnd has already been sent, so a null or empty list
                                // produces end followed by failed, while a list with even one item
                                // is shown.
                                if(priceMainChildMenuItems==null||priceMainChildMenuItems.size()==0){
                                    view.onRequestFailed();
                                }else {
                                    view.showRankings(priceMainChildMenuItems);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(view!=null){
                                // Errors from either the fetch or the parse inside map arrive
                                // here.
                                view.onRequestFailed();
                            }
                        }
                    }));

        }

    }
}
