/*
 * Base fragment-hosting activity for product screens whose status view is made in code and laid
 * over the whole window rather than placed in a layout. initStatusView builds a white
 * DataStatusView, and showStatus then adds it to the decor view when shown and removes it when
 * hidden. onCreate resolves presenter and model from the subclass's type arguments, attaches them
 * only when both are present, then runs initView, initListener, initData and loadData3 in that
 * order. onRequestStart shows loading, and a click on the error state retries through loadData3.
 */
package com.obtavel.android.checkprice.mvpframe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obtavel.android.mvpframe.MVPView;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.BaseFragmentActivity;
import com.obtavel.android.view.DataStatusView;

public abstract class ProductBaseFragmentActivity<P extends ProductBasePresenter, M extends ProductBaseModel> extends BaseFragmentActivity implements RequestView, MVPView {

    public P presenter;
    public M model;
    public DataStatusView statusView;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    // 状态视图添加到 DecorView 上并铺满
    private void showStatusView(DataStatusView.Status status) {
        statusView.setStatus(status);
        statusView.setVisibility(View.VISIBLE);
        // Adding only when the view has no parent keeps a second show from calling addView on an
        // attached view, which Android rejects with an exception.
        if (statusView.getParent() == null) {
            ViewGroup root = (ViewGroup) getWindow().getDecorView();
            root.addView(statusView);
            // The cast holds because the decor view is a FrameLayout, so addView gave the view
            // FrameLayout params; MATCH_PARENT on both axes makes it cover the window.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) statusView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            statusView.setLayoutParams(params);
        }
    }

    private void hideStatusView() {
        statusView.setStatus(DataStatusView.Status.LOADING);
        statusView.setVisibility(View.GONE);
        // Removing it from the decor view means the next show adds it again as the last child,
        // drawn over the content.
        if (statusView.getParent() != null) {
            ViewGroup root = (ViewGroup) getWindow().getDecorView();
            root.removeView(statusView);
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
        showLoading(false);
    }

    @Override
    public void onRequestEnd() {
        // The request is over: the loading status goes.
        showStatus(false, DataStatusView.Status.LOADING);
    }

    @Override
    public void onRequestStart() {
        onRequestLoading();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Must run before any status is shown, since statusView stays null until here and showStatus
     * does nothing while it is null.
     */
    protected void initStatusView() {
        statusView = new DataStatusView(this);
        statusView.setBackgroundColor(Color.WHITE);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while loading are ignored; only the error state triggers a retry.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    loadData3();
                }
            }
        });
    }

    /**
     * Targets are limited to subclasses of this base, unlike the activity and fragment bases,
     * which take any Class.
     */
    protected void openActivity(Class<? extends ProductBaseFragmentActivity> targetActivity) {
        openActivityWithExtras(targetActivity, null);
    }

    protected void openActivityWithExtras(Class<? extends ProductBaseFragmentActivity> targetActivity, Bundle extra) {
        Intent intent = new Intent(this, targetActivity);

        if (extra != null) {
            intent.putExtras(extra);
        }

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle extraData) {
        super.onCreate(extraData);
        presenter = (P) GenericTypeResolver.resolveTypeArgument(this, 0);
        model = (M) (ProductBaseModel) GenericTypeResolver.resolveTypeArgument(this, 1);
        // A null model also skips attaching here, so the presenter keeps no view reference in that
        // case.
        if (presenter != null && model != null) {
            presenter.attachView(this, model);
        }
        initView();
        initListener();
        initData();
        loadData3();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    public void showLoading(boolean show) {
        showStatus(show, DataStatusView.Status.LOADING);
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }

    @Override
    public void loadData3() {
        loadData();
    }

    public void loadData() {

    }

    /**
     * Showing adds and hiding removes the overlay; the status argument is ignored when hiding.
     */
    public void showStatus(boolean show, DataStatusView.Status status) {
        if (statusView != null) {
            if (show) {
                showStatusView(status);
            } else {
                hideStatusView();
            }
        }
    }

}
