/*
 * Binds the personal_collect_content_item_video layout to one PersonalContentBean and exposes its
 * parts as final fields. These are 21 views plus one nested binding for an included layout.
 * Callers get an instance from inflate, or from bind on a view that is already inflated. They then
 * pass the bean to setPersonalContent, which concrete subclasses implement, and can read it back
 * through getPersonalContent. Every factory path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.personal_collect_content_item_video.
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
import com.obtavel.android.personal.personalmain.bean.PersonalContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class PersonalCollectContentItemVideoBinding extends ViewDataBinding {
    /**
     * Kept apart from the _root constructor argument: getRoot(), inherited from ViewDataBinding,
     * returns what was passed as _root, not this field.
     */
    @androidx.annotation.NonNull
    public final View root;

    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;

    @androidx.annotation.NonNull
    public final RoundImageView coverImage;

    @androidx.annotation.NonNull
    public final ImageView playIcon;

    @androidx.annotation.NonNull
    public final ImageView avatarImage;

    @androidx.annotation.NonNull
    public final View divider;

    /**
     * Binding of an included layout rather than a plain view; its own views and any model it takes
     * are reached through this object.
     */
    @androidx.annotation.NonNull
    public final ItemRecommendDiscussBinding footerView;

    @androidx.annotation.NonNull
    public final LinearLayout infoLayout;

    @androidx.annotation.NonNull
    public final LinearLayout statsLayout;

    @androidx.annotation.NonNull
    public final RoundRelativeLayout cardLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout topLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout bottomLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView authorText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView likeText;

    @androidx.annotation.NonNull
    public final TextView commentText;

    @androidx.annotation.NonNull
    public final TextView shareText;

    @androidx.annotation.NonNull
    public final TextView tagText;

    @androidx.annotation.NonNull
    public final RoundAngleImageView thumbImage;

    @androidx.annotation.NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Item model read by getPersonalContent; it stays at Java's default null until a subclass
     * assigns it.
     */
    @androidx.databinding.Bindable
    protected PersonalContentBean personalContent;

    /**
     * Arguments are matched by position only, and many share a type: nine TextViews, two
     * LottieAnimationViews, two ImageViews, and two View arguments besides _root. A caller that
     * passes two of these in the wrong order still compiles but wires each field to the wrong
     * view.
     */
    protected PersonalCollectContentItemVideoBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, View root, LottieAnimationView animationView,
                                                     RoundImageView coverImage, ImageView playIcon, ImageView avatarImage,
                                                     View divider, ItemRecommendDiscussBinding footerView,
                                                     LinearLayout infoLayout, LinearLayout statsLayout,
                                                     RoundRelativeLayout cardLayout,
                                                     RelativeLayout topLayout, RelativeLayout bottomLayout,
                                                     TextView titleText, TextView authorText, TextView timeText,
                                                     TextView countText, TextView likeText, TextView commentText,
                                                     TextView shareText, TextView tagText, RoundAngleImageView thumbImage,
                                                     LottieAnimationView loadingAnimation) {
        // The superclass receives the component, the layout root and the local field count before
        // any field is set, so the ViewDataBinding state exists first.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.animationView = animationView;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.footerView = footerView;
        this.infoLayout = infoLayout;
        this.statsLayout = statsLayout;
        this.cardLayout = cardLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.authorText = authorText;
        this.timeText = timeText;
        this.countText = countText;
        this.likeText = likeText;
        this.commentText = commentText;
        this.shareText = shareText;
        this.tagText = tagText;
        this.thumbImage = thumbImage;
        this.loadingAnimation = loadingAnimation;
    }

    /**
     * Abstract here; a concrete subclass decides how the bean reaches the views. Passing null is
     * allowed by the annotation.
     */
    public abstract void setPersonalContent(@androidx.annotation.Nullable PersonalContentBean personalContent);

    @androidx.annotation.Nullable
    public PersonalContentBean getPersonalContent() {
        return personalContent;
    }

    @androidx.annotation.NonNull
    public static PersonalCollectContentItemVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PersonalCollectContentItemVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, root supplies only the layout parameters
        // and the view is not added. This suits adapters that attach item views themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PersonalCollectContentItemVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Marked @Deprecated, yet the non-deprecated overloads delegate here; component may be
        // null, as the annotation allows.
        return (PersonalCollectContentItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_collect_content_item_video, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PersonalCollectContentItemVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (PersonalCollectContentItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_collect_content_item_video, null, false, component);
    }

    public static PersonalCollectContentItemVideoBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps a view already inflated from personal_collect_content_item_video without inflating
        // it again, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalCollectContentItemVideoBinding bind(@androidx.annotation.NonNull View view,
                                                              @androidx.annotation.Nullable Object component) {
        // The cast fits only when view is the root of that layout.
        return (PersonalCollectContentItemVideoBinding)bind(component, view, R.layout.personal_collect_content_item_video);
    }
}
