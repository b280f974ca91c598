/*
 * Activity base that binds a data-binding layout to a view model and turns the view model's
 * LiveData signals into screen actions. onCreate inflates getLayoutId and lets ARouter fill
 * bundle. It then gets the view model for the class of the first type argument and sets it as the
 * layout's vm variable. Next it subscribes to the finish, toast, status bar colour and progress
 * signals, and only then calls initView. The view model is also a lifecycle observer of this
 * activity, so its lifecycle methods run with it.
 */
package com.obtavel.android.mvvm.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.BR;
import com.obtavel.android.editor.dialog.PostDialog;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.lang.reflect.ParameterizedType;

public abstract class MVVMActivity<VM extends MVVMViewModel, VDB extends ViewDataBinding> extends ZHActivity {
    public VM viewModel;
    public VDB binding;

    @Autowired
    public Bundle bundle;
    private PostDialog pd;

    protected abstract int getLayoutId();

    /**
     * Reads the first type argument of the direct superclass, so the concrete activity must extend
     * MVVMActivity itself with concrete type arguments; otherwise the cast to ParameterizedType
     * fails.
     */
    private Class<VM> getTClass() {
        return (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        // NewInstanceFactory builds the view model through its public no-argument constructor,
        // which also creates its request service. The activity's ViewModelStore keeps that one
        // instance for this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(getTClass());
        // BR.vm must match the layout's ViewModel variable.
        binding.setVariable(BR.vm, viewModel);
        // The lifecycle owner lets LiveData used in the layout update the views;
        // executePendingBindings applies the first values at once.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        getLifecycle().addObserver(viewModel);
        viewModelListener();
        this.initView(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public void showProgressDialog() {
        // Posted to the current thread's looper. A new dialog is made only when none is showing,
        // so repeated true values do not stack dialogs.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null == pd || !pd.isShowing()) {
                        pd = new PostDialog(MVVMActivity.this);
                        pd.setMessage((String) viewModel.progressTip.getValue());
                        pd.setCancelable(false);
                        pd.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void closeProgressDialog() {
        // Dismissal waits 500 ms, so a true followed at once by false still shows the dialog for
        // about half a second.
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

    public void viewModelListener() {
        viewModel.finish.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                finish();
            }
        });
        viewModel.totastInfo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.showCenterToast(MVVMActivity.this, s);
            }
        });
        viewModel.statusBarColor.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                setStatusBarColor(s);
            }
        });
        // The Boolean is unboxed, so posting null throws. showProgress has no initial value, so
        // nothing runs until one is set.
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    showProgressDialog();
                } else {
                    closeProgressDialog();
                }
            }
        });
    }


}
