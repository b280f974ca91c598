/*
 * Binds a PublicTryModel to a frame holding a status view and a list. The view model's status
 * value and visibility value are observed in local slots 0 and 1, and each change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags, rereads only the
 * values whose bits are set, and applies them to statusView. Clicks on statusView go through one
 * reused PublicTryClickListener that forwards to the view model's onClick.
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

import com.obtavel.android.BR;
import com.obtavel.android.R;
import com.obtavel.android.publictry.vm.PublicTryModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class PublicTryBinding2 extends PublicTryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the recycler view is found by id; it fills slot 2 of the 3-element bindings array,
        // and the frame and status view take slots 0 and 1.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final FrameLayout frameLayout;
    private PublicTryClickListener mAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 is slot 0 (dataStatuses), 0x2 is slot 1 (dataStatusVisible), 0x4 means the view
     * model was replaced, 0x8 means a full refresh. Guarded by this lock.
     */
    private long mDirtyFlags = -1;

    public PublicTryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PublicTryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observer slots, matching the two updateLiveDataRegistration
        // slots used in executeBindings.
        super(bindingComponent, root, 2
                , (DataStatusView) bindings[1]
                , (LRecyclerView) bindings[2]
        );
        this.statusView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks slot 1 dirty only for BR._all; any other field id changes nothing and returns false.
     */
    private boolean onChangeViewModelDataStatusVisible(MutableLiveData<Integer> ViewModelDataStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataStatuses(MutableLiveData<DataStatusView.Status> ViewModelDataStatuses, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copying and clearing under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PublicTryModel viewModel = this.viewModel;
        int dataStatusVisible = 0;
        DataStatusView.Status viewModelDataStatusesValue = null;
        PublicTryClickListener onClickListener;

        if ((dirtyFlags & 0xfL) != 0) {
            // onClick is not observable, so the listener is rebuilt only on a new view model or a
            // full refresh (0xc); with a null view model the status view loses its listener.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel::onClick
                PublicTryClickListener listener = this.mAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new PublicTryClickListener();
                    this.mAndroidViewViewOnClickListener = listener;
                }
                onClickListener = listener.withViewModel(viewModel);
            } else {
                onClickListener = null;
            }

            // 0xd means slot 0 changed, the view model was replaced, or a full refresh is running.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel::dataStatuses
                LiveData viewModelDataStatuses = viewModel != null ? viewModel.dataStatuses : null;
                // Points slot 0's observer at the current view model's LiveData, or drops it when
                // that is null.
                updateLiveDataRegistration(0, viewModelDataStatuses);
                if (viewModelDataStatuses != null) {
                    viewModelDataStatusesValue = (DataStatusView.Status) viewModelDataStatuses.getValue();
                } else {
                    viewModelDataStatusesValue = null;
                }
            } else {
                viewModelDataStatusesValue = null;
            }

            // Example: after invalidateAll with a null view model, dirtyFlags is 0x8, so this
            // block runs and safeUnbox(null) yields 0, which is View.VISIBLE, so statusView is
            // shown while bindStatus receives a null status.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel::dataStatusVisible
                LiveData viewModelDataStatusVisible = viewModel != null ? viewModel.dataStatusVisible : null;
                updateLiveDataRegistration(1, viewModelDataStatusVisible);
                dataStatusVisible = ViewDataBinding.safeUnbox(viewModelDataStatusVisible != null ? (Integer) viewModelDataStatusVisible.getValue() : null);
            }
        } else {
            // Only the listener needs a default here; the other two locals were initialised at
            // their declarations.
            onClickListener = null;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindStatus(this.statusView, viewModelDataStatusesValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.statusView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.statusView.setVisibility(dataStatusVisible);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full refresh replaces the flags, since 0x8 alone makes all three blocks run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change or invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 73 is the only variable id this binding accepts; any other id returns false.
            if (73 == variableId) {
                setViewModel((PublicTryModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; slot 0 sets 0x1 and slot
        // 1 sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataStatuses((MutableLiveData<DataStatusView.Status>) object, fieldId);
            case 1 :
                return onChangeViewModelDataStatusVisible((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PublicTryModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 rereads both LiveData values, moving both observers to the new view model, and
            // rebuilds the click listener.
            mDirtyFlags |= 0x4L;
        }
        // Notifies anything observing this binding that variable 73 changed, then schedules the
        // rebind.
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Forwards statusView clicks to the view model it was last given.
     */
    public static class PublicTryClickListener implements View.OnClickListener{
        private PublicTryModel viewModel;
        public PublicTryClickListener withViewModel(PublicTryModel value){
            this.viewModel = value;
            // Returning null for a null view model leaves statusView with no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
