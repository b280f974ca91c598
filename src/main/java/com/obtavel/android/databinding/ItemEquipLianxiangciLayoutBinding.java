/*
 * Wraps a suggestion row's root LinearLayout and its title TextView: inflate or bind hands the
 * root to the public constructor, mapBindings fills a three-slot array, and the private
 * constructor reads the root from slot 0 and the title from slot 2. No variable exists, so every
 * rebind hook is a no-op and callers write to title directly.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Holds the views of R.layout.item_equip_lianxiangci_layout, one suggested list on the quote search page. The adapter sets the text itself; no variable is bound.
 */
public class ItemEquipLianxiangciLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title is mapped by id, to slot 2; no entry here points at slot 1.
        sViewsWithIds.put(R.id.title, 2);
    }

    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView title;

    public ItemEquipLianxiangciLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemEquipLianxiangciLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        itemLayout = (LinearLayout) bindings[0];
        title = (TextView) bindings[2];
        setRootTag(root);
    }

    @NonNull
    public static ItemEquipLianxiangciLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no LayoutParams until it is added to
        // one.
        return bind(inflater.inflate(R.layout.item_equip_lianxiangci_layout, null, false));
    }

    @NonNull
    public static ItemEquipLianxiangciLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflates with attachToRoot false, because inflating with true returns the parent
        // rather than the row, and bind needs the row; the parent still supplies the LayoutParams.
        View view = inflater.inflate(R.layout.item_equip_lianxiangci_layout, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemEquipLianxiangciLayoutBinding bind(@NonNull View view) {
        // Reuses a binding already stored on the view when it is of this class, so the same view
        // is not mapped twice; any other case builds a new one with the default component.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemEquipLianxiangciLayoutBinding ? (ItemEquipLianxiangciLayoutBinding) bound : new ItemEquipLianxiangciLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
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
