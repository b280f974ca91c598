/*
 * Binds an ArticleListViewModel to a relative layout holding an LRecyclerView, a RefreshView and a
 * DataStatusView. The recycler view gets the view model's headerAdapter and scroll listener, and
 * the status view gets its status and a retry click handler. The status view's visibility follows
 * the loading flag and the refresh view's follows the empty flag. loading, dataStatus and empty
 * are registered in observable slots 0, 1 and 2. Their changes, setViewModel and invalidateAll set
 * bits in mDirtyFlags, which executeBindings consumes so only views tied to changed inputs are
 * updated.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ArticleListViewModel;
import com.obtavel.android.view.DataStatusView;

public class RefreshListBinding extends FragmentNewestArticleBinding {

    /**
     * Neither table is used, so mapBindings fills the four slots straight from the view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once on first need and re-pointed at the current view model on each rebind.
     */
    private RefreshListClickHandler clickHandler;

    /**
     * Bits: 0x1 loading changed, 0x2 dataStatus changed, 0x4 empty changed, 0x8 view model
     * replaced, 0x10 full rebind. It starts at -1 until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    private final RelativeLayout rootLayout;


    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the recycler view, 2 the refresh view and 3 the status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sBindingIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local observable slot count, matching ids 0 to 2 used for loading,
        // dataStatus and empty.
        super(bindingComponent, root, 3
                , (com.obtavel.android.view.DataStatusView) bindings[3]
                , (com.obtavel.android.side.ui.view.RefreshView) bindings[2]
                , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[1]);
        this.statusView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Bits are taken and cleared under the lock, so a change that arrives during the pass
        // waits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ArticleListViewModel viewModel = this.viewModel;
        int viewModelLoadingVmGoneVmVisible = 0;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView.ScrollListener viewModelScrollListener = null;
        RefreshListBinding.RefreshListClickHandler vmRefreshOnRetryClickAndroidWidgetViewViewRefreshListClickHandler = null;
        DataStatusView.Status viewModelStatusGetValue = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter viewModelAdapter = null;
        int viewModelEmptyVmGoneVmVisible = 0;
        boolean viewModelLoadingGet = false;
        boolean viewModelEmptyGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatus = null;
        androidx.databinding.ObservableBoolean viewModelEmpty = null;

        // 0x1f covers all five bits; the nested masks below decide which values are re-read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x18 is 0x8|0x10. The adapter, scroll listener and click handler change only with
            // the view model reference or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {

                // read viewModel.scrollListener
                viewModelScrollListener = viewModel.scrollListener;
                // read viewModel.adapter
                viewModelAdapter = viewModel.headerAdapter;


                if (clickHandler == null) {
                    clickHandler = new RefreshListClickHandler();
                }
                //这里是赋值给对象vm,返回经过了给按钮绑定vm
                vmRefreshOnRetryClickAndroidWidgetViewViewRefreshListClickHandler = clickHandler.withVm(viewModel);
            }
            // 0x19 adds 0x1 to 0x18. Example: flags 0x4 (empty changed) give 0x4 & 0x19 == 0, so
            // loading is not re-read.
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Attaches slot 0 to the current loading observable, or detaches it when null, so
                // its changes set bit 0x1.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingVmGoneVmVisible = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a adds 0x2 to 0x18, so status is re-read only when it changed, the view model
            // changed, or on a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.dataStatus;
                }
                // Slot 1 tracks dataStatus; onChangeVmStatus turns its changes into bit 0x2.
                updateRegistration(1, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGetValue = viewModelStatus.get();
                }
            }
            // 0x1c adds 0x4 to 0x18, so the empty flag is re-read for its own changes, a new view
            // model or a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.empty;
                }
                // Slot 2 tracks empty; onChangeVmEmpty turns its changes into bit 0x4.
                updateRegistration(2, viewModelEmpty);


                if (viewModelEmpty != null) {
                    // read viewModel.empty.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelEmptyGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                viewModelEmptyVmGoneVmVisible = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null status is forwarded when the view model or its value is missing.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null view model, the listener, adapter and scroll listener applied here are
            // all null.
            this.statusView.setOnClickListener(vmRefreshOnRetryClickAndroidWidgetViewViewRefreshListClickHandler);
            this.recyclerView.setAdapter(viewModelAdapter);
            com.obtavel.android.util.BindingAdapters.bindLScrollListener(this.recyclerView, viewModelScrollListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The status view shows only while loading is true and is GONE otherwise, including
            // with no view model.
            this.statusView.setVisibility(viewModelLoadingVmGoneVmVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The refresh view is VISIBLE only when empty is true; otherwise, and with no view
            // model, it is GONE.
            this.refreshView.setVisibility(viewModelEmptyVmGoneVmVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no included binding, so only local bits count as pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((ArticleListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is inside every nested mask, so a new view model refreshes all views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x10 is in every mask, so other pending bits add
            // nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 loading, 1 dataStatus, 2 empty; unknown
        // ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 2:
                return onChangeVmEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only field id 0 marks loading dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> ViewModelStatus, int fieldId) {
        // Only field id 0 marks the status dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        // Only field id 0 marks empty dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /*
    *调用onClick之前先调用 withVm 把vm传进来
    * */
    public static class RefreshListClickHandler implements android.view.View.OnClickListener {
        /**
         * Set by withVm on each rebind; onClick forwards the clicked view to this view model's
         * onRetryClick.
         */
        private ArticleListViewModel vm;

        public RefreshListClickHandler withVm(ArticleListViewModel vm) {
            //    在这个类的成员变量赋值
            this.vm = vm;
            // A null result leaves the status view with no click listener.
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            this.vm.onRetryClick(arg0);
        }
    }
}
