/*
 * Exposes the DataStatusView and LRecyclerView of hot_sale_list_fragment and holds a
 * HotSaleListViewModel variable. bindView attaches to a view already inflated from that layout,
 * and inflate creates one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call ViewDataBinding.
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
import com.obtavel.android.hotSale.viewmodel.HotSaleListViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

/**
 * The class name follows the layout file hot_sale_list_fragment, which every factory below passes
 * as R.layout.hot_sale_list_fragment.
 */
public abstract class HotSaleListFragmentBinding extends ViewDataBinding {

    /**
     * Bindable view model, null until stored; the setter is abstract and is implemented by the
     * concrete subclass.
     */
    @Bindable
    protected HotSaleListViewModel viewModel;

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final LRecyclerView recyclerView;

    /**
     * View arguments are positional: status view first, then the list.
     */
    protected HotSaleListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, LRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public HotSaleListViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable HotSaleListViewModel viewModel);

    public static HotSaleListFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotSaleListFragmentBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts whatever ViewDataBinding.bind returns for the given root view and this layout id.
        return (HotSaleListFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.hot_sale_list_fragment);
    }

    @NonNull
    public static HotSaleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotSaleListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotSaleListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HotSaleListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hot_sale_list_fragment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HotSaleListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null root and attachToRoot false, so the
        // root view's layout_ attributes are not applied.
        return (HotSaleListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hot_sale_list_fragment, null, false, bindingComponent);
    }
}
