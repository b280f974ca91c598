/*
 * Binds a LookAroundViewModel to a layout with a RelativeLayout root, a data status view, a title
 * and a recycler view. Setters and the two LiveData callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits, re-registers the dataStatuses and
 * dataStatusVisible LiveData, and updates only the data status view, with its status, click
 * listener and visibility. The title and the recycler view are mapped by id but get no values
 * here.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class LookAroundBinding extends LookAroundFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title is found by id into slot 2 and the recycler view into slot 3, and both are
        // handed to the superclass.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private LookAroundClickListener mCallback;

    public LookAroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the data status view at 1, and the two id lookups at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LookAroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the observed slots 0 and 1 used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (com.obtavel.android.view.DataStatusView) bindings[1]
                , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.dataStatusView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A full invalidation at the end of construction makes the first pass bind every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside masks 0xf, 0xc, 0xd and 0xe, so every branch runs on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 73 is accepted; any other id returns false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.lookAround.vm.LookAroundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.lookAround.vm.LookAroundViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls in masks 0xc, 0xd and 0xe, so a new view model refreshes the listener, the
            // status and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is dataStatuses and slot 1 is dataStatusVisible, as registered in
                // executeBindings.
                return onChangeDataStatus((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            }
            case 1: {
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeDataStatus(androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status> dataStatuses, int fieldId) {
        // Only field id 0 marks the status dirty; any other id returns false.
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
            // Copying and clearing under the lock keeps changes that arrive mid-pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.obtavel.android.view.DataStatusView.Status> viewModelDataStatuses = null;
        com.obtavel.android.view.DataStatusView.Status viewModelDataStatusesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDataStatusVisible = null;
        java.lang.Integer viewModelDataStatusVisibleGetValue = null;
        int viewModelDataStatusVisibleUnboxed = 0;
        com.obtavel.android.lookAround.vm.LookAroundViewModel viewModel = this.viewModel;
        LookAroundClickListener viewModelListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc is viewModel plus invalidateAll; the click listener depends only on the
            // view model object.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // One listener is reused across passes; with a null view model,
                    // viewModelListener stays null and the click listener is removed.
                    if (mCallback == null) {
                        mCallback = new LookAroundClickListener();
                    }
                    viewModelListener = mCallback.setViewModel(viewModel);
                }
            }
            // Mask 0xd: for example, a status change sets only 0x1, and 0x1 & 0xd is 1, so the
            // status is re-read while the listener branch (0x1 & 0xc is 0) is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataStatuses
                        viewModelDataStatuses = viewModel.dataStatuses;
                    }
                    // Points slot 0 at the current LiveData, or at null when there is no view
                    // model.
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


                    // If the LiveData or its value is null, safeUnbox below yields 0, which is
                    // View.VISIBLE.
                    if (viewModelDataStatusVisible != null) {
                        // read viewModel.dataStatusVisible.getValue()
                        viewModelDataStatusVisibleGetValue = viewModelDataStatusVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataStatusVisible.getValue())
                viewModelDataStatusVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataStatusVisibleGetValue);
            }
        }
        // Each write runs only when its mask matches, so an unrelated change leaves the view
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {

            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelDataStatusesGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.dataStatusView.setOnClickListener(viewModelListener);
        }
        // The visibility comes from the unboxed dataStatusVisible value, so a missing value shows
        // the view.
        if ((dirtyFlags & 0xeL) != 0) {

            this.dataStatusView.setVisibility(viewModelDataStatusVisibleUnboxed);
        }
    }
    // Listener Stub Implementations
    public static class LookAroundClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.lookAround.vm.LookAroundViewModel viewModel;

        /**
         * Returns null for a null view model, so no listener is installed that would call through
         * null.
         */
        public LookAroundClickListener setViewModel(com.obtavel.android.lookAround.vm.LookAroundViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the data status view are forwarded to the view model's onClick.
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataStatuses
        flag 1 (0x2L): viewModel.dataStatusVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
