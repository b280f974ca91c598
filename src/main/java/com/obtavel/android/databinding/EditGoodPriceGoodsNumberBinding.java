/*
 * Connects the edit_good_price_goods_number layout to typed references for two images, a price
 * text and its rounded container. It also carries two bindable variables, an
 * EditGoodPriceViewModel and a CSGGoodsInfo. Instances come from bindView or inflateView, which
 * fill in DataBindingUtil's default component where it is left out and then call
 * ViewDataBinding.bind or inflateInternal with this layout id. Each variable has its own abstract
 * setter for a concrete subclass to implement, and a getter that reads the protected field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public abstract class EditGoodPriceGoodsNumberBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RoundLinearLayout priceLayout;

    @NonNull
    public final ImageView secondImage;

    /**
     * The two bindable variables are independent: each has its own setter, so either can be set
     * without the other, and each setter accepts null.
     */
    @Bindable
    protected EditGoodPriceViewModel viewModel;

    @Bindable
    protected CSGGoodsInfo goodsInfo;

    /**
     * Only the four views are stored here; neither bindable variable is assigned by this class, so
     * both start as null.
     */
    protected EditGoodPriceGoodsNumberBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView firstImage, TextView priceText, RoundLinearLayout priceLayout, ImageView secondImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.priceText = priceText;
        this.priceLayout = priceLayout;
        this.secondImage = secondImage;
    }

    public abstract void setViewModel(@Nullable EditGoodPriceViewModel viewModel);

    public abstract void setGoodsInfo(@Nullable CSGGoodsInfo goodsInfo);

    public static EditGoodPriceGoodsNumberBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceGoodsNumberBinding bindView(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.edit_good_price_goods_number);
    }

    @NonNull
    public static EditGoodPriceGoodsNumberBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent gives layout parameters; when attachToRoot is true the inflated view is also
     * added to it as a child.
     */
    @NonNull
    public static EditGoodPriceGoodsNumberBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflateView(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditGoodPriceGoodsNumberBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (EditGoodPriceGoodsNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_goods_number, parent, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EditGoodPriceGoodsNumberBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: null parent and attach false, which is the call the one-argument
        // inflateView ends up making.
        return (EditGoodPriceGoodsNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_goods_number, (ViewGroup) null, false, component);
    }

    @Nullable
    public EditGoodPriceViewModel getViewModel() {
        return this.viewModel;
    }

    @Nullable
    public CSGGoodsInfo getGoodsInfo() {
        return this.goodsInfo;
    }
}
