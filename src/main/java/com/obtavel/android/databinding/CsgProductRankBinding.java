/*
 * Gives typed access to two LinearLayouts of the csg_product_list_ranklayout layout and carries
 * one bindable ProductInfo variable for that layout's expressions. The variable is written through
 * the abstract setProductInfo, which the concrete binding implements, and read back with
 * getProductInfo. The static factories create that concrete binding by inflating or binding the
 * layout and return it cast to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.request.ProductInfo;

public abstract class CsgProductRankBinding extends ViewDataBinding {

    @Bindable
    protected ProductInfo productInfo;

    @NonNull
    public final LinearLayout rankListLeft;

    @NonNull
    public final LinearLayout rankListRight;

    /**
     * The two LinearLayout parameters share a type, so swapping their arguments would compile but
     * wire each field to the other view.
     */
    protected CsgProductRankBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rankListLeft, LinearLayout rankListRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankListLeft = rankListLeft;
        this.rankListRight = rankListRight;
    }
    @Nullable
    public ProductInfo getProductInfo() {
        return productInfo;
    }

    /**
     * The body comes from the concrete binding. getProductInfo sees a new value only if that
     * implementation writes it to productInfo.
     */
    public abstract void setProductInfo(@Nullable ProductInfo productInfo);

    @NonNull
    public static CsgProductRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the default binding component and forwards to the deprecated overload, which names
     * csg_product_list_ranklayout.
     */
    @NonNull
    public static CsgProductRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches this binding to a view already inflated from the rank layout instead of inflating a
     * new one.
     */
    public static CsgProductRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsgProductRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (CsgProductRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_list_ranklayout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CsgProductRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CsgProductRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_list_ranklayout, null, false, bindingComponent);
    }

    @Deprecated
    public static CsgProductRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CsgProductRankBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.csg_product_list_ranklayout);
    }
}
