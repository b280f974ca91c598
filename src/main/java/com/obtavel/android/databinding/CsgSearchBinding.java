/*
 * Binds a search screen's data-status view to a CSGProductViewModel and drives an included top-bar
 * binding. Each LiveData read is registered in its own local field slot: 0 for dataStatuses and 2
 * for dataStatusVisible, while slot 1 is handled for the header. A change sets one bit of
 * mDirtyFlags: 0x1 statuses, 0x2 header, 0x4 visibility, 0x8 view model, 0x10 full invalidation.
 * executeBindings snapshots and clears the mask, reads only the values whose bits are set, applies
 * status, click listener and visibility to dataStatusView, then binds the header.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.view.NestedRecyclerView;
import com.obtavel.android.checkprice.vm.CSGProductViewModel;
import com.obtavel.android.view.DataStatusView;

public class CsgSearchBinding extends CsgProductFragmentBinding  {

//     Views
    @NonNull
    private final DataStatusView dataStatusView;
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root RelativeLayout, which also holds the include of
        // csg_search_top_layout at slot 2. Slot 1 is the data-status view and slot 3 the recycler
        // view found by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"csg_search_top_layout"}, new int[]{2}, new int[]{R.layout.csg_search_top_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public CsgSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so the reads below work on a stable
            // snapshot and any change that lands meanwhile sets a new bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.obtavel.android.checkprice.vm.CSGProductViewModel viewModel = this.viewModel;
        CsgClickListener viewModelOnRetryClickAndroidViewViewAnd = null;
        int viewModelDataStatusVisibleGetValue = 0;
        com.obtavel.android.view.DataStatusView.Status viewModelDataStatusesGetValue = null;
        LiveData<com.obtavel.android.view.DataStatusView.Status> viewModelDataStatuses = null;
        LiveData<Integer> viewModelDataStatusVisible = null;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1, every bit that feeds a value below; a header-only change
        // (0x2) skips this whole block.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 is 0x10 | 0x8 | 0x1, so statuses are reread when they changed, when a new view
            // model arrived, or on full invalidation. Example: after setViewModel the mask is 0x8,
            // and 0x8 & 0x19 = 0x8, so this branch runs.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelDataStatuses = viewModel.dataStatuses;
                }
                // Re-registering on each pass moves slot 0's observer to whatever LiveData the
                // current view model holds, so a later change reaches onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelDataStatuses);
                if (viewModelDataStatuses != null) {
                    viewModelDataStatusesGetValue = viewModelDataStatuses.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelDataStatusVisible = viewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(2, viewModelDataStatusVisible);

                // safeUnbox turns a null LiveData or a null value into 0, which setVisibility
                // reads as View.VISIBLE.
                viewModelDataStatusVisibleGetValue = safeUnbox(viewModelDataStatusVisible != null ? viewModelDataStatusVisible.getValue() : null);
            }
            // 0x18 covers only the view-model and full-invalidation bits, since the listener
            // depends on nothing a LiveData change can alter.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRetryClick
                        if (mClickListener == null) {
                            mClickListener = new CsgClickListener();
                        }
                        viewModelOnRetryClickAndroidViewViewAnd = mClickListener.withViewModel(viewModel);
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs only for the same bits as the read above, so the view is not touched when just
            // the visibility changed.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelDataStatusesGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.dataStatusView.setOnClickListener(viewModelOnRetryClickAndroidViewViewAnd);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.dataStatusView.setVisibility(viewModelDataStatusVisibleGetValue);
        }
        // The header binds after this layout's own views, in the same pass.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included header also counts, so callers see this binding as dirty
        // until both are bound.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone satisfies every mask checked in executeBindings, so a full pass rereads
            // all values; the header is invalidated too.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataStatuses((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1:
                return onChildBindingChanged((CsgSearchTopLayoutBinding) object, fieldId);
            case 2:
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's LiveData observers use the same owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 73 is accepted and routed to setViewModel; any other id returns false
        // and is ignored.
        if (73 == variableId) {
            setViewModel((CSGProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CSGProductViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing in 0x8 keeps any bits already pending; notifyPropertyChanged tells listeners
            // on this binding about the change before the rebind is scheduled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    private CsgClickListener mClickListener;

    private boolean onChangeDataStatuses(androidx.lifecycle.MutableLiveData<DataStatusView.Status> dataStatuses, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildBindingChanged(CsgSearchTopLayoutBinding childBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatusVisible(androidx.lifecycle.MutableLiveData<Integer> dataStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    private CsgSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (NestedRecyclerView) bindings[3]
                , (CsgSearchTopLayoutBinding) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dataStatusView = (DataStatusView) bindings[1];
        this.dataStatusView.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }




    /**
     * Forwards clicks to the view model's onRetryClick. withViewModel returns null for a null
     * model, so the view ends up with no listener rather than one holding no model.
     */
    public static class CsgClickListener implements View.OnClickListener {
        private CSGProductViewModel mViewModel;

        public CsgClickListener withViewModel(CSGProductViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.mViewModel.onRetryClick(arg0);
        }
    }
}
