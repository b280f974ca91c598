/*
 * Binds a PersonalZuoPinViewModel to a status view layered over a recycler list. The loading flag
 * drives the status view's visibility, dataStatus drives what it shows, and its clicks go to the
 * view model. Both observables are registered under local field ids 0 and 1, so their changes
 * arrive in onFieldChange and set dirty bits 1 and 2, while setViewModel sets bit 4 and
 * invalidateAll sets bit 8. executeBindings reads and clears the bits under the lock and refreshes
 * only the views whose inputs changed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalZuoPinViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class StatusRecyclerBinding extends FragmentPersonalZuopinlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    private StatusRecyclerBinding.ClickHandler clickHandler;

    // Bits of bindings still waiting to be executed
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerview, 2);
    }

    public StatusRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private StatusRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 2 tells the superclass to track two observable fields, matching the slots passed to
        // updateRegistration.
        super(bindingComponent, view, 2, (DataStatusView) objects[1], (RecyclerView) objects[2]);
        this.statusView.setTag((Object) null);
        this.mboundView0 = (FrameLayout) objects[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone reaches every branch in executeBindings, because each mask there
            // includes it.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelVisible((ObservableBoolean) object, mId);
            case 1:
                return this.onChangeViewModelStatus((ObservableField) object, mId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int mId) {
        // Only property id 0, which these observables report when their value is set, marks the
        // loading bit, and other ids are ignored.
        if (mId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelStatus(ObservableField<DataStatusView.Status> ViewModelStatus, int mId) {
        if (mId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsGet = 0L;
        synchronized (this) {
            dirtyFlagsGet = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PersonalZuoPinViewModel viewModelVariable = this.mViewModel;
        StatusRecyclerBinding.ClickHandler viewModelClickHandler11 = null;
        DataStatusView.Status viewModelStatusGet = null;
        int viewModelVisibleGetViewGONEVISIB = 0;
        boolean viewModelVisibleGet = false;
        ObservableBoolean viewModelVisible = null;
        ObservableField<DataStatusView.Status> viewModelStatus = null;

        // Mask 13 covers a loading change, a new view model or a full rebind, 12 covers the last
        // two, and 14 covers a status change plus those two. For example, when only loading flips,
        // dirty is 1, so only the visibility is recomputed and applied.
        if ((15L & dirtyFlagsGet) != 0L) {
            if ((dirtyFlagsGet & 13L) != 0L) {
                if (viewModelVariable != null) {
                    viewModelVisible = viewModelVariable.loading;
                }

                // Points slot 0 at the current view model's loading observable. With no view model
                // the value is null, and any earlier listener for that slot is dropped.
                this.updateRegistration(0, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }

                if ((dirtyFlagsGet & 13L) != 0L) {
                    if (viewModelVisibleGet) {
                        dirtyFlagsGet |= 32L;
                    } else {
                        dirtyFlagsGet |= 16L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so the status view shows while loading is
                // true and hides otherwise, including when there is no view model.
                viewModelVisibleGetViewGONEVISIB = viewModelVisibleGet ? 0 : 8;
            }

            // With no view model the handler local stays null, so the status view loses its click
            // listener. Otherwise one stored handler is reused and pointed at the current view
            // model.
            if ((dirtyFlagsGet & 12L) != 0L && viewModelVariable != null) {
                StatusRecyclerBinding.ClickHandler viewModelClickHandler5 = this.clickHandler;
                if (viewModelClickHandler5 == null) {
                    viewModelClickHandler5 = new StatusRecyclerBinding.ClickHandler();
                    this.clickHandler = viewModelClickHandler5;
                }

                viewModelClickHandler11 = viewModelClickHandler5.withValue(viewModelVariable);
            }

            if ((dirtyFlagsGet & 14L) != 0L) {
                if (viewModelVariable != null) {
                    viewModelStatus = viewModelVariable.dataStatus;
                }

                this.updateRegistration(1, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
        }

        if ((14L & dirtyFlagsGet) != 0L) {
            BindingAdapters.bindStatus(this.statusView, viewModelStatusGet);
        }

        if ((12L & dirtyFlagsGet) != 0L) {
            this.statusView.setOnClickListener(viewModelClickHandler11);
        }

        if ((dirtyFlagsGet & 13L) != 0L) {
            this.statusView.setVisibility(viewModelVisibleGetViewGONEVISIB);
        }

    }

    @Override
    public void setViewModel(@Nullable PersonalZuoPinViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        // Notifies observers of this binding that the view model property changed, then schedules
        // a pass.
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 54 is the view model's variable id, and any other id returns false.
        if (54 == variableId) {
            this.setViewModel((PersonalZuoPinViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public static class ClickHandler implements View.OnClickListener {

        private PersonalZuoPinViewModel value;

        public StatusRecyclerBinding.ClickHandler withValue(PersonalZuoPinViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
