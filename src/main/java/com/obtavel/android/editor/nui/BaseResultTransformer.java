/*
 * An Rx transformer that unwraps a stream of BaseResult into its data payload. A non-"0" errcode
 * or a null payload becomes an ApiException. Every error, whether thrown by that mapping or
 * arriving from upstream, is printed and then passed on as an error signal built from
 * ErrorConverter.convert.
 */
package com.obtavel.android.editor.nui;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.functions.Function;

/**
 * 针对{@link BaseResult}<T>类型请求结果的转换
 */
public class BaseResultTransformer<T> implements FlowableTransformer<BaseResult<T>, T> {
    /**
     * Shared instance handed out by getInstance, while create builds a fresh one on each call. The
     * class has no instance fields, so a single object can serve any type parameter.
     */
    private static BaseResultTransformer instance;

    private BaseResultTransformer() {

    }

    public static <T> BaseResultTransformer<T> create() {
        return new BaseResultTransformer<T>();
    }

    /**
     * Parses the errcode text as an int. Text that does not parse, such as "abc", or null yields
     * -1 instead of throwing.
     */
    private int parseErrcode(String errcode) {
        try {
            return Integer.valueOf(errcode);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns the shared transformer, building it on first use inside a lock on the class.
     */
    public static <T> BaseResultTransformer<T> getInstance() {
        if (instance == null) {
            synchronized (BaseResultTransformer.class) {
                if (instance == null) {
                    instance = new BaseResultTransformer<T>();
                }
            }
        }
        return instance;
    }


    @io.reactivex.rxjava3.annotations.NonNull
    @Override
    public org.reactivestreams.Publisher<T> apply(Flowable<BaseResult<T>> upstream) {

        return upstream
                .map(new Function<BaseResult<T>, T>() {
                    @Override
                    public T apply(BaseResult<T> result) throws Exception {
                        // Any errcode other than the exact string "0", null included, is a
                        // failure. For example, errcode "1001" with errmsg "x" becomes
                        // ApiException("x", 1001).
                        if (!"0".equals(result.getErrcode())) {
                            throw new ApiException(
                                    result.getErrmsg(), parseErrcode(result.getErrcode())
                            );
                        }
                        // A success code without data still fails, with code -1, so downstream
                        // never receives null. RxJava map does not allow null results in any case.
                        if (null == result.getData()) {
                            throw new ApiException("请求失败", -1);
                        }
                        return result.getData();
                    }
                })
                .onErrorResumeNext(new Function<Throwable, org.reactivestreams.Publisher<? extends T>>() {
                    @Override
                    public org.reactivestreams.Publisher<? extends T> apply(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Errors are logged and re-signalled rather than swallowed, so subscribers
                        // still see onError, now with the converted throwable.
                        return io.reactivex.Flowable.error(
                                ErrorConverter.convert(throwable)
                        );
                    }
                });
    }
}
