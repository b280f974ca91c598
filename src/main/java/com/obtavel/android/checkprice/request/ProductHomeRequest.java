package com.obtavel.android.checkprice.request;

import com.obtavel.android.mvvm.core.BaseResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Requests of the product home page: its channels, the recommend page and one channel's page.
 */
public interface ProductHomeRequest {

    // 频道
    @GET("/api/v1/csg.product.home.channels")
    Flowable<BaseResult<List<RecommendInfo>>> getProductChannels();

    // 推荐页
    @GET("/api/v1/csg.product.home.recommend")
    Flowable<BaseResult<ProductRecommendData>> getProductRecommend(@Query("page") int page);

    // 频道页
    @GET("/api/v1/csg.product.home.channel")
    Flowable<BaseResult<ProductRecommendData>> getProductChannelData(@Query("channelId") String channelId,
                                                                    @Query("page") int page);
}
