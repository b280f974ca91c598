/*
 * Holds typed references to the views of the product_detail_sku_view layout and offers static
 * factories that either bind an already inflated view or inflate the layout anew. Each factory
 * ends in ViewDataBinding.bind or inflateInternal with that layout resource, uses
 * DataBindingUtil.getDefaultComponent when no component is passed, and casts the result to this
 * type. The class is abstract: a concrete subclass passes the views to the protected constructor,
 * which stores them in final public fields that callers read directly. No bindable variable is
 * declared, so the binding only exposes views.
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

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ProductDetailSkuBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final View dividerView;

    @androidx.annotation.NonNull
    public final RoundTextView firstButton;

    @androidx.annotation.NonNull
    public final RoundTextView secondButton;

    @androidx.annotation.NonNull
    public final RoundTextView thirdButton;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final View bottomDivider;

    @androidx.annotation.NonNull
    public final FloatViewGroup floatViewGroup;

    @androidx.annotation.NonNull
    public final ImageView leftImage;

    @androidx.annotation.NonNull
    public final ImageView rightImage;

    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView priceText;

    @androidx.annotation.NonNull
    public final TextView stockText;

    @androidx.annotation.NonNull
    public final TextView labelText;

    @androidx.annotation.NonNull
    public final LinearLayout buttonBar;

    @androidx.annotation.NonNull
    public final RelativeLayout footerLayout;

    @androidx.annotation.NonNull
    public final View bottomView;

    /**
     * The parameter order must match the assignments below. The three RoundTextView buttons, the
     * five TextViews and the several ImageViews and RelativeLayouts share types, so swapping two
     * of them still compiles and silently mislabels views. _localFieldCount goes to the superclass
     * unchanged.
     */
    protected ProductDetailSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View dividerView, RoundTextView firstButton, RoundTextView secondButton, RoundTextView thirdButton,
                                      ImageView imageView, View bottomDivider, FloatViewGroup floatViewGroup, ImageView leftImage,
                                      ImageView rightImage, RelativeLayout contentLayout, TextView titleText, TextView subtitleText,
                                      TextView priceText, TextView stockText, TextView labelText, LinearLayout buttonBar,
                                      RelativeLayout footerLayout, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final, so each view is fixed here exactly once and cannot be replaced for
        // the life of the binding.
        this.dividerView = dividerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.imageView = imageView;
        this.bottomDivider = bottomDivider;
        this.floatViewGroup = floatViewGroup;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.stockText = stockText;
        this.labelText = labelText;
        this.buttonBar = buttonBar;
        this.footerLayout = footerLayout;
        this.bottomView = bottomView;
    }

    /**
     * Wraps a view that already exists, using the default component. The view is expected to be
     * the root of product_detail_sku_view.
     */
    public static ProductDetailSkuBinding bindProductDetailSku(@androidx.annotation.NonNull View view) {
        return bindProductDetailSkuWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailSkuBinding bindProductDetailSkuWith(@androidx.annotation.NonNull View view,
                                                                   @androidx.annotation.Nullable Object component) {
        // The cast is checked at run time: if bind yields a binding of another class, this throws
        // ClassCastException instead of returning.
        return (ProductDetailSkuBinding) bind(component, view, R.layout.product_detail_sku_view);
    }

    @androidx.annotation.NonNull
    public static ProductDetailSkuBinding inflateProductDetailSkuDefault(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, by delegating to the no-parent
        // variant.
        return inflateProductDetailSkuNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ProductDetailSkuBinding inflateProductDetailSku(@androidx.annotation.NonNull LayoutInflater inflater,
                                                                  @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. When attachToRoot is true and root is
        // non-null, the inflated view is added to root.
        return inflateProductDetailSkuWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ProductDetailSkuBinding inflateProductDetailSkuWith(@androidx.annotation.NonNull LayoutInflater inflater,
                                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                                      @androidx.annotation.Nullable Object component) {
        // When root is non-null and attachToRoot is false, root is used only to build the layout
        // parameters of the inflated view.
        return (ProductDetailSkuBinding) inflateInternal(inflater, R.layout.product_detail_sku_view, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ProductDetailSkuBinding inflateProductDetailSkuNoParent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                                          @androidx.annotation.Nullable Object component) {
        // With a null parent and no attaching, the root of the layout gets no parent layout
        // parameters until the caller adds it to a container.
        return (ProductDetailSkuBinding) inflateInternal(inflater, R.layout.product_detail_sku_view, null, false, component);
    }
}
