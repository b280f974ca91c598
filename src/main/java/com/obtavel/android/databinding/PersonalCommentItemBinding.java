/*
 * Binding for the personal_comment_item layout, exposing eleven views: name, avatar, two dividers,
 * a rounded card, content and footer containers, a cover image, and title, time and content texts.
 * It declares no variables, so callers fill the views directly. Each bind and inflate path
 * resolves to ViewDataBinding.bind or inflateInternal with this layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class PersonalCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RoundRelativeLayout cardLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RoundAngleImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Fields are filled purely by position. For example textView2, textView3 and textView4 become
     * titleText, timeText and contentText, and view2 and view3 become topDivider and
     * bottomDivider. Swapping two arguments of the same type would still compile but would wire
     * the wrong views.
     */
    protected PersonalCommentItemBinding(Object obj, View view, int i2, TextView textView, RoundImageView roundImageView, View view2, View view3, RoundRelativeLayout roundRelativeLayout, RelativeLayout relativeLayout, RoundAngleImageView roundAngleImageView, TextView textView2, TextView textView3, TextView textView4, RelativeLayout relativeLayout2) {
        super(obj, view, i2);
        this.nameText = textView;
        this.avatarImage = roundImageView;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.cardLayout = roundRelativeLayout;
        this.contentLayout = relativeLayout;
        this.coverImage = roundAngleImageView;
        this.titleText = textView2;
        this.timeText = textView3;
        this.contentText = textView4;
        this.footerLayout = relativeLayout2;
    }

    /**
     * The cast requires the view to be the root of personal_comment_item.
     */
    public static PersonalCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalCommentItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalCommentItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (PersonalCommentItemBinding) ViewDataBinding.bind(obj, view, R.layout.personal_comment_item);
    }

    /**
     * Passing true adds the root to the parent. Passing false with a non-null parent only borrows
     * its layout parameters.
     */
    @NonNull
    public static PersonalCommentItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalCommentItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The root is created without a parent and left unattached.
        return (PersonalCommentItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_comment_item, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static PersonalCommentItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PersonalCommentItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_comment_item, viewGroup, z, obj);
    }
}
