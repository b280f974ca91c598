/*
 * Binds a layout whose root LinearLayout holds a RecyclerViewBanner, with no variables or
 * observable fields to bind. The constructor maps two view slots from the root, hands the banner
 * at index 1 to the superclass and marks the binding dirty. executeBindings then only clears that
 * flag, so hasPendingBindings turns false after the first pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class CommunityBannerBinding extends CommunityHotBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the banner and slot 0 the root, which is why mapBindings is asked for 2
        // slots.
        sViewsWithIds.put(R.id.communityViewPager, 1);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set so the binding reads as pending until invalidateAll narrows it to
     * the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    public CommunityBannerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CommunityBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.obtavel.android.publictry.banner.RecyclerViewBanner) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read from the root view, now that the view is
        // held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses; setting it and requesting a rebind
                // schedules one executeBindings pass.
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
            mDirtyFlags = 0;
        }
    }
}
