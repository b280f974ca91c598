/*
 * Exposes the single RecyclerView of subscribe_follow_layout. The binding is created by inflating
 * that layout or by binding a view already inflated from it. Each overload without a component
 * fills in DataBindingUtil's default component and delegates, so every path ends in
 * ViewDataBinding.bind or inflateInternal with the same layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class SubscribeFollowLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    protected SubscribeFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Kept final, so the list view reference is fixed for the life of the binding.
        this.recyclerView = recyclerView;
    }

    //bind
    public static SubscribeFollowLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // The default component may be null when none was set through DataBindingUtil.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeFollowLayoutBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the view came from subscribe_follow_layout, since the binding class is
        // looked up by that layout id.
        return (SubscribeFollowLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.subscribe_follow_layout);
    }
    //inflate
    @androidx.annotation.NonNull
    public static SubscribeFollowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    //inflate
    @androidx.annotation.NonNull
    public static SubscribeFollowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SubscribeFollowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (SubscribeFollowLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_follow_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SubscribeFollowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With a null root, no parent layout params are applied and the view stays detached until
        // the caller adds it.
        return (SubscribeFollowLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_follow_layout, null, false, bindingComponent);
    }
}
