/*
 * Gives typed access to the nine views of the edit_content_goods_detail_v2 layout. It also carries
 * two bindable variables, a RelatedProductInfo and an EditContentViewModel, for that layout's
 * expressions. Each variable has a getter here and an abstract setter that the concrete binding
 * implements. The static factories inflate or bind the layout and return that concrete binding
 * cast to this type. Until a setter has stored a value, its getter returns null.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditContentGoodsDetailBinding2 extends ViewDataBinding {

    @Bindable
    protected RelatedProductInfo relatedProduct;
    @Bindable
    protected EditContentViewModel editViewModel;

    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RoundTextView submitButton;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView shopText;

    /**
     * Several parameters share the TextView or ImageView type, so passing two of them in the wrong
     * order would still compile but point the fields at the wrong views.
     */
    protected EditContentGoodsDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, RatingBar ratingBar, RoundTextView submitButton, ImageView firstImage, ImageView secondImage, TextView priceText, TextView titleText, TextView oldPriceText, TextView countText, TextView shopText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.priceText = priceText;
        this.titleText = titleText;
        this.oldPriceText = oldPriceText;
        this.countText = countText;
        this.shopText = shopText;
    }
    @Nullable
    public RelatedProductInfo getRelatedProduct() {
        return relatedProduct;
    }

    /**
     * The body is left to the concrete binding. getRelatedProduct reflects a new value only once
     * that implementation stores it in relatedProduct.
     */
    public abstract void setRelatedProduct(@Nullable RelatedProductInfo relatedProduct);
    /**
     * The getter is named for viewModel but returns the editViewModel field. setViewModel's
     * implementation therefore has to write editViewModel for this getter to see the value.
     */
    @Nullable
    public EditContentViewModel getViewModel() {
        return editViewModel;
    }

    public abstract void setViewModel(@Nullable EditContentViewModel editViewModel);

    @NonNull
    public static EditContentGoodsDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The short overloads use the default binding component and forward to the deprecated methods
     * below.
     */
    @NonNull
    public static EditContentGoodsDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static EditContentGoodsDetailBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditContentGoodsDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every creation path ends in one of the three deprecated methods, so the layout resource
        // has to be changed in all three together.
        return (EditContentGoodsDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_goods_detail_v2, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static EditContentGoodsDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EditContentGoodsDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_goods_detail_v2, null, false, bindingComponent);
    }

    @Deprecated
    public static EditContentGoodsDetailBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EditContentGoodsDetailBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.edit_content_goods_detail_v2);
    }
}
