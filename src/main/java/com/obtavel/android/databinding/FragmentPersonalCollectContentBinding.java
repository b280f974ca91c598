/*
 * Gives typed access to the status view, list and frame container of the personal collect content
 * layout, and carries a bindable PersonalListViewModel. Static factories either attach to an
 * already inflated root or inflate the layout. Every path reaches ViewDataBinding's bind or
 * inflateInternal with the same layout id, then casts the result to this type. The undeprecated
 * factories fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, so both routes share one implementation.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentPersonalCollectContentBinding extends ViewDataBinding {

    /**
     * Protected so the concrete setter can store into it; getViewModel returns it unchanged, which
     * is null until a model has been set.
     */
    @androidx.databinding.Bindable
    protected PersonalListViewModel viewModel;

    @androidx.annotation.NonNull
    public final DataStatusView dataStatusView;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final FrameLayout container;


    /**
     * _localFieldCount goes to ViewDataBinding so it can size its tracking of observable fields;
     * the three views are only stored, never looked up here.
     */
    protected FragmentPersonalCollectContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    DataStatusView dataStatusView, RecyclerView recyclerView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataStatusView = dataStatusView;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    /**
     * Abstract, so storing the model and refreshing the views is left to the concrete subclass;
     * null is accepted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable PersonalListViewModel viewModel);

    @androidx.annotation.Nullable
    public PersonalListViewModel getViewModel() {
        return viewModel;
    }


    public static FragmentPersonalCollectContentBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalCollectContentBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentPersonalCollectContentBinding)bind(bindingComponent, view, R.layout.fragment_personal_collect_content_view);
    }


    /**
     * Inflates with no parent, so the root's layout_* attributes are ignored until it is added to
     * a container; use inflateLayoutWithParent when those sizes matter.
     */
    @androidx.annotation.NonNull
    public static FragmentPersonalCollectContentBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentPersonalCollectContentBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentPersonalCollectContentBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentPersonalCollectContentBinding)inflateInternal(inflater, R.layout.fragment_personal_collect_content_view, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentPersonalCollectContentBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentPersonalCollectContentBinding)inflateInternal(layoutInflater, R.layout.fragment_personal_collect_content_view, null, false, bindingComponent);
    }
}
