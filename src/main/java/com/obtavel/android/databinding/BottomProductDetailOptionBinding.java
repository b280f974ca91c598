/*
 * Gives typed access to the views of the bottom_product_detail_option_layout layout: the compare,
 * confirm, buy and price-direct buttons, the mall icon and offer text, and the price labels. The
 * non-deprecated inflate and bind methods add the default binding component. They then hand off to
 * the deprecated overloads, which call ViewDataBinding's inflateInternal or bind with that layout
 * id. The class is abstract and declares no bindable variables, so callers only read its view
 * fields; the object that inflateInternal or bind returns is cast to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class BottomProductDetailOptionBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView compareButton;

    @NonNull
    public final RoundTextView confirmButton;

    @NonNull
    public final LinearLayout buyButton;

    @NonNull
    public final LinearLayout priceDirectButton;

    @NonNull
    public final LinearLayout priceDirectLayout;

    @NonNull
    public final ImageView mallIcon;

    @NonNull
    public final TextView boughtButton;

    @NonNull
    public final TextView collectButton;

    @NonNull
    public final TextView commentButton;

    @NonNull
    public final TextView mallOfferText;

    @NonNull
    public final TextView priceDirectDescribe;

    @NonNull
    public final TextView priceDirectPrice;

    /**
     * Every view arrives already resolved and is stored once in a final field, so a view added to
     * the layout needs a new parameter and field here.
     */
    protected BottomProductDetailOptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundTextView compareButton, RoundTextView confirmButton,
            LinearLayout buyButton, LinearLayout priceDirectButton, LinearLayout priceDirectLayout,
            ImageView mallIcon, TextView boughtButton, TextView collectButton, TextView commentButton,
            TextView mallOfferText, TextView priceDirectDescribe, TextView priceDirectPrice) {
        // The base class keeps the component and root view; the local field count tells it how
        // many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.compareButton = compareButton;
        this.confirmButton = confirmButton;
        this.buyButton = buyButton;
        this.priceDirectButton = priceDirectButton;
        this.priceDirectLayout = priceDirectLayout;
        this.mallIcon = mallIcon;
        this.boughtButton = boughtButton;
        this.collectButton = collectButton;
        this.commentButton = commentButton;
        this.mallOfferText = mallOfferText;
        this.priceDirectDescribe = priceDirectDescribe;
        this.priceDirectPrice = priceDirectPrice;
    }

    /**
     * With attachToRoot true the inflated views are added to root; with false, root only supplies
     * layout parameters for the top view.
     */
    @NonNull
    public static BottomProductDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the top view gets no container layout parameters and the caller
     * must add it to a parent.
     */
    @NonNull
    public static BottomProductDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so it gives the same result as inflate(inflater) but with a
     * caller-chosen component.
     */
    @Deprecated
    @NonNull
    public static BottomProductDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<BottomProductDetailOptionBinding>inflateInternal(inflater, R.layout.bottom_product_detail_option_layout, null, false, _bindingComponent);
    }

    /**
     * Every inflate overload ends here; inflateInternal inflates the layout by its resource id and
     * returns its binding, cast to this type.
     */
    @Deprecated
    @NonNull
    public static BottomProductDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<BottomProductDetailOptionBinding>inflateInternal(inflater, R.layout.bottom_product_detail_option_layout, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout elsewhere, using the default component.
     */
    public static BottomProductDetailOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomProductDetailOptionBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast relies on the view coming from bottom_product_detail_option_layout, the layout
        // id passed to the base bind.
        return (BottomProductDetailOptionBinding)bind(_bindingComponent, view, R.layout.bottom_product_detail_option_layout);
    }
}
