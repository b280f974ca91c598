/*
 * Implements FavoriteProductBinding for its layout. root_layout, list_container and empty_text are
 * mapped to slots 1–3 and passed to the superclass constructor as a FrameLayout, a LinearLayout
 * and a TextView. setViewModel stores the model in the inherited field and sets bit 0x1.
 * invalidateAll sets bit 0x2, and executeBindings clears both without touching a view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.favorites.MyFavoriteProductViewModel;

/**
 * Binds fragment_favorite_product_layout: its views are found by their ids, named after the fields
 * of FavoriteProductBinding. The layout holds no binding expression, so a variable set here is
 * kept for the code that reads it; each set asks for a rebind.
 */
public class MyFavoriteBinding extends FavoriteProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the bindings indexes cast in the private constructor.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.list_container, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    public MyFavoriteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold the root at 0 plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MyFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the superclass constructor's parameter order; that order, not the names,
        // decides which field gets which view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Stores the binding as the root's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the variable bit 0x1: a pending viewModel change gives 0x1, and a
            // later invalidateAll replaces it with 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit makes a pass pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, the view model's included, so only setViewModel sets it.
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyFavoriteProductViewModel viewModel) {
        // Written outside the lock; only the flag change is synchronized.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Requests made before the pass runs are merged into one executeBindings.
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
            // Reading and zeroing happen under one lock, so a bit set afterward stays for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
