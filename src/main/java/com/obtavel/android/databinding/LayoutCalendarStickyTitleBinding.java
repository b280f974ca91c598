/*
 * Looks up the group title TextView by id and clears the root's binding tag. With no variables or
 * expressions, every rebind hook does nothing, and the title text is never set here.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.layout_calendar_sticky_title: a day group's title of the new-product
 * calendar list (over the list, and as its group rows); no expression is bound.
 */
public class LayoutCalendarStickyTitleBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the title view; slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_group_title, 1);
    }

    @NonNull
    public final TextView tvGroupTitle;

    public LayoutCalendarStickyTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutCalendarStickyTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        tvGroupTitle = (TextView) bindings[1];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always reports nothing pending, so executePendingBindings returns without work.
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
