/*
 * Gives typed access to the views of the fragment_favorite_buy_layout layout: a
 * SmartRefreshLayout, a SwipeRecyclerView, an empty-state image, a ProductDetailAddListSuccessView
 * and several text views. It also carries one bindable MyBuyListViewModel. bindView and
 * inflateView get an instance by passing this layout id to ViewDataBinding.bind or
 * inflateInternal, and fill in DataBindingUtil's default component when the caller gives none. The
 * view model is set through the abstract setViewModel of a concrete subclass and read back via
 * getViewModel.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.detail.list.ProductDetailAddListSuccessView;
import com.obtavel.android.favorites.MyBuyListViewModel;

public abstract class FragmentFavoriteBuyLayoutBinding extends ViewDataBinding {

    /**
     * Exposed as a ConstraintLayout, so constraint-specific APIs can be used on it without a cast.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final ProductDetailAddListSuccessView successView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The list and refresh views use types from the SwipeRecyclerView and SmartRefreshLayout
     * libraries, so their full APIs are available straight through these fields.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView actionText;

    @Bindable
    protected MyBuyListViewModel viewModel;

    /**
     * Stores the nine views in the order given; the component, root and localFieldCount go to
     * ViewDataBinding.
     */
    protected FragmentFavoriteBuyLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, ImageView emptyImage, ProductDetailAddListSuccessView successView,
            LinearLayout contentLayout, SwipeRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TextView titleText, TextView countText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyImage = emptyImage;
        this.successView = successView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.actionText = actionText;
    }

    /**
     * Abstract: the concrete binding decides how the view model reaches the views, and null is an
     * accepted argument.
     */
    public abstract void setViewModel(@Nullable MyBuyListViewModel viewModel);

    public static FragmentFavoriteBuyLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoriteBuyLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        // Casts the generic result of ViewDataBinding.bind for this layout to this binding type.
        return (FragmentFavoriteBuyLayoutBinding) bind(component, view, R.layout.fragment_favorite_buy_layout);
    }

    @NonNull
    public static FragmentFavoriteBuyLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFavoriteBuyLayoutBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent supplies layout parameters; when attachToRoot is true, the inflated view is
        // also added to it.
        return inflateView(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoriteBuyLayoutBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFavoriteBuyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_buy_layout, parent, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentFavoriteBuyLayoutBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the one-argument inflateView arrives here
        // with the default component.
        return (FragmentFavoriteBuyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_buy_layout, (ViewGroup) null, false, component);
    }

    @Nullable
    public MyBuyListViewModel getViewModel() {
        return this.viewModel;
    }
}
