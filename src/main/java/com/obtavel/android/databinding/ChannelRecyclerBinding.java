/*
 * Drives a status overlay above a list from a view model. The status, visibility and click
 * handling of dataStatusView follow the model's dataStatus and loading observables, while the
 * RecyclerView is only held and never bound. setViewModel marks the model dirty, and
 * executeBindings re-registers listeners on both observables. When one of them fires,
 * onFieldChange sets only its own bit, so the next pass refreshes only the views that depend on
 * it.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalHaojiaViewModel;
import com.obtavel.android.view.DataStatusView;

public class ChannelRecyclerBinding extends FragmentPersonalHaojialistViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by resource id into slot 2; dataStatusView in slot 1 and the
        // root in slot 0 are found by binding tag.
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    @NonNull
    private final FrameLayout mRoot;
    // listeners
    private RecyclerClickListener mClickListener;
    /**
     * Bits: 0x1 loading changed, 0x2 dataStatus changed, 0x4 new view model, 0x8 full invalidate.
     * executeBindings combines them into masks: 0xd (0x1|0x4|0x8) for visibility, 0xe
     * (0x2|0x4|0x8) for status, and 0xc (0x4|0x8) for the click listener.
     */
    private long mDirtyFlags = -1L;

    public ChannelRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChannelRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two local field ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.obtavel.android.view.DataStatusView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.dataStatusView.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 54 is accepted; other ids return false.
            if (54 == variableId) {
                setViewModel((com.obtavel.android.personal.personalmain.viewmodel.PersonalHaojiaViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.personal.personalmain.viewmodel.PersonalHaojiaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is loading and 1 is dataStatus.
        // Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStatus((ObservableField<DataStatusView.Status>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableFlag(ObservableBoolean ViewModelObservableFlag, int fieldId) {
        // Field id 0 is the whole-value change that ObservableBoolean.set reports; only that
        // change sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<DataStatusView.Status> ViewModelStatus, int fieldId) {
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
            // Copy and clear under the lock, so that changes arriving during this pass schedule a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelObservableFlag = null;
        boolean viewModelObservableFlagGet = false;
        PersonalHaojiaViewModel viewModel = this.viewModel;
        int viewModelObservableFlagViewVISGONE = 0;
        ObservableField<DataStatusView.Status> viewModelStatus = null;
        DataStatusView.Status viewModelStatusGet = null;
        ChannelRecyclerBinding.RecyclerClickListener viewClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: loading.set(true) sets 0x1, so a pass with dirtyFlags 0x1 enters only
                // this branch and makes dataStatusView VISIBLE. Status and listener stay as they
                // were, because 0x1 misses both 0xe and 0xc.
                if ((dirtyFlags & 0xdL) != 0) {

                        if(viewModel != null) {
                            // read viewModel.flag
                            viewModelObservableFlag = viewModel.loading;
                        }
                        // Registers slot 0 on the current loading observable, replacing any
                        // earlier registration; with a null model it passes null, which drops the
                        // old one.
                        updateRegistration(0, viewModelObservableFlag);

                        if (viewModelObservableFlag != null) {
                            // read viewModel.flag.get()
                            viewModelObservableFlagGet = viewModelObservableFlag.get();
                        }
                        if ((dirtyFlags & 0xdL) != 0) {
                            if (viewModelObservableFlagGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read viewModel.flag.get() ? View.VISIBLE : View.GONE
                        viewModelObservableFlagViewVISGONE = viewModelObservableFlagGet ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                        if(viewModel != null) {
                            if(mClickListener == null) {
                                mClickListener = new RecyclerClickListener();
                            }
                                // The listener instance is reused and retargeted at the current
                                // model.
                                viewClickListener = mClickListener.bindViewModel(viewModel);
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if(viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.dataStatus;
                        }
                        // Same as slot 0, for the status observable.
                        updateRegistration(1, viewModelStatus);

                        if (viewModelStatus != null) {
                            // read viewModel.status.get()
                            viewModelStatusGet = viewModelStatus.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Each view update is guarded by the same mask that computed its value, so a local
            // that was never computed is never written.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.dataStatusView.setOnClickListener(viewClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.dataStatusView.setVisibility(viewModelObservableFlagViewVISGONE);
        }
    }
    // Listener Stub Implementations
    public static class RecyclerClickListener implements View.OnClickListener{
        private com.obtavel.android.personal.personalmain.viewmodel.PersonalHaojiaViewModel mViewModel;
        public RecyclerClickListener bindViewModel(com.obtavel.android.personal.personalmain.viewmodel.PersonalHaojiaViewModel value) {
            mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onClick(arg0);
        }
    }
}
