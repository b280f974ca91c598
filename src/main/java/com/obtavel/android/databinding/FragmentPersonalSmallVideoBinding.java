/*
 * Connects a fragment to the views of fragment_personal_small_video and to its
 * SubscribeListViewModel variable. Each factory ends in ViewDataBinding.bind or inflateInternal
 * with R.layout.fragment_personal_small_video and casts the result to this abstract type, whose
 * concrete subclass implements setViewModel.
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
import com.obtavel.android.personal.v760.articles.SubscribeListViewModel;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.view.DataStatusView;

/**
 * Typed handle over fragment_personal_small_video. It holds a status view, a NewsRecyleView list
 * and the SubscribeListViewModel variable.
 */
public abstract class FragmentPersonalSmallVideoBinding extends ViewDataBinding {

    @Bindable
    protected SubscribeListViewModel viewModel;

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final NewsRecyleView recyclerView;

    /**
     * Both views are stored once in final fields; _localFieldCount goes to ViewDataBinding, which
     * sizes its observable-field listener table from it.
     */
    protected FragmentPersonalSmallVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, NewsRecyleView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public SubscribeListViewModel getViewModel() {
        // Null until a model has been stored through the subclass.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SubscribeListViewModel viewModel);

    public static FragmentPersonalSmallVideoBinding bindView(@NonNull View view) {
        // Uses whatever DataBindingUtil.getDefaultComponent() returns, which is null when no
        // default component has been registered.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalSmallVideoBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Only valid on a root view of fragment_personal_small_video; the returned binding is cast
        // to this type.
        return (FragmentPersonalSmallVideoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_personal_small_video);
    }

    @NonNull
    public static FragmentPersonalSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPersonalSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root's layout parameters; with attachToRoot
        // true the new view is also added to root.
        return (FragmentPersonalSmallVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_small_video, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPersonalSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPersonalSmallVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_small_video, null, false, bindingComponent);
    }
}
