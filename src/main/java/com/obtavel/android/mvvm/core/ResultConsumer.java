package com.obtavel.android.mvvm.core;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result or error callback for the view models' {@code observe(...).subscribe(onResult, onError)}
 * calls; an RxJava 3 {@link Consumer}.
 */
public interface ResultConsumer<T> extends Consumer<T> {
}
