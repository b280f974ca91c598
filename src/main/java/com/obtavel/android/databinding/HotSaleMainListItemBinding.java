/*
 * Connects the hot-sale list-item layout to a bindable HotSaleBean.ListBean and to four views: a
 * cover image, two layout containers and a name text. The bean is read by getHotSaleItem and
 * assigned only through the abstract setHotSaleItem. Every inflate and bind method passes the same
 * layout id to ViewDataBinding. The overloads without a component fill in DataBindingUtil's
 * default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.hotSale.bean.HotSaleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class HotSaleMainListItemBinding extends ViewDataBinding {

    /**
     * Holds the list entry currently shown by this item; null until setHotSaleItem is first
     * called.
     */
    @Bindable
    protected HotSaleBean.ListBean hotSaleItem;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final RelativeLayout tagLayout;

    @NonNull
    public final TextView nameText;

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * signature. _localFieldCount is passed to the superclass to size its tracking of observed
     * fields.
     */
    protected HotSaleMainListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundAngleImageView coverImage, LinearLayout contentLayout, RelativeLayout tagLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.tagLayout = tagLayout;
        this.nameText = nameText;
    }

    @Nullable
    public HotSaleBean.ListBean getHotSaleItem() {
        return hotSaleItem;
    }

    public abstract void setHotSaleItem(@Nullable HotSaleBean.ListBean hotSaleItem);

    @Deprecated
    @NonNull
    public static HotSaleMainListItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached with no parent layout parameters, so the caller must attach
        // it, for example through a list adapter.
        return (HotSaleMainListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_sale_main_list_view, null, false, component);
    }

    @NonNull
    public static HotSaleMainListItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotSaleMainListItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Passing attachToParent false with a non-null root keeps the item out of root but still
        // sizes its layout parameters from root.
        return (HotSaleMainListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_sale_main_list_view, root, attachToParent, component);
    }

    @NonNull
    public static HotSaleMainListItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateViewAttached(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotSaleMainListItemBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view was inflated from this same list-item layout.
        return (HotSaleMainListItemBinding)bind(component, view, R.layout.item_hot_sale_main_list_view);
    }

    public static HotSaleMainListItemBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
