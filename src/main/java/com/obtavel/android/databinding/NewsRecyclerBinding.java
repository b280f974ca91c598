/*
 * Binds a SubscribeListViewModel to a relative layout holding a NewsRecyleView and a
 * DataStatusView. The recycler view gets a staggered-grid layout manager, an adapter and a scroll
 * listener from the view model. The status view gets its status, a click handler and a visibility
 * that follows the loading flag. loading is registered in observable slot 0 and dataStatus in slot
 * 1. Their changes, plus setViewModel and invalidateAll, set bits in mDirtyFlags that
 * executeBindings consumes to update only the affected views.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.personal.v760.articles.SubscribeListViewModel;

public class NewsRecyclerBinding extends FragmentPersonalSmallVideoBinding {

    /**
     * Neither table is used, so mapBindings fills the three slots directly from the view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private NewsRecyclerClickHandler clickHandler;

    /**
     * Bits: 0x1 loading changed, 0x2 dataStatus changed, 0x4 view model replaced, 0x8 full rebind.
     * It starts at -1 until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    private final RelativeLayout rootLayout;


    public NewsRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds the root in slot 0, the recycler view in slot 1 and the status
        // view in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sBindingIncludes, sViewsWithIds));
    }

    private NewsRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local observable slot count, matching ids 0 (loading) and 1 (dataStatus).
        super(bindingComponent, root, 2
                , (com.obtavel.android.view.DataStatusView) bindings[2]
                , (com.obtavel.android.renew.news.ui.view.NewsRecyleView) bindings[1]);
        this.statusView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so every value is pushed on the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the bits under the lock keeps changes that arrive during the pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SubscribeListViewModel viewModel = this.viewModel;
        int viewModelLoadingVmGoneVmVisible = 0;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView.ScrollListener viewModelScrollListener = null;
        androidx.recyclerview.widget.StaggeredGridLayoutManager viewModelLayoutManager = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter viewModelAdapter = null;
        NewsRecyclerBinding.NewsRecyclerClickHandler vmOnDataStatusClickAndroidWidgetViewViewNewsRecyclerClickHandler = null;
        com.obtavel.android.view.DataStatusView.Status viewModelStatusGetValue = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatus = null;

        // 0xf covers all four bits; the nested masks then pick what to re-read.
        if ((dirtyFlags & 0xfL) != 0) {  //0xfL

            // 0xc is 0x4|0x8: the layout manager, adapter, click handler and scroll listener
            // change only with the view model reference or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {  //0xcL

                // read viewModel.layoutManager
                viewModelLayoutManager = viewModel.layoutManager;
                // read viewModel.adapter
                viewModelAdapter = viewModel.recyclerAdapter;


                if (clickHandler == null) {
                    clickHandler = new NewsRecyclerBinding.NewsRecyclerClickHandler();
                }
                // withVm yields null for a null view model, leaving the status view without a
                // listener.
                vmOnDataStatusClickAndroidWidgetViewViewNewsRecyclerClickHandler = clickHandler.withVm(viewModel);

                // read viewModel.scrollListener
                viewModelScrollListener = viewModel.scrollListener;
            }
            // 0xd is 0x1|0x4|0x8. A dataStatus-only change (0x2) gives 0x2 & 0xd == 0, so loading
            // is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {  //0xdL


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
                if ((dirtyFlags & 0xdL) != 0) {  //0xdL
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingVmGoneVmVisible = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2|0x4|0x8, so a loading-only change (0x1) skips this status read.
            if ((dirtyFlags & 0xeL) != 0) {  //0xeL


                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.dataStatus;
                }
                // Slot 1 tracks dataStatus; its changes set bit 0x2 through onChangeVmStatus.
                updateRegistration(1, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGetValue = viewModelStatus.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {  //0xeL

            // A null status is still forwarded when the view model or its value is missing.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelStatusGetValue);
        }
        // With a null view model, the listener, adapter, scroll listener and layout manager
        // applied here are all null.
        if ((dirtyFlags & 0xcL) != 0) {  //0xcL

            this.statusView.setOnClickListener(vmOnDataStatusClickAndroidWidgetViewViewNewsRecyclerClickHandler);
            this.recyclerView.setAdapter(viewModelAdapter);
            com.obtavel.android.util.BindingAdapters.bindLScrollListener(this.recyclerView, viewModelScrollListener);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {  //0xdL

            // The status view is VISIBLE only while loading is true; otherwise, including with no
            // view model, it is GONE.
            this.statusView.setVisibility(viewModelLoadingVmGoneVmVisible);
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
        // Only variable id 50 is accepted; other ids return false.
        if (50 == variableId) {
            setViewModel((SubscribeListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscribeListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls inside the 0xc, 0xd and 0xe masks, so a new view model refreshes every
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with 0x8, which every mask includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is loading and 1 is dataStatus, matching the updateRegistration calls;
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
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

    /**
     * Relays status view clicks to the view model's onDataStatusClick.
     */
    public static class NewsRecyclerClickHandler implements android.view.View.OnClickListener {
        private SubscribeListViewModel vm;

        public NewsRecyclerClickHandler withVm(SubscribeListViewModel vm) {
            this.vm = vm;
            // Returning null for a null view model leaves no listener installed.
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            this.vm.onDataStatusClick(arg0);
        }
    }
}
