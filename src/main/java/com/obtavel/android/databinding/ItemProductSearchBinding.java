/*
 * Holds a suggested-word row's single title TextView: inflate and bind lead to the public
 * constructor, which maps tv_title into slot 1 of a two-slot array for the private constructor to
 * cast. With no variables, each rebind hook is a no-op and text is written straight to tvTitle.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Holds the views of R.layout.item_product_search_layout, one suggested search word. The adapters set the text themselves; no variable is bound.
 */
public class ItemProductSearchBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    @NonNull
    public final TextView tvTitle;

    public ItemProductSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemProductSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvTitle = (TextView) bindings[1];
        setRootTag(root);
    }

    @NonNull
    public static ItemProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no LayoutParams until it is added
        // somewhere.
        return bind(inflater.inflate(R.layout.item_product_search_layout, null, false));
    }

    @NonNull
    public static ItemProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false because inflating with true returns the parent, not the
        // row that bind needs; the row is added by hand only when asked.
        View view = inflater.inflate(R.layout.item_product_search_layout, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemProductSearchBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // Reuses the binding already stored on the view when it is of this class; any other case
        // maps the view anew with the default component.
        return bound instanceof ItemProductSearchBinding ? (ItemProductSearchBinding) bound : new ItemProductSearchBinding(DataBindingUtil.getDefaultComponent(), view);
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
