/*
 * Binds the news_topic_list_banner layout and exposes its ConstraintLayout, a placeholder image, a
 * ViewPager and a PagerIndicator as final fields, set once by the protected constructor. No
 * bindable variable is declared, so the binding only hands out view references, and nothing here
 * links the pager to the indicator. The static factories either inflate the layout, with or
 * without a parent, or attach to an existing view. All of them resolve to ViewDataBinding with the
 * same layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.widget.PagerIndicator;

public abstract class NewsTopicListBannerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView placeholderImage;

    @NonNull
    public final PagerIndicator pagerIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The fields are final, so the view references passed here stay fixed for the lifetime of the
     * binding.
     */
    protected NewsTopicListBannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, ImageView placeholderImage,
            PagerIndicator pagerIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.placeholderImage = placeholderImage;
        this.pagerIndicator = pagerIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static NewsTopicListBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsTopicListBannerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast holds because the library builds the binding registered for this layout id. A
        // different id here would yield another binding class and a ClassCastException.
        return (NewsTopicListBannerBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.news_topic_list_banner, null, false, component);
    }

    @NonNull
    public static NewsTopicListBannerBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsTopicListBannerBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (NewsTopicListBannerBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.news_topic_list_banner, root, attachToRoot,
                        component);
    }

    public static NewsTopicListBannerBinding bind(@NonNull View view) {
        // Falls back to the default component set on DataBindingUtil, which may be null.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsTopicListBannerBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (NewsTopicListBannerBinding) bind(component, view, R.layout.news_topic_list_banner);
    }
}
