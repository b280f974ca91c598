/*
 * Base activity for the cashback screens. On creation it gets a presenter and a model from its two
 * type arguments, attaches them, and then runs the view, listener, data and load hooks in that
 * order. Request callbacks drive a shared status view, and the presenter is detached on destroy.
 */
package com.obtavel.android.personal.wallet.cashback.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.MVPView;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

/**
 * Activity基类
 */
public class CashBackBaseActivity<P extends BasePresenter, M extends MVPModel>
        extends ZHActivity implements RequestView, MVPView {
    public P presenter;
    public M model;
    /**
     * Status overlay driven by showStatus. It stays null unless a subclass assigns it, and while
     * it is null every status call does nothing.
     */
    public DataStatusView statusView;
    /**
     * Wall-clock time in milliseconds of the most recent onResume.
     */
    public long resumeTime;

    @Override
    public void  onRequestError(){
        showStatus(true, DataStatusView.Status.ERROR);
    }

    protected void navigateTo(Class clazz) {
        navigateTo(clazz, null);
    }

    /**
     * Starts clazz with an explicit intent. Extras are copied only when bundle is non-null, so the
     * one-argument form starts the activity with no extras.
     */
    protected void navigateTo(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void  onRequestFailed(){
        showStatus(true, DataStatusView.Status.LOADING);
    }

    public void showLoading(boolean show){
        showStatus(show, DataStatusView.Status.LOADING);
    }

    /**
     * Showing sets the given status and then makes the view visible. Hiding resets the status to
     * LOADING and sets the view to GONE, so a hidden view always holds LOADING.
     */
    public void showStatus(boolean show, DataStatusView.Status status){
        if(statusView != null){
            if(show){
                statusView.setStatus(status);
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setStatus(DataStatusView.Status.LOADING);
                statusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestEmpty() {
        showStatus(false, DataStatusView.Status.LOADING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //MVP
        presenter = (P) GenericTypeResolver.resolveTypeArgument(this, 0);
        // The presenter and model come from the first and second type arguments. Attach is skipped
        // when no presenter resolves, and the model passed to attach may still be null.
        model = (M) GenericTypeResolver.resolveTypeArgument(this, 1);

        if(presenter != null){
            presenter.attach(this, model);
        }

        // Subclass hooks run in this fixed order after attach. Data loading can therefore use
        // views and listeners already set up and a presenter already attached.
        initView();
        initListener();
        initData();
        loadData3();
    }

    /* MVP View */

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData3() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the superclass teardown runs.
        if(presenter != null){
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onRequestStart() {

    }
}
