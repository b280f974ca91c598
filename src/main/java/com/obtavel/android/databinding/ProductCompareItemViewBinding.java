/*
 * Binds the product_compare_item_view layout and exposes its title, price, market and tag texts, a
 * RoundAngleImageView, a badge image and a RelativeLayout as final fields. There is no bindable
 * variable, so the caller fills these views directly after obtaining the binding. Every factory
 * resolves to one of two ViewDataBinding calls, inflateInternal for a new view or bind for an
 * existing one. Both are keyed on the same layout id, and the result is cast to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ProductCompareItemViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    /**
     * Typed as RoundAngleImageView rather than ImageView, so callers can use that subclass's own
     * methods without casting.
     */
    @NonNull
    public final RoundAngleImageView imageView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView marketView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView tagView;

    /**
     * Stores each view argument in its final field, and the fields cannot change afterwards.
     */
    protected ProductCompareItemViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleView, RoundAngleImageView imageView,
            TextView priceView, TextView marketView, RelativeLayout rootLayout,
            ImageView badgeImage, TextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.marketView = marketView;
        this.rootLayout = rootLayout;
        this.badgeImage = badgeImage;
        this.tagView = tagView;
    }

    @NonNull
    public static ProductCompareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductCompareItemViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The inflated view is returned without a parent, so the layout attributes on its root tag
        // are not turned into layout parameters until a container is involved.
        return (ProductCompareItemViewBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.product_compare_item_view, null, false,
                        component);
    }

    @NonNull
    public static ProductCompareItemViewBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductCompareItemViewBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ProductCompareItemViewBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.product_compare_item_view, root, attachToRoot,
                        component);
    }

    public static ProductCompareItemViewBinding bind(@NonNull View view) {
        // Delegates with the default component, so the returned binding is built the same way as
        // one from inflate.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductCompareItemViewBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ProductCompareItemViewBinding) bind(component, view,
                R.layout.product_compare_item_view);
    }
}
