/*
 * Binds a topic view model to a relative layout that holds a status view and a list. The view
 * model's loading flag and status field are registered under local ids 0 and 1. Their change
 * callbacks, setViewModel and invalidateAll set bits in mDirtyFlags. executeBindings copies the
 * bits and updates the status view's visibility, click listener and state according to which bits
 * are set. The list is only located for the parent class and has no bound properties.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.obtavel.android.BR;
import com.obtavel.android.R;

public class TopicSubBinding extends FragmentTopicSubLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list's id takes slot 2. The root (slot 0) and status view (slot 1) are mapped
        // without an id, hence three slots for mapBindings.
        sViewsWithIds.put(R.id.topic_sub_rllayout, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private ViewClickListener mClickListener;

    public TopicSubBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopicSubBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registrations kept by the base binding, ids 0 and 1.
        // The status view and list are passed in the parent's order.
        super(bindingComponent, root, 2
            , (com.obtavel.android.view.DataStatusView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.statusView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 hits the 0xc, 0xd and 0xe masks alike, so a full pass follows,
                // including the one queued by the constructor.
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
        // Id 65 is the only one accepted, and a wrong type throws ClassCastException at the cast.
        // Other ids return false.
        if (65 == variableId) {
            setViewModel((com.obtavel.android.post.ui.TopicSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.post.ui.TopicSubViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 2 is part of every mask, so replacing the view model refreshes visibility,
            // listener and status in the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is viewModel.loading and case 1 is viewModel.status, matching the ids passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onStatusChanged((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        // Only BR._all, the id observable fields use for their own value change, marks flag 0 and
        // returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> Status, int fieldId) {
        // Sets flag 1 (0x2). Alone it passes only the 0xe mask, so a status change re-runs
        // bindStatus and nothing else.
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
        // Copying and zeroing under the lock keeps changes made during the pass for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnRetryClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelFlag = null;
        int viewModelFlagViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatus = null;
        com.obtavel.android.post.ui.TopicSubViewModel viewModel = this.viewModel;
        com.obtavel.android.view.DataStatusView.Status viewModelStatusGet = null;
        boolean viewModelFlagGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd (flags 0, 2 and 3) re-reads loading. For example, a loading change gives 0x1,
            // which passes only this mask, and a false value or no view model hides the status
            // view with GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag = viewModel.loading;
                    }
                    // Keeps id 0 pointed at the current loading flag; null removes the old
                    // registration when there is no view model.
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
            // 0xc (flags 2 and 3): the retry listener is re-pointed only when the view model
            // changes or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRetryClick
                        viewModelOnRetryClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new ViewClickListener()) : mClickListener).setValue(viewModel));
                    }
            }
                // 0xe (flags 1, 2 and 3) re-reads the status field and registers it under id 1.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.status;
                        }
                        updateRegistration(1, viewModelStatus);


                        if (viewModelStatus != null) {
                            // read viewModel.status.get()
                            viewModelStatusGet = viewModelStatus.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bindStatus gets null when there is no view model or no status field.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null listener clears the handler when there is no view model.
            this.statusView.setOnClickListener(viewModelOnRetryClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.statusView.setVisibility(viewModelFlagViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class ViewClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.post.ui.TopicSubViewModel value;
        public ViewClickListener setValue(com.obtavel.android.post.ui.TopicSubViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no handler that dereferences a null value is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped status view on to the view model's onRetryClick.
            this.value.onRetryClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flag
        flag 1 (0x2L): viewModel.status
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.flag.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.flag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
