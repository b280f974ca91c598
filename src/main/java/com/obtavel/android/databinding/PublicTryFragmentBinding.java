/*
 * Holds the status view and recycler view of public_try_fragment_layout, plus a bindable
 * PublicTryModel. A concrete subclass supplies setViewModel and the binding logic; this class only
 * stores its constructor arguments and returns viewModel from the getter. The static inflate and
 * bind methods all pass this layout id to ViewDataBinding.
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
import com.obtavel.android.publictry.vm.PublicTryModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class PublicTryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final DataStatusView statusView;
    @NonNull
    public final LRecyclerView recyclerView;
    /**
     * Written by the subclass's setViewModel; null until one is set.
     */
    @Bindable
    protected PublicTryModel viewModel;

    protected PublicTryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, LRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable PublicTryModel viewModel);

    @Nullable
    public PublicTryModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component and no parent, so the returned root is not attached anywhere.
     */
    @NonNull
    public static PublicTryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the caller's parent and attach choice with the default component.
     */
    @NonNull
    public static PublicTryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends in inflateInternal with this layout id. With attachToRoot false, the
     * parent only shapes the layout params.
     */
    @NonNull
    @Deprecated
    public static PublicTryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.public_try_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PublicTryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.public_try_fragment_layout, null, false, component);
    }

    /**
     * For a view already inflated from public_try_fragment_layout; the result is cast to this
     * type.
     */
    public static PublicTryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PublicTryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (PublicTryFragmentBinding)bind(component, view, R.layout.public_try_fragment_layout);
    }
}
