/*
 * An abstract activity base that builds an MVP presenter and model from the subclass's generic
 * type arguments. onCreate resolves and attaches the presenter first and then calls initView,
 * initListener, initData and loadData3 in that order. Subclass hooks can therefore use presenter,
 * but only when attachment succeeded. onDestroy detaches and clears the presenter before the
 * superclass teardown. The view and request callbacks are empty defaults for subclasses to
 * override.
 */
package com.obtavel.android.personal.mvpframe;

import android.os.Bundle;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.MVPView;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvpframe.rx.GenericTypeResolver;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.ZHActivity;

//抽象一个带mvp功能的Activity基类
public abstract class ActivityBaseActivity<P extends BasePresenter, M extends MVPModel> extends ZHActivity implements MVPView , RequestView {

    /**
     * Public and possibly null for the whole lifetime if either type argument failed the null
     * check, so subclass code should test it before use.
     */
    public P presenter;


    /**
     * The presenter and model are built from the subclass's first and second type arguments. If
     * either is null the ShareException is only logged, attach is skipped and presenter is left
     * null.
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
            // Clearing the field after detach makes a second release call a no-op instead of
            // detaching twice.
            presenter = null;
        }
    }

    //Activity创建的时候,实例化Presenter并依次完成初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initView();
        initListener();
        // initData runs before loadData3, so listeners and state set up there are ready when the
        // first load starts.
        initData();
        loadData3();
    }

    @Override
    protected void onDestroy() {
        releasePresenter();
        super.onDestroy();
    }
    //默认实现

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
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    public void onRequestEmpty() {

    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }
}
