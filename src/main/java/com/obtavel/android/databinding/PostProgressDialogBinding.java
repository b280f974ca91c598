/*
 * Wraps the post_progress_dialog views. Three ids are mapped to slots 1 to 3 and cast into final
 * fields once, in the constructor. Nothing is bound by expression, so every ViewDataBinding hook
 * is empty or returns false, and callers set the bar, percentage and tip directly on the fields.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Binding of R.layout.post_progress_dialog, the publish progress dialog (PostDialogV2): the bar, the
 * percentage and a tip.
 */
public class PostProgressDialogBinding extends ViewDataBinding {

    /**
     * Static and shared by every instance; it is filled once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.progress_text, 2);
        sViewsWithIds.put(R.id.tip_text, 3);
    }

    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView progressText;
    @NonNull public final TextView tipText;

    public PostProgressDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the root, then the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PostProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        progressBar = (ProgressBar) bindings[1];
        progressText = (TextView) bindings[2];
        tipText = (TextView) bindings[3];
    }

    public static PostProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the root itself.
        // The binding is built directly with a null DataBindingComponent.
        return new PostProgressDialogBinding(null, inflater.inflate(R.layout.post_progress_dialog, null, false));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because with no expressions executePendingBindings never has work.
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
