/*
 * Gives typed access to the look_around_float_product_list layout: a drag container, an image, a
 * header view, a product RecyclerView, a float container and one plain view. Each static entry
 * point either wraps a view that already holds this layout or inflates the layout. All of them end
 * in ViewDataBinding.bind or inflateInternal with the same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one, so
 * a component registered there reaches every binding made through them.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public abstract class LookAroundFloatProductListBinding extends ViewDataBinding {
    @NonNull
    public final DragViewGroup dragContainer;
    @NonNull
    public final ImageView floatImage;
    @NonNull
    public final FloatHeaderView floatHeader;
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final FloatViewGroup floatContainer;
    @NonNull
    public final View floatView;

    /**
     * The int goes straight to ViewDataBinding as its local field count. The six final fields are
     * assigned by position, so the caller must pass the child views in exactly this order.
     */
    protected LookAroundFloatProductListBinding(Object obj, View view, int i2, DragViewGroup dragViewGroup, ImageView imageView, FloatHeaderView floatHeaderView, RecyclerView recyclerView, FloatViewGroup floatViewGroup, View view2) {
        super(obj, view, i2);
        this.dragContainer = dragViewGroup;
        this.floatImage = imageView;
        this.floatHeader = floatHeaderView;
        this.productList = recyclerView;
        this.floatContainer = floatViewGroup;
        this.floatView = view2;
    }

    /**
     * The cast assumes the view is the root of this layout.
     */
    public static LookAroundFloatProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LookAroundFloatProductListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LookAroundFloatProductListBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LookAroundFloatProductListBinding) ViewDataBinding.bind(obj, view, R.layout.look_around_float_product_list);
    }

    @NonNull
    public static LookAroundFloatProductListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LookAroundFloatProductListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent the root gets no layout parameters from a container and stays detached
        // until the caller adds it.
        return (LookAroundFloatProductListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.look_around_float_product_list, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static LookAroundFloatProductListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LookAroundFloatProductListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.look_around_float_product_list, viewGroup, z, obj);
    }
}
