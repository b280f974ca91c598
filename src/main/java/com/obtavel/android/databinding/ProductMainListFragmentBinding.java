/*
 * Binds the layout product_main_list_fragment_new_view. It exposes back, share and top images,
 * title and empty texts, a DataStatusView, a RelativeLayout and an LRecyclerView as final fields.
 * The class name and the layout name differ, so the layout id in the factories is what ties them
 * together. No bindable variable is declared, and the caller configures the views directly. The
 * static factories inflate or bind that layout through ViewDataBinding and cast the result to this
 * type.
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
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class ProductMainListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final ImageView topImage;

    /**
     * The eight views arrive in a fixed parameter order and each is stored in its final field. The
     * base class gets the root and the observable-field count.
     */
    protected ProductMainListFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backImage, TextView titleView, TextView emptyText,
            DataStatusView statusView, ImageView shareImage, RelativeLayout headerLayout,
            LRecyclerView recyclerView, ImageView topImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.titleView = titleView;
        this.emptyText = emptyText;
        this.statusView = statusView;
        this.shareImage = shareImage;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.topImage = topImage;
    }

    @NonNull
    public static ProductMainListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductMainListFragmentBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id here is product_main_list_fragment_new_view, not a name derived from this
        // class, so renaming the layout means changing all three references to it in this class.
        return (ProductMainListFragmentBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.product_main_list_fragment_new_view, null,
                        false, component);
    }

    @NonNull
    public static ProductMainListFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductMainListFragmentBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the inflated view to root, while false only uses root to build
        // its layout parameters.
        return (ProductMainListFragmentBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.product_main_list_fragment_new_view, root,
                        attachToRoot, component);
    }

    public static ProductMainListFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductMainListFragmentBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ProductMainListFragmentBinding) bind(component, view,
                R.layout.product_main_list_fragment_new_view);
    }
}
