/*
 * Gives typed access to the personal article list item layout: title, source, time and image
 * views, a tag container, and one bindable article model. Callers get an instance through bind,
 * for an existing view, or through inflate, for a new one, and then pass an ArticleDataModel to
 * setArticleData. getArticleData returns the articleData field, which is null until something
 * assigns it. Every factory overload resolves to ViewDataBinding with
 * R.layout.fragment_personal_article_item.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.modle.ArticleDataModel;

/**
 * 文章列表item
 */
public abstract class FragmentPersonalArticleItemBinding extends ViewDataBinding {

    /**
     * Backing store for the bindable variable. It is protected so the subclass that implements
     * setArticleData can assign it, and getArticleData reads it.
     */
    @Bindable
    protected ArticleDataModel articleData;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView sourceView;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;

    /**
     * The parameter order (title, source, image, tag layout, time) differs from the field
     * declaration order. Title, source and time are all TextViews, so passing them in the wrong
     * order still compiles but binds the wrong view.
     */
    protected FragmentPersonalArticleItemBinding(Object obj, View view, int i, TextView titleView, TextView sourceView, ImageView imageView, LinearLayout tagLayout, TextView timeView) {
        super(obj, view, i);
        this.titleView = titleView;
        this.sourceView = sourceView;
        this.imageView = imageView;
        this.tagLayout = tagLayout;
        this.timeView = timeView;
    }

    public static FragmentPersonalArticleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalArticleItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Casts the binding that ViewDataBinding.bind returns for the existing view.
        return (FragmentPersonalArticleItemBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_personal_article_item);
    }

    @NonNull
    public static FragmentPersonalArticleItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalArticleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPersonalArticleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (FragmentPersonalArticleItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_personal_article_item, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentPersonalArticleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentPersonalArticleItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_personal_article_item, null, false, obj);
    }

    @Nullable
    public ArticleDataModel getArticleData() {
        return this.articleData;
    }

    /**
     * This setter is abstract, so storing the model and any view updates happen in the subclass.
     * Null is allowed.
     */
    public abstract void setArticleData(@Nullable ArticleDataModel articleDataModel);
}
