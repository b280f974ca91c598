/*
 * Binds one card of the community recommendation list, the community_recomm_item_multi layout. It
 * exposes the avatar, three cover images, text rows, the follow and action buttons and two Lottie
 * animations as typed fields. Besides the views it holds one bindable variable, a
 * CommunityBean.ListBean item. setItem is abstract, so the concrete binding stores that value and
 * pushes it into the views, while getItem only reads the stored field back. Instances come from
 * the static inflate overloads, which call ViewDataBinding.inflateInternal with this layout id, or
 * from bind, which wraps an existing view of the same layout.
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

public abstract class CommunityRecommItemMultiBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final RoundAngleImageView coverImageOne;

    @NonNull
    public final RoundAngleImageView coverImageTwo;

    @NonNull
    public final RoundAngleImageView coverImageThree;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final RoundRelativeLayout cardLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RoundTextView followButton;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView viewText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final LottieAnimationView likeAnimation;

    @Bindable
    protected CommunityBean.ListBean mItem;

    /**
     * The views arrive in the same order as the fields are declared, from loadingAnimation through
     * likeAnimation, and each is stored unchanged in its final field.
     */
    protected CommunityRecommItemMultiBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LottieAnimationView loadingAnimation, RoundTextView actionButton,
            RoundImageView avatarImage, RoundAngleImageView coverImageOne,
            RoundAngleImageView coverImageTwo, RoundAngleImageView coverImageThree,
            LinearLayout tagLayout, RoundRelativeLayout cardLayout, RelativeLayout topLayout,
            RelativeLayout bottomLayout, TextView titleText, TextView contentText, TextView nameText,
            TextView timeText, TextView countText, RoundTextView followButton,
            TextView commentText, TextView likeText, TextView shareText, TextView viewText,
            TextView tagText, LottieAnimationView likeAnimation) {
        // The local field count passed on here sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.coverImageOne = coverImageOne;
        this.coverImageTwo = coverImageTwo;
        this.coverImageThree = coverImageThree;
        this.tagLayout = tagLayout;
        this.cardLayout = cardLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.followButton = followButton;
        this.commentText = commentText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.viewText = viewText;
        this.tagText = tagText;
        this.likeAnimation = likeAnimation;
    }

    /**
     * The concrete binding writes the item and refreshes the card; null is accepted, so the views
     * must handle a card with no data.
     */
    public abstract void setItem(@Nullable CommunityBean.ListBean item);

    /**
     * Returns only the last value stored in mItem and reads nothing back from the views.
     */
    @Nullable
    public CommunityBean.ListBean getItem() {
        return mItem;
    }

    /**
     * Passing a parent with attachToRoot false gives the card layout parameters from that parent
     * without adding it. This suits a list row that a RecyclerView attaches itself.
     */
    @NonNull
    public static CommunityRecommItemMultiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the card's root gets no container layout parameters until the
     * caller adds it somewhere.
     */
    @NonNull
    public static CommunityRecommItemMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflate(inflater), but with a caller-supplied component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static CommunityRecommItemMultiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<CommunityRecommItemMultiBinding>inflateInternal(inflater, R.layout.community_recomm_item_multi, null, false, _bindingComponent);
    }

    /**
     * All inflate overloads end here; inflateInternal inflates community_recomm_item_multi and
     * returns its binding, cast to this type.
     */
    @Deprecated
    @NonNull
    public static CommunityRecommItemMultiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<CommunityRecommItemMultiBinding>inflateInternal(inflater, R.layout.community_recomm_item_multi, root, attachToRoot, _bindingComponent);
    }

    /**
     * For a view inflated from this layout elsewhere, such as a recycled item view, this returns
     * its binding using the default component.
     */
    public static CommunityRecommItemMultiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityRecommItemMultiBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast assumes the view was inflated from community_recomm_item_multi, the id passed
        // to the base bind.
        return (CommunityRecommItemMultiBinding)bind(_bindingComponent, view, R.layout.community_recomm_item_multi);
    }
}
