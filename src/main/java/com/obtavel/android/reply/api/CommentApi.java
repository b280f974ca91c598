package com.obtavel.android.reply.api;

import h.a.e1.c.s;

import n.b0.c;
import n.b0.e_2;
import n.b0.f_2;
import n.b0.o;
import n.b0.y;

public interface CommentApi {
    @f_2
    s<String> fetchPage(@y String url);

    @f_2
    s<String> fetchList(@y String url);

    @f_2
    s<String> fetchDetail(@y String url);

    @f_2
    s<String> getShareInfo(@y String url);

    @e_2
    @o
    s<String> submitReport(@y String url,
                           @c("userId") String userId,
                           @c("loginToken") String loginToken,
                           @c("tryId") String tryId,
                           @c("reason") String reason,
                           @c("sa") String sa
    );
}
