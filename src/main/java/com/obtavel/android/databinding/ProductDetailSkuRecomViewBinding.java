/*
 * Exposes the 16 child views of the product_detail_sku_recom_view layout as typed final fields. It
 * declares no bindable variable, so every piece of content is pushed into these fields by the code
 * holding the binding. Instances come from the inflate overloads, which lead to
 * ViewDataBinding.inflateInternal, or from bind for a view already inflated from the layout. The
 * shorter overloads only add DataBindingUtil's default component before delegating.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ProductDetailSkuRecomViewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final DataStatusView skuList;

    @androidx.annotation.NonNull
    public final ImageView closeImage;

    /**
     * This class attaches no adapter or layout manager to this list; the owner of the binding must
     * supply both.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recommendList;

    /**
     * Typed as FloatViewGroup, so its own methods are reachable without a cast.
     */
    @androidx.annotation.NonNull
    public final FloatViewGroup floatView;

    @androidx.annotation.NonNull
    public final ImageView leftImage;

    @androidx.annotation.NonNull
    public final ImageView rightImage;

    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;

    @androidx.annotation.NonNull
    public final RoundTextView buyButton;

    @androidx.annotation.NonNull
    public final RoundTextView cartButton;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView priceText;

    @androidx.annotation.NonNull
    public final TextView marketText;

    @androidx.annotation.NonNull
    public final TextView tagText;

    @androidx.annotation.NonNull
    public final TextView moreText;

    @androidx.annotation.NonNull
    public final RelativeLayout footerLayout;

    @androidx.annotation.NonNull
    public final View divider;

    /**
     * Arguments are positional: five TextViews, three ImageViews, two RelativeLayouts and two
     * RoundTextViews. Swapping any same-typed pair, such as buyButton and cartButton, compiles but
     * wires the wrong view to the field.
     */
    protected ProductDetailSkuRecomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               DataStatusView skuList, ImageView closeImage, RecyclerView recommendList,
                                               FloatViewGroup floatView, ImageView leftImage, ImageView rightImage,
                                               RelativeLayout headerLayout, RoundTextView buyButton, RoundTextView cartButton,
                                               TextView titleText, TextView priceText, TextView marketText, TextView tagText,
                                               TextView moreText, RelativeLayout footerLayout, View divider) {
        // The first three arguments go to ViewDataBinding before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.skuList = skuList;
        this.closeImage = closeImage;
        this.recommendList = recommendList;
        this.floatView = floatView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.headerLayout = headerLayout;
        this.buyButton = buyButton;
        this.cartButton = cartButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.marketText = marketText;
        this.tagText = tagText;
        this.moreText = moreText;
        this.footerLayout = footerLayout;
        this.divider = divider;
    }

    @androidx.annotation.NonNull
    public static ProductDetailSkuRecomViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Default component, then the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ProductDetailSkuRecomViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root supplies only layout parameters and
        // the view is left for the caller to add.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ProductDetailSkuRecomViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Marked @Deprecated, yet the non-deprecated inflate overloads delegate here.
        return (ProductDetailSkuRecomViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_detail_sku_recom_view, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ProductDetailSkuRecomViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ProductDetailSkuRecomViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_detail_sku_recom_view, null, false, component);
    }

    public static ProductDetailSkuRecomViewBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps a view already inflated from product_detail_sku_recom_view instead of inflating it
        // again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailSkuRecomViewBinding bind(@androidx.annotation.NonNull View view,
                                                        @androidx.annotation.Nullable Object component) {
        // The cast to this class fits only when view is the root of that layout.
        return (ProductDetailSkuRecomViewBinding)bind(component, view, R.layout.product_detail_sku_recom_view);
    }
}
