package com.obtavel.android.checkprice.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.o_2;

import jb.f_2;
import jb.t_2;
import jb.y_2;

/**
 * getProductNumList has no fixed path, so its target comes only from the url argument. The Java
 * names differ from the keys sent: getQuickParam sends paramVal as hotTypeOptions, and
 * getAllManuList sends manuId as paramVal. Callers pass isUserAction as 1 or 0.
 */
public interface ProductMainListRequest {

    // 商品数
    @f_2
    o_2<BaseResult<String>> getProductNumList(@y_2 String url);

    // 参数
    @f_2("/api/v2/csg.product.search.quickparams")
    o_2<BaseResult<String>> getQuickParam(@t_2("subcateId") String subcateId,
                                          @t_2("webFirstId") String webFirstId, @t_2("webThirdId") String webThirdId,
                                          @t_2("webSecondId") String webSecondId,
                                          @t_2("manuId") String manuId,
                                          @t_2("hotTypeOptions") String paramVal);

    // 全部品牌
    @f_2("/api/v2/csg.product.search.getmanulist")
    o_2<BaseResult<String>> getAllManuList(@t_2("subcateId") String subcateId,
                                            @t_2("webFirstId") String webFirstId,
                                            @t_2("webThirdId") String webThirdId,
                                            @t_2("webSecondId") String webSecondId,
                                            @t_2("paramVal") String manuId,
                                            @t_2("price") String price,
                                            @t_2("isUserAction") int isUserAction);

}
