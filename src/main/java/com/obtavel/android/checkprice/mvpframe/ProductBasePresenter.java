package com.obtavel.android.checkprice.mvpframe;

import com.obtavel.android.mvpframe.rx.DisposableManager;

public abstract class ProductBasePresenter<M, V> {
    public M model;
    public V view;
    public DisposableManager disposables = new DisposableManager();


    public void attachView(V view, M model) {
        this.model = model;
        this.view = view;
    }


    /**
     * disposables.clear() runs before view and model are set to null. After detach both are null, so
     * late async results must check them.
     */
    public void detachView() {
        disposables.clear();
        view = null;
        model = null;
    }


}
