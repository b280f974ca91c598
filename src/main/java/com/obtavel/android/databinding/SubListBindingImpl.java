/*
 * Binds a sub-list screen's status view to a CSGSubViewModel. Its dataStatuses and
 * dataStatusVisible LiveData are observed under slots 0 and 1, and a retry listener forwards
 * status-view clicks to the view model. The setter and the LiveData handlers only set dirty bits
 * (0x4, 0x1, 0x2) and request a rebind. executeBindings then reads and applies just the values
 * whose masks are hit. The RecyclerView in slot 2 is only located and handed to the base class.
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

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGSubViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class SubListBindingImpl extends CsgSubFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expression, so it is found by id and stored in slot 2. Slots 0
        // and 1 are found by tag.
        sViewsWithIds.put(R.id.sub_list, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final DataStatusView subListView;
    // listeners
    private RetryClickListener clickListener;

    public SubListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, one for each LiveData case in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subListView = (com.obtavel.android.view.DataStatusView) bindings[1];
        this.subListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask below (0xf, 0xd, 0xe, 0xc), so it forces a full pass.
                // Example with no view model: the status is null, the visibility unboxes to 0
                // (View.VISIBLE), and the click listener is null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 is the only variable accepted. Any other id returns false.
        if (73 == variableId) {
            setSubViewModel((com.obtavel.android.checkprice.vm.CSGSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubViewModel(@Nullable com.obtavel.android.checkprice.vm.CSGSubViewModel SubViewModel) {
        this.subViewModel = SubViewModel;
        synchronized(this) {
            // Bit 0x4 hits masks 0xd, 0xe and 0xc. A new view model therefore rereads and
            // re-registers both LiveData and rebuilds the retry listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Only fieldId 0 counts as a change, and a
        // true result makes the base class schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelDataStatuses((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
        case 1 :
            return onChangeViewModelDataStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataStatuses(androidx.lifecycle.MutableLiveData<DataStatusView.Status> ViewModelDataStatuses, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDataStatusVisible(androidx.lifecycle.MutableLiveData<Integer> ViewModelDataStatusVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means an emission during this pass raises a new bit and
            // causes another pass.
            mDirtyFlags = 0;
        }
        CSGSubViewModel subViewModel = this.subViewModel;
        // This local needs an initializer because it is assigned only inside the 0xe branch.
        int viewModelDataStatusVisibleValue = 0;
        RetryClickListener retryClick = null;
        DataStatusView.Status viewModelDataStatusesValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<DataStatusView.Status> viewModelDataStatuses = null;
                if (subViewModel != null) {
                    // read viewModel.dataStatuses
                    viewModelDataStatuses = subViewModel.dataStatuses;
                }
                // Registering under slot 0 routes later emissions to onFieldChange case 0. A null
                // LiveData drops the previous observation.
                updateLiveDataRegistration(0, viewModelDataStatuses);
                viewModelDataStatusesValue = viewModelDataStatuses != null ? viewModelDataStatuses.getValue() : null;
            } else {
                viewModelDataStatusesValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<java.lang.Integer> viewModelDataStatusVisible = null;
                if (subViewModel != null) {
                    // read viewModel.dataStatusVisible
                    viewModelDataStatusVisible = subViewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(1, viewModelDataStatusVisible);
                // safeUnbox maps a null value to 0, which is View.VISIBLE.
                viewModelDataStatusVisibleValue = safeUnbox(viewModelDataStatusVisible != null ? viewModelDataStatusVisible.getValue() : null);
            }
            // With a null view model, retryClick stays null, so under 0xc the status view's click
            // handler is cleared.
            if ((dirtyFlags & 0xcL) != 0 && subViewModel != null) {
                if (clickListener == null) {
                    clickListener = new RetryClickListener();
                }
                retryClick = clickListener.setValue(subViewModel);
            }
        } else {
            retryClick = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a status emission sets 0x1, which hits only 0xd. bindStatus runs, while the
            // click listener and visibility are left as they are.
            BindingAdapters.bindStatus(this.subListView, viewModelDataStatusesValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.subListView.setOnClickListener(retryClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.subListView.setVisibility(viewModelDataStatusVisibleValue);
        }
    }
    /**
     * Forwards a click on the status view to onRetryClick. setValue returns null for a null model
     * so that no listener holding null is installed. The single instance is reused across
     * view-model changes.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.checkprice.vm.CSGSubViewModel value;
        public RetryClickListener setValue(com.obtavel.android.checkprice.vm.CSGSubViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetryClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.dataStatuses
        flag 1 (0x2L): ViewModel.dataStatusVisible
        flag 2 (0x4L): subViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
