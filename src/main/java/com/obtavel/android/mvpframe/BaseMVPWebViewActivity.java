/*
 * Web view activity base that builds its presenter and model from its own type arguments, wires
 * them together, runs the MVPView hooks and then loads the page. onCreate makes the status bar
 * immersive and creates the presenter (type argument 0) and model (argument 1) reflectively. It
 * attaches the presenter to this activity and the model, then calls initView, initListener,
 * initData and loadData3 in that order. onDestroy detaches the presenter so its tracked
 * subscriptions are cleared. The request callbacks and getPageUrl are empty defaults for
 * subclasses.
 */
package com.obtavel.android.mvpframe;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StatusBarUtil;
import com.obtavel.android.util.nettools.BaseWebViewActivity;

public abstract class BaseMVPWebViewActivity<P extends BasePresenter, M extends MVPModel> extends BaseWebViewActivity implements RequestView, MVPView {
    public M model;
    public P presenter;

    @Override
    public void loadData3() {
        // Page loading is the last step of onCreate, after the other hooks have run.
        loadPageUrl();
    }

    @Override
    public void loadPageUrl() {
        super.loadPageUrl();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(this, true, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 浅色状态栏，布局延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        presenter = (P) GenericTypeResolver.createInstance(this, 0);
        model = (M) GenericTypeResolver.createInstance(this, 1);
        // The model is passed even when its instance is null; only a missing presenter skips
        // attach.
        if (null != presenter) {
            presenter.attach(this, model);
        }
        initView();
        initListener();
        initData();
        loadData3();
    }

    @Override
    public void onRequestEmpty() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onScrollChanged(int x, int y) {

    }

    @Override
    public void onPageReady() {

    }

    @Override
    public String getPageUrl() {
        return null;
    }
}
