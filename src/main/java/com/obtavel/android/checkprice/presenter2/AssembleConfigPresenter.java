/*
 * Fetches an assemble's detail and then its config types, parsing each response off the main
 * thread and handing results to the view on the Android main thread. loadConfigType chains the two
 * requests: the detail response is parsed into assembleItem and shown, and only then is the config
 * type list requested and parsed against that item. Once assembleItem is set, loadAssembleInfo
 * goes through saveAssemble, which requests just the config types. Each subscription is added to
 * disposables. Every callback rechecks view because it may be cleared while a request is in
 * flight.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.MAppliction;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.checkprice.model.PriceAssembleConfigType;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.product.contract.AssembleContract;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;

public class AssembleConfigPresenter extends AssembleContract.AssemblePresenter {
    /**
     * Holds the detail from the first successful loadConfigType. It stays null until that detail
     * response is parsed, so a second call made before then fetches the detail again.
     */
    PriceAssembleItem assembleItem = null;

    @Override
    public void loadAssembleInfo(String url, PriceAssembleItem item) {
        // the assemble info is requested only once, later calls reuse the cached item
        if(assembleItem == null)
            loadConfigType(url);
        else {
            // The item argument is not used on this path; the cached detail is passed instead.
            saveAssemble(assembleItem);
        }
    }

    @Override
    public void saveAssemble(final PriceAssembleItem item) {
        // With no view or model, the call returns without requesting anything or notifying the
        // view.
        if(view == null || model == null)
            return;
        disposables.add(model.getConfigType().map(new Function<String, ArrayList<PriceAssembleConfigType>>() {
            @Override
            public ArrayList<PriceAssembleConfigType> apply(String s) throws Exception {
                // Config types are parsed against the given item rather than the cached field.
                return CheckPriceJsonParser.parseAssembleConfigTypes(MAppliction.getInstance(), s, true,item);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<PriceAssembleConfigType>>() {
            @Override
            public void accept(ArrayList<PriceAssembleConfigType> priceAssembleConfigTypes) throws Exception {
                if(view != null) {
                    view.onRequestEnd();
                    view.showConfigTypes(priceAssembleConfigTypes);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view != null)
                    view.onRequestFailed();
            }
        }));

    }

    @Override
    public void loadConfigType(String url){
        if(view == null || model == null)
            return;
        disposables.add(model.getAssembleInfo(url).flatMap(new Function<String, Publisher<String>>() {
            @Override
            public Publisher<String> apply(String s) throws Exception {
                // The field is written inside the chain before the config request starts, so the
                // map step below can read it.
                assembleItem = CheckPriceJsonParser.parseAssembleDetail(s);
                if(view != null)
                    view.showAssembleItem(assembleItem);
                return model.getConfigType();
            }
        }).map(new Function<String, ArrayList<PriceAssembleConfigType>>() {
            @Override
            public ArrayList<PriceAssembleConfigType> apply(String s) throws Exception {
                return CheckPriceJsonParser.parseAssembleConfigTypes(MAppliction.getInstance(), s, true, assembleItem);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<PriceAssembleConfigType>>() {
            @Override
            public void accept(ArrayList<PriceAssembleConfigType> priceAssembleConfigTypes) throws Exception {
                if(view != null) {
                    view.onRequestEnd();
                    view.showConfigTypes(priceAssembleConfigTypes);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view != null)
                    view.onRequestFailed();
            }
        }));
    }
}
