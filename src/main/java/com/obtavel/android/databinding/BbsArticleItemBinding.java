/*
 * Connects the article-item layout to six of its views and to one article bean. Inflating or
 * binding that layout returns an instance whose final fields point at those views. The bean sits
 * in a bindable field that getArticle reads and only the abstract setArticle writes. Every factory
 * method ends in ViewDataBinding with the same layout id. The overloads without a component pass
 * DataBindingUtil's default component.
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
import com.obtavel.android.renew.news.model.articlebean.BBSArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class BbsArticleItemBinding extends ViewDataBinding {

    /**
     * Null until setArticle runs, so getArticle returns null for an item that has been inflated
     * but not yet given an article.
     */
    @Bindable
    protected BBSArticleBean article;

    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Views are matched by argument position, not by name. leftLayout and rightLayout are both
     * RelativeLayout, so swapping them still compiles but puts each view in the wrong field.
     * _localFieldCount is handed unchanged to the superclass.
     */
    protected BbsArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RoundAngleImageView coverImage, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView iconImage, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.iconImage = iconImage;
        this.descText = descText;
    }

    @Nullable
    public BBSArticleBean getArticle() {
        return article;
    }

    public abstract void setArticle(@Nullable BBSArticleBean article);

    @Deprecated
    @NonNull
    public static BbsArticleItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false returns a detached root that takes no layout
        // parameters from any parent. The cast succeeds only because this layout id produces this
        // binding type.
        return (BbsArticleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bbs_article_750_layout, null, false, component);
    }

    @NonNull
    public static BbsArticleItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BbsArticleItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (BbsArticleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bbs_article_750_layout, root, attachToParent, component);
    }

    @NonNull
    public static BbsArticleItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateViewAttached(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BbsArticleItemBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of this same layout; any other view fails
        // here at runtime.
        return (BbsArticleItemBinding)bind(component, view, R.layout.item_bbs_article_750_layout);
    }

    public static BbsArticleItemBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
