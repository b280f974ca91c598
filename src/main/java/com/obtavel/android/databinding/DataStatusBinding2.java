/*
 * Binds a PersonalListViewModel2 to a layout holding a DataStatusView and a RecyclerView, keeping
 * the status view's state, visibility and click handler in step with the model. Setting the model,
 * or a change in its loading or dataStatus observables, sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings takes those bits, clears them and updates only the views whose mask is
 * hit. The observable fields are registered again on each rebind, so the listeners follow
 * whichever model is current, and bit 0x8 forces a full refresh because it is part of every mask.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class DataStatusBinding2 extends PersonalSublistViewBinding {

    /**
     * There are no included layouts, so mapBindings only resolves views from the layout and from
     * the id table below.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // The RecyclerView has no binding expression, so it is found by id and placed in slot 2 of
        // the bindings array, which is the slot the constructor reads it from.
        viewIds.put(R.id.recyclerview, 2);
    }
    /**
     * Created on the first rebind that has a model and then reused, so later rebinds rebind the
     * same listener object.
     */
    private StatusClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit before the first bind.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public DataStatusBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: slot 0 is the root FrameLayout, slot 1 is the DataStatusView and slot 2 is
        // the RecyclerView from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private DataStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable registration slots, 0 for loading and 1 for
        // dataStatus, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.obtavel.android.view.DataStatusView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.statusView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views reflect a null model until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 lies inside every mask tested in
                // executeBindings and other pending bits add nothing.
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
        // 54 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not handled, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if (54 == variableId) {
            setPersonalListModel((com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalListModel(@androidx.annotation.Nullable com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel2 personalListModel) {
        this.personalListModel = personalListModel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks in executeBindings, so a new model refreshes the
            // status, the click listener and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onStatusChange((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChange(androidx.databinding.ObservableBoolean loading, int fieldId) {
        switch (fieldId) {
            // Only a fieldId of 0 sets the loading bit; other property ids return false and cause
            // no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChange(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> dataStatus, int fieldId) {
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
        // The snapshot and reset happen under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.view.DataStatusView.Status dataStatus = null;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> personalListModelDataStatus = null;
        boolean loadingGet = false;
        int personalListModelLoadingGetViewVISIBLEInt1ViewGONE = 0;
        androidx.databinding.ObservableBoolean personalListModelLoading = null;
        com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel2 personalListModel = this.personalListModel;
        StatusClickListener personalListModelRefreshAfterLogin = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the loading bit, the model bit and the full-refresh bit. For example,
            // if only loading changed, the flags are 0x1. Then 0x1 & 0xd is nonzero, so visibility
            // is recomputed, while 0x1 & 0xe and 0x1 & 0xc are zero, so the status and the click
            // listener are left alone.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (personalListModel != null) {
                        // read personalListModel.loading
                        personalListModelLoading = personalListModel.loading;
                    }
                    // With no model this registers null, which drops the listener on any earlier
                    // model's loading field.
                    updateRegistration(0, personalListModelLoading);


                    // A missing model or loading field leaves loadingGet false, which becomes
                    // View.GONE below; true becomes View.VISIBLE.
                    if (personalListModelLoading != null) {
                        // read personalListModel.loading.get()
                        loadingGet = personalListModelLoading.get();
                    }

                if((dirtyFlags & 0xdL) != 0) {
                    if(loadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (personalListModel.loading.get()) ? (View.VISIBLE) : (View.GONE)
                    personalListModelLoadingGetViewVISIBLEInt1ViewGONE = ((loadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Without a model the listener reference stays null, so the status view's click
            // handler is removed further down.
            if ((dirtyFlags & 0xcL) != 0 && personalListModel != null) {
                StatusClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new StatusClickListener();
                    this.clickListener = listener;
                }
                // bindViewModel returns the listener itself here, because the model was checked to
                // be non-null.
                personalListModelRefreshAfterLogin = listener.bindViewModel(personalListModel);
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (personalListModel != null) {
                        // read personalListModel.dataStatus
                        personalListModelDataStatus = personalListModel.dataStatus;
                    }
                    // Same pattern in slot 1; a null model or null dataStatus passes a null status
                    // to bindStatus.
                    updateRegistration(1, personalListModelDataStatus);


                    if (personalListModelDataStatus != null) {
                        // read personalListModel.dataStatus.get()
                        dataStatus = personalListModelDataStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, dataStatus);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.statusView.setOnClickListener(personalListModelRefreshAfterLogin);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.statusView.setVisibility(personalListModelLoadingGetViewVISIBLEInt1ViewGONE);
        }
    }
    /**
     * Forwards clicks to the bound model's onClick. It reaches a view only when bindViewModel
     * returned it, that is, when a model was bound.
     */
    public static class StatusClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel2 value;
        public StatusClickListener bindViewModel(com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel2 obj){
            this.value = obj;
            if(value == null)
                return null;
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): personalListModel.loading
        flag 1 (0x2L): personalListModel.dataStatus
        flag 2 (0x4L): personalListModel
        flag 3 (0x8L): null
    flag mapping end*/
}
