/*
 * Typed handle for the float_product_detail_view layout. It holds a DragViewGroup, a
 * FloatViewGroup and a FloatHeaderView, plus a NewsRecyleView list, a DataStatusView, a title
 * TextView, an ImageView and a divider View. It declares no variables, so callers fill the views
 * through these fields. Instances come from inflating the layout or binding its inflated root, and
 * ViewDataBinding resolves the concrete class from the layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.view.DataStatusView;

public abstract class FloatProductDetailViewBinding extends ViewDataBinding {
    @NonNull
    public final DragViewGroup dragLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final DataStatusView statusView;
    @NonNull
    public final FloatHeaderView headerView;
    @NonNull
    public final NewsRecyleView recycleView;
    @NonNull
    public final FloatViewGroup floatGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;

    /**
     * The eight arguments are stored as given, with no lookup or null check, so all of them must
     * come from the tree rooted at _root.
     */
    protected FloatProductDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount, DragViewGroup dragLayout, ImageView imageView, DataStatusView statusView, FloatHeaderView headerView, NewsRecyleView recycleView, FloatViewGroup floatGroup, TextView titleText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragLayout = dragLayout;
        this.imageView = imageView;
        this.statusView = statusView;
        this.headerView = headerView;
        this.recycleView = recycleView;
        this.floatGroup = floatGroup;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    public static FloatProductDetailViewBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloatProductDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of float_product_detail_view, because the binding class is
        // resolved from that layout id.
        return (FloatProductDetailViewBinding)ViewDataBinding.bind(component, view, R.layout.float_product_detail_view);
    }

    @NonNull
    public static FloatProductDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FloatProductDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FloatProductDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null, it supplies layout parameters for the inflated root. When
        // attachToRoot is also true, the view is added to root.
        return (FloatProductDetailViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_product_detail_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FloatProductDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout_ attributes on the root are ignored until the view
        // is attached.
        return (FloatProductDetailViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.float_product_detail_view, null, false, component);
    }
}
