/*
 * Wraps the views of item_recomm_small_video_760_layout so callers can reach them by name instead
 * of looking them up. Static factories inflate the layout or bind an existing root through
 * ViewDataBinding, which creates the concrete subclass, and the constructor then fixes seven views
 * in final fields. A SmallVideoBean is held in a bindable field that is written only through the
 * abstract setSmallVideo and read back by getSmallVideo.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemRecommSmallVideo760LayoutBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected SmallVideoBean smallVideo;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RoundAngleImageView coverImage;
    @androidx.annotation.NonNull
    public final TextView durationText;
    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout bottomLayout;
    @androidx.annotation.NonNull
    public final ImageView playIcon;
    @androidx.annotation.NonNull
    public final TextView infoText;


    /**
     * The three TextViews and two RelativeLayouts are told apart only by position: textView is the
     * title, textView2 the duration, textView3 the info line, relativeLayout the content area and
     * relativeLayout2 the bottom bar. Swapping two arguments of the same type still compiles but
     * points the fields at the wrong views.
     */
    protected ItemRecommSmallVideo760LayoutBinding(Object obj, View view, int localFieldCount, TextView textView, RoundAngleImageView roundAngleImageView, TextView textView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView imageView, TextView textView3) {
        super(obj, view, localFieldCount);
        this.titleText = textView;
        this.coverImage = roundAngleImageView;
        this.durationText = textView2;
        this.contentLayout = relativeLayout;
        this.bottomLayout = relativeLayout2;
        this.playIcon = imageView;
        this.infoText = textView3;
    }

    public static ItemRecommSmallVideo760LayoutBinding bindView(@androidx.annotation.NonNull View view) {
        // Delegates with the component DataBindingUtil holds as its default, which the deprecated
        // overload then forwards to ViewDataBinding.bind.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommSmallVideo760LayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Only a view inflated from item_recomm_small_video_760_layout fits here; the cast assumes
        // the library maps that layout id to a subclass of this class.
        return (ItemRecommSmallVideo760LayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_recomm_small_video_760_layout);
    }

    @androidx.annotation.NonNull
    public static ItemRecommSmallVideo760LayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemRecommSmallVideo760LayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Reaches the four-argument overload with the default component and keeps the caller's
        // parent and attach flag.
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemRecommSmallVideo760LayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        // When attachToParent is false, a non-null parent still lends its layout parameters to the
        // inflated root, which is returned unattached.
        return (ItemRecommSmallVideo760LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_recomm_small_video_760_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemRecommSmallVideo760LayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (ItemRecommSmallVideo760LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_recomm_small_video_760_layout, null, false, obj);
    }

    @androidx.annotation.Nullable
    public SmallVideoBean getSmallVideo() {
        // Returns null before the first setSmallVideo call.
        return smallVideo;
    }

    public abstract void setSmallVideo(@androidx.annotation.Nullable SmallVideoBean smallVideoBean);


}
