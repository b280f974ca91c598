/*
 * Binds a relative layout holding a DataStatusView and an LRecyclerView to a NewsListViewModel.
 * Replacing the model, or a change in its dataStatus field or loading flag, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings copies and clears those bits, then updates
 * only the matching views. The staggered layout manager, scroll listener, adapter and retry click
 * listener follow the model itself; the status goes through BindingAdapters.bindStatus; the
 * loading flag switches visibility between the status view and the list.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

/**
 * The dataStatusView, recyclerView, relativeLayout and viewModel fields referenced below are
 * inherited from FragmentRecommendLayoutBinding.
 */
public class RelativeStatusRecyclerBinding extends FragmentRecommendLayoutBinding  {

    /**
     * Null tables mean mapBindings has no included layouts and no id-only views to resolve for
     * this layout.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private RecyclerClickListener mViewModelOnReloadAndroidViewViewOnClickListener;

    public RelativeStatusRecyclerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The three slots hold the root RelativeLayout at 0, the LRecyclerView at 1 and the
        // DataStatusView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RelativeStatusRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: local id 0 for the status field and 1 for the loading
        // flag.
        super(bindingComponent, root, 2
            , (com.obtavel.android.view.DataStatusView) bindings[2]
            , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Removes the tags that were used to locate these views.
        this.dataStatusView.setTag(null);
        this.recyclerView.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the views receive values, including nulls when no model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in each mask executeBindings checks (0xf, 0xd, 0xc, 0xe), so a
                // full invalidate re-reads everything. For example, 0x8 & 0xc = 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 46 is the one setViewModel announces through notifyPropertyChanged; any other id is
        // rejected with false.
        if (46 == variableId) {
            setViewModel((com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.NewsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.NewsListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Because 0x4 appears in masks 0xc, 0xd and 0xe, a new model refreshes the listeners
            // and adapter and also re-registers the status and loading observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These local ids follow the updateRegistration calls in executeBindings: 0 is
                // dataStatus and 1 is loading.
                return onChangeViewModelStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> ViewModelStatus, int fieldId) {
        // A status notification with field id 0 sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Same check as the status handler; a change sets the loading bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen atomically, so a change during this pass requests another pass
        // instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.NewsListViewModel viewModel = this.viewModel;
        LRecyclerView.ScrollListener viewModelMScrollListener = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter viewModelLRecyclerViewAdapter = null;
        int viewModelLoadingBooleanVisibleGone = 0;
        int viewModelLoadingBooleanVisibleGone1 = 0;
        StaggeredGridLayoutManager viewModelMLayoutManager = null;
        RecyclerClickListener viewModelOnReloadAndroidViewViewOnClickListener = null;
        DataStatusView.Status viewModelStatusGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Only a model change or invalidate-all reaches this; with a null model the layout
            // manager, scroll listener, click listener and adapter all remain null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.mLayoutManager
                viewModelMLayoutManager = viewModel.staggeredLayoutManager;
                // read viewModel.mScrollListener
                viewModelMScrollListener = viewModel.scrollListener;
                // read ViewModel::onRetryClick
                if (mViewModelOnReloadAndroidViewViewOnClickListener == null) {
                    // The retry listener is created on first use and kept; later passes only
                    // retarget it.
                    mViewModelOnReloadAndroidViewViewOnClickListener = new RecyclerClickListener();
                }
                // A null model yields a null listener, which removes the click handler from the
                // status view.
                viewModelOnReloadAndroidViewViewOnClickListener = mViewModelOnReloadAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel.adapter
                viewModelLRecyclerViewAdapter = viewModel.adapter;
            }
            // Status is re-read on its own change, a model change or invalidate-all; it resolves
            // to null when the model or field is missing.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<DataStatusView.Status> viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.dataStatus;
                }
                // Re-points observable slot 0 at the current dataStatus, or unregisters it when
                // null.
                updateRegistration(0, viewModelStatus);
                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGetValue = viewModelStatus.get();
                }
            }
            // The loading branch treats a missing model or flag as false.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Re-points observable slot 1 at the current loading flag, or clears it.
                updateRegistration(1, viewModelLoading);
                boolean viewModelLoadingGetValue = false;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGetValue = viewModelLoading.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelLoadingGetValue) {
                        dirtyFlags = (dirtyFlags | 0x20L) | 0x80L;
                    } else {
                        dirtyFlags = (dirtyFlags | 0x10L) | 0x40L;
                    }
                }
                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                viewModelLoadingBooleanVisibleGone1 = (viewModelLoadingGetValue) ? View.GONE : View.VISIBLE;
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingBooleanVisibleGone = (viewModelLoadingGetValue) ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Pushes the status snapshot, possibly null, into the DataStatusView.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The click listener, adapter, scroll listener and layout manager update together and
            // only when the model changes or everything is invalidated.
            this.dataStatusView.setOnClickListener(viewModelOnReloadAndroidViewViewOnClickListener);
            this.recyclerView.setAdapter(viewModelLRecyclerViewAdapter);
            com.obtavel.android.util.BindingAdapters.bindLScrollListener(this.recyclerView, viewModelMScrollListener);
            this.recyclerView.setLayoutManager(viewModelMLayoutManager);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // When loading is true, the status view is VISIBLE and the list GONE; otherwise the
            // list is VISIBLE and the status view GONE.
            this.dataStatusView.setVisibility(viewModelLoadingBooleanVisibleGone);
            this.recyclerView.setVisibility(viewModelLoadingBooleanVisibleGone1);
        }
    }
    /**
     * Forwards clicks from the status view, with the clicked view, to
     * NewsListViewModel.onRetryClick.
     */
    public static class RecyclerClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.NewsListViewModel value;
        public RecyclerClickListener setValue(com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.NewsListViewModel viewModel) {
            this.value = viewModel;
            // Yields null when the model is null, so no listener is attached that would call into
            // a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRetryClick(view); 
        }
    }
    // dirty flags: 0x1 status, 0x2 loading, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
