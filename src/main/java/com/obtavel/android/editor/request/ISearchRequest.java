package com.obtavel.android.editor.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.o_2;

import jb.c_2;
import jb.e_2;
import jb.f_2;
import jb.t_2;
import jb.y_2;

public interface ISearchRequest {
    /**
     * 查商品
     */
    @f_2
    o_2<String> searchInfo(@y_2 String url);

    /**
     * searchInfoV2 and searchInfoV3 take the same parameters and differ only in the path string.
     */
    @e_2
    @jb.o_2("api/v1/csg.bangnixuan.good.searchproduct")
    o_2<String> searchInfoV2(@c_2("keyword") String keyword,
                             @c_2("page") int page,
                             @c_2("pageSize") int pageSize);

    @e_2
    @jb.o_2("api/v2/csg.bangnixuan.product.search")
    o_2<String> searchInfoV3(@c_2("keyword") String keyword,
                             @c_2("page") int page,
                             @c_2("pageSize") int pageSize);

    //传入类目的查商品
    @e_2
    @jb.o_2("api/v1/csg.bangnixuan.product.search")
    o_2<String> searchInfoV4(@c_2("keyword") String keyword,
                             @c_2("subId") int subId,
                             @c_2("page") int page,
                             @c_2("pageSize") int pageSize);

    /**
     * 查商品,产品专用搜索接口
     */
    @f_2("/api/v1/csg.product.search.spulist")
    o_2<String> searchInfoV5(@t_2("keyword") String keyword,
                             @t_2("subcateId") int subcateId,
                             @t_2("page") int page,
                             @t_2("pageSize") int pagesize
    );

    /**
     * This overload shares the name searchInfoV2 but takes only an address and returns BaseResult,
     * so Java picks it by its single String argument.
     */
    @f_2
    o_2<BaseResult<String>> searchInfoV2(@y_2 String url);

    @f_2
    o_2<BaseResult<String>> getSearchSubject(@y_2 String url);

    @f_2
    o_2<String> getJdProductInfo(@y_2 String url);
}
