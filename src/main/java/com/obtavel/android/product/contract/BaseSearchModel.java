/*
 * Shared base for search models: getSearchString fetches a fixed search-word address through
 * NetContent.getStringRx as an RxJava Flowable of String.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.mvpframe.ProductBaseModel;
import com.obtavel.android.util.net.NetContent;

public abstract class BaseSearchModel implements ProductBaseModel{
    public io.reactivex.Flowable<String> getSearchString(){
        return NetContent.getStringRx("http://search.example/ipj/appSearchWord/?v=1.0");
    }
}
