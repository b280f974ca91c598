/*
 * Binds a post-list view model to a frame that holds a list and a status view. The view model's
 * loading flag and its statusLiveData field are registered under local ids 0 and 1. Their
 * callbacks, setViewModel and invalidateAll set bits in mDirtyFlags. executeBindings copies those
 * bits and refreshes only the matching parts of the status view: its state, its click listener and
 * its visibility. The list is only located and handed to the parent class, and no property is
 * bound to it here.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.obtavel.android.BR;
import com.obtavel.android.R;

public class RecyclerStatusBinding extends FragmentPersonalCollectProductViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list has an id, in slot 2. The root (slot 0) and status view (slot 1) have no
        // id here, which gives three slots.
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Kept as a field here because the parent constructor takes only the list.
     */
    @androidx.annotation.NonNull
    private final com.obtavel.android.view.DataStatusView statusView;
    // listeners
    private ViewClickListener mClickListener;

    public RecyclerStatusBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registrations the base binding keeps: id 0 for the
        // loading flag and id 1 for the status field.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (com.obtavel.android.view.DataStatusView) bindings[1];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) lies inside all three masks in executeBindings (0xc, 0xd and 0xe),
                // so the first pass sets state, listener and visibility.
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
        // Only id 73 is accepted, and a value of the wrong type throws ClassCastException at the
        // cast. Other ids return false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.personal.personalmain.viewmodel.PostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.personal.personalmain.viewmodel.PostListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) passes every mask, so a new view model re-reads both observables,
            // re-points the listener and moves the registrations to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is viewModel.loading, which the existing comments call flag, and id 1 is
        // statusLiveData; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onStatusChanged((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        // Observable fields report a value change with BR._all, so only that id sets flag 0 and
        // asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> Status, int fieldId) {
        // Sets flag 1. For example, a status change alone gives 0x2, which passes only the 0xe
        // mask, so bindStatus runs while the listener and visibility are left alone.
        if (fieldId == BR._all) {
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
        // The mask is taken and reset under the lock, so bits set during the pass lead to another
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFlagViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatusLiveData = null;
        com.obtavel.android.personal.personalmain.viewmodel.PostListViewModel viewModel = this.viewModel;
        com.obtavel.android.view.DataStatusView.Status viewModelStatusLiveDataGet = null;
        android.view.View.OnClickListener viewModelOnStatusClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelFlag = null;
        boolean viewModelFlagGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc (flags 2 and 3): the click listener changes only with the view model or on a
            // full invalidate.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onStatusClick
                        viewModelOnStatusClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new ViewClickListener()) : mClickListener).setValue(viewModel));
                    }
            }
            // 0xd (flags 0, 2 and 3) re-reads the loading flag. True gives VISIBLE; false, or no
            // view model, gives GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag = viewModel.loading;
                    }
                    // Id 0 now tracks the current loading flag. A null argument removes the
                    // previous registration, so an old view model's flag stops causing rebinds.
                    updateRegistration(0, viewModelFlag);


                    if (viewModelFlag != null) {
                        // read viewModel.flag.get()
                        viewModelFlagGet = viewModelFlag.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFlagGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.flag.get() ? View.VISIBLE : View.GONE
                    viewModelFlagViewVISIBLEViewGONE = ((viewModelFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe (flags 1, 2 and 3) re-reads statusLiveData and registers it under id 1 in the
            // same way.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusLiveData
                        viewModelStatusLiveData = viewModel.statusLiveData;
                    }
                    updateRegistration(1, viewModelStatusLiveData);


                    if (viewModelStatusLiveData != null) {
                        // read viewModel.statusLiveData.get()
                        viewModelStatusLiveDataGet = viewModelStatusLiveData.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bindStatus receives null when there is no view model or no status field.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelStatusLiveDataGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Null when there is no view model, which removes any earlier click handler.
            this.statusView.setOnClickListener(viewModelOnStatusClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.statusView.setVisibility(viewModelFlagViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class ViewClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.personal.personalmain.viewmodel.PostListViewModel value;
        /**
         * A null view model yields null, so the status view gets no handler rather than one that
         * would fail on tap.
         */
        public ViewClickListener setValue(com.obtavel.android.personal.personalmain.viewmodel.PostListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped status view on to onStatusClick.
            this.value.onStatusClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flag
        flag 1 (0x2L): viewModel.statusLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.flag.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.flag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
