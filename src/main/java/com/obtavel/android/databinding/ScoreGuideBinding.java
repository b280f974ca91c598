/*
 * Exposes score_guide_layout's close button as a field, with no variables and no bound
 * expressions. The public constructor has the library map the tree into a two-slot array, with the
 * root at slot 0 and the close button at slot 1, and the private constructor casts slot 1 to a
 * TextView.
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
 * Binding of R.layout.score_guide_layout, the scoring guide that the discussion page shows once over
 * its content; its button closes it.
 */
public class ScoreGuideBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 matches the cast in the private constructor; the array size of 2 below counts it
        // plus the root.
        sViewsWithIds.put(R.id.close_button, 1);
    }

    @NonNull public final TextView closeButton;

    public ScoreGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ScoreGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        closeButton = (TextView) bindings[1];
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No state is tracked, so nothing is ever pending and executeBindings has no work.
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
