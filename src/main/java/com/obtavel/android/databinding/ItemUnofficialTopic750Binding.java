/*
 * Holds the views of one topic row (cover image, content container, title and author) and the
 * UnofficialTopicArticleBean that its layout expressions read. Instances come from inflate, which
 * builds the tree from item_unofficical_topic_750_layout, or from bind, which attaches to such a
 * tree already built. setTopicArticle is abstract, so the concrete subclass these factories return
 * stores the bean and refreshes the views, and getTopicArticle only returns what was stored.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.UnofficialTopicArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemUnofficialTopic750Binding extends ViewDataBinding {
    @Bindable
    protected UnofficialTopicArticleBean topicArticle;
    @NonNull
    public final RoundAngleImageView coverImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView authorView;
    
    /**
     * Assigns each view once. The fields are final, so a different view tree needs a new binding.
     */
    protected ItemUnofficialTopic750Binding(Object _bindingComponent, View _root, int _localFieldCount, RoundAngleImageView coverImage, RelativeLayout contentLayout, TextView titleView, TextView authorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.authorView = authorView;
    }
    
    public abstract void setTopicArticle(@Nullable UnofficialTopicArticleBean topicArticle);
    
    @Nullable
    public UnofficialTopicArticleBean getTopicArticle() {
        return topicArticle;
    }
    
    @NonNull
    public static ItemUnofficialTopic750Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one. The
        // deprecated overload below does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static ItemUnofficialTopic750Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUnofficialTopic750Binding>inflateInternal(inflater, R.layout.item_unofficical_topic_750_layout, root, attachToRoot, component);
    }
    
    @NonNull
    public static ItemUnofficialTopic750Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static ItemUnofficialTopic750Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater has nothing to build layout parameters from, so the
        // layout_ attributes on the root element are ignored.
        return ViewDataBinding.<ItemUnofficialTopic750Binding>inflateInternal(inflater, R.layout.item_unofficical_topic_750_layout, null, false, component);
    }
    
    public static ItemUnofficialTopic750Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    public static ItemUnofficialTopic750Binding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so view must be the root of the topic layout.
        return (ItemUnofficialTopic750Binding)bind(component, view, R.layout.item_unofficical_topic_750_layout);
    }
}
