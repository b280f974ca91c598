/*
 * Binds a preview layout whose root FrameLayout holds a PhotoView and a SubsamplingScaleImageView,
 * and exposes them through MultiMediaPreviewBinding. The layout declares no expressions, so
 * executeBindings only clears the dirty flag. hasPendingBindings is therefore true just between
 * invalidateAll and the next bind.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class LongImagePreviewBinding extends MultiMediaPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.preview_image, 1);
        viewsWithIds.put(R.id.longImg, 2);
    }

    // views
    @NonNull
    private final FrameLayout frameLayout;

    // System Code
    private long mDirtyFlags = -1;

    public LongImagePreviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 is the root FrameLayout, 1 the PhotoView found by
        // preview_image, and 2 the long-image view found by longImg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LongImagePreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order slot 2 then slot 1, which is the reverse of
        // their slot numbers.
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView) bindings[2]
            , (com.luck.picture.lib.photoview.PhotoView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it keeps hasPendingBindings true until
            // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply here, so clearing the flag is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
