/*
 * An abstract activity base that builds and attaches an MVP presenter from generic type arguments
 * 0 and 1 and maps request callbacks onto an optional DataStatusView. onCreate attaches the
 * presenter before running initView, initListener, initData and loadData3 in order. onDestroy
 * detaches and clears the presenter before the superclass teardown. Request start and failure both
 * show LOADING, empty hides the view, and error shows ERROR.
 */
package com.obtavel.android.personal.mvpframe;

import android.os.Bundle;
import android.view.View;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.MVPView;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

//   封装状态视图的加载状态、错误状态的显隐切换
public abstract class NewCalenderBaseActivity<P extends BasePresenter, M extends MVPModel> extends ZHActivity implements RequestView, MVPView {
    protected P presenter;

    /**
     * Builds the presenter and model from type arguments 0 and 1. A null from either check is only
     * logged, attach is skipped and presenter is left null.
     */
    private void initPresenter() {
        presenter = (P) GenericTypeResolver.resolveTypeArgument(this, 0);
        MVPModel model = (MVPModel) GenericTypeResolver.resolveTypeArgument(this, 1);
        try {
            ShareChecks.checkNotNull(presenter);
            ShareChecks.checkNotNull(model);
            presenter.attach(this, model);
        } catch (ShareException e) {
            e.printStackTrace();
            presenter = null;
        }
    }

    private void releasePresenter(){
        if (presenter != null){
            //解绑
            presenter.detach();
            // Clearing the field makes hasPresenter return false afterward and a repeated release
            // a no-op.
            presenter = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initView();
        initListener();
        initData();
        loadData3();
    }

    @Override
    protected void onDestroy() {
        releasePresenter();
        super.onDestroy();
    }
    //默认实现

    public DataStatusView statusView;

    protected boolean hasPresenter() {
        return (presenter != null);
    }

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
    public void onRequestStart() {
        // Start is routed through onRequestFailed, so overriding onRequestFailed also changes what
        // happens when a request starts.
        onRequestFailed();
    }

    @Override
    public void onRequestFailed() {
        showLoading(true);
    }

    public void showLoading(boolean isShow) {
        showStatus(isShow, DataStatusView.Status.LOADING);
    }

    @Override
    public void onRequestEmpty() {
        showLoading(false);
    }

    @Override
    public void onRequestError() {
        showStatus(true, DataStatusView.Status.ERROR);
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }

    /**
     * Hiding always resets the status to LOADING before setting GONE, so a later show never begins
     * with a stale ERROR state.
     */
    public void showStatus(boolean isShow, DataStatusView.Status status) {
        if (statusView != null) {
            if (isShow) {
                statusView.setStatus(status);
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setStatus(DataStatusView.Status.LOADING);
                statusView.setVisibility(View.GONE);
            }
        }
    }
}
