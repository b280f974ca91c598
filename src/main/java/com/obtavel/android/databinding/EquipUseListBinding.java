/*
 * Wraps an inflated equip_use_list tree and exposes its backdrop view, title, close and add texts,
 * and the LRecyclerView as final fields. The inflate methods build the tree and go through bind.
 * bind reuses a binding already tagged on the view, or else maps the tree by id with mapBindings
 * and copies the slots into the fields. No variable exists, so every binding hook returns false or
 * does nothing.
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
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;

/**
 * Holds the views of R.layout.equip_use_list, the overlay of EquipUseListView. No variable is bound.
 */
public class EquipUseListBinding extends ViewDataBinding {

    /**
     * Five ids, at slots 1 to 5. Slot 0 is unused, hence the array size of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.translate_view, 1);
        sViewsWithIds.put(R.id.addTitle, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.add, 5);
    }

    @NonNull
    public final View translateView;
    @NonNull
    public final TextView addTitle;
    @NonNull
    public final TextView close;
    @NonNull
    public final LRecyclerView recyclerView;
    @NonNull
    public final TextView add;

    public EquipUseListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EquipUseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        translateView = (View) bindings[1];
        addTitle = (TextView) bindings[2];
        close = (TextView) bindings[3];
        recyclerView = (LRecyclerView) bindings[4];
        add = (TextView) bindings[5];
        // bind later finds this root tag through DataBindingUtil.getBinding, so binding the same
        // view twice returns one instance.
        setRootTag(root);
    }

    @NonNull
    public static EquipUseListBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.equip_use_list, null, false));
    }

    @NonNull
    public static EquipUseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params here. Inflating with attachToRoot true would
        // return the parent instead of the new view.
        View view = inflater.inflate(R.layout.equip_use_list, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EquipUseListBinding bind(@NonNull View view) {
        // getBinding returns null for a view that was never bound, so that case falls through to a
        // new binding.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof EquipUseListBinding ? (EquipUseListBinding) bound : new EquipUseListBinding(DataBindingUtil.getDefaultComponent(), view);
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
