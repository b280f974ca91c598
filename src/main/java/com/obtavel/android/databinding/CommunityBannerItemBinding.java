/*
 * Holds typed references to the views of community_banner_item plus one bindable variable, a
 * CommunityBean.HotCommunityBean. Callers get an instance through inflate or bind, each routed to
 * ViewDataBinding with R.layout.community_banner_item and, when no component is given,
 * DataBindingUtil.getDefaultComponent(). Data enters through the abstract setCommunityBean and is
 * read back by getCommunityBean from the protected mCommunityBean field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class CommunityBannerItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final RoundAngleImageView topImage;

    @NonNull
    public final RoundAngleImageView bottomImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundTextView tagView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RoundTextView actionView;

    @Bindable
    protected CommunityBean.HotCommunityBean mCommunityBean;

    protected CommunityBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView coverImage, ImageView avatarImage, FrameLayout bannerContainer,
                                         RoundAngleImageView topImage, RoundAngleImageView bottomImage, TextView titleText,
                                         RoundTextView tagView, TextView subtitleText, RoundTextView actionView) {
        // Runs first, passing the root view and observable field count to ViewDataBinding before
        // the nine view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.bannerContainer = bannerContainer;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.titleText = titleText;
        this.tagView = tagView;
        this.subtitleText = subtitleText;
        this.actionView = actionView;
    }

    public abstract void setCommunityBean(@Nullable CommunityBean.HotCommunityBean communityBean);

    @Nullable
    public CommunityBean.HotCommunityBean getCommunityBean() {
        // Returns the field directly, with no copy, so it is null before any bean has been stored.
        return mCommunityBean;
    }

    @NonNull
    public static CommunityBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // Inflates community_banner_item and returns its binding; with attachToRoot true the new
        // tree is also added to root.
        return ViewDataBinding.<CommunityBannerItemBinding>inflateInternal(inflater, R.layout.community_banner_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommunityBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and no attaching: the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<CommunityBannerItemBinding>inflateInternal(inflater, R.layout.community_banner_item, null, false, component);
    }

    public static CommunityBannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from community_banner_item.
        return (CommunityBannerItemBinding) ViewDataBinding.bind(component, view, R.layout.community_banner_item);
    }
}
