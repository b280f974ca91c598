/*
 * Holds typed references to the views of the recommend_item_text layout and the ContentBean they
 * display, so callers reach each view through a final field instead of looking it up by id. Each
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.recommend_item_text. The one-argument forms and the non-deprecated inflate with parent
 * use DataBindingUtil's default component, while the deprecated overloads take one explicitly. A
 * concrete subclass supplies the views through the protected constructor and implements
 * setContent, and getContent reads back the protected content field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class RecommendItemTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorText;

    @NonNull
    public final RoundTextView commentButton;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final RoundImageView avatarImage;

    @Bindable
    protected ContentBean content;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final RoundImageView coverImage;

    /**
     * Typed as ItemRecommendDiscussBinding rather than a View, so the views of that section are
     * reached through this object and not directly from this class.
     */
    @NonNull
    public final ItemRecommendDiscussBinding includedItem;

    @NonNull
    public final View spacer;

    @NonNull
    public final RoundRelativeLayout rightCard;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RoundTextView subActionButton;

    @NonNull
    public final RelativeLayout mediaLayout;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final RoundAngleImageView roundCover;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final RoundRelativeLayout leftCard;

    /**
     * Parameter order differs from the field declaration order, and many neighbouring parameters
     * share a type (TextView, RoundTextView, RoundImageView, LottieAnimationView, LinearLayout). A
     * caller passing views in the wrong slot would still compile yet wire them to the wrong
     * fields.
     */
    protected RecommendItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, LottieAnimationView lottieView, RoundTextView actionButton, TextView titleText
        , RoundTextView subActionButton, RoundImageView coverImage, LinearLayout imageContainer
        , RoundImageView avatarImage, ImageView badgeImage, View spacer, ItemRecommendDiscussBinding includedItem
        , LinearLayout infoLayout, LinearLayout tagLayout, RoundRelativeLayout leftCard, RoundRelativeLayout rightCard
        , RelativeLayout mediaLayout, RoundAngleImageView roundCover, ImageView playIcon, TextView authorText
        , TextView timeText, RoundTextView commentButton, TextView likeText, TextView shareText, TextView sourceText
        , TextView countText, LinearLayout footerLayout, LottieAnimationView animationView) {
        // Java requires this call before the field assignments; the component, root view and local
        // field count are kept by ViewDataBinding, not in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.lottieView = lottieView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subActionButton = subActionButton;
        this.coverImage = coverImage;
        this.imageContainer = imageContainer;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.spacer = spacer;
        this.includedItem = includedItem;
        this.infoLayout = infoLayout;
        this.tagLayout = tagLayout;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.mediaLayout = mediaLayout;
        this.roundCover = roundCover;
        this.playIcon = playIcon;
        this.authorText = authorText;
        this.timeText = timeText;
        this.commentButton = commentButton;
        this.likeText = likeText;
        this.shareText = shareText;
        this.sourceText = sourceText;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.animationView = animationView;
    }

    /**
     * Implemented by the subclass; getContent only returns what that implementation writes into
     * the content field, and the annotation allows a null bean.
     */
    public abstract void setContent(@Nullable ContentBean content);

    @Nullable
    public ContentBean getContent() {
        return content;
    }

    /**
     * Wraps a view already inflated from this layout, passing DataBindingUtil's default component
     * to the two-argument bind.
     */
    public static RecommendItemTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendItemTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build for the view, and its result is
        // cast to this type.
        return (RecommendItemTextBinding)bind(component, view, R.layout.recommend_item_text);
    }

    /**
     * Routes through the component overload, which inflates with a null parent and attachToRoot
     * false, so the root's layout_ attributes are not resolved against any parent.
     */
    @NonNull
    public static RecommendItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root lets the inflated root take layout parameters from that parent; attachToRoot
     * true also adds it to the parent.
     */
    @NonNull
    public static RecommendItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends either here or in the next one, and the two differ only in the
     * parent and attach arguments handed to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static RecommendItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (RecommendItemTextBinding)inflateInternal(inflater, R.layout.recommend_item_text, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecommendItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecommendItemTextBinding)inflateInternal(inflater, R.layout.recommend_item_text, null, false, component);
    }
}
