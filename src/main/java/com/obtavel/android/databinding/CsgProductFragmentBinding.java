/*
 * Connects the product search fragment layout to its view model through three slots: a nested
 * header binding, a NestedRecyclerView for the product list and a bindable CSGProductViewModel. A
 * caller first creates the binding with one of the static factories, all of which go through
 * ViewDataBinding. It then hands the model in with setViewModel so that the layout can read it;
 * getViewModel returns whatever was last set, or null before that.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.view.NestedRecyclerView;
import com.obtavel.android.checkprice.vm.CSGProductViewModel;

public abstract class CsgProductFragmentBinding extends ViewDataBinding {

    /**
     * A binding of an included layout, so the header's own views are reached through this field
     * rather than through this class.
     */
    @NonNull
    public final CsgSearchTopLayoutBinding header;

    @NonNull
    public final NestedRecyclerView productList;

    @Bindable
    protected CSGProductViewModel viewModel;

    /**
     * Order matters here: the recycler view comes before the header binding in the arguments, the
     * reverse of the field declaration order.
     */
    protected CsgProductFragmentBinding(Object obj, View view, int localFieldCount, NestedRecyclerView nestedRecyclerView, CsgSearchTopLayoutBinding csgSearchTopLayoutBinding) {
        super(obj, view, localFieldCount);
        this.productList = nestedRecyclerView;
        this.header = csgSearchTopLayoutBinding;
    }

    public static CsgProductFragmentBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductFragmentBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        // Wraps an existing view tree with the given component. The cast assumes the tree was
        // built from csg_product_fragment.
        return (CsgProductFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.csg_product_fragment);
    }

    @NonNull
    public static CsgProductFragmentBinding inflateFrom(@NonNull LayoutInflater layoutInflater) {
        return inflateFromWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null until setViewModel has run.
     */
    @Nullable
    public CSGProductViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static CsgProductFragmentBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateAttachedWith(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductFragmentBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (CsgProductFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.csg_product_fragment, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static CsgProductFragmentBinding inflateFromWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CsgProductFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.csg_product_fragment, null, false, obj);
    }

    /**
     * Abstract, so a concrete subclass stores the value. Nothing else in this class writes
     * viewModel.
     */
    public abstract void setViewModel(@Nullable CSGProductViewModel viewModel);
}
