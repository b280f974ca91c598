/*
 * Binds a CSGProductChannelViewModel to a layout holding a data status view, a recycler view and
 * an included search top layout. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, reads only the view model members
 * whose bits are set, writes them into the views, then runs the included binding. The two LiveData
 * fields registered at slots 0 and 1 during executeBindings route later value changes back through
 * onFieldChange. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the included
 * binding, so both bindings stay in step.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel;

public class CsgProductChannelBinding extends NewsBestChoiceFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the five mapped views; the view at index 1 includes csg_search_top_layout, and
        // its binding lands in bindings slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
                , new String[]{"csg_search_top_layout"}
                , new int[]{4}
                , new int[]{R.layout.csg_search_top_layout});
        // No extra id lookups are needed, because every view is reached through the layout's tags
        // or the include.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @Nullable
    private final CsgSearchTopLayoutBinding includedBinding;
    // listeners
    private CsgProductChannelClickListener mCallback;

    public CsgProductChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, in the slot order the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CsgProductChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (com.obtavel.android.view.DataStatusView) bindings[3]
                , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[2]
        );
        this.dataStatusView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.includedBinding = (CsgSearchTopLayoutBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includedBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass binds every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask in executeBindings (0xf, 0xc, 0xd, 0xe), so this
            // assignment makes the next pass refresh all views.
            mDirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if this binding or the included one still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 73 is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (73 == variableId) {
            setViewModel((CSGProductChannelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CSGProductChannelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is covered by masks 0xc, 0xd and 0xe, so a new view model refreshes the
            // listeners, the status and the visibility together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the dataStatuses LiveData registered in executeBindings; slot 1 is
                // dataStatusVisible.
                return onChangeDataStatus((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            }
            case 1: {
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeDataStatus(androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status> dataStatuses, int fieldId) {
        // Only field id 0 marks the status dirty; any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataStatusVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> dataStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.obtavel.android.view.DataStatusView.Status> viewModelDataStatuses = null;
        java.lang.Integer viewModelDataStatusVisibleGetValue = null;
        int viewModelDataStatusVisibleUnboxed = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDataStatusVisible = null;
        com.obtavel.android.view.DataStatusView.Status viewModelDataStatusesGetValue = null;
        CsgProductChannelClickListener viewModelListener = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView.ScrollListener viewModelScrollListener = null;
        CSGProductChannelViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc is viewModel plus invalidateAll, because the scroll and click listeners
            // depend only on which view model is set.
            if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getScrollListener()
                    viewModelScrollListener = viewModel.getScrollListener();
                    // One listener object is reused across passes; if the view model is null,
                    // viewModelListener stays null and the click listener is removed.
                    if (mCallback == null) {
                        mCallback = new CsgProductChannelClickListener();
                    }
                    viewModelListener = mCallback.setViewModel(viewModel);
                }
            }
            // Mask 0xd: for example, a dataStatuses change sets only 0x1, and 0x1 & 0xd is 1, so
            // this branch runs while 0x1 & 0xc is 0, so the listener branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.dataStatuses
                    viewModelDataStatuses = viewModel.dataStatuses;
                }
                // Points slot 0 at the current LiveData, or at null when there is no view model,
                // so later changes reach onChangeDataStatus.
                updateLiveDataRegistration(0, viewModelDataStatuses);


                if (viewModelDataStatuses != null) {
                    // read viewModel.dataStatuses.getValue()
                    viewModelDataStatusesGetValue = viewModelDataStatuses.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.dataStatusVisible
                    viewModelDataStatusVisible = viewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(1, viewModelDataStatusVisible);


                if (viewModelDataStatusVisible != null) {
                    // read viewModel.dataStatusVisible.getValue()
                    viewModelDataStatusVisibleGetValue = viewModelDataStatusVisible.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataStatusVisible.getValue())
                viewModelDataStatusVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataStatusVisibleGetValue);
            }
        }
        // Writes happen after all reads, and each view is written only when its own mask matches.
        if ((dirtyFlags & 0xdL) != 0) {

            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelDataStatusesGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.dataStatusView.setOnClickListener(viewModelListener);
            com.obtavel.android.util.BindingAdapters.bindLScrollListener(this.recyclerView, viewModelScrollListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.dataStatusView.setVisibility(viewModelDataStatusVisibleUnboxed);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(includedBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so its LiveData observation follows
        // the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    // Listener Stub Implementations
    public static class CsgProductChannelClickListener implements android.view.View.OnClickListener {
        private CSGProductChannelViewModel viewModel;

        /**
         * Returns null for a null view model, so the caller installs no listener instead of one
         * that would call through null.
         */
        public CsgProductChannelClickListener setViewModel(CSGProductChannelViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the data status view are forwarded to onRetry.
            this.viewModel.onRetry(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataStatuses
        flag 1 (0x2L): viewModel.dataStatusVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
