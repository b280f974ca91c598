/*
 * Binds item_topic_article_750_layout. It exposes title, source and time texts, a
 * RoundAngleImageView cover, a tag image and two RelativeLayouts as final fields, plus one
 * bindable TopicArticleBean variable. Callers inflate the layout or bind an existing view, then
 * call setTopicArticle, whose body lives in the concrete subclass. getTopicArticle returns the
 * stored bean, or null if none is set. The class name does not match the layout name, so the
 * layout id in the factories is what ties them together.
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
import com.obtavel.android.renew.news.model.articlebean.TopicArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class TopicArticleItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final TextView sourceView;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final TextView timeView;

    @Bindable
    protected TopicArticleBean topicArticle;

    /**
     * itemLayout and contentLayout are separate RelativeLayout fields, and each receives its own
     * view from the arguments.
     */
    protected TopicArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, RoundAngleImageView coverImage, TextView sourceView,
            RelativeLayout itemLayout, RelativeLayout contentLayout, ImageView tagImage,
            TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.sourceView = sourceView;
        this.itemLayout = itemLayout;
        this.contentLayout = contentLayout;
        this.tagImage = tagImage;
        this.timeView = timeView;
    }

    @NonNull
    public static TopicArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicArticleItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached and its layout
        // attributes are not yet applied.
        return (TopicArticleItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_topic_article_750_layout, null, false,
                        component);
    }

    @NonNull
    public static TopicArticleItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicArticleItemBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Uses the same layout id as the other factories. With a root supplied, layout parameters
        // are built for that parent, and attachToRoot true also adds the view.
        return (TopicArticleItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_topic_article_750_layout, root,
                        attachToRoot, component);
    }

    public static TopicArticleItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicArticleItemBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (TopicArticleItemBinding) bind(component, view,
                R.layout.item_topic_article_750_layout);
    }

    @Nullable
    public TopicArticleBean getTopicArticle() {
        return topicArticle;
    }

    /**
     * Abstract here, so the effect of a null bean on the views is defined by the concrete binding.
     */
    public abstract void setTopicArticle(@Nullable TopicArticleBean topicArticle);
}
