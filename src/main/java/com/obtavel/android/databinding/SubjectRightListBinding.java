/*
 * Binds the right-hand subject list screen to an EditSubjectRightListViewModel, using four of the
 * model's LiveData fields to drive a DataStatusView and an included empty-view layout.
 * setViewModel, invalidateAll and LiveData callbacks routed through onFieldChange each OR a bit
 * into dirtyFlags and request a rebind. executeBindings reads only the LiveData whose own bit, the
 * model bit or the refresh bit is set. It then re-registers observers and applies the status,
 * message and visibility. The included binding is invalidated, given the lifecycle owner and
 * executed together with this one.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditSubjectRightListViewModel;
import com.obtavel.android.view.DataStatusView;

public class SubjectRightListBinding extends EditSubjectRightFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root RelativeLayout, includes community_reject_empty_view, and that binding
        // goes into slot 2; the RecyclerView is id-only in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"community_reject_empty_view"},
                new int[]{2},
                new int[]{R.layout.community_reject_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_rv, 3);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final DataStatusView dataStatusView;

    /**
     * Bits: 0x1 dataStatuses, 0x2 dataStatusVisible, 0x4 errorMessage, 0x8 emptyVisibility, 0x10
     * included binding changed, 0x20 model replaced, 0x40 full refresh.
     */
    private long dirtyFlags = -1L;

    public SubjectRightListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubjectRightListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 observable local fields, which are ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (CommunityRejectEmptyViewBinding) bindings[2]
                , (RecyclerView) bindings[3]
        );
        // Registers the included empty-view binding as a child so it is rebound with this one.
        setContainedBinding(this.includedLayout);


        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dataStatusView = (DataStatusView) bindings[1];

        this.dataStatusView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so this bit alone forces a full pass.
            dirtyFlags = 0x40L;
        }
        // The included layout keeps its own dirty state, so it is invalidated separately.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((EditSubjectRightListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditSubjectRightListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is also part of every mask, so a new model re-reads all four LiveData fields.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the LiveData registered in executeBindings, and slot 4 is the included
        // binding.
        switch (localFieldId) {
            case 0:
                return onChangeDataStatuses((androidx.lifecycle.MutableLiveData<DataStatusView.Status>) object, fieldId);
            case 1:
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeErrorMessage((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeRootVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeEmptyView((CommunityRejectEmptyViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataStatuses(androidx.lifecycle.MutableLiveData<DataStatusView.Status> Obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataStatusVisible(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorMessage(androidx.lifecycle.MutableLiveData<String> Obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRootVisible(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(CommunityRejectEmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x10 appears in no mask, and the included layout's changes are applied through
                // executeBindingsOn(includedLayout).
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observers in the included layout only receive updates while a lifecycle owner
        // is set, so the owner is passed down.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during the pass
        // sets new bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditSubjectRightListViewModel viewModel = this.viewModel;
        DataStatusView.Status dataStatuses = null;
        int rootVisible = 0;
        int dataStatusVisible = 0;
        java.lang.String errorMessage = null;

        // Example: when errorMessage posts, dirtyFlags is 0x4. The 0x6f and 0x64 masks match, so
        // only the message is read, re-observed and passed to bindStatusMessage.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelDataStatuses = null;
                if (viewModel != null) {
                    viewModelDataStatuses = viewModel.dataStatuses;
                }
                // Re-registering under slot 0 moves the observer to the current model's LiveData,
                // and a null argument drops the old observer.
                updateLiveDataRegistration(0, viewModelDataStatuses);
                if (viewModelDataStatuses != null) {
                    dataStatuses = (DataStatusView.Status) viewModelDataStatuses.getValue();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelDataStatusVisible = null;
                if (viewModel != null) {
                    viewModelDataStatusVisible = viewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(1, viewModelDataStatusVisible);
                dataStatusVisible = safeUnbox(viewModelDataStatusVisible != null
                        ? (Integer) viewModelDataStatusVisible.getValue() : null);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelErrorMessage = null;
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateLiveDataRegistration(2, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    errorMessage = (String) viewModelErrorMessage.getValue();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelRootVisible = null;
                if (viewModel != null) {
                    // Slot 3 observes emptyVisibility, and its value sets the visibility of the
                    // included empty view's root.
                    viewModelRootVisible = viewModel.emptyVisibility;
                }
                updateLiveDataRegistration(3, viewModelRootVisible);
                // safeUnbox turns a missing model or value into 0, which is View.VISIBLE, so in
                // that case the empty view is shown.
                rootVisible = safeUnbox(viewModelRootVisible != null
                        ? (Integer) viewModelRootVisible.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.includedLayout.getRoot().setVisibility(rootVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, dataStatuses);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.obtavel.android.util.BindingAdapters.bindStatusMessage(this.dataStatusView, errorMessage);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.dataStatusView.setVisibility(dataStatusVisible);
        }
        // Runs the included layout's own pending bindings after this binding's views have been
        // updated.
        executeBindingsOn(includedLayout);
    }
}
