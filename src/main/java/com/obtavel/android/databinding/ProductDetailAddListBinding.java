/*
 * Binds a layout with five views that have ids and no variables or bound expressions, so all it
 * does is hand the views it finds to its parent binding type. The constructor maps the view tree
 * into a six-slot array, passes slots 1 to 5 to the parent, keeps slot 0 as the root and then
 * calls invalidateAll. The dirty-flag field is the only state: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.detail.list.MaxHeightRecyclerView;

public class ProductDetailAddListBinding extends ProductDetailAddListViewBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.tv_product_detail_add_list_title, 1);
        viewsWithIds.put(R.id.iv_product_detail_add_list_close, 2);
        viewsWithIds.put(R.id.recycler_view_product_detail_add_list, 3);
        viewsWithIds.put(R.id.tv_product_detail_add_list_divider_2, 4);
        viewsWithIds.put(R.id.layout_product_detail_add_list_create, 5);
    }

    public ProductDetailAddListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ProductDetailAddListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, and onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (MaxHeightRecyclerView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
}
