/*
 * Holds the views of an order-list creation screen for the superclass to expose: a back icon,
 * title and confirm texts, a title row with its edit field, a divider and a description field. No
 * values are bound. The only dirty bit is the one invalidateAll sets, and executeBindings simply
 * clears it.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class OrderCreateBinding extends ActivityCreateListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.iv_order_create_back, 1);
        viewsWithIds.put(R.id.tv_order_create_title, 2);
        viewsWithIds.put(R.id.tv_order_create_confirm, 3);
        viewsWithIds.put(R.id.ll_order_title, 4);
        viewsWithIds.put(R.id.et_order_title, 5);
        viewsWithIds.put(R.id.create_list_divider, 6);
        viewsWithIds.put(R.id.et_order_desc, 7);
    }

    public OrderCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private OrderCreateBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the superclass's field order, not slot order: divider 6, description 7,
        // title field 5, back icon 1, title row 4, confirm 3, title text 2.
        super(bindingComponent, view, 0,
                (View) objects[6], (EditText) objects[7], (EditText) objects[5]
                , (ImageView) objects[1], (RelativeLayout) objects[4], (TextView) objects[3],
                (TextView) objects[2]
        );

        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value but stores nothing, because no variable is bound.
        return true;
    }
}
