/*
 * Typed handle for the fragment_topic_sub_layout layout, which exposes a DataStatusView and a
 * RecyclerView. It also holds a TopicSubViewModel variable. The two view references are set once
 * in the constructor, while the view model changes only through the abstract setViewModel, which
 * the concrete subclass resolved from the layout id implements. Instances come from inflating the
 * layout or binding its inflated root.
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
import com.obtavel.android.post.ui.TopicSubViewModel;
import com.obtavel.android.view.DataStatusView;

public abstract class FragmentTopicSubLayoutBinding extends ViewDataBinding {
    @NonNull
    public final DataStatusView statusView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected TopicSubViewModel viewModel;

    /**
     * The two views have different types, so an argument mix-up here fails to compile rather than
     * swapping views.
     */
    protected FragmentTopicSubLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.recyclerView = recyclerView;
    }

    public static FragmentTopicSubLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTopicSubLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on the root of fragment_topic_sub_layout, because the concrete class is
        // chosen from that layout id.
        return (FragmentTopicSubLayoutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_topic_sub_layout);
    }

    @NonNull
    public static FragmentTopicSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopicSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopicSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTopicSubLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topic_sub_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTopicSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's layout_ attributes are not applied until the view is
        // attached.
        return (FragmentTopicSubLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topic_sub_layout, null, false, component);
    }

    @Nullable
    public TopicSubViewModel getViewModel() {
        // Returns the last stored model, or null.
        return this.viewModel;
    }

    /**
     * Passing null is allowed by the annotation and clears the model seen by the layout.
     */
    public abstract void setViewModel(@Nullable TopicSubViewModel viewModel);
}
