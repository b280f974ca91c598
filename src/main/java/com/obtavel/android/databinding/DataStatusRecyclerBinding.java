/*
 * Fills the parent's status view and recycler fields from a three-slot mapping pass and stores the
 * view model handed to setViewModel. Setting it, or calling invalidateAll, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings only takes and clears those bits.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalLikeViewModel;
import com.obtavel.android.view.DataStatusView;

/**
 * Binds fragment_personal_likelist_view: its views are found by their ids, named after the fields
 * of FragmentPersonalLikelistViewBinding. The layout holds no binding expression, so a variable
 * set here is kept for the code that reads it; each set asks for a rebind.
 */
public class DataStatusRecyclerBinding extends FragmentPersonalLikelistViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order must match the parent constructor: data_status_view first, recycler_view
        // second.
        sViewsWithIds.put(R.id.data_status_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    public DataStatusRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DataStatusRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DataStatusView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any pending 0x1 from setViewModel; either way, hasPendingBindings stays
            // true until the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so the view model can only be set through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable PersonalLikeViewModel viewModel) {
        // Stored even when null; the rebind request follows the flag update so the pass sees the
        // bit set.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, leaving hasPendingBindings false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
