/*
 * Maps product_main_list_fragment_new_view's eight views with ids, from the compare image to the
 * top view, into the fields of ProductMainListFragmentBinding. The public constructor asks the
 * library for a nine-slot array, with the root at slot 0 and each id at the slot the table gives
 * it. The private constructor casts each slot to its field's widget type, in slot order. The
 * layout has no variables, so the single flag bit 0x1 only marks the first or a forced rebind, and
 * executeBindings just clears it.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

/**
 * Binds product_main_list_fragment_new_view: its views are found by their ids, named after the
 * fields of ProductMainListFragmentBinding.
 */
public class RecyclerPageBinding extends ProductMainListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the cast order in the private constructor; a view whose
        // type differs from its cast throws ClassCastException at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compare_image, 1);
        sViewsWithIds.put(R.id.count_page, 2);
        sViewsWithIds.put(R.id.current_page, 3);
        sViewsWithIds.put(R.id.data_status, 4);
        sViewsWithIds.put(R.id.iv_calendar_active_enter, 5);
        sViewsWithIds.put(R.id.page_layout, 6);
        sViewsWithIds.put(R.id.recyclerview_view, 7);
        sViewsWithIds.put(R.id.top_view, 8);
    }

    private long mDirtyFlags = -1L;

    public RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 counts the eight ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (DataStatusView) bindings[4]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (LRecyclerView) bindings[7]
            , (ImageView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set so that one pass runs once the library schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables exist for this layout, so every id is refused.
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
