package com.obtavel.android.editor.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.o_2;

import jb.a;
import jb.c_2;
import jb.e_2;
import jb.f_2;
import jb.y_2;

import okhttp3.RequestBody;

import api.IBaseRequest;

/**
 * The postInfo signature here is identical to the one in ISubjectEditRequest.
 */
public interface IContentEditRequest extends IBaseRequest {
    /**
     * 提交数据
     */
    @jb.o_2
    o_2<String> postInfo(@y_2 String url, @a RequestBody param);

    @f_2
    o_2<String> getHotTopicOrStarInfo(@y_2 String url);

    /**
     * 判断是否加入社区
     */
    @e_2
    @jb.o_2
    o_2<BaseResult<String>> isJoinCommunity(@y_2 String url,
                                            @c_2("loginToken") String loginToken,
                                            @c_2("userId") String userId,
                                            @c_2("communityId") String communityId);

    @f_2
    o_2<String> publicSaveInfo(@y_2 String url);
}
