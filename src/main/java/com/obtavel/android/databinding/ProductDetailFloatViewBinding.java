/*
 * Wraps the product_detail_float_view layout, exposing its eight views as final fields and
 * creating instances by inflating that layout or by binding an existing view tree built from it.
 * The overloads without a component forward to the component variants with
 * DataBindingUtil.getDefaultComponent(). Those variants call ViewDataBinding.bind or
 * inflateInternal with the same layout id and cast the result to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class ProductDetailFloatViewBinding extends ViewDataBinding{
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Constructor order differs from declaration order: textView2 goes to originalPriceText and
     * textView3 to priceText, and imageView goes to leftIcon and imageView2 to rightIcon. Swapping
     * same-typed arguments would exchange those views without a compile error.
     */
    protected ProductDetailFloatViewBinding(Object obj, View view, int i2, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, TextView textView4) {
        super(obj, view, i2);
        this.badgeText = textView;
        this.listLayout = linearLayout;
        this.originalPriceText = textView2;
        this.priceText = textView3;
        this.rootLayout = relativeLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleText = textView4;
    }

    /**
     * view must be the root of an already inflated product_detail_float_view; nothing is inflated
     * here.
     */
    public static ProductDetailFloatViewBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailFloatViewBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (ProductDetailFloatViewBinding) ViewDataBinding.bind(obj, view, R.layout.product_detail_float_view);
    }

    @NonNull
    public static ProductDetailFloatViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailFloatViewBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the result is attached to viewGroup at once; with false, viewGroup only
        // lends layout params and the caller adds the view later.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductDetailFloatViewBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ProductDetailFloatViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_detail_float_view, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ProductDetailFloatViewBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the root's layout_width and layout_height are not resolved
        // against any container until the view is added.
        return (ProductDetailFloatViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_detail_float_view, null, false, obj);
    }
}
