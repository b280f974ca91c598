/*
 * Looks up the three header views by id once, in the constructor, and exposes them as final
 * fields. Every binding hook is a no-op, so callers set text and listeners on back, tvTitle and
 * tvRight directly.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.pk_header_layout, the title bar of the comparison screen: back,
 * title and the right-hand action. There is no bindable variable.
 */
public class PkHeaderLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3; slot 0 belongs to the root, which is why the count below is 4.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvRight;

    public PkHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null include table means this layout nests no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PkHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        back = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
        tvRight = (TextView) bindings[3];
        // Tagging the root lets a later DataBindingUtil lookup on the root return this instance.
        setRootTag(root);
    }

    /**
     * There is no state to invalidate, so no rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is ever pending.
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
