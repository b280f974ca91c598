package com.obtavel.android.checkprice.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.o_2;

import jb.f_2;
import jb.t_2;

/**
 * Both endpoints take the same single paramVal value and hand back their payload as a String.
 */
public interface GameMainListRequest {

    // 参数
    @f_2("/api/v1/csg.game.search.quickparams")
    o_2<BaseResult<String>> getQuickParam(@t_2("paramVal") String paramVal);

    // 商品数
    @f_2("/api/v1/csg.game.search.gamenumber")
    o_2<BaseResult<String>> getGameNumList(@t_2("paramVal") String paramVal);

}
