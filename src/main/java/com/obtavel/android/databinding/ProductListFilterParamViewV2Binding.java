/*
 * Exposes the three views of a filter tab as final fields: the container, its label and its arrow.
 * The container is the root itself, taken from slot 0; the label and arrow come from the ids
 * mapped to slots 1 and 2. All binding hooks are no-ops.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.product_list_filter_param_view_v2: a filter tab of the calendar page;
 * no expression is bound.
 */
public class ProductListFilterParamViewV2Binding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two children are mapped. The root needs no id entry because mapBindings puts it
        // in slot 0.
        sViewsWithIds.put(R.id.tv_tab, 1);
        sViewsWithIds.put(R.id.iv_tab_arrow, 2);
    }

    @NonNull
    public final LinearLayout llTabContainer;
    @NonNull
    public final TextView tvTab;
    @NonNull
    public final ImageView ivTabArrow;

    public ProductListFilterParamViewV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, tv_tab in 1 and iv_tab_arrow in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProductListFilterParamViewV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root view, so this cast requires the layout's root element to be a
        // LinearLayout.
        llTabContainer = (LinearLayout) bindings[0];
        tvTab = (TextView) bindings[1];
        ivTabArrow = (ImageView) bindings[2];
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
