package com.obtavel.android.checkprice.request;

import com.obtavel.android.checkprice.bean.ProductCompareHistoryItem;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The compare history of a category, one page at the given address.
 */
public interface CompareHistory {
    @GET
    Flowable<BaseResult<ProductCompareHistoryItem>> getListInfo(@Url String url);
}
