/*
 * Binds the data-status view of a subject list screen to its view model's two LiveData values: one
 * chooses the status shown and one sets the view's visibility. Slot 0 observes dataStatuses and
 * slot 1 dataStatusVisible, and their changes set mDirtyFlags bits 0x1 and 0x2; a new view model
 * sets 0x4 and full invalidation 0x8. executeBindings snapshots and clears that mask, then reads
 * and applies only the values whose own bit, the view-model bit or the full bit is set.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditSubjectListViewModel;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.ui.recyleview.view.CenterRecycleView;
import com.obtavel.android.view.DataStatusView;

public class EditSubjectListBinding extends EditSubjectListFragmentBinding {

//     Views
    @NonNull
    private final DataStatusView dataStatusView;
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 come from ids; the root at 0 and the data-status view at 1 are located by
        // mapBindings without id entries.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.community_class, 2);
        sViewsWithIds.put(R.id.subject_view, 3);
    }

    public EditSubjectListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under one lock, so a change landing mid-pass
            // leaves a new bit for the next pass instead of being reset.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once into a local, so both branches below use the same model even if
        // setViewModel runs meanwhile.
        MVVMViewModel viewModel = this.viewModel;
        int viewModelDataStatusVisibleGetValue = 0;
        com.obtavel.android.view.DataStatusView.Status viewModelDataStatusesGetValue = null;
        LiveData<com.obtavel.android.view.DataStatusView.Status> viewModelDataStatuses = null;
        LiveData<Integer> viewModelDataStatusVisible = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. Example: a status change alone leaves the mask at 0x1; 0x1 &
            // 0xd is non-zero while 0x1 & 0xe is zero, so only the status is reread and applied.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelDataStatuses = viewModel.dataStatuses;
                }
                // Points slot 0 at the current model's dataStatuses, so its next change reaches
                // onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, viewModelDataStatuses);
                if (viewModelDataStatuses != null) {
                    viewModelDataStatusesGetValue = viewModelDataStatuses.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    viewModelDataStatusVisible = viewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(1, viewModelDataStatusVisible);

                // read safeUnbox(viewModel.dataStatusVisible.getValue())
                Integer dataStatusVisibleValue = null;
                if (viewModelDataStatusVisible != null) {
                    // read viewModel.dataStatusVisible.getValue()
                    dataStatusVisibleValue = viewModelDataStatusVisible.getValue();
                }
                // A null model, LiveData or value becomes 0, which setVisibility takes as
                // View.VISIBLE.
                viewModelDataStatusVisibleGetValue = safeUnbox(dataStatusVisibleValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // The status may still be null when the LiveData holds no value; it is passed to the
            // adapter as is.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelDataStatusesGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.dataStatusView.setVisibility(viewModelDataStatusVisibleGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches both 0xd and 0xe, so the next pass rereads and applies both values.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots registered in executeBindings; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeDataStatuses((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1:
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 73 is taken and passed to setViewModel; other ids report false.
        if (73 == variableId) {
            setViewModel((EditSubjectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditSubjectListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing keeps pending LiveData bits; listeners on this binding hear about id 73 before
            // the rebind is requested.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    private boolean onChangeDataStatuses(androidx.lifecycle.MutableLiveData<DataStatusView.Status> dataStatuses, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatusVisible(androidx.lifecycle.MutableLiveData<Integer> dataStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private EditSubjectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count for the two LiveData slots. Slots 2 and 3 become the
        // parent's typed views, while the root and data-status view are kept here and have their
        // tags cleared.
        super(bindingComponent, root, 2
                , (CenterRecycleView) bindings[2]
                , (FrameLayout) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dataStatusView = (DataStatusView) bindings[1];
        this.dataStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
