/*
 * Gives typed view access to the good stuff article item layout: a cover image, three smaller
 * rounded images, content and bottom containers, title, author, time and comment text views, and a
 * bindable GoodStuffArticleBean. The views are fixed at construction, and the bean is supplied
 * afterwards through setGoodStuffBean and read through getGoodStuffBean. Every bind and inflate
 * overload reduces to one of two ViewDataBinding calls with
 * R.layout.item_new_good_stuff_article_layout. The short overloads substitute the default binding
 * component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * 新好物实体item
 */
public abstract class ItemNewGoodStuffArticleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Bindable bean store, protected so the setter's implementation can assign it. It is null
     * until then.
     */
    @Bindable
    protected GoodStuffArticleBean goodStuffBean;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * The first, second and third images share one type, so only the constructor's argument order
     * tells them apart.
     */
    @NonNull
    public final RoundAngleImageView imageFirst;

    @NonNull
    public final RoundAngleImageView imageSecond;

    @NonNull
    public final RoundAngleImageView imageThird;

    @NonNull
    public final TextView authorView;

    @NonNull
    public final TextView commentView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    /**
     * Ten views arrive in a fixed order: cover, content, first image, second image, third image,
     * bottom, title, author, time, comment. Several share a type (four RoundAngleImageViews and
     * four TextViews), so a reordering still compiles but binds the wrong view to a field.
     */
    protected ItemNewGoodStuffArticleLayoutBinding(Object obj, View view, int i, RoundAngleImageView coverImage, LinearLayout contentLayout, RoundAngleImageView imageFirst, RoundAngleImageView imageSecond, RoundAngleImageView imageThird, RelativeLayout bottomLayout, TextView titleView, TextView authorView, TextView timeView, TextView commentView) {
        super(obj, view, i);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.authorView = authorView;
        this.timeView = timeView;
        this.commentView = commentView;
    }

    public static ItemNewGoodStuffArticleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewGoodStuffArticleLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // Casts the binding for a view that was already inflated from this layout.
        return (ItemNewGoodStuffArticleLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_new_good_stuff_article_layout);
    }

    @NonNull
    public static ItemNewGoodStuffArticleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewGoodStuffArticleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Default-component form. With attachToParent false, the parent only supplies layout
        // parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewGoodStuffArticleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemNewGoodStuffArticleLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_new_good_stuff_article_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ItemNewGoodStuffArticleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Standalone inflate with no parent, leaving attachment to the caller.
        return (ItemNewGoodStuffArticleLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_new_good_stuff_article_layout, null, false, obj);
    }

    @Nullable
    public GoodStuffArticleBean getGoodStuffBean() {
        return this.goodStuffBean;
    }

    /**
     * This setter is abstract, so the subclass stores the bean and decides how it affects the
     * views.
     */
    public abstract void setGoodStuffBean(@Nullable GoodStuffArticleBean goodStuffArticleBean);
}
