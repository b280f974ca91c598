/*
 * Connects the product detail screen's layout to its views. The constructor pulls twenty views out
 * of the inflated hierarchy, hands them to the parent binding, and adopts the included bottom
 * option layout as a child binding. The binding holds no variables of its own, so each rebind only
 * clears its dirty flags and runs any pending work in the bottom option binding. Invalidation,
 * pending checks and lifecycle owner changes are all forwarded to that child, which keeps the two
 * in step.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class ActivityProductDetailBinding extends ActivityProductDetailWebBinding  {

    /**
     * Describes which slot holds which included layout; it is filled once in the static block and
     * shared by every instance.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView1;

    /**
     * mapBindings walks root and fills an array of 20 slots with tagged views, the views listed in
     * sViewsWithIds and the included binding, each at its index; the private constructor then
     * unpacks that array.
     */
    public ActivityProductDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, which onFieldChange treats as the bottom option
        // binding (slot 0). Each cast must match the view type at that index, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.obtavel.android.checkprice.ui.detail.list.ProductDetailAddListSuccessView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (com.obtavel.android.databinding.BottomProductDetailOptionBinding) bindings[2]
            , (com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuRecomView) bindings[17]
            , (com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuMainView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (com.obtavel.android.view.DataStatusView) bindings[6]
            , (com.flyco.tablayout.CommonTabLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Makes this binding the container of the included bottom option binding, so the child is
        // tied to this parent.
        setContainedBinding(this.bottomOption);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The two root-level views were found through their binding tags, so those tags are
        // cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so that it can be looked up from the view later.
        setRootTag(root);
        // Starts the first pass: flag 0x2 marks a full refresh, and requestRebind schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its first pass runs together with this one.
        bottomOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller checking this binding sees
        // the combined state of both.
        if (bottomOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwarding the owner lets the bottom option binding observe LiveData under the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, matching the 1 passed to the parent constructor, so
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onBottomOptionChanged((com.obtavel.android.databinding.BottomProductDetailOptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomOptionChanged(com.obtavel.android.databinding.BottomProductDetailOptionBinding BottomOption, int fieldId) {
        // Only fieldId 0, the whole-object change notice, sets flag 0x1 and asks for a rebind; any
        // other property id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BottomOption
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the work starts, so a change that arrives during
        // the pass marks a fresh rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No views of this layout receive values here; the whole pass is running the child's
        // pending bindings.
        executeBindingsOn(bottomOption);
    }
    static {
        // Twenty slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the view at index 1 (mboundView1), and its binding is stored at
        // index 2 after it is inflated from the named layout.
        sIncludes.setIncludes(
            1,
            new String[] {"bottom_product_detail_option_layout"},
            new int[] {2},
            new int[] {R.layout.bottom_product_detail_option_layout});
        // Views found by id take indexes 3 to 19; index 0 and 1 are the tagged views, and index 2
        // is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.webview_layout, 4);
        sViewsWithIds.put(R.id.bottom_line, 5);
        sViewsWithIds.put(R.id.product_detail_error_view, 6);
        sViewsWithIds.put(R.id.top_view_chenjin, 7);
        sViewsWithIds.put(R.id.back_chenjin, 8);
        sViewsWithIds.put(R.id.iv_vs_chenjin, 9);
        sViewsWithIds.put(R.id.iv_share_chenjin, 10);
        sViewsWithIds.put(R.id.product_detail_tabs_layout, 11);
        sViewsWithIds.put(R.id.product_detail_tabs_content, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.product_detail_tabs, 14);
        sViewsWithIds.put(R.id.iv_vs, 15);
        sViewsWithIds.put(R.id.iv_share, 16);
        sViewsWithIds.put(R.id.float_product_recom_view, 17);
        sViewsWithIds.put(R.id.float_product_sku_view, 18);
        sViewsWithIds.put(R.id.add_list_success_view, 19);
    }
}
