/*
 * Typed handle for the fragment_personal_collect_product_view layout, which exposes a single
 * RecyclerView. It also holds a PostListViewModel variable. The list reference is fixed in the
 * constructor, while the view model changes through setViewModel, whose body the concrete subclass
 * resolved from the layout id supplies. Instances come from inflating the layout or binding its
 * inflated root.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PostListViewModel;

public abstract class FragmentPersonalCollectProductViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected PostListViewModel viewModel;

    /**
     * The RecyclerView is stored as passed, so it must belong to the tree rooted at _root.
     */
    protected FragmentPersonalCollectProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentPersonalCollectProductViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalCollectProductViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; otherwise the binding resolved from the layout
        // id does not match it.
        return (FragmentPersonalCollectProductViewBinding)ViewDataBinding.bind(component, view, R.layout.fragment_personal_collect_product_view);
    }

    @NonNull
    public static FragmentPersonalCollectProductViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalCollectProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view becomes a child of root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPersonalCollectProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPersonalCollectProductViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_collect_product_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPersonalCollectProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout_ attributes are ignored until it is
        // attached.
        return (FragmentPersonalCollectProductViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_collect_product_view, null, false, component);
    }

    @Nullable
    public PostListViewModel getViewModel() {
        // Null until a model has been set, and again after setViewModel(null).
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete binding controls how a new model reaches the list's bindings.
     */
    public abstract void setViewModel(@Nullable PostListViewModel viewModel);
}
