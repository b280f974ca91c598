/*
 * Gives each screen a presenter tied to the activity lifecycle. onCreate obtains P and M objects
 * from the subclass's type arguments and attaches the presenter with this activity as the view,
 * and onDestroy detaches it and drops the reference. Subclasses use presenter directly and can ask
 * isPresenterAttached before doing so.
 */
package com.obtavel.android.side.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * description ：Activity 基类，创建时绑定 Presenter，销毁时解绑
 */
public abstract class BaseActivity<P extends BasePresenter, M extends MVPModel> extends ZHActivity implements RequestView {

    protected P presenter;

    private boolean attached;

    private void bindPresenter() {
        // Argument 0 is P and argument 1 is M, matching the order of the class's type parameters.
        this.presenter = (P) GenericTypeResolver.resolveTypeArgument(this, 0);
        MVPModel model = (MVPModel) GenericTypeResolver.resolveTypeArgument(this, 1);

        try {
            ShareChecks.checkNotNull(this.presenter);
            ShareChecks.checkNotNull(model);

            this.presenter.attach(this, model);
            // If a check throws, the trace is printed and attached stays false, so
            // isPresenterAttached reports false even though presenter may be non-null.
            attached = true;
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }


    private void unbindPresenter() {
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    protected boolean isPresenterAttached() {
        return presenter != null && attached;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPresenter();
    }

    @Override
    public void onDestroy() {
        unbindPresenter();
        super.onDestroy();
    }


}
