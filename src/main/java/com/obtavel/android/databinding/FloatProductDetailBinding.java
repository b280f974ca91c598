/*
 * Keeps references to the views of a floating product-detail layout: an image pager and its
 * indicator, name and price text, a detail row, a product-number text, a shop list and a header
 * text, all under a LinearLayout root. It declares no variables or observables. executeBindings
 * only clears the dirty flag and never writes to a view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.FloatProductDetailShopView;
import com.obtavel.android.widget.PagerIndicator;

public class FloatProductDetailBinding extends FloatProductDetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The eight id-mapped views take indices 1-8 and the root
        // container takes index 0, nine in all, the count given to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.float_product_detail_image_viewpage, 1);
        sViewsWithIds.put(R.id.float_product_detail_viewpage_indicator, 2);
        sViewsWithIds.put(R.id.float_product_detail_name, 3);
        sViewsWithIds.put(R.id.float_product_detail_price, 4);
        sViewsWithIds.put(R.id.look_detail_layout, 5);
        sViewsWithIds.put(R.id.product_number, 6);
        sViewsWithIds.put(R.id.float_product_detail_shop_list, 7);
        sViewsWithIds.put(R.id.video_header, 8);
    }

    /**
     * Only bit 0x1 is ever set, by invalidateAll. hasPendingBindings reports it until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FloatProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private FloatProductDetailBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable slots, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (FloatProductDetailShopView) bindings[7]
            , (PagerIndicator) bindings[2]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // The root is the only view here whose tag is cleared; the rest were located by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
