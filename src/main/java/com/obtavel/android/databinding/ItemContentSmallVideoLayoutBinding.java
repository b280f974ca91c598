/*
 * Provides typed handles to item_content_small_video_layout, which has a RecyclerView, a
 * RelativeLayout container and a title text, plus one SmallVideoListBean variable. Instances come
 * from bindView on an existing root or from inflate. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(), and every path reaches ViewDataBinding with
 * R.layout.item_content_small_video_layout.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoListBean;

public abstract class ItemContentSmallVideoLayoutBinding extends ViewDataBinding {

    /**
     * The only layout variable; Bindable gives it a BR id for change notification.
     */
    @Bindable
    protected SmallVideoListBean bean;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleText;

    /**
     * Views are positional: list, container, then title; each is stored once.
     */
    protected ItemContentSmallVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RelativeLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = titleText;
    }

    @Nullable
    public SmallVideoListBean getBean() {
        // Null until setBean's implementation stores a value.
        return bean;
    }

    public abstract void setBean(@Nullable SmallVideoListBean bean);

    public static ItemContentSmallVideoLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContentSmallVideoLayoutBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Requires a root view already inflated from item_content_small_video_layout; the binding
        // is cast to this type.
        return (ItemContentSmallVideoLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_content_small_video_layout);
    }

    @NonNull
    public static ItemContentSmallVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentSmallVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root and attachToRoot pass through; only the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemContentSmallVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false root only lends
        // its layout parameters.
        return (ItemContentSmallVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_content_small_video_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemContentSmallVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach, so the root view's layout_ attributes are dropped.
        return (ItemContentSmallVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_content_small_video_layout, null, false, bindingComponent);
    }
}
