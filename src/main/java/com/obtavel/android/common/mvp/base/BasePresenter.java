/*
 * Gives presenters a model field and a view field. Subclasses set them through the protected
 * constructor or the setters, and clear sets both to null so the presenter drops its references.
 */
package com.obtavel.android.common.mvp.base;

/**
 * MVP模式中的P层抽象基类
 */
public abstract class BasePresenter<M, V> {

    protected M model;
    protected V view;

    protected BasePresenter() {

    }

    public void setModel(M model) {
        this.model = model;
    }

    public void setView(V view) {
        this.view = view;
    }

    public void clear() {
        this.model = null;
        this.view = null;
    }

    protected BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }
}
