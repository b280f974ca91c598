/*
 * Holds the views of a recommended-video list item from the recommend_item_video layout, together
 * with a bindable ContentBean. The item includes a discussion sub-layout that is exposed as its
 * own binding object, not as a view. The content is read through getMContent and supplied through
 * the abstract setContentBean, which a concrete subclass implements; this class never writes
 * mContent itself. Static factories bind an existing view or inflate the layout, all routed
 * through ViewDataBinding.bind or inflateInternal with the layout resource and cast to this type.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class RecommendItemVideoBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;

    @androidx.annotation.NonNull
    public final RoundTextView classifyText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final RoundTextView actionButton;

    @androidx.annotation.NonNull
    public final RoundImageView coverImage;

    @androidx.annotation.NonNull
    public final LinearLayout infoLayout;

    @androidx.annotation.NonNull
    public final RoundImageView orImage;

    @androidx.annotation.NonNull
    public final ImageView playButton;

    @androidx.annotation.NonNull
    public final ImageView noLikeImage;

    @androidx.annotation.NonNull
    public final View bottomDivider;

    /**
     * A binding object for the included sub-layout, not a view. Its own views are reached through
     * this object, and it is stored exactly as the subclass passes it in.
     */
    @androidx.annotation.NonNull
    public final ItemRecommendDiscussBinding discussLayout;

    @androidx.annotation.NonNull
    public final LinearLayout likeLayout;

    @androidx.annotation.NonNull
    public final LinearLayout shareLayout;

    @androidx.annotation.NonNull
    public final RoundRelativeLayout userLayout;

    @androidx.annotation.NonNull
    public final RoundRelativeLayout videoLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout videoStatusLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout userInfoLayout;

    @androidx.annotation.NonNull
    public final ImageView playCountImage;

    @androidx.annotation.NonNull
    public final TextView playCountText;

    @androidx.annotation.NonNull
    public final TextView discussCountText;

    @androidx.annotation.NonNull
    public final TextView likeCountText;

    @androidx.annotation.NonNull
    public final RoundTextView subscribeButton;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView userNameText;

    @androidx.annotation.NonNull
    public final TextView postTimeText;

    @androidx.annotation.NonNull
    public final TextView greatText;

    @androidx.annotation.NonNull
    public final LinearLayout tagLayout;

    @androidx.annotation.NonNull
    public final RoundAngleImageView svipView;

    @androidx.annotation.NonNull
    public final LottieAnimationView ivVipView;

    /**
     * Protected, so only this class and its subclasses can assign it. It stays null until some
     * subclass code stores a bean.
     */
    @androidx.databinding.Bindable
    protected ContentBean mContent;

    /**
     * Takes thirty views positionally. Many share a type (TextView, RoundTextView, ImageView,
     * LinearLayout, the two RoundRelativeLayouts and the two LottieAnimationViews), so a
     * misordered argument compiles and binds a field to the wrong view.
     */
    protected RecommendItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, LottieAnimationView animationView, RoundTextView classifyText,
            TextView titleText, RoundTextView actionButton, RoundImageView coverImage,
            LinearLayout infoLayout, RoundImageView orImage, ImageView playButton,
            ImageView noLikeImage, View bottomDivider, ItemRecommendDiscussBinding discussLayout,
            LinearLayout likeLayout, LinearLayout shareLayout, RoundRelativeLayout userLayout,
            RoundRelativeLayout videoLayout, RelativeLayout videoStatusLayout,
            RelativeLayout userInfoLayout, ImageView playCountImage, TextView playCountText,
            TextView discussCountText, TextView likeCountText, RoundTextView subscribeButton,
            TextView timeText, TextView userNameText, TextView postTimeText, TextView greatText,
            LinearLayout tagLayout, RoundAngleImageView svipView, LottieAnimationView ivVipView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final, so the assignments here fix each view for the life of the binding.
        this.divider = divider;
        this.animationView = animationView;
        this.classifyText = classifyText;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.orImage = orImage;
        this.playButton = playButton;
        this.noLikeImage = noLikeImage;
        this.bottomDivider = bottomDivider;
        this.discussLayout = discussLayout;
        this.likeLayout = likeLayout;
        this.shareLayout = shareLayout;
        this.userLayout = userLayout;
        this.videoLayout = videoLayout;
        this.videoStatusLayout = videoStatusLayout;
        this.userInfoLayout = userInfoLayout;
        this.playCountImage = playCountImage;
        this.playCountText = playCountText;
        this.discussCountText = discussCountText;
        this.likeCountText = likeCountText;
        this.subscribeButton = subscribeButton;
        this.timeText = timeText;
        this.userNameText = userNameText;
        this.postTimeText = postTimeText;
        this.greatText = greatText;
        this.tagLayout = tagLayout;
        this.svipView = svipView;
        this.ivVipView = ivVipView;
    }

    @androidx.annotation.Nullable
    public ContentBean getMContent() {
        // Reads the field directly, so it returns whatever was last stored, or null if nothing has
        // been stored.
        return mContent;
    }

    /**
     * Declared abstract, so how the bean reaches the views, and whether it is kept in mContent,
     * depends entirely on the concrete subclass.
     */
    public abstract void setContentBean(@androidx.annotation.Nullable ContentBean content);

    public static RecommendItemVideoBinding bindRecommendItemVideo(
            @androidx.annotation.NonNull View view) {
        // Wraps an existing view with the default component. The view is expected to be the root
        // of recommend_item_video.
        return bindRecommendItemVideoWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendItemVideoBinding bindRecommendItemVideoWith(
            @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast is checked at run time; a binding of another class throws ClassCastException.
        return (RecommendItemVideoBinding) bind(component, view, R.layout.recommend_item_video);
    }

    @androidx.annotation.NonNull
    public static RecommendItemVideoBinding inflateRecommendItemVideoDefault(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, through the no-parent variant.
        return inflateRecommendItemVideoNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RecommendItemVideoBinding inflateRecommendItemVideo(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged and adds the default component.
        return inflateRecommendItemVideoWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecommendItemVideoBinding inflateRecommendItemVideoWith(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // A non-null root supplies layout parameters; with attachToRoot true, the inflated view is
        // also added to it.
        return (RecommendItemVideoBinding) inflateInternal(inflater, R.layout.recommend_item_video, root,
                attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecommendItemVideoBinding inflateRecommendItemVideoNoParent(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With no parent, the root of the layout has no parent layout parameters until the caller
        // attaches it.
        return (RecommendItemVideoBinding) inflateInternal(inflater, R.layout.recommend_item_video, null,
                false, component);
    }
}
