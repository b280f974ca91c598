/*
 * Binds a CollectTabViewModel to two RoundTextView buttons, with a separator line and a fragment
 * container found by id. Two ObservableBooleans on the view model, productSelected and
 * contentSelected, set the selected look of the two buttons through
 * CollectTabViewModel.setSelectStatus. Both buttons share one click handler that forwards to the
 * view model's onClick. Setters and observable callbacks set bits in mDirtyFlags and request a
 * rebind, and executeBindings clears the bits and updates only the views whose mask matches.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.CollectTabViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public class PersonalMainButtonsBinding extends PersonalCollectMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created on the first pass that has a view model, then reused. Both buttons get the same
     * instance.
     */
    private PersonalClickHandler mHandler;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.collect_fragment_container, 4);
    }

    /**
     * Bit 0x1 is productSelected, 0x2 contentSelected, 0x4 the view model and 0x8 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public PersonalMainButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Callback for local field 0. Only property id 0 sets bit 0x1; other ids report no change.
     */
    private boolean onChangeEditFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for local field 1, setting bit 0x2 on property id 0.
     */
    private boolean onChangeFollowFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectTabViewModel viewModel = this.viewModel;
        boolean viewModelFollowFlagGet = false;
        boolean viewModelEditFlagGet = false;
        ObservableBoolean viewModelEditFlag = null;
        PersonalClickHandler mHandlerWithViewModel = null;
        ObservableBoolean viewModelFollowFlag = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8, so a change in productSelected, a new view model or a full
        // refresh re-reads productSelected and updates messageButton.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.editFlag
                    viewModelEditFlag = viewModel.productSelected;
                }
                // Points local field 0 at the current productSelected observable, or at nothing
                // when there is no view model.
                updateRegistration(0, viewModelEditFlag);


                if (viewModelEditFlag != null) {
                    // read viewModel.editFlag.get()
                    viewModelEditFlagGet = viewModelEditFlag.get();
                }
        }
        // Mask 0xc rebuilds the handler only for a new view model or a full refresh. With a null
        // view model it stays null and both buttons lose their listener.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel::onClick
                    mHandlerWithViewModel = ((mHandler == null) ? (mHandler = new PersonalClickHandler()) : mHandler).withViewModel(viewModel);
                }
        }
        // Mask 0xe. Example: if only contentSelected flips, the flags are 0x2. Then 0x2 & 0xe is
        // non-zero while 0x2 & 0xd and 0x2 & 0xc are zero, so only followButton's selection is
        // updated.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.followFlag
                    viewModelFollowFlag = viewModel.contentSelected;
                }
                updateRegistration(1, viewModelFollowFlag);


                if (viewModelFollowFlag != null) {
                    // read viewModel.followFlag.get()
                    viewModelFollowFlagGet = viewModelFollowFlag.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.followButton.setOnClickListener(mHandlerWithViewModel);
            this.messageButton.setOnClickListener(mHandlerWithViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing view model or observable passes false, so the button is shown unselected.
            CollectTabViewModel.setSelectStatus(this.followButton, viewModelFollowFlagGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CollectTabViewModel.setSelectStatus(this.messageButton, viewModelEditFlagGet);
        }
    }

    /**
     * withViewModel returns null for a null view model, so no listener is installed for it.
     */
    public static class PersonalClickHandler implements View.OnClickListener{
        private CollectTabViewModel viewModel;
        public PersonalClickHandler withViewModel(CollectTabViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onClick(arg0);
        }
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

    /**
     * Bit 0x4 matches all three masks, and 73 is the id that setVariable maps to this view model.
     */
    @Override
    public void setViewModel(@Nullable CollectTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Replaces any pending bits with 0x8, which matches all three masks.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is productSelected and 1 is contentSelected, as registered in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFollowFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 73.
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((CollectTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 2 passed up is the number of observable slots. bindings[0], the root RelativeLayout, is
     * kept in this class's own field, while 3 and 4 are the line and the container found by id.
     */
    private PersonalMainButtonsBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RoundTextView) bindings[1]
            , (RoundTextView) bindings[2]
            , (FrameLayout) bindings[4]
            , (View) bindings[3]
            );
        this.followButton.setTag(null);
        this.messageButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
