/*
 * An abstract fragment on top of BaseMVPFragment that adds activity navigation and status-view
 * handling for request callbacks. It also keeps its own presenter and model, resolved from generic
 * type arguments 0 and 1. onCreate runs super.onCreate first and only then resolves and attaches
 * the presenter, while onDestroy detaches it before super.onDestroy. visibleTime is reset when the
 * view is created and on resume, for dwell-time tracking.
 */
package com.obtavel.android.personal.mvpframe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obtavel.android.mvpframe.BaseMVPFragment;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

//抽象一个带Navigable的Mvp 基类
public abstract class NavigableMvpFragment<P extends BasePresenter, M extends MVPModel>
        extends BaseMVPFragment implements RequestView {

    public P presenter;
    public M model;
    public DataStatusView statusView;

    //跳转到指定的 Activity , 页面未添加时不跳转 。
    protected void openActivity(Class activity) {
        openActivityWithExtras(activity, null);
    }

    /**
     * Silently does nothing while the fragment is not added to an activity; null extras leave the
     * intent without extras.
     */
    protected void openActivityWithExtras(Class activity, Bundle extras) {
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), activity);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        }
    }

    //————————————————————--处理子View 加载状态的通用接口

    public void showLoading(boolean isShow) {
        showStatus(isShow, DataStatusView.Status.LOADING);
    }

    @Override
    public void onRequestError() {
        showStatus(true, DataStatusView.Status.ERROR);
    }

    /**
     * Hiding resets the status to LOADING so a later show starts from a known state; with no
     * statusView every call is a no-op.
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
    //————————————————————--处理子View 加载状态的通用接口

    //————————————————————--Mvp 代理通用接口
    //埋点 停留时长
    public long visibleTime;

    @Override
    public void onRequestStart() {
        //do nothing here
    }

    @Override
    public void onRequestFailed() {
        // A failed request shows the LOADING status; only onRequestError switches to ERROR.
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
    public void onCreate(Bundle savedInstanceState) {
        // Whatever the superclass does in onCreate happens before this class's presenter is
        // resolved.
        super.onCreate(savedInstanceState);
        //这里进行 presenter 创建 。
        presenter = (P) GenericTypeResolver.resolveTypeArgument(this, 0);
        model = (M) GenericTypeResolver.resolveTypeArgument(this, 1);
        // Attach only when a presenter type resolved; model may still be null here.
        if (presenter != null) {
            presenter.attach(this, model);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //埋点统计
        visibleTime = System.currentTimeMillis();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        // The presenter is detached before superclass teardown, but the field itself is not
        // cleared.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //fragment 埋点
        visibleTime = System.currentTimeMillis();
    }

    //————————————————————--Mvp 代理通用接口
}
