/*
 * Connects a RelativeLayout root holding two RoundTextView buttons to an EditContentViewModel, so
 * that a tap on either button calls the view model's onActionClick with the tapped view. Setting
 * the view model, directly or through setVariable with id 73, raises a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits and gives both buttons one shared click
 * handler. That handler is created once, kept in a field, and on later passes is only re-pointed
 * at the current view model; a null view model leaves both buttons with a null listener.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.widget.roundview.RoundTextView;

public class EditContentBinding2 extends EditContentPostSuccessfulBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created the first time a non-null view model is bound, then reused on every later pass.
     */
    private EditContentClickHandler mViewModelOnActionClic;

    public EditContentBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // With no id map and no includes, mapBindings fills a 3-slot array from the layout's
        // binding tags: slot 0 is the root layout, and slots 1 and 2 are the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EditContentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing here is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RoundTextView) bindings[2]
            , (RoundTextView) bindings[1]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so that the first pass installs the listeners even before any view
        // model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 73 is handled, and any other id returns false; a value of the wrong type fails
        // the cast with ClassCastException.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.editor.vm.EditContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.editor.vm.EditContentViewModel ViewModel) {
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
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditContentClickHandler viewModelOnActionClic = null;
        com.obtavel.android.editor.vm.EditContentViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the view-model bit (0x1) and the full-invalidate bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onActionClick
                    viewModelOnActionClic = (((mViewModelOnActionClic == null) ? (mViewModelOnActionClic = new EditContentClickHandler()) : mViewModelOnActionClic).withViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstButton.setOnClickListener(viewModelOnActionClic);
            this.secondButton.setOnClickListener(viewModelOnActionClic);
        }
    }
    /**
     * Forwards View clicks to whichever view model was last passed to withViewModel.
     */
    public static class EditContentClickHandler implements android.view.View.OnClickListener{
        private com.obtavel.android.editor.vm.EditContentViewModel value;
        @Override
        public void onClick(android.view.View view) {
            value.onActionClick(view); 
        }
        public EditContentClickHandler withViewModel(com.obtavel.android.editor.vm.EditContentViewModel viewModel) {
            this.value = viewModel;
            // Returning null for a null view model makes executeBindings clear the listeners
            // rather than install a handler whose onClick would dereference null.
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
