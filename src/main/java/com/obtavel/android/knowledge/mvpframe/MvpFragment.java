/*
 * Base fragment that, in onCreate, gets a presenter and model from GenericTypeResolver, attaches
 * itself to the presenter when one was found, and then runs initView, initListener, initData and
 * loadData3. The content view is not inflated in onCreateView. Instead a subclass inflates it with
 * setContentLayout before calling super.onCreate, and onCreateView simply returns it. Request
 * callbacks drive statusView the same way as in KnowledgeBaseActivity, and lastRefreshTime is
 * stamped whenever the view is created or the fragment resumes.
 */
package com.obtavel.android.knowledge.mvpframe;

import android.content.Intent;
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

public abstract class MvpFragment<P extends BasePresenter, M extends MVPModel> extends Fragment
        implements MVPView, RequestView {
    private View contentView;
    public P presenter;
    public M model;
    public long lastRefreshTime;
    /**
     * Only set in onCreateView, which runs after onCreate, so it is still null when
     * setContentLayout is called from a subclass's onCreate.
     */
    private ViewGroup container;

    public View getContentView() {
        return this.contentView;
    }

    protected void startActivityClass(Class activityClass) {
        this.startActivityWithExtras(activityClass, null);
    }

    /**
     * Nothing starts while the fragment is not added, since getActivity would then give no host to
     * build the Intent from.
     */
    protected void startActivityWithExtras(Class activityClass, Bundle bundle) {
        if (this.isAdded()) {
            Intent intent = new Intent(this.getActivity(), activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            this.startActivity(intent);
        }

    }


    /**
     * Does nothing without a host activity. Inflating with attachToRoot false leaves the view free
     * to be returned from onCreateView.
     */
    public void setContentLayout(int layoutResID) {
        if (this.getActivity() != null) {
            this.contentView = this.getActivity().getLayoutInflater().inflate(layoutResID, this.container, false);
        }

    }

    public void setLoading(boolean loading) {
        this.setStatus(loading, DataStatusView.Status.LOADING);
    }

    public void setStatus(boolean visiable, DataStatusView.Status status) {
        if (this.statusView != null) {
            if (visiable) {
                this.statusView.setStatus(status);
                this.statusView.setVisibility(View.VISIBLE);
            } else {
                this.statusView.setStatus(DataStatusView.Status.LOADING);
                this.statusView.setVisibility(View.GONE);
            }
        }

    }

    public DataStatusView statusView;

    /**
     * Unlike KnowledgeBaseActivity, a request start leaves statusView untouched here.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestError() {
        setStatus(true, DataStatusView.Status.ERROR);
    }

    @Override
    public void onRequestFailed() {
        setLoading(true);
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State then) {

    }

    @Override
    public void onRequestEmpty() {
        setLoading(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = (P) GenericTypeResolver.resolve(this, 0);
        this.model = (M) GenericTypeResolver.resolve(this, 1);
        // The model may be null here; attach is skipped only when the presenter is missing.
        if (this.presenter != null) {
            this.presenter.attach(this, this.model);
        }
        this.initView();
        this.initListener();
        this.initData();
        this.loadData3();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.lastRefreshTime = System.currentTimeMillis();
        this.container = container;
        // Returns null, so no content is shown, when setContentLayout was never called or had no
        // activity to inflate with.
        return this.contentView;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        if (this.presenter != null) {
            this.presenter.detach();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lastRefreshTime = System.currentTimeMillis();
    }
}
