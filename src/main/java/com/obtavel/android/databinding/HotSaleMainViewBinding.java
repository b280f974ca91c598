/*
 * Maps the activity_hot_sale_main_view layout to typed fields: two text views, an image, a
 * DataStatusView, an LRecyclerView, a divider view and their containers. It holds one bindable
 * HotSaleGridViewModel, which is the same model type that HotSaleMainTopViewBinding binds, so one
 * model object can serve both layouts. Instances come only from the static inflate and bind
 * overloads. The public overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, and those reach ViewDataBinding with this layout's id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.hotSale.viewmodel.HotSaleGridViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class HotSaleMainViewBinding extends ViewDataBinding {
    /**
     * Starts as null. It is read through getDataModel and written only by the subclass's
     * setDataModel, so a caller should not assume it is set just because the views exist.
     */
    @Bindable
    protected HotSaleGridViewModel dataModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DataStatusView dataStatusView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final LRecyclerView listView;
    @NonNull
    public final View divider;

    /**
     * The order of the parameters decides which view lands in which field. Two TextView parameters
     * sit in different positions, so swapping them would bind titleText and moreText to the wrong
     * views without any compile error.
     */
    protected HotSaleMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, DataStatusView dataStatusView,
            RelativeLayout rootLayout, ImageView imageView, LinearLayout linearLayout, TextView moreText,
            LRecyclerView listView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dataStatusView = dataStatusView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.moreText = moreText;
        this.listView = listView;
        this.divider = divider;
    }

    public abstract void setDataModel(@Nullable HotSaleGridViewModel dataModel);

    @Nullable
    public HotSaleGridViewModel getDataModel() {
        return dataModel;
    }

    @NonNull
    public static HotSaleMainViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so LayoutInflater ignores the layout parameters declared on the
        // layout's root view. The caller has to attach the result to a parent itself.
        return HotSaleMainViewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotSaleMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The public three-argument overload ends here, so any change made here affects both of
        // them.
        return (HotSaleMainViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_sale_main_view, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HotSaleMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HotSaleMainViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_sale_main_view, null, false, component);
    }

    @NonNull
    public static HotSaleMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which lets callers that inflate into a
        // parent avoid the deprecated overload.
        return HotSaleMainViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotSaleMainViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (HotSaleMainViewBinding) bind(_bindingComponent, view, R.layout.activity_hot_sale_main_view);
    }

    public static HotSaleMainViewBinding bind(@NonNull View view) {
        // Does not inflate anything. The passed view has to be the root of an already-inflated
        // activity_hot_sale_main_view for the cast further down to succeed.
        return HotSaleMainViewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
