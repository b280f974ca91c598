/*
 * Binds an image pager header layout to ProductDetailFocusViewBinding without data variables. The
 * layout holds a ViewPager, an image counter, a fragment container, two image buttons and a page
 * indicator. mapBindings fills a 10-slot array: nine view ids take slots 1 to 9, and the root
 * LinearLayout takes slot 0. The private constructor passes the nine views to the superclass in
 * its parameter order, clears the root tag and queues a first rebind. From then on, only one
 * invalidate bit moves between invalidateAll, hasPendingBindings and executeBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class ImagePagerBindingImpl extends ProductDetailFocusViewBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot. The casts in the private constructor read the same numbers,
        // so both must change together.
        sViewsWithIds.put(R.id.image_viewpage_layout, 1);
        sViewsWithIds.put(R.id.image_viewpage, 2);
        sViewsWithIds.put(R.id.image_number_layout, 3);
        sViewsWithIds.put(R.id.image_number, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.product_award, 6);
        sViewsWithIds.put(R.id.right_btn_icon, 7);
        sViewsWithIds.put(R.id.viewpage_indicator_layout, 8);
        sViewsWithIds.put(R.id.viewpage_indicator, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ImagePagerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size is 10: nine id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ImagePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots. For example, slot 5
        // (fragment_container) comes first and slot 9 (viewpage_indicator) comes eighth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.obtavel.android.widget.PagerIndicator) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tag left on the root by the layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which has nothing to bind and only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping, so assigning it marks everything dirty.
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
        // Returns true for any id while storing nothing, because there are no layout variables.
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
            // Resetting the flags makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
