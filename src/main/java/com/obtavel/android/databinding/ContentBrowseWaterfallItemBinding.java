/*
 * Connects the views of the item_content_browse_waterfall_layout row to an ArticleBean held in one
 * bindable field. Callers either inflate that layout through the static inflate overloads or wrap
 * an existing root view with bind. Both routes reach ViewDataBinding with the same layout id and
 * cast the result to this type. setArticle, implemented by a concrete subclass, supplies the bean,
 * and getArticle reads the field back.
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

public abstract class ContentBrowseWaterfallItemBinding extends ViewDataBinding {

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
     * Protected so the implementing subclass can store the bean. getArticle only returns it and
     * never builds one.
     */
    @Bindable
    protected ArticleBean article;

    /**
     * The seven view references are assigned once and are final, so a binding instance always
     * points at the same views. The count argument goes straight to ViewDataBinding.
     */
    protected ContentBrowseWaterfallItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RoundAngleImageView image, TextView summaryText, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView arrowIcon, TextView timeText) {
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
     * A concrete subclass supplies the body. The annotation allows null, for example to clear a
     * recycled row.
     */
    public abstract void setArticle(@Nullable ArticleBean article);

    /**
     * Returns the protected field as the setter's implementation left it, or null if it holds
     * nothing.
     */
    @Nullable
    public ArticleBean getArticle() {
        return article;
    }

    /**
     * Delegates with the default component. The two-argument overload then inflates with a null
     * root and attachToRoot false, so the view starts detached.
     */
    @NonNull
    public static ContentBrowseWaterfallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Give the parent here with attachToRoot false when an adapter will attach the row later.
     * LayoutInflater can then create matching LayoutParams.
     */
    @NonNull
    public static ContentBrowseWaterfallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentBrowseWaterfallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads converge on ViewDataBinding.inflateInternal with
        // item_content_browse_waterfall_layout. The cast fails if the binding made for that layout
        // is of another type.
        return (ContentBrowseWaterfallItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_content_browse_waterfall_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContentBrowseWaterfallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same call with root null and attachToRoot false.
        return (ContentBrowseWaterfallItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_content_browse_waterfall_layout, null, false, component);
    }

    /**
     * Expects a view inflated from item_content_browse_waterfall_layout and uses the default
     * component, which can be null.
     */
    public static ContentBrowseWaterfallItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentBrowseWaterfallItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Because of the argument types, this reaches ViewDataBinding's static bind(Object, View,
        // int) rather than recursing into this class.
        return (ContentBrowseWaterfallItemBinding) bind(component, view, R.layout.item_content_browse_waterfall_layout);
    }
}
