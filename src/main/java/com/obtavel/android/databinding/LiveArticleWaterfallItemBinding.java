/*
 * Connects the waterfall article-item layout to a bindable ArticleBean and to eight views. Those
 * views are a cover image, an icon, two RelativeLayouts and four text views for title, author,
 * time and count. getArticle returns the bean, and only the abstract setArticle can replace it.
 * All factory methods go through ViewDataBinding using one layout id. The overloads without a
 * component supply DataBindingUtil's default component.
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
import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class LiveArticleWaterfallItemBinding extends ViewDataBinding {

    /**
     * Null until setArticle runs, so a freshly inflated item reports no article.
     */
    @Bindable
    protected ArticleBean article;

    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView authorText;

    /**
     * Wiring is positional. titleText, authorText, timeText and countText are all TextView, and
     * leftLayout and rightLayout are both RelativeLayout. Any reordering of those arguments
     * compiles but shows text in the wrong view.
     */
    protected LiveArticleWaterfallItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RoundAngleImageView coverImage, TextView authorText, RelativeLayout leftLayout, RelativeLayout rightLayout, TextView timeText, ImageView iconImage, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.countText = countText;
    }

    @Nullable
    public ArticleBean getArticle() {
        return article;
    }

    public abstract void setArticle(@Nullable ArticleBean article);

    @Deprecated
    @NonNull
    public static LiveArticleWaterfallItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a root with no parent, so it gets no layout parameters until it is added to a
        // container.
        return (LiveArticleWaterfallItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_content_live_article_waterfall_layout, null, false, component);
    }

    @NonNull
    public static LiveArticleWaterfallItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveArticleWaterfallItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // When root is given with attachToParent false, root only sets layout parameters. With
        // true, the new view is also added to root.
        return (LiveArticleWaterfallItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_content_live_article_waterfall_layout, root, attachToParent, component);
    }

    @NonNull
    public static LiveArticleWaterfallItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateViewAttached(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveArticleWaterfallItemBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // view has to be the root of this waterfall layout, or the cast to this binding type fails
        // at runtime.
        return (LiveArticleWaterfallItemBinding)bind(component, view, R.layout.item_content_live_article_waterfall_layout);
    }

    public static LiveArticleWaterfallItemBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
