/*
 * Wraps a favorite-order list item (a divider, a rounded frame and a status text) plus a bindable
 * MyJoinOrderBean. Static factories bind an existing root or inflate item_favorite_order_list and
 * cast ViewDataBinding's result to this type. The short forms supply DataBindingUtil's default
 * component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.MyJoinOrderBean;
import com.obtavel.android.widget.roundview.RoundFrameLayout;

public abstract class ItemFavoriteOrderListBinding extends ViewDataBinding {
    /**
     * getJoinOrder returns this field as is, so it reads null until something assigns it.
     */
    @androidx.databinding.Bindable
    protected MyJoinOrderBean joinOrder;

    /**
     * A plain View, so only View methods such as setVisibility are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final RoundFrameLayout orderFrame;

    @androidx.annotation.NonNull
    public final TextView orderStatusText;


    /**
     * Stores the three views in the order given; _localFieldCount is passed to the superclass for
     * observable-field tracking.
     */
    protected ItemFavoriteOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, RoundFrameLayout orderFrame, TextView orderStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.orderFrame = orderFrame;
        this.orderStatusText = orderStatusText;
    }

    /**
     * Abstract; the subclass decides how the order reaches orderFrame and orderStatusText, and
     * null is accepted.
     */
    public abstract void setJoinOrder(@androidx.annotation.Nullable MyJoinOrderBean joinOrder);

    @androidx.annotation.Nullable
    public MyJoinOrderBean getJoinOrder() {
        return joinOrder;
    }


    /**
     * Uses the fully qualified android.view.View, the same type as the imported View; expects the
     * root of item_favorite_order_list.
     */
    public static ItemFavoriteOrderListBinding bindView(@androidx.annotation.NonNull android.view.View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFavoriteOrderListBinding bindViewWithComponent(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemFavoriteOrderListBinding)bind(bindingComponent, view, R.layout.item_favorite_order_list);
    }


    @androidx.annotation.NonNull
    public static ItemFavoriteOrderListBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass a parent to get its LayoutParams; attachToParent false leaves adding the view to the
     * caller, which a RecyclerView requires for rows.
     */
    @androidx.annotation.NonNull
    public static ItemFavoriteOrderListBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemFavoriteOrderListBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemFavoriteOrderListBinding)inflateInternal(inflater, R.layout.item_favorite_order_list, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemFavoriteOrderListBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemFavoriteOrderListBinding)inflateInternal(layoutInflater, R.layout.item_favorite_order_list, null, false, bindingComponent);
    }
}
