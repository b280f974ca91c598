/*
 * Connects fragment_subscribe_layout, made up of a status view, a recycler view and a frame
 * container, to a SubscribeViewModel in one bindable field. Instances come from the static inflate
 * overloads or from bind on an existing root view. Every path passes the same layout id to
 * ViewDataBinding. The subclass's setViewModel supplies the model, and getViewModel returns the
 * stored field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SubscribeViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class SubscribeBinding extends ViewDataBinding {

    @NonNull
    public final DataStatusView statusView;

    /**
     * Exposed as a plain reference. No adapter or layout manager is set on it in this class.
     */
    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final FrameLayout container;

    /**
     * Protected so the implementing subclass can write it. getViewModel returns it as left.
     */
    @Bindable
    protected SubscribeViewModel viewModel;

    /**
     * Assigns three final view references once and forwards the remaining arguments to
     * ViewDataBinding.
     */
    protected SubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, LRecyclerView recyclerView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    /**
     * A concrete subclass implements this. Null is permitted.
     */
    public abstract void setViewModel(@Nullable SubscribeViewModel viewModel);

    @Nullable
    public SubscribeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates without a parent using the default component, so the root's layout_ attributes are
     * not applied against a container.
     */
    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass the container with attachToRoot false when the caller will attach the view itself.
     */
    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ClassCastException follows if the binding made for fragment_subscribe_layout is of
        // another type.
        return (SubscribeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same call with root null and attachToRoot false.
        return (SubscribeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_layout, null, false, component);
    }

    /**
     * Expects the root view of fragment_subscribe_layout. The default component may be null.
     */
    public static SubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The argument types select ViewDataBinding's static bind(Object, View, int), so this does
        // not recurse.
        return (SubscribeBinding) bind(component, view, R.layout.fragment_subscribe_layout);
    }
}
