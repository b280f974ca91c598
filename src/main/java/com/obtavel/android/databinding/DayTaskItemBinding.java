/*
 * Gives typed access to the four text views of one task row. With no variable and no observed
 * field, the binding never has pending work and executeBindings does nothing.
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
 * Holds the views of R.layout.day_task_item, one task of the sign-in page. There is no bindable
 * variable: UserSignViewModel sets the texts, visibility and click handler itself.
 */
public class DayTaskItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 match the casts in the constructor; all four are TextViews, so changing an
        // index here without changing the cast would silently assign the wrong view.
        sViewsWithIds.put(R.id.task_name, 1);
        sViewsWithIds.put(R.id.task_value, 2);
        sViewsWithIds.put(R.id.task_action, 3);
        sViewsWithIds.put(R.id.task_status, 4);
    }

    @NonNull
    public final TextView taskName;
    @NonNull
    public final TextView taskValue;
    @NonNull
    public final TextView taskAction;
    @NonNull
    public final TextView taskStatus;

    public DayTaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 plus the four task views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DayTaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        taskName = (TextView) bindings[1];
        taskValue = (TextView) bindings[2];
        taskAction = (TextView) bindings[3];
        taskStatus = (TextView) bindings[4];
        // No invalidateAll follows: with nothing to bind, no pass is scheduled at construction.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings returns at once.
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
