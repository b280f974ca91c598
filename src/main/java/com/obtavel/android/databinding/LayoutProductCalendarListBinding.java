/*
 * Exposes the root refresh layout and the RecyclerView inside it, found by id, to the code that
 * fills the list and handles refresh. No variable or expression is bound, so every rebind hook
 * does nothing.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.layout_product_calendar_list: the calendar's conference list in its
 * refresh layout; no expression is bound.
 */
public class LayoutProductCalendarListBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the RecyclerView is looked up by id; the refresh layout is the root at slot 0.
        sViewsWithIds.put(R.id.rv_conference, 1);
    }

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvConference;

    public LayoutProductCalendarListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutProductCalendarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root view itself is cast, so the layout's root element must be a SmartRefreshLayout
        // or construction throws ClassCastException.
        refreshLayout = (SmartRefreshLayout) bindings[0];
        rvConference = (RecyclerView) bindings[1];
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
        // Every variable id is declined, since the layout declares none.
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
