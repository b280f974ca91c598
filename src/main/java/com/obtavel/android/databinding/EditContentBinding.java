/*
 * Binds an inflated layout to an EditContentViewModel, and its only effect is a click listener on
 * addProductContainer that forwards clicks to the view model's onActionClick. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock. If bit 0x1 (view model) or 0x2 (full refresh) is set, it
 * rebinds the listener. One EditContentClickListener instance is cached and rebound to each new
 * view model.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class EditContentBinding extends EditAddProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 2 of the bindings array is found through this id, while slots 0 and 1 hold the root
        // RoundLinearLayout and the add-product container.
        viewsWithIds.put(R.id.ll_product_list, 2);
    }

    // views
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundLinearLayout roundLayout;
    // listeners
    private EditContentClickListener listener;

    // System Code
    private long mDirtyFlags = -1;

    public EditContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views, and the private constructor unpacks it by slot
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private EditContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The tag is cleared once mapBindings has located the view, so it is free for other use.
        this.addProductContainer.setTag(null);
        this.roundLayout = (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[0];
        this.roundLayout.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from the view, and
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 is the full-refresh bit, and on its own it passes the
            // 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Only variable id 73 is handled, and any other id returns false so the caller knows this
        // layout has no such variable.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.editor.vm.EditContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.editor.vm.EditContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. notifyPropertyChanged informs observers of
            // this binding, and requestRebind schedules executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared inside the lock, so a change made during the bind sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.obtavel.android.editor.vm.EditContentViewModel viewModel = this.viewModel;
        EditContentClickListener viewModelOnActionClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // Example: after construction the flags are 0x2, so once a view model is set
                    // the cached listener is created on the first pass and reused on later ones.
                    viewModelOnActionClickAndroidViewViewOnClickListener = (listener == null) ? (listener = new EditContentClickListener()) : listener;
                    viewModelOnActionClickAndroidViewViewOnClickListener = viewModelOnActionClickAndroidViewViewOnClickListener.bind(viewModel);
                }

            // With no view model the value here is null, which removes any click listener set
            // earlier.
            this.addProductContainer.setOnClickListener(viewModelOnActionClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class EditContentClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.editor.vm.EditContentViewModel viewModel;
        public EditContentClickListener bind(com.obtavel.android.editor.vm.EditContentViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model lets the caller clear the view's listener
            // instead of installing one whose onClick would dereference null.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onActionClick(arg0);
        }
    }
}
