/*
 * Binds the picture article item layout: title, source and count text views, a rounded cover
 * image, a play icon, content and bottom RelativeLayouts, and one bindable PictureArticleBean.
 * Instances come from bind, for a view tree built from R.layout.item_picture_article_750_layout,
 * or from inflate, which builds that tree; both routes go through ViewDataBinding. The bean is
 * assigned through setPictureBean and read back unchanged by getPictureBean.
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
import com.obtavel.android.renew.news.model.articlebean.PictureArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * 图片
 */
public abstract class ItemPictureArticle750LayoutBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView countView;

    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Protected backing field for the bindable bean. It is null until the setter's implementation
     * stores one.
     */
    @Bindable
    protected PictureArticleBean pictureBean;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView sourceView;

    @NonNull
    public final TextView titleView;

    /**
     * The argument order is title, cover, source, content, bottom, play icon, count, which differs
     * from the field order. Title, source and count are all TextViews, and content and bottom are
     * both RelativeLayouts, so mixing them up still compiles but binds the wrong views.
     */
    protected ItemPictureArticle750LayoutBinding(Object obj, View view, int i, TextView titleView, RoundAngleImageView coverImage, TextView sourceView, RelativeLayout contentLayout, RelativeLayout bottomLayout, ImageView playIcon, TextView countView) {
        super(obj, view, i);
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.sourceView = sourceView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.playIcon = playIcon;
        this.countView = countView;
    }

    public static ItemPictureArticle750LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPictureArticle750LayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // Requires the view to already hold this layout. The result is cast to this class.
        return (ItemPictureArticle750LayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_picture_article_750_layout);
    }

    @NonNull
    public static ItemPictureArticle750LayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPictureArticle750LayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Forwards with the default component, which may be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPictureArticle750LayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemPictureArticle750LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_picture_article_750_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ItemPictureArticle750LayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attachment, so the root's layout parameters are not resolved against
        // any container.
        return (ItemPictureArticle750LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_picture_article_750_layout, null, false, obj);
    }

    @Nullable
    public PictureArticleBean getPictureBean() {
        return this.pictureBean;
    }

    /**
     * This setter is abstract, so storing the bean and updating the views happen in the subclass.
     */
    public abstract void setPictureBean(@Nullable PictureArticleBean pictureArticleBean);
}
