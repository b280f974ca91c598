/*
 * Binds a search fragment's DataStatusView to three LiveData values of a view model: the status
 * object, the visibility and the error message. Each LiveData is watched in its own slot, 0 to 2,
 * and a change in a slot sets the matching dirty bit through onFieldChange; setViewModel sets the
 * view-model bit. executeBindings snapshots and clears the bits under the instance lock, re-reads
 * only the LiveData whose masks match, and pushes each value to the status view. The recycler view
 * is located by id and has no binding in this class.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditorSearchSubjectViewModel;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

/**
 * Adds the container and the status view; the parent holds the recycler view and the viewModel
 * variable.
 */
public class EditorSearchSubjectBinding extends EditorSearchSubjectFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // search_rv is found by id rather than by a binding tag, and mapBindings places it in slot
        // 2, which the constructor passes to the parent.
        sViewsWithIds.put(R.id.search_rv, 2);
    }

    // views
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    private final com.obtavel.android.view.DataStatusView dataStatusView;
    // bit 0: data statuses, bit 1: status visibility, bit 2: error message, bit 3: view model, bit 4: rebind all
    private long mDirtyFlags = -1L;

    public EditorSearchSubjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the status view and 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditorSearchSubjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed, one for each value read in executeBindings.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.dataStatusView = (com.obtavel.android.view.DataStatusView) bindings[1];
        this.dataStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 is enough for a full pass, since that bit is part of every mask.
            mDirtyFlags = 0x10L;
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
        // Only variable id 73 is accepted; any other id returns false and changes nothing.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.editor.vm.EditorSearchSubjectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditorSearchSubjectViewModel viewModel) {
        // Bit 0x8 is in all three inner masks, so a new view model re-reads and re-registers every
        // LiveData, which drops the observers on the old model's values.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the registrations of dataStatuses, dataStatusVisible and
        // errorMessage in executeBindings, and each handler marks only its own bit.
        switch (localFieldId) {
            case 0:
                return onChangeDataStatuses((MutableLiveData<DataStatusView.Status>) object, fieldId);
            case 1:
                return onChangeDataStatusVisible((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeErrorMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a new value for the whole LiveData, marks the status dirty.
     */
    private boolean onChangeDataStatuses(MutableLiveData<DataStatusView.Status> LiveDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDataStatusVisible(MutableLiveData<Integer> LiveDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeErrorMessage(MutableLiveData<String> LiveDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so updates that land during this pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read through the MVVMViewModel type, where all three LiveData fields
        // are reached directly.
        MVVMViewModel viewModel = this.viewModel;
        int viewModelDataStatusVisibility = 0;
        String viewModelErrorMessageValue = null;
        DataStatusView.Status viewModelDataStatusesValue = null;

        // 0x1f means any of the five bits. Each inner mask adds the view-model and rebind-all bits
        // to one LiveData bit: 0x19 for the status, 0x1a for visibility, 0x1c for the message.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelDataStatuses = null;
                if (viewModel != null) {
                    viewModelDataStatuses = viewModel.dataStatuses;
                }
                // Registering null when the view model is absent removes the previous observer on
                // slot 0.
                updateLiveDataRegistration(0, viewModelDataStatuses);

                if (viewModelDataStatuses != null) {
                    viewModelDataStatusesValue = (DataStatusView.Status) viewModelDataStatuses.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelDataStatusVisible = null;
                if (viewModel != null) {
                    viewModelDataStatusVisible = viewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(1, viewModelDataStatusVisible);

                // safeUnbox maps a missing view model, LiveData or value to 0, which equals
                // View.VISIBLE, so the status view is shown by default.
                viewModelDataStatusVisibility = safeUnbox(viewModelDataStatusVisible != null
                        ? (Integer) viewModelDataStatusVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelErrorMessage = null;
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateLiveDataRegistration(2, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageValue = (String) viewModelErrorMessage.getValue();
                }
            }
        }
        // The apply steps reuse the read masks, so a view property is set only when its value was
        // re-read in this pass; a null status or message is still passed through.
        if ((dirtyFlags & 0x19L) != 0) {
            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelDataStatusesValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.obtavel.android.util.BindingAdapters.bindStatusMessage(this.dataStatusView, viewModelErrorMessageValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.dataStatusView.setVisibility(viewModelDataStatusVisibility);
        }
    }
}
