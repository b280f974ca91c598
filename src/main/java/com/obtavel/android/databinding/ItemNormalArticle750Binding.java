/*
 * Binds one article row: a title, cover image, source, time, tag icon and two side containers,
 * plus a NormalArticleBean that the layout's expressions read. Callers get an instance from
 * inflate, which builds the tree from item_normal_article_750_layout, or from bind, which wraps a
 * tree already inflated from that layout. setArticle is abstract, so the subclass these factories
 * return stores the bean and refreshes the views, and getArticle reads the stored field back.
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
import com.obtavel.android.renew.news.model.articlebean.NormalArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemNormalArticle750Binding extends ViewDataBinding {
    @Bindable
    protected NormalArticleBean article;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RoundAngleImageView coverImage;
    @NonNull
    public final TextView sourceView;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final ImageView tagIcon;
    @NonNull
    public final TextView timeView;
    
    /**
     * _localFieldCount goes unchanged to ViewDataBinding. Each view is assigned once to a final
     * field, so the references hold for the binding's whole life.
     */
    protected ItemNormalArticle750Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RoundAngleImageView coverImage, TextView sourceView, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView tagIcon, TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.sourceView = sourceView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.tagIcon = tagIcon;
        this.timeView = timeView;
    }
    
    public abstract void setArticle(@Nullable NormalArticleBean article);
    
    @Nullable
    public NormalArticleBean getArticle() {
        return article;
    }
    
    /**
     * Passes the default component, the one DataBindingUtil.setDefaultComponent last installed.
     * root only supplies layout parameters unless attachToRoot is true.
     */
    @NonNull
    public static ItemNormalArticle750Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static ItemNormalArticle750Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNormalArticle750Binding>inflateInternal(inflater, R.layout.item_normal_article_750_layout, root, attachToRoot, component);
    }
    
    /**
     * Inflates with no parent and false, so the row is not attached anywhere.
     */
    @NonNull
    public static ItemNormalArticle750Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static ItemNormalArticle750Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNormalArticle750Binding>inflateInternal(inflater, R.layout.item_normal_article_750_layout, null, false, component);
    }
    
    /**
     * view must be the root of a tree inflated from item_normal_article_750_layout. The result is
     * cast to this type.
     */
    public static ItemNormalArticle750Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    public static ItemNormalArticle750Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNormalArticle750Binding)bind(component, view, R.layout.item_normal_article_750_layout);
    }
}
