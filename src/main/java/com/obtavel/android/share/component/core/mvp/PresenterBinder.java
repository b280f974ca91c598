/*
 * Pairs a presenter with a view and forwards share calls to the presenter only when the presenter,
 * the view and the argument are all non-null. A failed check is only printed. After unbind() both
 * fields are null, so every later call fails its check and does nothing.
 */
package com.obtavel.android.share.component.core.mvp;

import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;

/**
 * P与V层 绑定；解绑；做检查
 */
public class PresenterBinder<M extends SharePresenter, V extends MvpView> {
    private M presenter;
    private V view;

    private PresenterBinder(M presenter, V view) {
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * The constructor is private, so this factory is the only way to build a binder; it returns
     * the raw type.
     */
    public static <M extends SharePresenter, V extends MvpView> PresenterBinder bind(M task, V view) {
        return new PresenterBinder<M, V>(task, view);
    }

    public void doShare(ShareMode shareMode) {
        try {
            ShareChecks.checkNotNull(presenter);
            // The view is only null-checked here, as a sign the binder is still bound; it is never
            // called.
            ShareChecks.checkNotNull(view);
            ShareChecks.checkNotNull(shareMode);
            presenter.doShare(shareMode);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    public void shareModel(IShareBaseModel shareBaseModel) {
        try {
            ShareChecks.checkNotNull(presenter);
            ShareChecks.checkNotNull(view);
            ShareChecks.checkNotNull(shareBaseModel);
            presenter.doShareModel(shareBaseModel);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    public void unbind() {
        presenter = null;
        view = null;
    }


}
