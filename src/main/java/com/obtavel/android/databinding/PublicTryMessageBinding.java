/*
 * Binds a status view to two LiveData values of a PublicTryMessageViewModel: the status to show
 * and its visibility. setViewModel stores the model and sets bit 0x4, and changes to the observed
 * LiveData arrive through onFieldChange and set bit 0x1 or 0x2. invalidateAll sets 0x8.
 * executeBindings re-registers each LiveData in its observer slot and applies only the parts whose
 * bits are set, so status and visibility update independently. The header and recycler views are
 * only mapped, never bound.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.message.vm.PublicTryMessageViewModel;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.HeaderView;

public class PublicTryMessageBinding extends MessagePublicTryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The head and recycler views are mapped by id; the status view in slot 1 is found by its
        // binding tag.
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final RelativeLayout container;

    public PublicTryMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PublicTryMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: slot 0 for dataStatuses and slot 1 for
        // dataStatusVisible, matching updateLiveDataRegistration below.
        super(bindingComponent, root, 2
                , (DataStatusView) bindings[1]
                , (HeaderView) bindings[2]
                , (LRecyclerView) bindings[3]
        );
        this.statusView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the highest bit and falls inside both the 0xd and 0xe masks, so a full
            // refresh rebinds both status and visibility.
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
        if (73 == variableId) {
            setViewModel((PublicTryMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PublicTryMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The model bit 0x4 is in both masks, because a new model can change both LiveData
            // references.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Dispatch by observer slot: 0 is the status LiveData and 1 the visibility
                // LiveData, as registered in executeBindings.
                return onDataStatusesChanged((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1:
                return onDataStatusVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onDataStatusesChanged(androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status> LiveData, int fieldId) {
        switch (fieldId) {
            // LiveData updates arrive with field id 0, so this case catches every new status value
            // and marks bit 0x1.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDataStatusVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 belongs only to the 0xe mask, so a visibility change triggers no
                    // status rebind.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so an update during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.dataStatusVisible.getValue()
        int viewModelDataStatusVisibleGetValue = 0;
        // viewModel.dataStatusVisible
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDataStatusVisible = null;
        // viewModel.dataStatusVisible != null ? viewModel.dataStatusVisible.getValue() : null
        java.lang.Integer viewModelDataStatusVisibleGetValue1 = null;
        // viewModel.dataStatuses.getValue()
        com.obtavel.android.view.DataStatusView.Status viewModelDataStatusesGetValue = null;
        // viewModel
        MVVMViewModel viewModel = mViewModel;
        // viewModel.dataStatuses
        androidx.lifecycle.LiveData<com.obtavel.android.view.DataStatusView.Status> viewModelDataStatuses = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: the status LiveData changed, the model changed, or a full
            // refresh was requested. Example: only visibility changed, flags are 0x2, and 0x2 &
            // 0xd is 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.dataStatuses
                viewModelDataStatuses = (viewModel != null) ? viewModel.dataStatuses : null;

                // Re-registering replaces whatever was observed in slot 0, so a new model's
                // LiveData is watched and a null one drops the old observer.
                updateLiveDataRegistration(0, viewModelDataStatuses);

                // read viewModel.dataStatuses.getValue()
                viewModelDataStatusesGetValue = (viewModelDataStatuses != null) ? viewModelDataStatuses.getValue() : null;
            }
            // 0xe is 0x2 | 0x4 | 0x8; with flags 0x2 this block runs, since 0x2 & 0xe is 2.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.dataStatusVisible
                viewModelDataStatusVisible = (viewModel != null) ? viewModel.dataStatusVisible : null;

                updateLiveDataRegistration(1, viewModelDataStatusVisible);

                // read viewModel.dataStatusVisible.getValue()
                viewModelDataStatusVisibleGetValue1 = (viewModelDataStatusVisible != null) ? viewModelDataStatusVisible.getValue() : null;
                // unbox to 0 when there is no value
                viewModelDataStatusVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataStatusVisibleGetValue1);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelDataStatusesGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The integer reaches setVisibility unchanged, so the LiveData's values are used
            // directly as View visibility constants.
            this.statusView.setVisibility(viewModelDataStatusVisibleGetValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
