/*
 * Connects the live-article item layout to a bindable LiveArticleBean and to six views. Those
 * views are a FrameLayout root, a RelativeLayout content area and four text views for title, time,
 * source and count. getLiveArticle returns the current bean, and the abstract setLiveArticle is
 * the only way to assign it. Every factory passes the same layout id to ViewDataBinding. The
 * component-free overloads add DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.LiveArticleBean;

public abstract class NewLiveArticleItemBinding extends ViewDataBinding {

    /**
     * Null until setLiveArticle is called.
     */
    @Bindable
    protected LiveArticleBean liveArticle;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are assigned by position. The four TextView parameters share one type, so a
     * swapped pair still compiles and puts, for example, the source text into timeText.
     */
    protected NewLiveArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, RelativeLayout contentLayout, TextView titleText, TextView timeText, TextView sourceText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.sourceText = sourceText;
        this.countText = countText;
    }

    @Nullable
    public LiveArticleBean getLiveArticle() {
        return liveArticle;
    }

    public abstract void setLiveArticle(@Nullable LiveArticleBean liveArticle);

    @Deprecated
    @NonNull
    public static NewLiveArticleItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent, no attachment, and no layout parameters taken from a
        // parent.
        return (NewLiveArticleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_live_article_layout, null, false, component);
    }

    @NonNull
    public static NewLiveArticleItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewLiveArticleItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Setting attachToParent true adds the inflated root to root. With false, root only shapes
        // the new view's layout parameters.
        return (NewLiveArticleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_live_article_layout, root, attachToParent, component);
    }

    @NonNull
    public static NewLiveArticleItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateViewAttached(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewLiveArticleItemBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from this live-article layout; any other view makes the
        // downcast fail.
        return (NewLiveArticleItemBinding)bind(component, view, R.layout.item_new_live_article_layout);
    }

    public static NewLiveArticleItemBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
