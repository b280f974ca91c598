/*
 * Fetches a single hot search word from the model and passes it to the view. The stream is added
 * to disposables and observed on the main thread. Every failure ends in an empty error consumer,
 * so the view is only ever called with a non-empty word.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.product.contract.SearchContract;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SearchWordPresenter extends SearchContract.SearchPresenter {
    @Override
    public void loadHotSearch() {
        if(view!=null){
            if(model!=null){
                disposables.add(((SearchContract.SearchModel) model).getSearchString()
                        .map(new Function<String, String>() {
                            @Override
                            public String apply(String result) throws Exception {
                                // An empty result, malformed JSON, a missing "word" key or an
                                // empty value all give null. RxJava 2 does not let map emit null,
                                // so that null becomes an error caught by the empty error
                                // consumer, and no word means no view call.
                                String word = null;
                                if(!TextUtils.isEmpty(result)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        if (jsonObject.has("word")) {
                                            word = jsonObject.optString("word");
                                            if(TextUtils.isEmpty(word)){
                                                word = null;
                                            }
                                        }
                                    }catch (JSONException e){

                                    }
                                }
                                return word;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // The view may have detached while the request ran, so it is
                                // checked again here.
                                if(view!=null&&!TextUtils.isEmpty(s)) {
                                    view.showSearchResult(s);
                                }
                            }
                        },new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
            }
        }
    }
}
