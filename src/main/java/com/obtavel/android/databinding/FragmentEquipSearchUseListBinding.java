/*
 * Gives typed access to the two views of the equip-use search list layout. The static inflate and
 * bind factories all end in bind, which reuses a binding already tagged on the view or builds a
 * new one. That new binding's constructor maps the view tree once and keeps the found views in
 * final fields. Every binding hook is a no-op, so a rebind never changes anything on screen.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.view.DataStatusView;

/**
 * Holds the views of R.layout.fragment_equip_search_use_list (EquipUseSearchFragment). The page drives the views itself; no variable is bound.
 */
public class FragmentEquipSearchUseListBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the two views take slots 1 and 2 and the array size passed below is 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.data_status_view, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DataStatusView dataStatusView;

    public FragmentEquipSearchUseListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentEquipSearchUseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing here watches a LiveData or an observable.
        super(bindingComponent, root, 0);
        recyclerView = (RecyclerView) bindings[1];
        dataStatusView = (DataStatusView) bindings[2];
        // Tags the root with this binding, which is what lets DataBindingUtil.getBinding in bind
        // find it again.
        setRootTag(root);
    }

    @NonNull
    public static FragmentEquipSearchUseListBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_equip_search_use_list, null, false));
    }

    @NonNull
    public static FragmentEquipSearchUseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with root but attachToRoot false still lets root supply the layout params. The
        // view is then added by hand only when a parent is given and attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_equip_search_use_list, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentEquipSearchUseListBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // A view that already holds a binding of a different class gets a fresh binding of this
        // class instead.
        return bound instanceof FragmentEquipSearchUseListBinding ? (FragmentEquipSearchUseListBinding) bound : new FragmentEquipSearchUseListBinding(DataBindingUtil.getDefaultComponent(), view);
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
