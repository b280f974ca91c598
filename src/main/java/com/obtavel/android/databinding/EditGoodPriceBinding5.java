/*
 * Connects a RelativeLayout root holding three RoundTextView buttons to an EditGoodPriceViewModel,
 * so that a tap on any of them calls the view model's onViewClick with the tapped view.
 * setViewModel, or setVariable with id 73, stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the bits, then puts the same handler instance on
 * all three buttons. The handler object lives in a field across passes and is re-targeted each
 * time, so a new view model never creates a second handler. With no view model, every button's
 * listener is set to null.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.widget.roundview.RoundTextView;

public class EditGoodPriceBinding5 extends EditGoodPricePostSuccessfulBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    /**
     * Lazily created and kept for the life of the binding; only its view model reference changes
     * between passes.
     */
    private EditGoodPriceClickHandler mViewModelOnViewClic;

    public EditGoodPriceBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 4-slot array comes from binding tags alone, since no id map is given: slot 0 is the
        // root and slots 1 to 3 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditGoodPriceBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local-field count means no observable is watched, and onFieldChange returns false
        // for every call.
        super(bindingComponent, root, 0
            , (RoundTextView) bindings[3]
            , (RoundTextView) bindings[2]
            , (RoundTextView) bindings[1]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tagged view has its binding tag removed after mapBindings has located it.
        this.thirdButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs into, any pending bits; bit 0x2 alone still passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Any id other than 73 is reported as not set; a wrong type for id 73 fails the cast.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.editor.vm.EditGoodPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.editor.vm.EditGoodPriceViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit is set under it;
        // requestRebind then schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means updates arriving mid-pass trigger a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditGoodPriceClickHandler viewModelOnViewClic = null;
        com.obtavel.android.editor.vm.EditGoodPriceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the local null, so the three setOnClickListener calls
                // below remove the listeners.
                if (viewModel != null) {
                    // read viewModel::onViewClick
                    viewModelOnViewClic = (((mViewModelOnViewClic == null) ? (mViewModelOnViewClic = new EditGoodPriceClickHandler()) : mViewModelOnViewClic).withViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstButton.setOnClickListener(viewModelOnViewClic);
            this.secondButton.setOnClickListener(viewModelOnViewClic);
            this.thirdButton.setOnClickListener(viewModelOnViewClic);
        }
    }
    public static class EditGoodPriceClickHandler implements android.view.View.OnClickListener{
        private com.obtavel.android.editor.vm.EditGoodPriceViewModel value;
        @Override
        public void onClick(android.view.View view) {
            value.onViewClick(view); 
        }
        public EditGoodPriceClickHandler withViewModel(com.obtavel.android.editor.vm.EditGoodPriceViewModel viewModel) {
            this.value = viewModel;
            // A null result for a null view model keeps a handler that would fail on click off the
            // buttons.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
