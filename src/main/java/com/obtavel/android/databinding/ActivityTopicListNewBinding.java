/*
 * Gives typed access to four views of the activity_topic_list_new layout: a search field, a main
 * RecyclerView, a second RecyclerView and a divider view. Its static factories resolve to two
 * paths. The inflate overloads end in ViewDataBinding.inflateInternal with this layout id. The
 * bind overloads end in ViewDataBinding.bind with the same id. The overloads without a component
 * argument supply DataBindingUtil's default component, then delegate to the deprecated overloads
 * that take one.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundEditTextView;

public abstract class ActivityTopicListNewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RoundEditTextView searchEditText;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final	RecyclerView secondRecyclerView;
    @androidx.annotation.NonNull
    public final View dividerView;

    /**
     * Called only from subclasses. Each view reference is set once here and cannot be replaced
     * later, because the fields are final.
     */
    protected ActivityTopicListNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundEditTextView searchEditText
        , RecyclerView recyclerView
        , RecyclerView secondRecyclerView
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.dividerView = dividerView;
    }

    /**
     * Inflates with no parent and no attachment, so the root view keeps no layout params from a
     * parent.
     */
    @androidx.annotation.NonNull
    public static ActivityTopicListNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityTopicListNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ActivityTopicListNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_list_new, null, false, component);
    }

    /**
     * A null root together with attachToRoot false behaves like the one-argument overload.
     */
    @androidx.annotation.NonNull
    public static ActivityTopicListNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityTopicListNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ActivityTopicListNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_list_new, root, attachToRoot, component);
    }

    /**
     * Attaches to a view already inflated from activity_topic_list_new instead of inflating a new
     * one.
     */
    public static ActivityTopicListNewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of ViewDataBinding.bind is cast to this type.
     */
    @Deprecated
    public static ActivityTopicListNewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ActivityTopicListNewBinding)bind(component, view, R.layout.activity_topic_list_new);
    }
}
