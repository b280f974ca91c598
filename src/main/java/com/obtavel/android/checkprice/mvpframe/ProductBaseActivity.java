/*
 * Base activity for product screens that builds its presenter and model from the subclass's type
 * arguments, runs the init hooks and first load on create, and drives an optional status view from
 * request callbacks. statusView must be set by the time initData runs for the retry click to be
 * wired. onRequestFailed shows the error state, while onRequestEmpty and onRequestEnd both hide
 * the view. The presenter is detached in onDestroy, and resumeTime records the last resume in
 * milliseconds.
 */
package com.obtavel.android.checkprice.mvpframe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtavel.android.mvpframe.MVPView;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

public class ProductBaseActivity<P extends ProductBasePresenter, M extends ProductBaseModel> extends ZHActivity implements RequestView, MVPView {

    public P presenter;
    public M model;
    /**
     * Optional: every status method does nothing while it is null.
     */
    public DataStatusView statusView;
    /**
     * Wall-clock time in milliseconds of the latest onResume.
     */
    public long resumeTime;

    @Override
    public void onRequestFailed() {
        showStatus(true, DataStatusView.Status.ERROR);
    }

    public void onRequestLoading() {
        showStatus(true, DataStatusView.Status.LOADING);
    }

    /**
     * An empty result only hides the view, the same as onRequestEnd, so no empty state is shown
     * here.
     */
    @Override
    public void onRequestEmpty() {
        showStatus(false, DataStatusView.Status.LOADING);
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
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    protected void openActivity(Class targetActivity) {
        openActivityWithExtras(targetActivity, null);
    }

    /**
     * Runs the first load from onCreate and each retry from a status-view click; both go through
     * loadData.
     */
    @Override
    public void loadData3() {
        loadData();
    }

    /**
     * Empty hook that subclasses override with their requests.
     */
    public void loadData() {

    }

    @Override
    public void initData() {
        // The listener is set only if statusView exists at this point; a view assigned after
        // initData gets no retry click.
        if (statusView != null) {
            // 点击状态视图重新加载
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData3();
                }
            });
        }
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }

    protected void openActivityWithExtras(Class targetActivity, Bundle extra) {
        Intent intent = new Intent(this, targetActivity);

        if (extra != null) {
            intent.putExtras(extra);
        }

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle extraData) {
        super.onCreate(extraData);
        // Presenter and model are built from the subclass's type arguments, and the presenter is
        // null-checked. It is attached before the init hooks run, so initView through loadData3 can
        // use it. The model is passed even if null.
        presenter = (P) GenericTypeResolver.resolveTypeArgument(this, 0);
        model = (M) GenericTypeResolver.resolveTypeArgument(this, 1);
        if (presenter != null) {
            presenter.attachView(this, model);
        }
        initView();
        initListener();
        initData();
        loadData3();

    }

    @Override
    protected void onDestroy() {
        // Detaching clears the presenter's disposables and drops its view reference before the
        // activity is torn down.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    /**
     * Shows the loading state on the status view that the subclass found, while its first
     * request runs.
     */
    protected void initStatusView() {
        showLoading(true);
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
                // The passed status is ignored when hiding: showStatus(false, ERROR) still leaves
                // the view at LOADING and GONE.
                statusView.setStatus(DataStatusView.Status.LOADING);
                statusView.setVisibility(View.GONE);
            }
        }
    }

}
