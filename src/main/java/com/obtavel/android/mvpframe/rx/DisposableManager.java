/*
 * Wraps an RxJava CompositeDisposable. clear disposes every added subscription but keeps the
 * container usable, so add still works after a clear.
 */
package com.obtavel.android.mvpframe.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableManager {
    private CompositeDisposable disposables;

    public DisposableManager() {
        this.disposables = new CompositeDisposable();
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();

    }

}
