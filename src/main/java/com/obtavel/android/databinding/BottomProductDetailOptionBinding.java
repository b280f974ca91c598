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

/**
 * Holds the views of bottom_product_detail_option_layout as non-null final fields. Instances come
 * only from inflate or bind, which build the concrete binding for that layout id.
 */
public abstract class BottomProductDetailOptionBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView cancelButton;

    @NonNull
    public final RoundTextView confirmButton;

    @NonNull
    public final LinearLayout sizeLayout;

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final LinearLayout countLayout;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView selectedText;

    @NonNull
    public final TextView titleText;

    /**
     * The view arguments are assigned by position. A subclass must pass them in exactly this
     * order, or each field gets the wrong view or a cast fails.
     */
    protected BottomProductDetailOptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundTextView cancelButton, RoundTextView confirmButton,
            LinearLayout sizeLayout, LinearLayout colorLayout, LinearLayout countLayout,
            ImageView productImage, TextView priceText, TextView stockText, TextView nameText,
            TextView oldPriceText, TextView selectedText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.sizeLayout = sizeLayout;
        this.colorLayout = colorLayout;
        this.countLayout = countLayout;
        this.productImage = productImage;
        this.priceText = priceText;
        this.stockText = stockText;
        this.nameText = nameText;
        this.oldPriceText = oldPriceText;
        this.selectedText = selectedText;
        this.titleText = titleText;
    }

    @NonNull
    public static BottomProductDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomProductDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false. The root's layout_ attributes are not
        // turned into LayoutParams until the view is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomProductDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<BottomProductDetailOptionBinding>inflateInternal(inflater, R.layout.bottom_product_detail_option_layout, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BottomProductDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<BottomProductDetailOptionBinding>inflateInternal(inflater, R.layout.bottom_product_detail_option_layout, root, attachToRoot, _bindingComponent);
    }

    /**
     * view must be the root of bottom_product_detail_option_layout, because the lookup is done by
     * that layout id.
     */
    public static BottomProductDetailOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomProductDetailOptionBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast holds only for a view inflated from this layout.
        return (BottomProductDetailOptionBinding)bind(_bindingComponent, view, R.layout.bottom_product_detail_option_layout);
    }
}
