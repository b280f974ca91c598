/*
 * Maps the inflated row to one TextView field and reports no variables, no pending work and no
 * field changes, so every rebind pass has nothing to run.
 */
package com.obtavel.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.item_test_run_text_layout, one description line of the benchmark tip panel
 * (TestRunTipFloatViewModel), which sets its text. No expression is bound.
 */
public class ItemTestRunTextLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public ItemTestRunTextLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 1 with no id table collects only the root, so bindings[0] is the root
        // view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTestRunTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // textView and the root are the same view, so anything applied to one shows on the other.
        textView = (TextView) bindings[0];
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
        // Every id is declined, so a variable passed through the generic setter is never stored.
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
