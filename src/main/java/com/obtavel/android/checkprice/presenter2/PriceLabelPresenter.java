/*
 * Handles two independent requests. loadPkMore reads the favorites cursor on the IO scheduler,
 * takes the first non-empty value of column 3, and passes it to view.showPkMoreError on the main
 * thread. requestPkMore fetches label data for an id and version through the model, parses it into
 * CompareSCLableItem objects, and shows them. Both subscriptions go into the inherited
 * disposables.
 */
package com.obtavel.android.checkprice.presenter2;

import android.database.Cursor;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.product.contract.PkMoreContract;
import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;

import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PriceLabelPresenter extends PkMoreContract.PkMorePresenter {
    @Override
    public void loadPkMore() {
        // Unlike requestPkMore, this does not check the view or the model first. The cursor read
        // is wrapped in Flowable.create with BUFFER backpressure.
        disposables.add(Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String>emitter) throws Exception {
                Cursor cursor = ProductUrls.getFavCursor(MAppliction.getInstance());
                // The method returns without emitting or completing, so a null cursor leads to no
                // view call at all.
                if (cursor == null) {
                    return;
                }
                String ids=null;

                // first non-empty value of column 3
                while (cursor.moveToNext()) {
                    // The column is read by position, so the favorites cursor must keep this value
                    // at index 3.
                    String value = cursor.getString(3);
                    if (!TextUtils.isEmpty(value)){
                        ids = value;
                        break;
                    }

                }
                // The cursor is closed before emitting, so the rows are no longer needed once the
                // value is found.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                // A missing value becomes an empty string, because RxJava 2 does not accept null
                // items. If the subscriber has been cancelled, nothing is emitted.
                if (!emitter.isCancelled()) {
                    emitter.onNext(ids == null ? "" : ids);
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ids) throws Exception {
                        // On success the found value goes to the view, and it may be an empty
                        // string. The error consumer below sends an empty string as well.
                        if(view!=null){
                            view.showPkMoreError(ids);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(view!=null){
                            view.showPkMoreError("");
                        }
                    }
                }));

    }

    @Override
    public void requestPkMore( String id,int version) {
        // Label loading needs both the view and the model. Unlike the other loaders here, no start
        // callback is sent.
        if(view!=null&&model!=null){
            disposables.add(model.getPKMoreData(id,version)
                    .map(new Function<String, List<CompareSCLableItem>>() {
                        @Override
                        public List<CompareSCLableItem> apply(String s) throws Exception {
                            // Parsing runs before the switch to the main thread.
                            return CheckPriceJsonParser.parseSCLabels(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<CompareSCLableItem>>() {
                        @Override
                        public void accept(List<CompareSCLableItem> compareSCLableItems) throws Exception {
                            if(view!=null){
                                // For a null or empty list, onRequestFailed is sent and showLabels
                                // still runs with that same list, so the view receives both calls.
                                if(compareSCLableItems==null||compareSCLableItems.size()==0){
                                    view.onRequestFailed();
                                }
                                if(view!=null){
                                    view.showLabels(compareSCLableItems);
                                }

                            }
                        }


                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(view!=null){
                                // This is reached for fetch errors and for exceptions thrown by
                                // parseSCLabels.
                                view.onRequestFailed();
                            }
                        }
                    }));
        }

    }


}
