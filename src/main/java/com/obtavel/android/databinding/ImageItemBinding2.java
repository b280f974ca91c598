/*
 * Builds the banner item's binding. mapBindings fills a two-slot array, and slot 1
 * (R.id.banner_image_view) is handed to the superclass constructor. The root's tag is cleared
 * before setRootTag attaches the binding. The only flag, 0x1, is set by invalidateAll and cleared
 * by executeBindings, which writes nothing, so a rebind changes no view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Binds recommend_banner_item: its views are found by their ids, named after the fields of
 * RecommendBannerItemBinding.
 */
public class ImageItemBinding2 extends RecommendBannerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_image_view, 1);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1;
     * hasPendingBindings reports true for any nonzero value.
     */
    private long mDirtyFlags = -1L;

    public ImageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // No variable id is accepted, so calls that set variables by id leave this binding
        // unchanged.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copied and cleared under the lock, so hasPendingBindings reads false once the pass has
        // run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
