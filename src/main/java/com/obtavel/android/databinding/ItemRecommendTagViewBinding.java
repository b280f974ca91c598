/*
 * Wraps the view tree of item_recommend_tag_view and exposes its single RoundTextView as tagView.
 * There is no bindable variable, so callers set text and style on tagView directly after inflate
 * or bind. The inflate overloads differ only in whether a parent and a component are given, and
 * all of them reach inflateInternal with the same layout.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ItemRecommendTagViewBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView tagView;
    
    /**
     * The view reference is stored once in a final field, and _localFieldCount goes to the
     * superclass unchanged.
     */
    protected ItemRecommendTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
    }
    
    @NonNull
    public static ItemRecommendTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component. root only lends layout parameters unless attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static ItemRecommendTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendTagViewBinding>inflateInternal(inflater, R.layout.item_recommend_tag_view, root, attachToRoot, component);
    }
    
    @NonNull
    public static ItemRecommendTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent and leaves it detached, the same as passing null and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static ItemRecommendTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendTagViewBinding>inflateInternal(inflater, R.layout.item_recommend_tag_view, null, false, component);
    }
    
    public static ItemRecommendTagViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    public static ItemRecommendTagViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view came from item_recommend_tag_view.
        return (ItemRecommendTagViewBinding)bind(component, view, R.layout.item_recommend_tag_view);
    }
}
