/*
 * Binds a personal list screen's status view to a PersonalListViewModel with the Android data
 * binding library. Besides the view model itself, it observes two fields on it: the loadingFlag
 * ObservableBoolean in slot 0 and the statusLive ObservableField in slot 1. A change in either one
 * reaches onFieldChange, raises its own dirty bit and schedules a pass. executeBindings then
 * recomputes only the view properties whose mask overlaps the dirty bits. The status view shows
 * the current status, is visible only while loading is true, and sends taps to the view model's
 * retry handler.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel;
import com.obtavel.android.view.DataStatusView;

public class PersonalMainListBinding extends FragmentPersonalCollectContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reused across passes; only the view model it forwards retry taps to changes.
     */
    private ClickListener clickListener;

    // 0x1: loadingFlag, 0x2: statusLive, 0x4: viewModel, 0x8: full rebind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no expressions, so it is found by id at index 2.
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    
    public PersonalMainListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PersonalMainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here reserves the two observable slots that updateRegistration fills below.
        super(bindingComponent, root, 2
            , (com.obtavel.android.view.DataStatusView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.dataStatusView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone meets the 0xc, 0xd and 0xe masks, so a full rebind recomputes all
                // three view properties.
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
        // 73 is the only accepted variable id; other ids return false.
        if (73 == variableId) {
            setViewModel((PersonalListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model touches every mask because each of 0xc, 0xd and 0xe contains 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for loadingFlag and 1 for
        // statusLive; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onObservableBooleanChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onStatusChanged((ObservableField<DataStatusView.Status>) object, fieldId);
        }
        return false;
    }
    private boolean onObservableBooleanChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value notice an ObservableBoolean or ObservableField sends on
            // set; returning true makes the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(ObservableField<DataStatusView.Status> ObservableStatus, int fieldId) {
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
            // Snapshot-and-clear under the lock so an observable firing mid-pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        int viewModelVisibilityViewVISIBLEViewGONE = 0;
        PersonalListViewModel viewModel = this.viewModel;
        ClickListener viewModelOnRetryClick = null;
        DataStatusView.Status viewModelStatusLiveGet = null;
        if ((dirtyFlags & 0xfL) != 0) {

                // The listener is only refreshed for a new view model or a full rebind; a null
                // view model leaves it null, which removes the click listener.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    if(clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    viewModelOnRetryClick = clickListener.setViewModel(viewModel);
                }
                if (((dirtyFlags & 0xdL) != 0)) {

                        ObservableBoolean viewModelLoadingFlag = null;
                    if (viewModel != null) {
                        viewModelLoadingFlag = viewModel.loadingFlag;
                    }
                    // Registration replaces whatever observable slot 0 held before and drops it
                    // when null, so a swapped-out view model no longer drives this binding.
                    updateRegistration(0, viewModelLoadingFlag);

                        boolean viewModelLoadingFlagGet = false;
                        if (viewModelLoadingFlag != null) {
                            viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelLoadingFlagGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }

                        // hidden while not loading
                        if (!viewModelLoadingFlagGet) {
                            viewModelVisibilityViewVISIBLEViewGONE = View.GONE;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        ObservableField<DataStatusView.Status> viewModelStatusLive = null;
                    if (viewModel != null) {
                        viewModelStatusLive = viewModel.statusLive;
                    }
                    // Slot 1 follows the same rule as slot 0; a null field leaves the status null
                    // for bindStatus.
                    updateRegistration(1, viewModelStatusLive);

                    if (viewModelStatusLive != null) {
                        viewModelStatusLiveGet = viewModelStatusLive.get();
                    }
                }
        }
        // Each property is written only when its own mask is hit. For example, a statusLive change
        // sets 0x2, and since 0x2 & 0xe is non-zero but 0x2 & 0xc and 0x2 & 0xd are zero, only
        // bindStatus runs.
        if ((dirtyFlags & 0xeL) != 0) {
            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelStatusLiveGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.dataStatusView.setOnClickListener(viewModelOnRetryClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.dataStatusView.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        private PersonalListViewModel viewModel;
        public ClickListener setViewModel(PersonalListViewModel value) {
            this.viewModel = value;
            // Null in gives null out, so a null view model clears the status view's click
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onRetryClick(arg0);
        }
    }
}
