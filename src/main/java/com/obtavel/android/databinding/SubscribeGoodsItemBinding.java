/*
 * Holds the views of a goods list item from the subscribe_item_goods_item layout (cover, title,
 * price block, coupon, tags, order and comment counts, and an animation) together with a bindable
 * GoodsBean. The bean is read through getMItem and supplied through the abstract setGoodsBean,
 * which a concrete subclass implements. Static factories bind an existing view or inflate the
 * layout through ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.GoodsBean;

public abstract class SubscribeGoodsItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final ImageView coverImage;

    @androidx.annotation.NonNull
    public final RelativeLayout priceLayout;

    @androidx.annotation.NonNull
    public final TextView priceText;

    @androidx.annotation.NonNull
    public final TextView priceTypeText;

    @androidx.annotation.NonNull
    public final TextView couponText;

    @androidx.annotation.NonNull
    public final LinearLayout tagLayout;

    @androidx.annotation.NonNull
    public final TextView orderCountText;

    @androidx.annotation.NonNull
    public final TextView commentCountText;

    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;

    /**
     * Protected and null until a subclass stores a bean in it.
     */
    @androidx.databinding.Bindable
    protected GoodsBean mItem;

    /**
     * Six of the ten views are TextViews passed in a row of like-typed parameters, so swapping two
     * of them compiles and silently mislabels fields.
     */
    protected SubscribeGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView coverImage, RelativeLayout priceLayout,
            TextView priceText, TextView priceTypeText, TextView couponText,
            LinearLayout tagLayout, TextView orderCountText, TextView commentCountText,
            LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so each view reference is fixed here for the life of the binding.
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.priceTypeText = priceTypeText;
        this.couponText = couponText;
        this.tagLayout = tagLayout;
        this.orderCountText = orderCountText;
        this.commentCountText = commentCountText;
        this.animationView = animationView;
    }

    @androidx.annotation.Nullable
    public GoodsBean getMItem() {
        // Returns the field as it stands, or null if no subclass code has stored a bean.
        return mItem;
    }

    /**
     * Abstract, so whether the bean is kept in mItem and how it reaches the views depends on the
     * concrete subclass.
     */
    public abstract void setGoodsBean(@androidx.annotation.Nullable GoodsBean item);

    public static SubscribeGoodsItemBinding bindSubscribeGoodsItem(
            @androidx.annotation.NonNull View view) {
        // Uses the default component. The view is expected to be the root of
        // subscribe_item_goods_item.
        return bindSubscribeGoodsItemWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeGoodsItemBinding bindSubscribeGoodsItemWith(
            @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // A run-time checked cast; a binding of another class throws ClassCastException.
        return (SubscribeGoodsItemBinding) bind(component, view, R.layout.subscribe_item_goods_item);
    }

    @androidx.annotation.NonNull
    public static SubscribeGoodsItemBinding inflateSubscribeGoodsItemDefault(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the no-parent variant and the default component.
        return inflateSubscribeGoodsItemNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SubscribeGoodsItemBinding inflateSubscribeGoodsItem(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateSubscribeGoodsItemWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SubscribeGoodsItemBinding inflateSubscribeGoodsItemWith(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // A non-null root supplies layout parameters; with attachToRoot true, the inflated view is
        // also added to it.
        return (SubscribeGoodsItemBinding) inflateInternal(inflater, R.layout.subscribe_item_goods_item,
                root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SubscribeGoodsItemBinding inflateSubscribeGoodsItemNoParent(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent, the inflated root has no parent layout parameters until it is placed
        // in a container.
        return (SubscribeGoodsItemBinding) inflateInternal(inflater, R.layout.subscribe_item_goods_item, null,
                false, component);
    }
}
