/*
 * Receives a loaded result of type V, which Presenter.load passes on.
 */
package com.obtavel.android.personal.wallet.wallet_apply.e;

/**
 * V : 请求结果
 */

public interface View2<V> {

    void showResult(V result);

}
