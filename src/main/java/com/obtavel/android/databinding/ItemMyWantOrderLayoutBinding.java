/*
 * Wraps the item_my_want_order_layout views: a cover image, four RoundFrameLayout frames and two
 * text views. It holds two separate bindable values, a WantOrderListViewModel and an
 * AlbumListBean. Each has its own abstract setter and its own plain getter, so they can be set in
 * either order and either can be left null. Instances come from the inflate and bind overloads,
 * which all route to ViewDataBinding with this layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.AlbumListBean;
import com.obtavel.android.favorites.WantOrderListViewModel;
import com.obtavel.android.widget.roundview.RoundFrameLayout;

public abstract class ItemMyWantOrderLayoutBinding extends ViewDataBinding {
    /**
     * Starts as null and is set only through setViewModel. It does not depend on album, so a
     * caller has to set both when both are needed.
     */
    @Bindable
    protected WantOrderListViewModel viewModel;
    @NonNull
    public final ImageView coverImage;
    /**
     * The second bindable value. It is declared between view fields but is not a view and is not
     * assigned in the constructor, so it stays null until setAlbum runs.
     */
    @Bindable
    protected AlbumListBean album;
    @NonNull
    public final RoundFrameLayout frameOne;
    @NonNull
    public final RoundFrameLayout frameTwo;
    @NonNull
    public final RoundFrameLayout frameThree;
    @NonNull
    public final RoundFrameLayout frameFour;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    /**
     * Only the view references are taken here; neither bindable value is a constructor argument.
     * The four frames share a type, so their order alone decides which field is which.
     */
    protected ItemMyWantOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, RoundFrameLayout frameOne,
            RoundFrameLayout frameTwo, RoundFrameLayout frameThree, RoundFrameLayout frameFour, TextView titleText,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * Implemented by the concrete subclass, which has to store into viewModel for getViewModel to
     * return it.
     */
    public abstract void setViewModel(@Nullable WantOrderListViewModel viewModel);

    @Nullable
    public WantOrderListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implemented by the concrete subclass, which has to store into album; replacing the album
     * leaves viewModel as it is.
     */
    public abstract void setAlbum(@Nullable AlbumListBean album);

    @Nullable
    public AlbumListBean getAlbum() {
        return album;
    }

    @NonNull
    public static ItemMyWantOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and ends in inflateInternal with no parent and
        // attachToRoot false.
        return ItemMyWantOrderLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyWantOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Fixes item_my_want_order_layout as the layout; the public three-argument overload lands
        // here too.
        return (ItemMyWantOrderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_want_order_layout, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMyWantOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMyWantOrderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_want_order_layout, null, false, component);
    }

    @NonNull
    public static ItemMyWantOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through, so a list parent can size the item's root view.
        return ItemMyWantOrderLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyWantOrderLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemMyWantOrderLayoutBinding) bind(_bindingComponent, view, R.layout.item_my_want_order_layout);
    }

    public static ItemMyWantOrderLayoutBinding bind(@NonNull View view) {
        // Wraps an existing root view rather than inflating a new one. That view must come from
        // item_my_want_order_layout for the cast to hold.
        return ItemMyWantOrderLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
