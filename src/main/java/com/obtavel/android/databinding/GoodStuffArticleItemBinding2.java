/*
 * Connects the item_goodstuff_article_750_layout row to a GoodStuffArticleBean in one bindable
 * field. The row carries a Lottie animation view alongside the text, image and side layouts.
 * Instances come from the static inflate overloads or from bind on an existing root view. Every
 * path reaches ViewDataBinding with the same layout id. setArticle, left abstract for a subclass,
 * supplies the bean, and getArticle returns the stored field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class GoodStuffArticleItemBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundAngleImageView image;

    @NonNull
    public final TextView summaryText;

    /**
     * Exposed as a plain reference. Nothing in this class starts, stops or loads an animation on
     * it.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView timeText;

    /**
     * Protected so the implementing subclass can write it. getArticle returns it unchanged.
     */
    @Bindable
    protected GoodStuffArticleBean article;

    /**
     * Assigns eight final view references, so the row always points at the same views. The count
     * argument is handed straight to ViewDataBinding.
     */
    protected GoodStuffArticleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RoundAngleImageView image, TextView summaryText, LottieAnimationView animationView, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView arrowIcon, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.image = image;
        this.summaryText = summaryText;
        this.animationView = animationView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.arrowIcon = arrowIcon;
        this.timeText = timeText;
    }

    /**
     * A concrete subclass provides the body. Null is allowed, for example to clear a recycled row.
     */
    public abstract void setArticle(@Nullable GoodStuffArticleBean article);

    /**
     * Returns the protected field as the setter's implementation left it.
     */
    @Nullable
    public GoodStuffArticleBean getArticle() {
        return article;
    }

    /**
     * Uses the default component and inflates with root null and attachToRoot false, so the row
     * starts without a parent.
     */
    @NonNull
    public static GoodStuffArticleItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For adapter rows, pass the parent with attachToRoot false so the row's layout_ attributes
     * are resolved while attaching is left to the adapter.
     */
    @NonNull
    public static GoodStuffArticleItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoodStuffArticleItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding made for item_goodstuff_article_750_layout is
        // not a GoodStuffArticleItemBinding2.
        return (GoodStuffArticleItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_goodstuff_article_750_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GoodStuffArticleItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same call with root null and attachToRoot false.
        return (GoodStuffArticleItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_goodstuff_article_750_layout, null, false, component);
    }

    /**
     * Expects the root of item_goodstuff_article_750_layout and the default component, which may
     * be null.
     */
    public static GoodStuffArticleItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodStuffArticleItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The argument order selects ViewDataBinding's protected static bind(Object, View, int),
        // so this does not recurse.
        return (GoodStuffArticleItemBinding2) bind(component, view, R.layout.item_goodstuff_article_750_layout);
    }
}
