/*
 * Exposes a single-video article item's title, rounded cover, count text, two side layouts, play
 * icon and duration text, and holds a bindable SingleVideoArticleBean. The constructor records the
 * views it is given, the abstract setter leaves applying the bean to a subclass, and the getter
 * hands back the protected field. Static factories either bind an existing root or inflate
 * item_single_video_article_750_layout, casting ViewDataBinding's result to this type. The short
 * overloads add DataBindingUtil's default component and call the deprecated ones.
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
import com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Has the same view set and field order as ItemPictureBrowse750LayoutBinding but a different model
 * type and layout id, so the two are not interchangeable.
 */
public abstract class ItemSingleVideoArticle750LayoutBinding extends ViewDataBinding {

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
     * Null until assigned; getSingleVideoArticle reads it with no fallback.
     */
    @androidx.databinding.Bindable
    protected SingleVideoArticleBean singleVideoArticle;


    /**
     * Positional parameters with repeated types (three TextViews, two RelativeLayouts) mean
     * swapped arguments still compile and bind the wrong views.
     */
    protected ItemSingleVideoArticle750LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     TextView titleText, RoundAngleImageView coverImage, TextView countText, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView playIcon, TextView durationText) {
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
     * The subclass supplies the body; null is a permitted argument.
     */
    public abstract void setSingleVideoArticle(@androidx.annotation.Nullable SingleVideoArticleBean singleVideoArticle);

    @androidx.annotation.Nullable
    public SingleVideoArticleBean getSingleVideoArticle() {
        return singleVideoArticle;
    }


    public static ItemSingleVideoArticle750LayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSingleVideoArticle750LayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemSingleVideoArticle750LayoutBinding)bind(bindingComponent, view, R.layout.item_single_video_article_750_layout);
    }


    /**
     * Ends in inflateInternal with parent null and attachToParent false, so the root is returned
     * unattached and without parent LayoutParams.
     */
    @androidx.annotation.NonNull
    public static ItemSingleVideoArticle750LayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent supplies its LayoutParams; attachToParent decides whether the root is also
     * added to it now.
     */
    @androidx.annotation.NonNull
    public static ItemSingleVideoArticle750LayoutBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemSingleVideoArticle750LayoutBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemSingleVideoArticle750LayoutBinding)inflateInternal(inflater, R.layout.item_single_video_article_750_layout, parent, attachToParent, bindingComponent);
    }

    /**
     * Target of inflateLayout; the cast relies on item_single_video_article_750_layout producing
     * this binding type.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemSingleVideoArticle750LayoutBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemSingleVideoArticle750LayoutBinding)inflateInternal(layoutInflater, R.layout.item_single_video_article_750_layout, null, false, bindingComponent);
    }
}
