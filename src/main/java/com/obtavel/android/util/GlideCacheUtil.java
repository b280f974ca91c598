package com.obtavel.android.util;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.util.net.NetContent;

public class GlideCacheUtil {

    //清除内存缓存
    public static void clearMemoryCache() {
        h.a.l_2.y1(new h.a.o<String>() {
            @Override
            public void subscribe(h.a.n_2<String> emitter) throws Exception {
                NetContent.clearCache();
            }
        }, h.a.b.BUFFER).n6(h.a.f1.b.d()).n4(h.a.s0.d.a.c()).i6(new h.a.x0.g_2<String>() {
            @Override
            public void accept(String s) throws Exception {
                Glide.get(MAppliction.getInstance()).clearMemory();
            }
        }, new h.a.x0.g_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public static void trimMemory2(int level) {
        //界面隐藏时清除内存缓存
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            clearMemoryCache();
        }
        try {
            Glide.get(MAppliction.getInstance()).trimMemory(level);
        } catch (Exception e) {
        }
    }
}
