/*
 * Declares the views of the subscribe_item_multi layout as final public fields, plus the
 * SubscribeContentBean variable that a concrete subclass binds into them. Callers get an instance
 * through inflate or bind, which call ViewDataBinding with that layout's id and cast the result to
 * this type. The subclass's constructor supplies the already-cast views, and setSubscribeContent
 * is left for the subclass to implement.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class SubscribeItemMultiBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected SubscribeContentBean subscribeContent;
    /**
     * Each view field is assigned once in the constructor and annotated non-null, so callers can
     * use these fields directly after inflate or bind.
     */
    @androidx.annotation.NonNull
    public final LottieAnimationView lottieAnimation;
    @androidx.annotation.NonNull
    public final RoundTextView tagText;
    @androidx.annotation.NonNull
    public final RoundImageView avatar;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final RoundAngleImageView imageFirst;
    @androidx.annotation.NonNull
    public final RoundAngleImageView imageSecond;
    @androidx.annotation.NonNull
    public final RoundAngleImageView imageThird;
    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;
    @androidx.annotation.NonNull
    public final RoundRelativeLayout cardFirst;
    @androidx.annotation.NonNull
    public final RoundRelativeLayout cardSecond;
    @androidx.annotation.NonNull
    public final RoundRelativeLayout cardThird;

    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final TextView authorText;
    @androidx.annotation.NonNull
    public final TextView timeText;
    @androidx.annotation.NonNull
    public final TextView commentText;
    @androidx.annotation.NonNull
    public final TextView countText;
    @androidx.annotation.NonNull
    public final RoundTextView tagFirst;
    @androidx.annotation.NonNull
    public final RoundTextView tagSecond;
    @androidx.annotation.NonNull
    public final TextView priceText;
    @androidx.annotation.NonNull
    public final TextView marketText;
    @androidx.annotation.NonNull
    public final TextView ratingText;
    @androidx.annotation.NonNull
    public final TextView sourceText;
    @androidx.annotation.NonNull
    public final TextView dateText;
    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final LottieAnimationView lottieFooter;

    /**
     * Only stores what the concrete subclass passes. The subclass must pass the views in this
     * parameter order, because several share a type and a swap would compile yet bind the wrong
     * view.
     */
    protected SubscribeItemMultiBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LottieAnimationView lottieAnimation, RoundTextView tagText, RoundImageView avatar,
                                        LinearLayout contentLayout, RoundAngleImageView imageFirst, RoundAngleImageView imageSecond,
                                        RoundAngleImageView imageThird, LinearLayout bottomLayout, RoundRelativeLayout cardFirst,
                                        RoundRelativeLayout cardSecond, RoundRelativeLayout cardThird, RelativeLayout rootLayout,
                                        TextView titleText, TextView subtitleText, TextView authorText, TextView timeText, TextView commentText,
                                        TextView countText, RoundTextView tagFirst, RoundTextView tagSecond, TextView priceText,
                                        TextView marketText, TextView ratingText, TextView sourceText, TextView dateText, LinearLayout footerLayout,
                                        LottieAnimationView lottieFooter) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimation = lottieAnimation;
        this.tagText = tagText;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.bottomLayout = bottomLayout;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.timeText = timeText;
        this.commentText = commentText;
        this.countText = countText;
        this.tagFirst = tagFirst;
        this.tagSecond = tagSecond;
        this.priceText = priceText;
        this.marketText = marketText;
        this.ratingText = ratingText;
        this.sourceText = sourceText;
        this.dateText = dateText;
        this.footerLayout = footerLayout;
        this.lottieFooter = lottieFooter;
    }

    public abstract void setSubscribeContent(@androidx.annotation.Nullable SubscribeContentBean subscribeContent);

    public
    @androidx.annotation.Nullable
    SubscribeContentBean getSubscribeContent() {
        // Returns the bean last stored in the field, or null before any is set.
        return subscribeContent;
    }

    @androidx.annotation.NonNull
    public static SubscribeItemMultiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app
        // has set one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static SubscribeItemMultiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // With a null root, nothing is attached and no parent layout params are applied; with
        // attachToRoot true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    @Deprecated
    public static SubscribeItemMultiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                    boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id decides which binding class is created, and that instance is cast to this
        // type.
        return (SubscribeItemMultiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_item_multi, root, attachToRoot, component);
    }


    @androidx.annotation.NonNull
    @Deprecated
    public static SubscribeItemMultiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the caller must
        // add the returned root view itself.
        return (SubscribeItemMultiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_item_multi, null, false, component);
    }

    public static SubscribeItemMultiBinding bind(@androidx.annotation.NonNull View view) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SubscribeItemMultiBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The static bind of ViewDataBinding is called with the layout id, so it builds the
        // matching binding for this view.
        return (SubscribeItemMultiBinding) bind(component, view, R.layout.subscribe_item_multi);
    }
}
