package com.obtavel.android.editor.request;

import com.obtavel.android.editor.bean.DiscernItem;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.o_2;

import java.util.List;

import jb.a;
import jb.f_2;
import jb.y_2;

import okhttp3.RequestBody;

/**
 * Deprecated, so every new use gets a compiler warning.
 */
@Deprecated
public interface IEditGoodPriceRequest {

    /**
     * 提交数据
     */
    @jb.o_2
    o_2<String> postInfo(@y_2 String url, @a RequestBody param);


    /**
     * This is the only method here whose result is typed as a list of DiscernItem. The others
     * return plain strings.
     */
    @f_2
    o_2<BaseResult<List<DiscernItem>>> getDisclosureInfo(@y_2 String url);

    @f_2
    o_2<BaseResult<String>> getGoodsInfo(@y_2 String url);

    @f_2
    o_2<BaseResult<String>> getReasonInfo(@y_2 String url);
}
