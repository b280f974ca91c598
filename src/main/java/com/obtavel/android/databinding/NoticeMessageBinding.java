/*
 * Binds a message screen's status view to a NoticeMessageViewModel. Setting the view model, or a
 * change in its status or visibility LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits under the lock and re-reads only the inputs behind
 * them. An included header binding is held as a child and receives this binding's lifecycle owner
 * and invalidation. Its pending work counts as this binding's, and its bindings run after each
 * pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;

public class NoticeMessageBinding extends MessageNoticeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    static {
        // Four slots: root at 0, the tagged status view at 1, the included header at 2, and the
        // list view at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0, new String[]{"header_layout_binding"}, new int[]{2}, new int[]{R.layout.header_layout_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // 0x1 dataStatuses, 0x2 dataStatusVisible, 0x4 header, 0x8 viewModel, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public NoticeMessageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Local slot 2. A field id of 0, the whole-object change, sets bit 0x4.
     */
    private boolean onChangeHeader(HeaderLayoutBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local slot 1. A LiveData change arrives with field id 0 and sets bit 0x2.
     */
    private boolean onChangeDataStatusVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local slot 0. A LiveData change sets bit 0x1, so the status is re-read on the next pass.
     */
    private boolean onChangeDataStatuses(androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status> DataStatuses, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change during the pass starts a new pass
        // rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.message.vm.NoticeMessageViewModel viewModel = this.viewModel;

        LiveData<java.lang.Integer> datastatusVisible = null;
        LiveData<com.obtavel.android.view.DataStatusView.Status> datastatuses = null;
        int dataStatusVisible = 0;
        java.lang.Integer dataStatusVisibleValue = null;
        com.obtavel.android.view.DataStatusView.Status viewutilBindingAdaptersDataStatuses = null;

        // 0x1b joins the status, visibility, view model and invalidate-all bits. A pass caused
        // only by the header bit 0x4 skips both reads.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 is the status, view model or invalidate-all bit. A visibility-only change (0x2)
            // leaves the status untouched, since 0x2 & 0x19 is 0.
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.dataStatuses
                datastatuses = viewModel != null ? viewModel.dataStatuses : null;
                // Re-registering on each pass follows a replaced view model. A null argument
                // removes the observer from the old LiveData.
                updateLiveDataRegistration(0, datastatuses);

                // read viewModel.dataStatuses.getValue()
                viewutilBindingAdaptersDataStatuses = datastatuses != null ? datastatuses.getValue() : null;
            }
            // 0x1a is the visibility, view model or invalidate-all bit. A status-only change (0x1)
            // skips this block, since 0x1 & 0x1a is 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataStatusVisible
                    datastatusVisible = viewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(1, datastatusVisible);

                if (datastatusVisible != null) {
                    // read viewModel.dataStatusVisible.getValue()
                    dataStatusVisibleValue = datastatusVisible.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataStatusVisible.getValue())
                dataStatusVisible = androidx.databinding.ViewDataBinding.safeUnbox(dataStatusVisibleValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewutilBindingAdaptersDataStatuses);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.statusView.setVisibility(dataStatusVisible);
        }
        // The included header is brought up to date after this binding's own views, within the
        // same pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.message.vm.NoticeMessageViewModel
                                     ViewModel) {
        // The field is stored before the flag, so the pass that follows reads the new view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 73 is the id that setVariable maps to this setter.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 matches every mask in executeBindings, so one bit forces a full read.
            mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataStatuses((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1:
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeHeader((HeaderLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((com.obtavel.android.message.vm.NoticeMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private NoticeMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.obtavel.android.view.DataStatusView) bindings[1]
                , (HeaderLayoutBinding) bindings[2]
                , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[3]
        );

        this.statusView.setTag(null);
        // Makes this binding the container of the included one, so that binding's rebind requests
        // run through this one.
        setContainedBinding(this.headerBinding);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty for the first pass.
        invalidateAll();
    }

}
