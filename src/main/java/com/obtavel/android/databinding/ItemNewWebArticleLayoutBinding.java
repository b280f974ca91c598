/*
 * Binds the item_new_web_article_layout views to a single WebArticleBean. The views are a
 * RoundAngleImageView cover, a RelativeLayout root and two text views. An inflate overload builds
 * the layout, while bind adopts a view already built from it, and both paths reach ViewDataBinding
 * with this layout id. setArticle, which the concrete subclass implements, stores the bean, and
 * getArticle returns it.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.WebArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemNewWebArticleLayoutBinding extends ViewDataBinding {
    /**
     * Starts as null and keeps the last bean stored by setArticle.
     */
    @Bindable
    protected WebArticleBean article;
    @NonNull
    public final RoundAngleImageView coverImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sourceText;

    /**
     * The cover is typed as RoundAngleImageView, not ImageView, so callers can use its own members
     * directly. The last two parameters are both TextView, and their order decides titleText
     * against sourceText.
     */
    protected ItemNewWebArticleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundAngleImageView coverImage, RelativeLayout rootLayout,
            TextView titleText, TextView sourceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.sourceText = sourceText;
    }

    public abstract void setArticle(@Nullable WebArticleBean article);

    @Nullable
    public WebArticleBean getArticle() {
        return article;
    }

    @NonNull
    public static ItemNewWebArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component, so the result has no
        // parent.
        return ItemNewWebArticleLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewWebArticleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The public parent-aware overload ends here with this layout id; the result of
        // inflateInternal is cast to this type.
        return (ItemNewWebArticleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_web_article_layout, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemNewWebArticleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, which is the path the one-argument inflate
        // takes.
        return (ItemNewWebArticleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_web_article_layout, null, false, component);
    }

    @NonNull
    public static ItemNewWebArticleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when a parent is known, so the root RelativeLayout gets layout parameters
        // from it.
        return ItemNewWebArticleLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewWebArticleLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemNewWebArticleLayoutBinding) bind(_bindingComponent, view, R.layout.item_new_web_article_layout);
    }

    public static ItemNewWebArticleLayoutBinding bind(@NonNull View view) {
        // Fills in the default component; the view passed in must already be the root of
        // item_new_web_article_layout.
        return ItemNewWebArticleLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
