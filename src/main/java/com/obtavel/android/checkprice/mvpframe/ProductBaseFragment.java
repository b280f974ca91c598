/*
 * Fragment counterpart of the product base activity: onCreate resolves presenter and model from
 * the type arguments and attaches the presenter even when the model is null, and onDestroy
 * detaches it. Request callbacks toggle an optional status view, and activities are launched only
 * while the fragment is added. Unlike the activity, its onCreate runs no init hooks or first load
 * and sets no retry click on the status view.
 */
package com.obtavel.android.checkprice.mvpframe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obtavel.android.mvpframe.BaseMVPFragment;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

public abstract class ProductBaseFragment<P extends ProductBasePresenter, M extends ProductBaseModel> extends BaseMVPFragment implements RequestView {

    public P presenter;
    public M model;
    public DataStatusView statusView;
    /**
     * Set in both onCreateView and onResume, so it holds whichever of the two ran last, in
     * milliseconds.
     */
    public long resumeTime;
    /** The title of the page that opened this one, reported as the page name of click events. */
    protected String pageTitleSource;

    protected void openActivity(Class targetActivity) {
        openActivityWithExtras(targetActivity, null);
    }

    protected void openActivityWithExtras(Class targetActivity, Bundle extra) {
        // A fragment that is not added has no host activity, so getActivity() may be null and
        // startActivity would fail; the launch is dropped instead.
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(getActivity(), targetActivity);

        if (extra != null) {
            intent.putExtras(extra);
        }

        startActivity(intent);
    }

    public void showLoading(boolean show) {
        showStatus(show, DataStatusView.Status.LOADING);
    }

    public void showStatus(boolean show, DataStatusView.Status status) {
        if (statusView != null) {
            if (show) {
                statusView.setStatus(status);
                statusView.setVisibility(View.VISIBLE);
            } else {
                // Hiding ignores the status argument and resets the view to LOADING before making
                // it GONE.
                statusView.setStatus(DataStatusView.Status.LOADING);
                statusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestFailed() {
        showStatus(true, DataStatusView.Status.ERROR);
    }

    public void onRequestLoading() {
        showLoading(true);
    }

    @Override
    public void onRequestEmpty() {
        // An empty result just hides the view; no empty state is shown.
        showLoading(false);
    }

    @Override
    public void onRequestEnd() {
        // The request is over: the loading status goes.
        showStatus(false, DataStatusView.Status.LOADING);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) GenericTypeResolver.resolveTypeArgument(this, 0);
        model = (M) GenericTypeResolver.resolveTypeArgument(this, 1);
        // Only a null presenter skips attaching; the model is passed even if it resolved to null.
        if (presenter != null) {
            presenter.attachView(this, model);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stamped here as well so the time is set before the first onResume.
        resumeTime = System.currentTimeMillis();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

}
