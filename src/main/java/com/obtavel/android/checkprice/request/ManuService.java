package com.obtavel.android.checkprice.request;

import com.obtavel.android.checkprice.bean.ManuResult;
import com.obtavel.android.checkprice.bean.ManuSubResult;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A brand's page: its detail with the first page of products, and its product list by page.
 */
public interface ManuService {
    @GET("/api/v1/csg.product.manu.detail")
    Flowable<BaseResult<ManuResult>> manuProduct(@Query("page") int page, @Query("manuId") String manuId,
                                                 @Query("subcateId") String subId);

    @GET("/api/v1/csg.product.manu.productlist")
    Flowable<BaseResult<ManuSubResult>> manuProductList(@Query("page") int page, @Query("manuId") String manuId,
                                                        @Query("subcateId") String subId);
}
