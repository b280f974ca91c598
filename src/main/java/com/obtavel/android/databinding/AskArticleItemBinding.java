/*
 * Connects the views of the item_ask_article_750_layout row to an AskArticleBean kept in a
 * bindable field. An instance comes from one of the static inflate overloads, which inflate that
 * layout, or from bind, which wraps a view already inflated from it. Every path ends in a
 * ViewDataBinding helper given the same layout id. After that, the subclass's setArticle supplies
 * the bean, and getArticle reads back the shared article field.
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
import com.obtavel.android.renew.news.model.articlebean.AskArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class AskArticleItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundAngleImageView image;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView timeText;

    /**
     * Protected so the implementing subclass can write it. The getter below returns it as that
     * code left it.
     */
    @Bindable
    protected AskArticleBean article;

    /**
     * Keeps the view references it is handed. _localFieldCount passes unchanged to
     * ViewDataBinding, which sizes its per-field observer storage from it.
     */
    protected AskArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RoundAngleImageView image, TextView summaryText, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView arrowIcon, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.image = image;
        this.summaryText = summaryText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.arrowIcon = arrowIcon;
        this.timeText = timeText;
    }

    /**
     * Abstract, so a concrete subclass decides how the bean reaches the views. A null argument is
     * allowed by the annotation.
     */
    public abstract void setArticle(@Nullable AskArticleBean article);

    @Nullable
    public AskArticleBean getArticle() {
        return article;
    }

    /**
     * Inflates with no parent and the default component, so the root's layout_ attributes are not
     * resolved against any parent.
     */
    @NonNull
    public static AskArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the future parent with attachToRoot false lets LayoutInflater build LayoutParams for
     * it without adding the view, the usual choice for list rows.
     */
    @NonNull
    public static AskArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AskArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding made for this layout id is an AskArticleItemBinding. A
        // mismatch would throw ClassCastException.
        return (AskArticleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ask_article_750_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AskArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as above, with root fixed to null and attachToRoot to false.
        return (AskArticleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ask_article_750_layout, null, false, component);
    }

    /**
     * The view should be the root of item_ask_article_750_layout. The component comes from
     * DataBindingUtil.getDefaultComponent and may be null.
     */
    public static AskArticleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AskArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // This call resolves to ViewDataBinding's protected static bind(Object, View, int), not
        // back to this method, because its argument types differ.
        return (AskArticleItemBinding) bind(component, view, R.layout.item_ask_article_750_layout);
    }
}
