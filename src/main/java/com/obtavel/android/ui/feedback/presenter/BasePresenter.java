/*
 * Stores the attached view for subclasses; attachView must run before view or detachView is used,
 * because both read the field directly.
 */
package com.obtavel.android.ui.feedback.presenter;

import java.lang.ref.WeakReference;

public class BasePresenter<T> {
    protected WeakReference<T> view;

    public void attachView(T t) {
        //弱引用view 防止内存泄漏
        view = new WeakReference<T>(t);
    }

    public void detachView() {
        view.clear();
    }
}
