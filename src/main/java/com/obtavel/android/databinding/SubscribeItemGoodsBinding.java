/*
 * Gives typed access to the views of the subscribe_item_goods layout, including a RecyclerView,
 * together with the SubscribeContentBean shown in them. bind wraps an existing view and the
 * inflate overloads create a new one, each passing R.layout.subscribe_item_goods and the default
 * or given component to ViewDataBinding. A subclass built through the protected constructor
 * implements setContent, and getContent returns the value it stores.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.util.image.RoundImageView;

public abstract class SubscribeItemGoodsBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final RelativeLayout container;

    @Bindable
    protected SubscribeContentBean content;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * recyclerView comes first in the arguments although it is declared last. titleText and
     * priceText are both TextViews, so swapping them would still compile and wire each field to
     * the other view.
     */
    protected SubscribeItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, RoundImageView avatarImage, RelativeLayout container, TextView titleText
        , TextView priceText, LinearLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.avatarImage = avatarImage;
        this.container = container;
        this.titleText = titleText;
        this.priceText = priceText;
        this.actionLayout = actionLayout;
    }

    public abstract void setContent(@Nullable SubscribeContentBean content);

    @Nullable
    public SubscribeContentBean getContent() {
        return content;
    }

    /**
     * Supplies the default component; the deprecated overload below does the actual bind and the
     * cast to this type.
     */
    public static SubscribeItemGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        return (SubscribeItemGoodsBinding)bind(component, view, R.layout.subscribe_item_goods);
    }

    /**
     * Goes through the component overload, which inflates with a null parent and attachToRoot
     * false, so nothing is attached.
     */
    @NonNull
    public static SubscribeItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The caller's parent and attach flag reach inflateInternal unchanged, with only the component
     * defaulted.
     */
    @NonNull
    public static SubscribeItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscribeItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (SubscribeItemGoodsBinding)inflateInternal(inflater, R.layout.subscribe_item_goods, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SubscribeItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SubscribeItemGoodsBinding)inflateInternal(inflater, R.layout.subscribe_item_goods, null, false, component);
    }
}
