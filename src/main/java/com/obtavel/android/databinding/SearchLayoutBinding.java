/*
 * Maps five views found by id (a status view, a search box, two lists and a bottom view) into the
 * fields of ActivityCommunityListNewBinding. There are no variables or binding expressions. The
 * dirty flag only records whether a requested pass has run: the constructor invalidates and
 * executeBindings clears the flag.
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
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundEditTextView;

/**
 * Binds activity_community_list_new: its views are found by their ids, named after the fields of
 * ActivityCommunityListNewBinding.
 */
public class SearchLayoutBinding extends ActivityCommunityListNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its index in the array that mapBindings fills. Index 0 is the root, so
        // the five ids take 1 to 5 and the array needs 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_status_view, 1);
        sViewsWithIds.put(R.id.search_edit_text, 2);
        sViewsWithIds.put(R.id.list_recycler_view, 3);
        sViewsWithIds.put(R.id.second_recycler_view, 4);
        sViewsWithIds.put(R.id.bottom_view, 5);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x1 before any pass.
     * Any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public SearchLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the typed views to the parent constructor in the parent's parameter order. The 0
        // means no observable fields are registered.
        super(bindingComponent, root, 0
            , (DataStatusView) bindings[1]
            , (RoundEditTextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (View) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // The root's plain tag was just cleared. This stores the binding on the root so that
        // DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings holds while it reads and clears the
        // flag in one step.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
