/*
 * Gives typed, final references to the views of the activity_product_detail_web layout, so callers
 * use fields instead of looking views up by id. An instance comes from inflate, which builds a new
 * view tree from that layout, or from bind, which wraps a tree already inflated from it. Every
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_product_detail_web. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so these factories return a
 * concrete subclass supplied by the data binding library, and the constructor here only stores the
 * views it is handed.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuMainView;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuRecomView;
import com.obtavel.android.checkprice.ui.detail.list.ProductDetailAddListSuccessView;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.view.DataStatusView;

/**
 * Declares no bindable variables, so it carries view references only and has no data of its own to
 * bind.
 */
public abstract class ActivityProductDetailWebBinding extends ViewDataBinding {

    @NonNull
    public final ProductDetailAddListSuccessView albumTipView;

    @NonNull
    public final ImageView floatingBackButton;

    @NonNull
    public final ImageView topBackButton;

    @NonNull
    public final View divider;

    @NonNull
    public final BottomProductDetailOptionBinding bottomOption;

    @NonNull
    public final ProductDetailSkuRecomView skuRecomView;

    @NonNull
    public final ProductDetailSkuMainView skuMainView;

    @NonNull
    public final ImageView floatingShareButton;

    @NonNull
    public final ImageView topShareButton;

    @NonNull
    public final ImageView floatingCompareButton;

    @NonNull
    public final ImageView topCompareButton;

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final CommonTabLayout headerTabLayout;

    @NonNull
    public final RelativeLayout floatingToolBar;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final MonitorIMMLayout immLayout;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final FrameLayout contentFrame;

    protected ActivityProductDetailWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ProductDetailAddListSuccessView albumTipView, ImageView floatingBackButton,
                                              ImageView topBackButton, View divider,
                                              BottomProductDetailOptionBinding bottomOption, ProductDetailSkuRecomView skuRecomView,
                                              ProductDetailSkuMainView skuMainView, ImageView floatingShareButton, ImageView topShareButton,
                                              ImageView floatingCompareButton, ImageView topCompareButton, DataStatusView statusView,
                                              CommonTabLayout headerTabLayout, RelativeLayout floatingToolBar,
                                              RelativeLayout headerLayout, MonitorIMMLayout immLayout, RelativeLayout topBar,
                                              FrameLayout contentFrame) {
        // Java requires this call first; it hands ViewDataBinding the root view and the count of
        // observable fields the binding tracks, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumTipView = albumTipView;
        this.floatingBackButton = floatingBackButton;
        this.topBackButton = topBackButton;
        this.divider = divider;
        // bottomOption is the binding of an included layout, not a View. Its views are reached
        // through it.
        this.bottomOption = bottomOption;
        this.skuRecomView = skuRecomView;
        this.skuMainView = skuMainView;
        this.floatingShareButton = floatingShareButton;
        this.topShareButton = topShareButton;
        this.floatingCompareButton = floatingCompareButton;
        this.topCompareButton = topCompareButton;
        this.statusView = statusView;
        this.headerTabLayout = headerTabLayout;
        this.floatingToolBar = floatingToolBar;
        this.headerLayout = headerLayout;
        this.immLayout = immLayout;
        this.topBar = topBar;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static ActivityProductDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component, then the deprecated two-argument form inflates with no
        // parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // Same as the four-argument form with the default component; with attachToRoot true the
        // new tree is added to root, and with false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductDetailWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_product_detail_web and returns its binding;
        // the type argument fixes the return type, and the same layout id is repeated in every
        // factory of this class.
        return ViewDataBinding.<ActivityProductDetailWebBinding>inflateInternal(inflater, R.layout.activity_product_detail_web, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityProductDetailWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached tree whose root has no parent
        // layout parameters until it is added to a container.
        return ViewDataBinding.<ActivityProductDetailWebBinding>inflateInternal(inflater, R.layout.activity_product_detail_web, null, false, component);
    }

    public static ActivityProductDetailWebBinding bind(@NonNull View view) {
        // Uses the default component, like the one-argument inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProductDetailWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing tree instead of inflating one; the cast assumes view is the root of a
        // tree inflated from activity_product_detail_web.
        return (ActivityProductDetailWebBinding) ViewDataBinding.bind(component, view, R.layout.activity_product_detail_web);
    }
}
