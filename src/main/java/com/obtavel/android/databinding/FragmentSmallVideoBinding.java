/*
 * Binding for the small video fragment layout. It holds a DataStatusView, an LRecyclerView and a
 * bindable SmallVideoViewModel. Instances come from the bind or inflate factories, which all end
 * in ViewDataBinding with R.layout.fragment_small_video. The view model is attached afterwards
 * through setViewModel and read back through getViewModel.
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
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentSmallVideoBinding extends ViewDataBinding {

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final LRecyclerView recyclerView;

    /**
     * Protected store for the bindable view model. It is assigned by the implementation of the
     * abstract setter, and getViewModel returns it unchanged.
     */
    @Bindable
    protected SmallVideoViewModel viewModel;

    /**
     * Stores the two views in the order given. The int is ViewDataBinding's local field count.
     */
    protected FragmentSmallVideoBinding(Object obj, View view, int i, DataStatusView statusView, LRecyclerView recyclerView) {
        super(obj, view, i);
        this.statusView = statusView;
        this.recyclerView = recyclerView;
    }

    public static FragmentSmallVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmallVideoBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentSmallVideoBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_small_video);
    }

    @NonNull
    public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Forwards with the default component. If viewGroup is null, attachToParent has nothing to
        // attach the root to.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (FragmentSmallVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_small_video, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates detached, with no parent, so the caller is responsible for adding the returned
        // root.
        return (FragmentSmallVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_small_video, null, false, obj);
    }

    @Nullable
    public SmallVideoViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * This setter is abstract, so storing the model and any reaction to it live in the subclass.
     */
    public abstract void setViewModel(@Nullable SmallVideoViewModel smallVideoViewModel);
}
