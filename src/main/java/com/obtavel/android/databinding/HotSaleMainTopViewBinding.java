/*
 * Holds typed references to the views of the hot_sale_main_top_view layout, plus one bindable
 * HotSaleGridViewModel. An instance comes from an inflate overload, which builds the layout, or
 * from bind, which wraps a view already inflated from that layout. The views reach the constructor
 * once and stay fixed after that. A concrete subclass implements setDataModel to store the model,
 * and getDataModel reads it back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.hotSale.viewmodel.HotSaleGridViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class HotSaleMainTopViewBinding extends ViewDataBinding {
    /**
     * Starts as null and stays null until the subclass's setDataModel stores a value; getDataModel
     * returns whatever was stored last.
     */
    @Bindable
    protected HotSaleGridViewModel dataModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RoundTextView tagView;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Each view field is final, so one binding stays tied to the one view tree it was built from.
     * _localFieldCount goes to the base class, which sizes its tracking of observed fields from
     * it.
     */
    protected HotSaleMainTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleText,
            RoundTextView tagView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.tagView = tagView;
        this.rootLayout = rootLayout;
    }

    public abstract void setDataModel(@Nullable HotSaleGridViewModel dataModel);

    @Nullable
    public HotSaleGridViewModel getDataModel() {
        return dataModel;
    }

    @NonNull
    public static HotSaleMainTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload with the default component, so the
        // layout is inflated with no parent and is not attached.
        return HotSaleMainTopViewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotSaleMainTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (HotSaleMainTopViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hot_sale_main_top_view, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HotSaleMainTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HotSaleMainTopViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hot_sale_main_top_view, null, false, component);
    }

    @NonNull
    public static HotSaleMainTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the one-argument form, this passes root and attachToRoot through, so the parent
        // can supply layout parameters for the inflated root.
        return HotSaleMainTopViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotSaleMainTopViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds because the binding that ViewDataBinding.bind builds for
        // hot_sale_main_top_view is this type.
        return (HotSaleMainTopViewBinding) bind(_bindingComponent, view, R.layout.hot_sale_main_top_view);
    }

    public static HotSaleMainTopViewBinding bind(@NonNull View view) {
        return HotSaleMainTopViewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
