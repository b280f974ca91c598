/*
 * Binding for the product_detail_spu_item layout, exposing a RecyclerView and a title TextView and
 * declaring no variables. Callers therefore set the title and the list's adapter on the views
 * themselves. Each bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * this layout id. The component-free overloads pass DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class ProductDetailSpuItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView spuList;
    @NonNull
    public final TextView titleText;

    /**
     * The RecyclerView comes before the TextView in the argument list, and each is stored in its
     * final field once.
     */
    protected ProductDetailSpuItemBinding(Object obj, View view, int i2, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i2);
        this.spuList = recyclerView;
        this.titleText = textView;
    }

    public static ProductDetailSpuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailSpuItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding found for the view to this type, so the view must hold this layout.
     */
    @Deprecated
    public static ProductDetailSpuItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ProductDetailSpuItemBinding) ViewDataBinding.bind(obj, view, R.layout.product_detail_spu_item);
    }

    @NonNull
    public static ProductDetailSpuItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The flag chooses between adding the root to the parent and only taking the parent's
        // layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductDetailSpuItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root comes back detached and the caller must add it.
        return (ProductDetailSpuItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_detail_spu_item, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ProductDetailSpuItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ProductDetailSpuItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_detail_spu_item, viewGroup, z, obj);
    }
}
