/*
 * Declares the abstract binding for the album product item layout. It holds the layout's root view
 * and product image. It keeps the bound AlbumProductItem, which subclasses set through the
 * abstract setter. Its static factories inflate or bind R.layout.album_advance_share_product_item.
 * The non-deprecated factories pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind and cast the result to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.share.business.model.AlbumAdvanceShareModel;

public abstract class AlbumProductItemBinding extends ViewDataBinding {

    /**
     * Returned by getAlbumProductItem; it stays null until a product item is set.
     */
    @Bindable
    protected AlbumAdvanceShareModel.AlbumProductItem albumProductItem;
    @NonNull
    public final View itemView;
    @NonNull
    public final ImageView productImage;

    protected AlbumProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View itemView
            , ImageView productImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.productImage = productImage;
    }

    @Nullable
    public AlbumAdvanceShareModel.AlbumProductItem getAlbumProductItem() {
        return albumProductItem;
    }

    public abstract void setAlbumProductItem(@Nullable AlbumAdvanceShareModel.AlbumProductItem albumProductItem);

    @NonNull
    public static AlbumProductItemBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any container.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumProductItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlbumProductItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlbumProductItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ((AlbumProductItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.album_advance_share_product_item
                , root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static AlbumProductItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ((AlbumProductItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.album_advance_share_product_item
                , null, false, component));
    }

    @Deprecated
    public static AlbumProductItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. Because the result is cast to this type, the view
        // must come from album_advance_share_product_item.
        return ((AlbumProductItemBinding) ViewDataBinding.bind(component, view, R.layout.album_advance_share_product_item));

    }

}
