/*
 * Binds a parameter panel layout that has no variables and no observed data. The constructor maps
 * five views (the root container plus four found by id) and passes them to the superclass. A
 * rebind has no views to update, so executeBindings only clears the pending flag.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class ProductParametersBinding extends ProductDetailParamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 4 of the bindings array; slot 0 is the root container.
        sViewsWithIds.put(R.id.param, 1);
        sViewsWithIds.put(R.id.all_param, 2);
        sViewsWithIds.put(R.id.product_parameters_group, 3);
        sViewsWithIds.put(R.id.horizontalscrollview_layout, 4);
    }
    /**
     * invalidateAll sets 0x1, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ProductParametersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductParametersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots: nothing is ever registered, so onFieldChange has no field to
        // handle and returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (HorizontalScrollView) bindings[3]
                , (RelativeLayout) bindings[0]
        );
        // Clears the binding tag mapBindings used to find the root container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
