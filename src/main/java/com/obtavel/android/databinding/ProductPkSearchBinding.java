/*
 * Builds the product search screen's binding from a layout that includes pk_header_layout. The
 * include table makes mapBindings create a PkHeaderLayoutBinding for that include. This class
 * keeps it as titleLayout and registers it as a contained binding. The search bar and button come
 * from two ids. No variable or expression exists here, so all hooks are empty.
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
import com.obtavel.android.searchnew.ui.CommonSearchBarView;

/**
 * Holds the views of R.layout.activity_product_pk_search, the compare screen's product search,
 * with the comparison title bar (pk_header_layout) as titleLayout. There is no bindable variable:
 * ProductPKSearchActivity sets the views itself.
 */
public class ProductPkSearchBinding extends ViewDataBinding {

    /**
     * Four entries, one per slot of the bindings array; only index 0, the root, declares an
     * include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Under the root, the include tagged pk_header_layout goes to slot 1 and is inflated as
        // R.layout.pk_header_layout. Slot 1 therefore holds a binding object, not a view.
        sIncludes.setIncludes(0, new String[]{"pk_header_layout"}, new int[]{1}, new int[]{R.layout.pk_header_layout});
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.search_button, 3);
    }

    @NonNull
    public final PkHeaderLayoutBinding titleLayout;
    @NonNull
    public final CommonSearchBarView searchView;
    @NonNull
    public final TextView searchButton;

    public ProductPkSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the included header and the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductPkSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast works because the include table above made slot 1 a binding.
        titleLayout = (PkHeaderLayoutBinding) bindings[1];
        // Registers this binding as the container of the header binding.
        setContainedBinding(titleLayout);
        searchView = (CommonSearchBarView) bindings[2];
        searchButton = (TextView) bindings[3];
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
