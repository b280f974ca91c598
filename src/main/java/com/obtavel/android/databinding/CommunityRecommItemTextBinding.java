/*
 * Ties the community_recomm_item_text layout to typed references for its views and to one bindable
 * CommunityBean.ListBean item. The static bindView and inflateView overloads funnel into
 * ViewDataBinding.bind or inflateInternal with that layout id, filling in DataBindingUtil's
 * default component when the caller gives none. The views are fixed at construction. The item is
 * pushed in later through the abstract setItem, which a concrete subclass must implement, and
 * getItem only reads the protected field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class CommunityRecommItemTextBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final RoundImageView coverImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RoundRelativeLayout cardLayout;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final RoundAngleImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LottieAnimationView loadingAnimationView;

    @Bindable
    protected CommunityBean.ListBean item;

    /**
     * Takes the views in the same order as the fields and stores them unchanged; bindingComponent,
     * root and localFieldCount go straight to ViewDataBinding.
     */
    protected CommunityRecommItemTextBinding(Object bindingComponent, View root, int localFieldCount,
              LottieAnimationView animationView, RoundTextView actionButton, RoundImageView coverImage,
              LinearLayout contentLayout, RoundRelativeLayout cardLayout, RelativeLayout leftLayout,
              RelativeLayout rightLayout, RoundAngleImageView avatarImage, TextView titleText,
              TextView timeText, TextView authorText, TextView commentText, TextView likeText,
              TextView shareText, TextView tagText, TextView countText, TextView statusText,
              LottieAnimationView loadingAnimationView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.cardLayout = cardLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.authorText = authorText;
        this.commentText = commentText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.tagText = tagText;
        this.countText = countText;
        this.statusText = statusText;
        this.loadingAnimationView = loadingAnimationView;
    }

    public abstract void setItem(@Nullable CommunityBean.ListBean item);

    /**
     * Shorthand that binds an already inflated view using DataBindingUtil.getDefaultComponent(),
     * which is null when no default component has been set.
     */
    public static CommunityRecommItemTextBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityRecommItemTextBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityRecommItemTextBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityRecommItemTextBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.community_recomm_item_text, parent, attachToParent, component);
    }

    @Deprecated
    public static CommunityRecommItemTextBinding bindView(@NonNull View view, @Nullable Object component) {
        return (CommunityRecommItemTextBinding) ViewDataBinding.bind(component, view, R.layout.community_recomm_item_text);
    }

    @Deprecated
    @NonNull
    public static CommunityRecommItemTextBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommunityRecommItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.community_recomm_item_text, (ViewGroup) null, false, component);
    }

    @Nullable
    public CommunityBean.ListBean getItem() {
        return this.item;
    }
}
