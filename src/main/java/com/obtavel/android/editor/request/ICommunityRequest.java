package com.obtavel.android.editor.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.o_2;

import jb.f_2;
import jb.y_2;

public interface ICommunityRequest {
    /**
     * Both methods take the full address as their only argument and return the same result type.
     */
    @f_2
    o_2<BaseResult<String>> getCommunityClassId(@y_2 String url);

    @f_2
    o_2<BaseResult<String>> getSubjectList(@y_2 String Url);
}
