/*
 * An abstract fragment base that builds its presenter and model from generic type arguments 0 and
 * 1 and checks both for null before attaching. onCreate attaches the presenter and then runs
 * initView, initListener, initData and loadData3, all before onCreateView. A subclass must call
 * inflateLayout in one of those hooks for onCreateView to return a view. Request callbacks drive
 * an optional DataStatusView: start and failure show LOADING, end and empty hide it, and error
 * shows ERROR. onDestroy detaches and clears the presenter.
 */
package com.obtavel.android.personal.mvpframe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.MVPView;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

//抽象一个带mvp功能的Fragment基类 , 创建时校验 presenter 与 model
public abstract class PlainMvpFragment<P extends BasePresenter, M extends MVPModel>
        extends Fragment implements MVPView , RequestView {


    protected P presenter;
    public DataStatusView statusView;
    /**
     * Only assigned in onCreateView, so layouts inflated during onCreate's hooks get a null
     * parent.
     */
    private ViewGroup container;
    //埋点 停留时长
    public long visibleTime;
    //rootView 由 inflateLayout() 加载 ,
    //并提供 getRootView() 方法  。
    private View rootView;

    /**
     * Returns null until inflateLayout has run with an attached activity.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Presenter and model come from type arguments 0 and 1. A null from either check is
     * logged, attach is skipped and presenter is cleared, so hasPresenter returns false.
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

    private void releasePresenter() {
        if (presenter != null) {
            //解绑
            presenter.detach();
            // Clearing after detach makes hasPresenter false and a second release a no-op.
            presenter = null;
        }
    }

    protected boolean hasPresenter() {
        return (presenter != null);
    }

    /*
     * 这里传递一个 layoutID , 实例化加载 rootView
     * */
    public void inflateLayout(int layout) {
        if (getActivity() != null) {
            // Passing false keeps the inflated view detached; the fragment framework adds it once
            // onCreateView returns it.
            rootView = getActivity().getLayoutInflater().inflate(layout, container, false);
        }
    }

    public void showLoading(boolean isShow) {
        showStatus2(isShow, DataStatusView.Status.LOADING);
    }

    @Override
    public void onRequestError() {
        showStatus2(true, DataStatusView.Status.ERROR);
    }

    /**
     * Hiding resets the status to LOADING before GONE; a null statusView makes every call do
     * nothing.
     */
    public void showStatus2(boolean isShow, DataStatusView.Status status) {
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


    @Override
    public void onRequestStart() {
        // Start goes through onRequestFailed, so an override of onRequestFailed also changes what
        // happens at request start.
        onRequestFailed();
    }

    @Override
    public void onRequestFailed() {
        showLoading(true);
    }

    @Override
    public void onRequestEmpty() {
        showLoading(false);
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }

    @Override
    public void onRequestEnd() {
        // End and empty both hide the status view, since showLoading(false) resets it to LOADING
        // and sets GONE.
        showLoading(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //进行 presenter 创建 。
        initPresenter();
        // These hooks run after the presenter is attached or cleared, so they can check
        // hasPresenter before use.
        initView();
        initListener();
        initData();
        loadData3();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //埋点统计
        visibleTime = System.currentTimeMillis();
        this.container = container;
        // A null return, when inflateLayout never ran, leaves the fragment without a view.
        return rootView;
    }


    @Override
    public void onDestroy() {
        releasePresenter();
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        //fragment 埋点
        visibleTime = System.currentTimeMillis();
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

}
