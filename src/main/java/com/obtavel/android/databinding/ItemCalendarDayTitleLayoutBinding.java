/*
 * Exposes the weekday title as dayTitle: mapBindings reads only the root into a one-slot array,
 * and the root itself is the TextView. No expression is bound; the overrides schedule nothing and
 * report nothing pending.
 */
package com.obtavel.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds R.layout.item_calendar_day_title_layout: a weekday title of the calendar filter.
 */
public class ItemCalendarDayTitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView dayTitle;

    public ItemCalendarDayTitleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemCalendarDayTitleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, so a root of any other type throws ClassCastException here.
        dayTitle = (TextView) bindings[0];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: invalidateAll is empty and nothing sets a flag.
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
