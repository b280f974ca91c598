/*
 * Holds the title, cover, count, two side layouts, play icon and duration views of a
 * picture-browse item, together with a bindable PictureBrowseBean. Views are passed to the
 * constructor already found and are simply stored. Applying the bean is the job of a subclass
 * implementing the abstract setter. Static factories bind an inflated root or inflate
 * item_picture_browse_750_layout and cast ViewDataBinding's result to this type, with the
 * undeprecated ones supplying DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemPictureBrowse750LayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final RoundAngleImageView coverImage;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final RelativeLayout leftLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout rightLayout;

    @androidx.annotation.NonNull
    public final ImageView playIcon;

    @androidx.annotation.NonNull
    public final TextView durationText;

    /**
     * getPictureBrowse returns this field directly, so it is null until assigned.
     */
    @androidx.databinding.Bindable
    protected PictureBrowseBean pictureBrowse;

    /**
     * Three TextView and two RelativeLayout parameters share types, so argument order alone
     * decides which field each view lands in.
     */
    protected ItemPictureBrowse750LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView titleText, RoundAngleImageView coverImage, TextView countText, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView playIcon,
                                                TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.countText = countText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.playIcon = playIcon;
        this.durationText = durationText;
    }

    /**
     * Nullable argument; the effect on the views is defined by the subclass.
     */
    public abstract void setPictureBrowse(@androidx.annotation.Nullable PictureBrowseBean pictureBrowse);

    @androidx.annotation.Nullable
    public PictureBrowseBean getPictureBrowse() {
        return pictureBrowse;
    }


    /**
     * Expects the root of item_picture_browse_750_layout; delegates with the default component.
     */
    public static ItemPictureBrowse750LayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPictureBrowse750LayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemPictureBrowse750LayoutBinding)bind(bindingComponent, view, R.layout.item_picture_browse_750_layout);
    }


    /**
     * Detached inflation: there is no parent, so layout_* attributes on the root take no effect
     * until it joins a container.
     */
    @androidx.annotation.NonNull
    public static ItemPictureBrowse750LayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For rows, give the list as parent with attachToParent false; true adds the root to parent
     * right away.
     */
    @androidx.annotation.NonNull
    public static ItemPictureBrowse750LayoutBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated but still the target of inflateLayoutWithParent; the cast assumes the layout id
     * produces this binding type.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemPictureBrowse750LayoutBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemPictureBrowse750LayoutBinding)inflateInternal(inflater, R.layout.item_picture_browse_750_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemPictureBrowse750LayoutBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemPictureBrowse750LayoutBinding)inflateInternal(layoutInflater, R.layout.item_picture_browse_750_layout, null, false, bindingComponent);
    }
}
