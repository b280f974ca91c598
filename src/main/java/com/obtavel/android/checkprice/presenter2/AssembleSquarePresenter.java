/*
 * Supplies the square screen with two kinds of data: a fixed list of three entries built from
 * string and drawable resources, and paged square data fetched from the model and parsed into a
 * map. The fixed list is built on a new thread and delivered on the main thread. The paged data is
 * parsed off the main thread and also delivered there. For paged loads, a failure on page 1 is
 * reported as a failed request, and on later pages as a network error on the list footer.
 * Subscriptions go into disposables.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.checkprice.model.ProductAssembleSquareItem;
import com.obtavel.android.product.contract.SquareContract;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class AssembleSquarePresenter extends SquareContract.SquarePresenter {

    @Override
    public void loadSquare() {
        // loadSquare does not check view or model first; the view is only checked when the list
        // arrives.
        disposables.add(io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<ArrayList<ProductAssembleSquareItem>>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<ArrayList<ProductAssembleSquareItem>> e) throws Exception {
                ArrayList<ProductAssembleSquareItem> items = new ArrayList<>();
                // Each entry pairs a title string and an icon with its own number (3, 2 and 1 in
                // list order) and an empty final string.
                items.add(new ProductAssembleSquareItem(MAppliction.getInstance().getResources().getString(R.string.price_assemble_diy), 3, R.drawable.price_assemble_my_diy, ""));
                items.add(new ProductAssembleSquareItem(MAppliction.getInstance().getResources().getString(R.string.price_assemble_ranking), 2, R.drawable.price_assemble_ranking, ""));
                items.add(new ProductAssembleSquareItem(MAppliction.getInstance().getResources().getString(R.string.price_assemble_my_config), 1, R.drawable.price_assemble_my_config, ""));
                e.onNext(items);
                e.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<ProductAssembleSquareItem>>() {
            @Override
            public void accept(ArrayList<ProductAssembleSquareItem> productAssembleSquareItems) throws Exception {
                if(view != null)
                    view.showSquareItems(productAssembleSquareItems);
            }
        }, new Consumer<Throwable>() {
            // Errors from building the list are dropped without telling the view.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    @Override
    public void loadSquarePage(final int page) {
        if(view == null || model == null)
            return;
        disposables.add(model.getSquareData(page).map(new Function<String, Map>() {
            @Override
            public Map apply(String s) throws Exception {
                return CheckPriceJsonParser.parseFocusAndChoice(s);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                if(view != null) {
                    view.onRequestEnd();
                    // A null parse result is handled like a failed request. With page 1 the whole
                    // request is marked failed, while with page 3 only the footer shows a network
                    // error.
                    if(map == null){
                        if(page == 1)
                            view.onRequestFailed();
                        else
                            view.onFooterStateChanged(LoadingFooter.State.NetWorkError);
                        return;
                    }
                    view.showSquareMap(map);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view != null) {
                    if(page == 1)
                        view.onRequestFailed();
                    else
                        view.onFooterStateChanged(LoadingFooter.State.NetWorkError);
                }
            }
        }));
    }

}
