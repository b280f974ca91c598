/*
 * Exposes the views of the personal_zuopin_item_text layout as typed final fields, and gives
 * static factories that either inflate that layout or bind a view already inflated from it. Every
 * factory ends in one of two ViewDataBinding calls, bind or inflateInternal, each given the same
 * layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The result is cast to this abstract type, so callers read
 * fields such as titleText or coverImage straight after creation, with no findViewById lookups.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class PersonalZuopinItemBinding extends ViewDataBinding{
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LottieAnimationView badgeAnimation;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final View topLine;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView divider;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RoundRelativeLayout tagLayout;
    @NonNull
    public final RoundRelativeLayout labelLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RoundAngleImageView coverImage;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Arguments are matched to fields purely by position, and many share a type: ten TextViews,
     * two LottieAnimationViews and two RoundRelativeLayouts. Reordering them still compiles but
     * silently swaps views; for example, textView3 lands in likeCountText and textView4 in
     * nameText.
     */
    protected PersonalZuopinItemBinding(Object obj, View view, int i2, TextView textView, LottieAnimationView lottieAnimationView, TextView textView2, RoundImageView roundImageView, View view2, View view3, LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, RoundRelativeLayout roundRelativeLayout, RoundRelativeLayout roundRelativeLayout2, RelativeLayout relativeLayout, RoundAngleImageView roundAngleImageView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, RelativeLayout relativeLayout2, LottieAnimationView lottieAnimationView2) {
        // i2 goes to ViewDataBinding as its count of observed local fields, together with the
        // component and the root view; Java requires this call before any field is assigned.
        super(obj, view, i2);
        this.actionText = textView;
        this.badgeAnimation = lottieAnimationView;
        this.subtitleText = textView2;
        this.avatarImage = roundImageView;
        this.topLine = view2;
        this.bottomDivider = view3;
        this.contentLayout = linearLayout;
        this.divider = imageView;
        this.infoLayout = linearLayout2;
        this.tagLayout = roundRelativeLayout;
        this.labelLayout = roundRelativeLayout2;
        this.bottomLayout = relativeLayout;
        this.coverImage = roundAngleImageView;
        this.likeCountText = textView3;
        this.nameText = textView4;
        this.timeText = textView5;
        this.sourceText = textView6;
        this.summaryText = textView7;
        this.tagText = textView8;
        this.titleText = textView9;
        this.commentCountText = textView10;
        this.rootLayout = relativeLayout2;
        this.loadingAnimation = lottieAnimationView2;
    }

    /**
     * Binds to a view that is already the root of personal_zuopin_item_text instead of inflating.
     * The default component is null unless one was registered through
     * DataBindingUtil.setDefaultComponent.
     */
    public static PersonalZuopinItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalZuopinItemBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only when the data binding mapper resolves this layout id to an
        // instance of this type, so every use of this layout constant in the class must change
        // together.
        return (PersonalZuopinItemBinding) ViewDataBinding.bind(obj, view, R.layout.personal_zuopin_item_text);
    }

    @NonNull
    public static PersonalZuopinItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes have no
        // container to resolve against until the caller adds the view.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalZuopinItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is added to viewGroup at once. When false, viewGroup
        // only supplies layout params, as a RecyclerView adapter needs in onCreateViewHolder.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalZuopinItemBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PersonalZuopinItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_zuopin_item_text, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static PersonalZuopinItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as inflateWithParentAndComponent with a null parent and attach false; obj is the
        // DataBindingComponent for any binding adapters in the layout and may be null.
        return (PersonalZuopinItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_zuopin_item_text, null, false, obj);
    }
}
