/*
 * Binds a TopicListViewModel to a screen made of a relative layout, an included header binding,
 * two RecyclerViews, a search edit field and a DataStatusView. Setters and observable callbacks
 * only set bits in mDirtyFlags under the object's lock and then request a rebind. executeBindings
 * later takes and clears those bits and pushes only the values whose bits are set. The dataStatus
 * and loadingVisible observables are registered under local ids 0 and 2, and onFieldChange treats
 * local id 1 as the header binding. Each pass ends by running the header's own pending bindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obtavel.android.R;
import com.obtavel.android.community.viewmodel.TopicListViewModel;
import com.obtavel.android.view.DataStatusView;

public class CommunitySearchBinding extends ActivityCommunityListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the six bound views; the root, at index 0, includes header_layout_binding into
        // slot 4 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"header_layout_binding"}
                , new int[]{4}, new int[]{R.layout.header_layout_binding});
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id search into slot 5, which the constructor hands to the superclass
        // as the edit text view.
        sViewsWithIds.put(R.id.search, 5);
    }

    /**
     * Created on first use and reused; each rebind points it at the current view model through
     * withVm.
     */
    private CommunitySearchClickHandler clickHandler;
    /**
     * Bits: 0x1 dataStatus changed, 0x2 header changed, 0x4 loadingVisible changed, 0x8 view model
     * replaced, 0x10 full rebind. It starts as -1 (every bit set) until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final DataStatusView statusView;


    public CommunitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the view tree, and the private constructor reads
        // fixed slots from it: 0 root, 1 and 2 recycler views, 3 status view, 4 header, 5 search
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CommunitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (com.obtavel.android.databinding.HeaderLayoutBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.obtavel.android.widget.roundview.RoundEditTextView) bindings[5]);
        //组合绑定
        setContainedBinding(this.headerLayout);
        // The views are now held in fields, so their tags are cleared.
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (DataStatusView) bindings[3];
        this.statusView.setTag(null);
        this.secondRecyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TopicListViewModel viewModel = this.viewModel;
        com.obtavel.android.community.adapter.CommunityGridAdapter viewModelGridAdapter = null;
        DataStatusView.Status viewModelStatusGetValue = null;
        int viewModelLoadingVmGoneVmVisible = 0;
        CommunitySearchClickHandler vmOnClickAndroidWidgetViewViewCommunitySearchClickHandler = null;
        boolean viewModelLoadingGet = false;
        com.obtavel.android.community.adapter.CommunityTabAdapter viewModelTabAdapter = null;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatus = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;

        // 0x1d is 0x1|0x4|0x8|0x10, so a header-only change (0x2) skips every view model read.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Adapters and the click handler depend only on the view model reference, so they are
            // re-read only for 0x8 or 0x10. A null view model leaves them null, which clears both
            // adapters and the status view's listener below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {

                // read viewModel.gridAdapter
                viewModelGridAdapter = viewModel.categoryAdapter;
                // read viewModel.tabAdapter
                viewModelTabAdapter = viewModel.topicAdapter;


                if (clickHandler == null) {
                    clickHandler = new CommunitySearchClickHandler();
                }
                // withVm returns null for a null view model, so no listener is installed in that
                // case.
                vmOnClickAndroidWidgetViewViewCommunitySearchClickHandler = clickHandler.withVm(viewModel);
            }
            // Example: a status change alone gives flags 0x1. Then 0x1 & 0x19 is nonzero, so
            // status is re-read, while 0x1 & 0x1c is zero, so loading is left alone.
            if ((dirtyFlags & 0x19L) != 0) {  //0x19L


                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.dataStatus;
                }
                // Moves listener slot 0 onto the current dataStatus observable, or drops it when
                // that is null, so later set() calls on it reach onFieldChange case 0.
                updateRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGetValue = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {  //0x1cL


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loadingVisible;
                }
                // Slot 2 follows loadingVisible in the same way, so its changes arrive as local id
                // 2.
                updateRegistration(2, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {  //0x1cL
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingVmGoneVmVisible = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update uses the same mask as the read that produced its value, so views are
        // touched only when their inputs may have changed.
        if ((dirtyFlags & 0x18L) != 0) {  //0x18L

            this.recyclerView.setAdapter(viewModelTabAdapter);
            this.statusView.setOnClickListener(vmOnClickAndroidWidgetViewViewCommunitySearchClickHandler);
            this.secondRecyclerView.setAdapter(viewModelGridAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {  //0x19L

            // A null status, from a missing view model or an unset observable, is still passed on
            // to bindStatus.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {  //0x1cL
            // The status view is GONE unless loadingVisible is true; with no view model the
            // loading value stays false, so it is GONE.
            this.statusView.setVisibility(viewModelLoadingVmGoneVmVisible);
        }
        executeBindingsOn(headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false so the caller knows this
        // binding does not hold it.
        if (28 == variableId) {
            setViewModel((TopicListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of the 0x18, 0x19 and 0x1c masks, so a new view model re-reads adapters,
            // handler, status and loading.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x10 is in every mask, so any other pending bits are
            // redundant.
            mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so a full rebind also refreshes it.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1:
                return onChangeHeaderBinding((com.obtavel.android.databinding.HeaderLayoutBinding) object, fieldId);
            case 2:
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> ViewModelStatus, int fieldId) {
        // Only field id 0 marks the status dirty; any other id is ignored and false is returned.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(HeaderLayoutBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the header binding observes the same lifecycle.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Relays status view clicks to the view model's onClick.
     */
    public static class CommunitySearchClickHandler implements android.view.View.OnClickListener {
        private TopicListViewModel vm;

        public CommunitySearchClickHandler withVm(TopicListViewModel vm) {
            this.vm = vm;
            // Returning null for a null view model lets the caller install no listener at all.
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            this.vm.onClick(arg0);
        }
    }
}
