/*
 * Holds a view and model between attach and detach. detach clears tracked subscriptions through
 * the DisposableManager and drops both references, so a later attach can reuse the presenter.
 */
package com.obtavel.android.mvpframe;

import com.obtavel.android.mvpframe.rx.DisposableManager;

public abstract class BasePresenter<M,V>  {

    public M model;

    public V view;

    public DisposableManager disposables;

    public BasePresenter() {
        this.disposables = new DisposableManager();
    }

    public void attach(V view, M model) {
        this.model = model;
        this.view = view;
    }

    public void detach() {
        disposables.clear();
        this.view = null;
        this.model = null;
    }

}
