/*
 * An abstract fragment base that resolves its presenter and model from generic type arguments 0
 * and 1 in onCreate and immediately runs the init hooks and loadData3. Because those hooks run
 * before onCreateView, the fragment's UI exists only if a hook calls inflateLayout, and
 * onCreateView simply returns that rootView. Request callbacks drive an optional DataStatusView
 * through showStatus. visibleTime is reset whenever the fragment's view is created, resumed or
 * becomes visible to the user, for dwell-time tracking.
 */
package com.obtavel.android.personal.mvpframe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.MVPView;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

//抽象一个带mvp功能的Fragment基类
public abstract class BaseMvpFragment<P extends BasePresenter, M extends MVPModel>
        extends Fragment implements MVPView , RequestView {


    /**
     * Attached in onCreate and detached in onDestroy, but the field is not cleared after detach.
     */
    public P presenter;
    public M model;
    public DataStatusView statusView;
    /**
     * Only set in onCreateView, so inflateLayout calls made from onCreate's hooks inflate with a
     * null parent.
     */
    private ViewGroup container;

    //埋点 停留时长
    public long visibleTime;

    //rootView 由 inflateLayout() 加载 ,
    //并提供 getContentView() 方法  。
    private View rootView;

    public View getContentView() {
        return rootView;
    }


    protected boolean hasPresenter() {
        return (presenter != null);
    }

    /*
    * 这里传递一个 layoutID , 实例化加载 rootView
    * */
    public void inflateLayout(int layout) {
        // Without an attached activity nothing is inflated and rootView keeps its earlier value,
        // which may be null.
        if (getActivity() != null) {
            rootView = getActivity().getLayoutInflater().inflate(layout, container, false);
        }
    }


    public void showLoading(boolean isShow) {
        showStatus(isShow , DataStatusView.Status.LOADING);
    }

    @Override
    public void onRequestError() {
        showStatus(true , DataStatusView.Status.ERROR);
    }

    /**
     * Hiding always resets the status to LOADING, so the next showStatus(true, ...) sets its own
     * status; a null statusView makes every call a no-op.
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


    @Override
    public void initData() {
        // statusView must already be set, for example in initView, which onCreate runs first;
        // subclasses that override initData must call super to keep this retry listener.
        if (statusView != null){
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry fires only from the ERROR state; taps while loading do nothing.
                    if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                        loadData3();
                    }
                }
            });
        }
    }
    @Override
    public void onRequestStart() {
        //do nothing here
    }

    @Override
    public void onRequestFailed() {
        // A failed request shows the LOADING status; only onRequestError switches the view to
        // ERROR.
        showLoading(true);
    }

    @Override
    public void onRequestEmpty() {
        showLoading(false);
    }

    @Override
    public void loadData3() {

    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这里进行 presenter 创建 。
        presenter = (P) GenericTypeResolver.resolveTypeArgument(this, 0);
        model = (M) GenericTypeResolver.resolveTypeArgument(this, 1);
        // Attach is skipped when no presenter type resolves, while model is passed on even if it
        // resolved to null.
        if (presenter != null) {
            presenter.attach(this, model);
        }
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
        // Returns null unless inflateLayout ran earlier, in which case the fragment has no view.
        return rootView;
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        releaseResources();
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        //fragment 埋点
        visibleTime = System.currentTimeMillis();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleTime = System.currentTimeMillis();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /*
     *  子类可重写此函数 , 释放资源
     * */
    protected void releaseResources() {

    }
}
