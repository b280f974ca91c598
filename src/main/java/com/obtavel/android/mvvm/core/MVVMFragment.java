/*
 * Fragment base that inflates a data-bound layout, binds it to a view model and maps the view
 * model's finish, toast and progress signals onto the host activity. The view model comes from
 * initFragViewModel, called as a field initializer and again in onAttach if the field is still
 * null. onCreate registers it as a lifecycle observer and, when enableEvent is true, registers the
 * fragment on the EventBus; onDestroy undoes both. openTime records the last create, resume,
 * un-hide or visible hint. ARouter navigation helpers are also provided.
 */
package com.obtavel.android.mvvm.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.BR;
import com.obtavel.android.editor.dialog.PostDialog;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.BaseFragment;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

public abstract class MVVMFragment<VM extends MVVMViewModel, VDB extends ViewDataBinding> extends BaseFragment {
    /**
     * Runs during construction, before subclass fields are initialized and before any activity is
     * attached, so an implementation cannot rely on either here.
     */
    protected VM viewModel = initFragViewModel();

    protected VDB binding;
    private PostDialog pd;

    protected long openTime;



    public VM getFragViewModel() {
        return viewModel;
    }

    public void intentByRouter(String routeString) {
        ARouter.getInstance().build(routeString).navigation(getContext());
    }

    public void intentByRouter(String routeString, Bundle params) {
        // params are merged into the intent as top-level extras. MVVMViewModel.intentByRouter
        // instead nests them under the "bundle" key that MVVMActivity reads.
        ARouter.getInstance().build(routeString).with(params).navigation(getContext());
    }

    public void intentForResultByRouter(String routeString, int requestCode) {
        // Navigates from the host activity, so the result arrives in that activity's
        // onActivityResult with requestCode.
        ARouter.getInstance().build(routeString).navigation(getActivity(), requestCode);
    }

    public void intentForResultByRouter(String routeString, Bundle params, int requestCode) {
        ARouter.getInstance().build(routeString).with(params).navigation(getActivity(), requestCode);
    }

    private Class<VM> getTClass() {
        return (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract VM initFragViewModel();

    /**
     * Subclasses return true to receive EventBus events from onCreate to onDestroy, as in
     * ZHActivity.
     */
    protected boolean enableEvent() {
        return false;
    }

    protected void showLog(String log) {
        Logger.logError("model_log---->>>", log);
    }

    /**
     * Scoped to the host activity, so fragments of one activity asking for the same class share
     * one instance. The call also replaces viewModel and needs an attached activity.
     */
    public VM createViewModel(Class viewModelClass) {
        viewModel = (VM) new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(viewModelClass);
        return viewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The value returned by initFragViewModel is discarded here. The field is filled only if
        // the implementation assigns it itself, for example through createViewModel.
        if (viewModel == null) {
            initFragViewModel();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // viewModel must be set by now, since it is observed here and bound in onCreateView.
        getLifecycle().addObserver(viewModel);
        if (enableEvent()) {
            EventBus.getDefault().register(this);
        }
        openTime = System.currentTimeMillis();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation: a later onCreateView returns the same root
        // and adds no observers again.
        if (null == binding) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            // initView runs after the vm variable and lifecycle owner are set but before pending
            // bindings are executed.
            binding.setVariable(BR.vm, viewModel);
            binding.setLifecycleOwner(this);
            this.initView(savedInstanceState);
            binding.executePendingBindings();
            // Observers are bound to this fragment's lifecycle, so they go with the fragment.
            viewModel.finish.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // finish on the view model closes the whole host activity, not only this
                    // fragment.
                    getActivity().finish();
                }
            });
            viewModel.totastInfo.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String message) {
                    ToastUtils.showCenterToast(getActivity(), message);
                }
            });
            viewModel.showProgress.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    // A null Boolean throws when it is unboxed here.
                    if (show) {
                        showProgressDialog();
                    } else {
                        closeProgressDialog();
                    }
                }
            });
        }
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public void showProgressDialog() {
        // Posted to the current looper; a new dialog is made only when none is showing.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null == pd || !pd.isShowing()) {
                        pd = new PostDialog(getActivity());
                        pd.setCancelable(false);
                        pd.setMessage((String) viewModel.progressTip.getValue());
                        pd.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void closeProgressDialog() {
        // Dismissal waits 500 ms, so a quick show then hide keeps the dialog up for about half a
        // second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != pd) {
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        openTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
        if (enableEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            openTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            openTime = System.currentTimeMillis();
        }

    }
}
