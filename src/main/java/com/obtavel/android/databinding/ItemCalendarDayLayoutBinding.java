/*
 * Holds a calendar day cell's five views for the code that fills them. mapBindings fills a
 * six-slot array, and slots 1 to 5 come from sViewsWithIds and are cast to the fields.
 * invalidateAll does nothing and hasPendingBindings is always false, so this class never schedules
 * a binding pass.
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
 * Holds the views of R.layout.item_calendar_day_layout: a day of the calendar filter, which the
 * calendar's list model fills; no expression is bound.
 */
public class ItemCalendarDayLayoutBinding extends ViewDataBinding {

    /**
     * Maps the view ids to slots 1 to 5, in the order of the fields below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_range_left, 1);
        sViewsWithIds.put(R.id.view_range_right, 2);
        sViewsWithIds.put(R.id.view_selected, 3);
        sViewsWithIds.put(R.id.tv_day, 4);
        sViewsWithIds.put(R.id.view_dot, 5);
    }

    @NonNull
    public final View viewRangeLeft;
    @NonNull
    public final View viewRangeRight;
    @NonNull
    public final View viewSelected;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final View viewDot;

    public ItemCalendarDayLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemCalendarDayLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        viewRangeLeft = (View) bindings[1];
        viewRangeRight = (View) bindings[2];
        viewSelected = (View) bindings[3];
        tvDay = (TextView) bindings[4];
        viewDot = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Runs after the root's tag, already read by mapBindings, has been cleared just above; it
        // stores this binding on the root view.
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
        // Accepts no variable id, so setting a variable by id always returns false.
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
