/*
 * Holds a RelativeLayout root and a RecyclerViewBanner, found through its focusViewPager id,
 * without binding any variable to them. The dirty-flag cycle is kept: the constructor calls
 * invalidateAll, which sets bit 0x1 and requests a rebind, and executeBindings only clears the
 * bits. No observables are registered, so after the first pass the binding has nothing pending
 * until invalidateAll is called again.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public class FocusBannerBinding extends CommunityBusinessBannerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.focusViewPager to slot 1, so mapBindings puts that view at bindings[1]; the root
     * takes slot 0.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.focusViewPager, 1);
    }
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView2;

    public FocusBannerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FocusBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local-field count of 0 means no observable is tracked, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (RecyclerViewBanner) bindings[1]
            );
        this.mboundView2 = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear; the banner was found by id.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound values there is nothing to apply; clearing the flags is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
