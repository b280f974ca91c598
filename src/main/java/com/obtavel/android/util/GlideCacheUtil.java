/*
 * Frees Glide's in-memory image cache, either on demand or under system memory pressure.
 * clearMemoryCache first runs NetContent.clearCache on an io-thread Flowable, then calls Glide's
 * clearMemory on the main thread, which is where Glide requires it to run. trimMemory starts that
 * full clear only when the UI is hidden, and passes every level on to Glide's own trimMemory.
 */
package com.obtavel.android.util;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.util.net.NetContent;

public class GlideCacheUtil {

    //清除内存缓存
    public static void clearMemoryCache() {
        io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<String> emitter) throws Exception {
                NetContent.clearCache();
                emitter.onNext("");
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Runs only after the emitter's single onNext, so the Glide clear always follows
                // the NetContent clear; if clearCache throws, the empty error consumer gets it and
                // this step is skipped.
                Glide.get(MAppliction.getInstance()).clearMemory();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public static void trimMemory(int level) {
        //界面隐藏时清除内存缓存
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            clearMemoryCache();
        }
        try {
            // Runs for every level, including TRIM_MEMORY_UI_HIDDEN, even though the asynchronous
            // clear above has only been scheduled at this point.
            Glide.get(MAppliction.getInstance()).trimMemory(level);
        } catch (Exception e) {
        }
    }
}
