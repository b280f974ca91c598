/*
 * Binds one row of item_collect_product_list_layout: a cover and badge image, a price area, three
 * RoundTextView buttons, and title, price, old price and time texts. It carries two independent
 * variables, a CollectProductListViewModel and a CollectProductListBean, each with its own getter
 * and abstract setter, so either can be null while the other is set. Every factory resolves
 * R.layout.item_collect_product_list_layout and casts ViewDataBinding's result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.CollectProductListBean;
import com.obtavel.android.favorites.CollectProductListViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ItemCollectProductListLayoutBinding extends ViewDataBinding {

    /**
     * Bindable; registered in BR as viewModel and read back by getViewModel.
     */
    @Bindable
    protected CollectProductListViewModel viewModel;

    /**
     * Second Bindable variable, set separately from viewModel through setBean.
     */
    @Bindable
    protected CollectProductListBean bean;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final RoundTextView buyButton;

    @NonNull
    public final RoundTextView collectButton;

    @NonNull
    public final RoundTextView removeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView timeText;

    /**
     * Eleven views arrive in this fixed positional order, and each lands in the final field of the
     * same name.
     */
    protected ItemCollectProductListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView cover, ImageView badge, LinearLayout priceLayout, RoundTextView buyButton, RoundTextView collectButton, RoundTextView removeButton, TextView titleText, TextView priceText, TextView oldPriceText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cover = cover;
        this.badge = badge;
        this.priceLayout = priceLayout;
        this.buyButton = buyButton;
        this.collectButton = collectButton;
        this.removeButton = removeButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.timeText = timeText;
    }

    @Nullable
    public CollectProductListViewModel getViewModel() {
        // Null until setViewModel's implementation stores a value.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable CollectProductListViewModel viewModel);

    @Nullable
    public CollectProductListBean getBean() {
        // Null until a bean is stored; setting viewModel alone leaves it null.
        return bean;
    }

    /**
     * Abstract like setViewModel; the concrete subclass returned by the factories provides the
     * body.
     */
    public abstract void setBean(@Nullable CollectProductListBean bean);

    public static ItemCollectProductListLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCollectProductListLayoutBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_collect_product_list_layout instance for the cast
        // to this type to hold.
        return (ItemCollectProductListLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_collect_product_list_layout);
    }

    @NonNull
    public static ItemCollectProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectProductListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
        // defaultComponent), so parent gives layout parameters but the row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCollectProductListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCollectProductListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_collect_product_list_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemCollectProductListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root means the row's layout_ attributes are not resolved against any parent.
        return (ItemCollectProductListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_collect_product_list_layout, null, false, bindingComponent);
    }
}
