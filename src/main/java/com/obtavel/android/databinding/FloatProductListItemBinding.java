/*
 * Gives typed access to the views of one float_product_list_item row: cover and plain images,
 * name, subtitle and price text, a rating bar, and the label, tag and price buttons with their
 * containers. It holds the ProductInfo the row shows, and getProductInfo returns it. Assigning a
 * new ProductInfo and pushing it into these views is left to the concrete binding's abstract
 * setProductInfo. Static factories inflate the row layout or bind an already inflated row, passing
 * the default component when none is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.video.videoFloat.bean.ProductInfo;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class FloatProductListItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView labelButton;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final RoundTextView tagButton;

    @NonNull
    public final RoundTextView priceButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected ProductInfo mProductInfo;

    /**
     * Several neighbouring parameters share a type (labelButton, tagButton and priceButton;
     * nameText, priceText and subtitleText), so a reordered call still compiles but wires the
     * wrong views; callers must follow this exact order.
     */
    protected FloatProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView labelButton, RelativeLayout container, RatingBar ratingBar, TextView nameText, ImageView image, LinearLayout infoLayout, RoundAngleImageView coverImage, RoundTextView tagButton, RoundTextView priceButton, TextView priceText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelButton = labelButton;
        this.container = container;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
        this.image = image;
        this.infoLayout = infoLayout;
        this.coverImage = coverImage;
        this.tagButton = tagButton;
        this.priceButton = priceButton;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    public abstract void setProductInfo(@Nullable ProductInfo productInfo);

    @Nullable
    public ProductInfo getProductInfo() {
        // Returns the stored product directly, without copying it, or null when none has been
        // stored.
        return mProductInfo;
    }

    @NonNull
    public static FloatProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component and keeps the caller's parent and attach flag; when
        // used for list rows, attachToRoot is normally false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FloatProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, so the row is sized
        // against it without being added.
        return ViewDataBinding.<FloatProductListItemBinding>inflateInternal(inflater, R.layout.float_product_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static FloatProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FloatProductListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the row view gets no container layout parameters.
        return ViewDataBinding.<FloatProductListItemBinding>inflateInternal(inflater, R.layout.float_product_list_item, null, false, component);
    }

    public static FloatProductListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatProductListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of float_product_list_item.
        return (FloatProductListItemBinding)bind(component, view, R.layout.float_product_list_item);
    }
}
