/*
 * Binds an item_new_picture_article_layout row: four RoundAngleImageView slots, a LinearLayout, a
 * RelativeLayout container, and title, source, time and comment texts, plus a PictureBrowseBean
 * variable. The variable is named pictureBean rather than bean, so its accessors are
 * getPictureBean and setPictureBean and its BR id follows that name. Every factory resolves
 * R.layout.item_new_picture_article_layout and casts ViewDataBinding's result to this type, and
 * the overloads without a component supply DataBindingUtil.getDefaultComponent().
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
import com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemNewPictureArticleLayoutBinding extends ViewDataBinding {

    /**
     * Bindable; unlike the other item bindings here, the variable is named pictureBean, so code
     * that binds it calls setPictureBean.
     */
    @Bindable
    protected PictureBrowseBean pictureBean;

    @NonNull
    public final RoundAngleImageView firstImage;

    @NonNull
    public final LinearLayout imagesLayout;

    @NonNull
    public final RoundAngleImageView secondImage;

    @NonNull
    public final RoundAngleImageView thirdImage;

    @NonNull
    public final RoundAngleImageView fourthImage;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView commentText;

    /**
     * Ten views come in a fixed positional order, with imagesLayout between firstImage and
     * secondImage; the four images share one type, so swapping two of them compiles but puts each
     * in the wrong field.
     */
    protected ItemNewPictureArticleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundAngleImageView firstImage, LinearLayout imagesLayout, RoundAngleImageView secondImage, RoundAngleImageView thirdImage, RoundAngleImageView fourthImage, RelativeLayout container, TextView titleText, TextView sourceText, TextView timeText, TextView commentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.imagesLayout = imagesLayout;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.container = container;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.commentText = commentText;
    }

    @Nullable
    public PictureBrowseBean getPictureBean() {
        // Returns the stored bean, or null before any is set.
        return pictureBean;
    }

    public abstract void setPictureBean(@Nullable PictureBrowseBean pictureBean);

    public static ItemNewPictureArticleLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewPictureArticleLayoutBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The given view must be the root of an inflated item_new_picture_article_layout for the
        // cast to succeed.
        return (ItemNewPictureArticleLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_new_picture_article_layout);
    }

    @NonNull
    public static ItemNewPictureArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewPictureArticleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the default component is filled in; the caller's parent and attach choice stay as
        // given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewPictureArticleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false and a non-null root, root supplies layout parameters only and
        // the caller adds the view.
        return (ItemNewPictureArticleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_picture_article_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemNewPictureArticleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach: the returned row view stands alone without resolved layout_
        // attributes.
        return (ItemNewPictureArticleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_picture_article_layout, null, false, bindingComponent);
    }
}
