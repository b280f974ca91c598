package com.obtavel.android.renew.news.ui.v750.remote;

import com.obtavel.android.mvvm.core.BaseResult;

import h.a.e1.c.s;

import n.b0.f_2;
import n.b0.y;

/**
 * fetch takes the request URL as its only argument and yields the reply as a BaseResult<String>.
 */
public interface TopicRemoteApi {

    @f_2
    s<BaseResult<String>> fetch(@y String url);
}
