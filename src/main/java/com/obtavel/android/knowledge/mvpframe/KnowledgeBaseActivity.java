/*
 * Base activity that gets a presenter and model from GenericTypeResolver when created, attaches
 * the activity to the presenter, then runs initView, initListener, initData and loadData3 in that
 * order, and detaches the presenter when destroyed. The request callbacks all drive the single
 * statusView: start and failure show the loading state, error shows the error state, and empty
 * hides it. Subclasses must assign statusView themselves, because every status call does nothing
 * while it is null.
 */
package com.obtavel.android.knowledge.mvpframe;

import android.os.Bundle;
import android.view.View;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.MVPView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

public abstract class KnowledgeBaseActivity<P extends BasePresenter, M extends MVPModel>
        extends ZHActivity implements KnowledgeView, MVPView {
    protected P presenter;
    public DataStatusView statusView;

    /**
     * The presenter is resolved with index 0 and the model with index 1, the same order as the
     * type parameters P and M. If checkNotNull throws ShareException, the trace is printed and
     * attach is skipped, so the presenter field may stay set without being attached.
     */
    private void initMvp() {
        presenter = (P) GenericTypeResolver.resolve(this, 0);
        MVPModel box = (MVPModel) GenericTypeResolver.resolve(this, 1);
        try {
            ShareChecks.checkNotNull(presenter);
            ShareChecks.checkNotNull(box);
            presenter.attach(this,box);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field after detach makes hasPresenter return false, so subclasses that check it,
     * such as requestData in KnowledgeProductActivity, stop sending requests.
     */
    private void releaseMvp() {
        if(presenter !=null){
            presenter.detach();
            presenter=null;
        }
    }

    @Override
    public void onRequestStart() {
        // A request start shows the same loading state as a failure by going through
        // onRequestFailed.
        onRequestFailed();
    }


    @Override
    public void onRequestError() {
        setStatus(true, DataStatusView.Status.ERROR);
    }


    protected boolean hasPresenter() {
        return presenter != null;
    }

    @Override
    public void onRequestFailed() {
        setLoading(true);
    }

    public void setLoading(boolean loading) {
        setStatus(loading, DataStatusView.Status.LOADING);
    }

    @Override
    public void onRequestEmpty() {
        setLoading(false);
    }

    /**
     * Hiding also resets the status to LOADING, so getCurrentStatus no longer reports ERROR once
     * the view is gone.
     */
    public void setStatus(boolean visiable, DataStatusView.Status status) {
        if (statusView != null) {
            if (visiable) {
                statusView.setStatus(status);
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setStatus(DataStatusView.Status.LOADING);
                statusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initMvp runs first so the hooks, and loadData3 in particular, can reach the presenter.
        initMvp();
        initView();
        initListener();
        initData();
        loadData3();
    }


    @Override
    protected void onDestroy() {
        releaseMvp();
        super.onDestroy();
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State then) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData3() {

    }
}
