/*
 * Binds a CSGProductChannelViewModel to a FrameLayout root holding a DataStatusView and an
 * LRecyclerView. The view model's dataStatuses and dataStatusVisible LiveData drive the status
 * view's state and visibility, its scrollListener is attached to the list, and a click on the
 * status view calls onRetry. Four dirty bits are kept: 0x1 dataStatuses, 0x2 dataStatusVisible,
 * 0x4 the view model and 0x8 invalidateAll. A change to one LiveData reruns only the parts that
 * read it. LiveData changes reach onFieldChange through the observers that executeBindings
 * registers, which, in the data binding library, only observe once a lifecycle owner is set on the
 * binding.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public class ProductChannelBinding extends CsgProductChannelFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final FrameLayout mboundView0;
    /**
     * Single click handler reused across passes and re-targeted at each new view model.
     */
    private ProductChannelClickHandler mViewModelOnRetryAndroi;

    public ProductChannelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 2 reserves observer slot 0 for dataStatuses and slot 1 for dataStatusVisible,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (DataStatusView) bindings[2]
            , (LRecyclerView) bindings[1]
            );
        this.statusView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is within every mask used in executeBindings (0xc, 0xd, 0xe), so a full
                // invalidate rebinds everything.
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
        if (73 == variableId) {
            setViewModel((com.obtavel.android.checkprice.vm.CSGProductChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.checkprice.vm.CSGProductChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is also in every mask, so a new view model re-reads both LiveData fields and
            // re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which LiveData changed: 0 sets bit 0x1 and 1 sets bit 0x2; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStatuses((androidx.lifecycle.MutableLiveData<DataStatusView.Status>) object, fieldId);
            case 1 :
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStatuses(androidx.lifecycle.MutableLiveData<DataStatusView.Status> ViewModelDataStatuses, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatusVisible(androidx.lifecycle.MutableLiveData<Integer> ViewModelDataStatusVisible, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelDataStatusVisibleGet = null;
        com.obtavel.android.checkprice.vm.CSGProductChannelViewModel viewModel = mViewModel;
        com.obtavel.android.view.DataStatusView.Status viewModelDataStatusesGet = null;
        androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status> viewModelDataStatuses = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDataStatusVisible = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView.ScrollListener viewModelScrollListener = null;
        ProductChannelClickHandler viewModelOnRetryAndroi = null;

        // Skips all reads when no bit is set; the three inner blocks then pick their own subsets.
        if ((dirtyFlags & 0xfL) != 0) {


            // Bits 0x4|0x8 only: a LiveData emission alone does not re-read the scroll listener or
            // re-target the retry handler.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.scrollListener
                    viewModelScrollListener = viewModel.getScrollListener();
                    // read viewModel.onRetry(Android)
                    viewModelOnRetryAndroi = (((mViewModelOnRetryAndroi == null) ? (mViewModelOnRetryAndroi = new ProductChannelClickHandler()) : mViewModelOnRetryAndroi).withViewModel(viewModel));
                }
            }
        // Example: dataStatuses emits, so dirtyFlags is 0x1; 0x1 & 0xd is nonzero and the status
        // is rebound, while 0x1 & 0xc and 0x1 & 0xe are zero, so the listeners and visibility are
        // left as they are.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.dataStatuses
                    viewModelDataStatuses = viewModel.dataStatuses;
                }
            // Runs even when the LiveData is null, which detaches the observer from any LiveData
            // registered in slot 0 before.
            updateLiveDataRegistration(0, viewModelDataStatuses);


            if (viewModelDataStatuses != null) {
                // read viewModel.dataStatuses.getValue()
                viewModelDataStatusesGet = viewModelDataStatuses.getValue();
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
                viewModelDataStatusVisibleGet = viewModelDataStatusVisible.getValue();
            }


                // read safeUnbox(viewModel.dataStatusVisible.getValue())
                viewModelDataStatusVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataStatusVisibleGet);
        }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when there is no view model, no LiveData or no value yet.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelDataStatusesGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model leaves both values null, so the status view's click listener is
            // cleared and null is passed as the scroll listener.
            this.statusView.setOnClickListener(viewModelOnRetryAndroi);
            com.obtavel.android.util.BindingAdapters.bindLScrollListener(this.recyclerView, viewModelScrollListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Reached only when bit 0x2, 0x4 or 0x8 is set, and in that case the value was already
            // unboxed above.
            this.statusView.setVisibility(viewModelDataStatusVisibleGet);
        }
    }
    public static class ProductChannelClickHandler implements android.view.View.OnClickListener{
        private com.obtavel.android.checkprice.vm.CSGProductChannelViewModel value;
        @Override
        public void onClick(android.view.View view) {
            value.onRetry(view); 
        }
        public ProductChannelClickHandler withViewModel(com.obtavel.android.checkprice.vm.CSGProductChannelViewModel viewModel) {
            this.value = viewModel;
            // A null view model yields a null handler, so no listener that would fail on click is
            // installed.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataStatuses
        flag 1 (0x2L): viewModel.dataStatusVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
