/*
 * Wraps an empty calendar cell: mapBindings reads only the root into a one-slot array, the root's
 * tag is cleared, and setRootTag stores this binding on it. Every override is empty or returns
 * false, so nothing is ever bound or pending.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds R.layout.item_calendar_day_layout_none: an empty cell of the calendar filter; no view or
 * expression is bound.
 */
public class ItemCalendarDayLayoutNoneBinding extends ViewDataBinding {

    public ItemCalendarDayLayoutNoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemCalendarDayLayoutNoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after its layout tag, already read by mapBindings, has
        // been cleared.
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
