/*
 * Binds the public_try_list_item layout to a PublicTryItem and exposes its six child views as
 * final fields. Callers get an instance from an inflate overload or from bind on an existing view.
 * They then pass the item to setPublicTryItem, which a concrete subclass implements, and can read
 * it back through getPublicTryItem. All factory paths end in ViewDataBinding with
 * R.layout.public_try_list_item.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.bean.PublicTryItem;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PublicTryListItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RoundTextView applyButton;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final RoundTextView statusButton;

    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull
    public final RoundAngleImageView coverImage;

    @androidx.annotation.NonNull
    public final TextView priceText;

    /**
     * Item read by getPublicTryItem; it stays at Java's default null until a subclass assigns it.
     */
    @androidx.databinding.Bindable
    protected PublicTryItem publicTryItem;

    /**
     * applyButton and statusButton are both RoundTextViews, and titleText and priceText are both
     * TextViews, so the positional order must match the field assignments below or the views end
     * up crossed without a compile error.
     */
    protected PublicTryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RoundTextView applyButton, TextView titleText, RoundTextView statusButton,
                                       RelativeLayout contentLayout, RoundAngleImageView coverImage,
                                       TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.titleText = titleText;
        this.statusButton = statusButton;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.priceText = priceText;
    }

    /**
     * Abstract; the implementing subclass moves the item's data into the views, and a null item is
     * allowed by the annotation.
     */
    public abstract void setPublicTryItem(@androidx.annotation.Nullable PublicTryItem publicTryItem);

    @androidx.annotation.Nullable
    public PublicTryItem getPublicTryItem() {
        return publicTryItem;
    }

    @androidx.annotation.NonNull
    public static PublicTryListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PublicTryListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies the layout parameters, which list items
        // need before they are added by their container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PublicTryListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Marked @Deprecated, yet the non-deprecated overloads delegate here; component may be
        // null.
        return (PublicTryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.public_try_list_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PublicTryListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Null parent and attachToRoot false, so the returned view has no parent.
        return (PublicTryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.public_try_list_item, null, false, component);
    }

    public static PublicTryListItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PublicTryListItemBinding bind(@androidx.annotation.NonNull View view,
                                                @androidx.annotation.Nullable Object component) {
        // The cast holds only when view was inflated from public_try_list_item.
        return (PublicTryListItemBinding)bind(component, view, R.layout.public_try_list_item);
    }
}
