package com.obtavel.android.checkprice.comparenew.api;

import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.mvvm.core.BaseResult;

import h.a.e1.c.s;

import java.util.List;

import n.b0.c;
import n.b0.e_2;
import n.b0.f_2;
import n.b0.o;
import n.b0.y;

/**
 * Compare-feature endpoints. Each call takes its full URL as the first argument. The "v" and "sa"
 * fields carry the app version code and the platform string, which the view model always passes as
 * "and".
 */
public interface CompareApi {
    @e_2
    @o
    s<BaseResult<CSGProductInfo>> fetchProductInfo(
            @y String url,
            @c("pkId") String pkId,
            @c("skuId") String skuId,
            @c("zolDeviceID") String zolDeviceID,
            @c("v") String version,
            @c("sa") String sa
    );

    @f_2
    s<BaseResult<List<CSGProductInfo>>> fetchCompareList(
            @y String url
    );

    /**
     * pkIds is one string. The view model passes whatever id string it receives, unchanged.
     */
    @e_2
    @o
    s<BaseResult<String>> deleteCompareProducts(
            @y String url,
            @c("pkIds") String pkIds,
            @c("v") String version,
            @c("sa") String sa
    );

    @e_2
    @o
    s<BaseResult<List<CSGProductInfo>>> addCompareProducts(
            @y String url,
            @c("subId") String subId,
            @c("skuIds") String skuIds,
            @c("sid") String sid,
            @c("zolDeviceID") String zolDeviceID,
            @c("v") String version,
            @c("sa") String sa
    );

    @f_2
    s<List<CompareSCLableItem>> fetchLabels(
            @y String url
    );
}
