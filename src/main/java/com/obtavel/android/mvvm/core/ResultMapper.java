package com.obtavel.android.mvvm.core;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps one step's result to the next in the view models' request chains ({@code flatMap},
 * {@code map}); an RxJava 3 {@link Function}.
 */
public interface ResultMapper<T, R> extends Function<T, R> {
}
