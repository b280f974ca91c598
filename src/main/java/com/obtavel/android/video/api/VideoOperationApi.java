package com.obtavel.android.video.api;

import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.video.model.VideoOperationItem;

import h.a.e1.c.s;

import n.b0.f_2;
import n.b0.y;

public interface VideoOperationApi {

    @f_2
    s<BaseResult<VideoOperationItem>> fetchVideoOperation(@y String url);

    /**
     * Same request shape as fetchVideoOperation; only the wrapped payload type differs.
     */
    @f_2
    s<BaseResult<String>> fetchVideoText(@y String url);
}
