/*
 * Gives typed access to the views of recommend_item_multi and to the bindable ContentBean they
 * display. Those views include text views, round images, three image cards, a video area,
 * counters, two Lottie views and an included ItemRecommendDiscussBinding. A concrete subclass
 * looks the views up, passes them to the protected constructor in its fixed order and implements
 * setContent; this class only stores the references. The static inflate and bind methods return an
 * instance, either by inflating the layout or by wrapping a view already inflated from it.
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

public abstract class RecommendItemMultiBinding extends ViewDataBinding {

    /**
     * Typed only as View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View dividerView;
    /**
     * Lottie view. likeAnimation further down is a separate instance of the same type.
     */
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RoundTextView tagText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RoundTextView subscribeText;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final LinearLayout imageContainer;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final View bottomLine;
    /**
     * A binding object for an included layout, not a view. Its own views and variables are reached
     * through it.
     */
    @NonNull
    public final ItemRecommendDiscussBinding footerInclude;

    @NonNull
    public final LinearLayout textContainer;
    /**
     * imageOne, imageTwo and imageThree share one type, so only the constructor order tells them
     * apart.
     */
    @NonNull
    public final RoundAngleImageView imageOne;
    @NonNull
    public final RoundAngleImageView imageTwo;
    @NonNull
    public final RoundAngleImageView imageThree;
    @NonNull
    public final LinearLayout imageRow;
    /**
     * Three RoundRelativeLayout containers, again told apart only by position.
     */
    @NonNull
    public final RoundRelativeLayout cardOne;
    @NonNull
    public final RoundRelativeLayout cardTwo;
    @NonNull
    public final RoundRelativeLayout cardThree;
    @NonNull
    public final RelativeLayout videoContainer;
    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView commentText;
    /**
     * RoundTextView like tagText and subscribeText, unlike the plain TextView counters below.
     */
    @NonNull
    public final RoundTextView labelOne;
    @NonNull
    public final RoundTextView labelTwo;
    @NonNull
    public final TextView viewCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView shareCountText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final LottieAnimationView likeAnimation;
    /**
     * Stored by the subclass's setContent and returned by getContent; null before the first set.
     */
    @Bindable
    protected ContentBean content;

    /**
     * Each argument is assigned to the field of the same name. Many parameters share a type, so
     * swapped arguments would still compile; the call order must follow the names.
     */
    protected RecommendItemMultiBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View dividerView,
            LottieAnimationView lottieView,
            RoundTextView tagText,
            TextView titleText,
            RoundTextView subscribeText,
            RoundImageView coverImage,
            LinearLayout imageContainer,
            RoundImageView avatarImage,
            ImageView playIcon,
            View bottomLine,
            ItemRecommendDiscussBinding footerInclude,
            LinearLayout textContainer,
            RoundAngleImageView imageOne,
            RoundAngleImageView imageTwo,
            RoundAngleImageView imageThree,
            LinearLayout imageRow,
            RoundRelativeLayout cardOne,
            RoundRelativeLayout cardTwo,
            RoundRelativeLayout cardThree,
            RelativeLayout videoContainer,
            ImageView videoIcon,
            TextView sourceText,
            TextView timeText,
            TextView commentText,
            RoundTextView labelOne,
            RoundTextView labelTwo,
            TextView viewCountText,
            TextView likeCountText,
            TextView shareCountText,
            TextView commentCountText,
            LinearLayout actionBar,
            LottieAnimationView likeAnimation
    ) {
        // The base class receives the root view and the count of observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.lottieView = lottieView;
        this.tagText = tagText;
        this.titleText = titleText;
        this.subscribeText = subscribeText;
        this.coverImage = coverImage;
        this.imageContainer = imageContainer;
        this.avatarImage = avatarImage;
        this.playIcon = playIcon;
        this.bottomLine = bottomLine;
        this.footerInclude = footerInclude;
        this.textContainer = textContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageRow = imageRow;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.videoContainer = videoContainer;
        this.videoIcon = videoIcon;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.commentText = commentText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.viewCountText = viewCountText;
        this.likeCountText = likeCountText;
        this.shareCountText = shareCountText;
        this.commentCountText = commentCountText;
        this.actionBar = actionBar;
        this.likeAnimation = likeAnimation;
    }

    /**
     * Implemented by the concrete subclass; null is accepted.
     */
    public abstract void setContent(@Nullable ContentBean content);

    @Nullable
    public ContentBean getContent() {
        return content;
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static RecommendItemMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the caller's parent and attach flag with the default component.
     */
    @NonNull
    public static RecommendItemMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. The component and this layout id go straight to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static RecommendItemMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_multi, root, attachToRoot, component);
    }

    /**
     * With no parent and attachToRoot false, the root is returned unattached.
     */
    @NonNull
    @Deprecated
    public static RecommendItemMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_multi, null, false, component);
    }

    /**
     * For a view already inflated from recommend_item_multi, with the default component.
     */
    public static RecommendItemMultiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind result is cast to this type.
     */
    @Deprecated
    public static RecommendItemMultiBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecommendItemMultiBinding)bind(component, view, R.layout.recommend_item_multi);
    }
}
