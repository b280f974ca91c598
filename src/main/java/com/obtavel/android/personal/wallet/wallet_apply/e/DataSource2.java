/*
 * Contract for loaders that hand a result of type V to a Callback2 instead of returning it. The
 * interface defines no error callback.
 */
package com.obtavel.android.personal.wallet.wallet_apply.e;

public interface DataSource2<V> {

    void load(Callback2<V> callback);

    interface Callback2<V> {
        void onResult(V v);
    }
}
