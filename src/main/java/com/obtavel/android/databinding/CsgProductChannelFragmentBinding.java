/*
 * Gives typed access to the csg_product_channel_fragment layout: a DataStatusView and an
 * LRecyclerView. It also holds a CSGProductChannelViewModel. The model is read back through
 * getViewModel, while setting it is left to the concrete binding through the abstract
 * setViewModel. Static factories either inflate the layout or bind to an already inflated root,
 * with the default component used when none is given.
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
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class CsgProductChannelFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final LRecyclerView recyclerView;

    @Bindable
    protected CSGProductChannelViewModel mViewModel;

    /**
     * Stores the two views passed in; the local field count goes unchanged to ViewDataBinding.
     */
    protected CsgProductChannelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, LRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CSGProductChannelViewModel viewModel);

    @Nullable
    public CSGProductChannelViewModel getViewModel() {
        // Returns the field directly, so it shows only what the concrete binding last stored, or
        // null.
        return mViewModel;
    }

    @NonNull
    public static CsgProductChannelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component and keeps the caller's root and attach
        // choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductChannelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself.
        return ViewDataBinding.<CsgProductChannelFragmentBinding>inflateInternal(inflater, R.layout.csg_product_channel_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CsgProductChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the fragment root gets no container layout parameters.
        return ViewDataBinding.<CsgProductChannelFragmentBinding>inflateInternal(inflater, R.layout.csg_product_channel_fragment, null, false, component);
    }

    public static CsgProductChannelFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductChannelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of csg_product_channel_fragment.
        return (CsgProductChannelFragmentBinding)bind(component, view, R.layout.csg_product_channel_fragment);
    }
}
