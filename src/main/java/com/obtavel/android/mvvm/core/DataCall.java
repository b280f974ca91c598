/*
 * Receives the outcome of MVVMViewModel.request: success when errcode is "0", fail with an
 * ApiException otherwise.
 */
package com.obtavel.android.mvvm.core;

public interface DataCall<T> {
    void success(T t);

    void fail(ApiException e);
}
