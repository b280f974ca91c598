/*
 * Binding for the personal_main_home_top_view layout: a header with background, avatar, VIP and
 * gender icons and a name. It also holds six LinearLayout rows, for follows, fans, likes,
 * articles, answers and visitors, and a TextView count for each, plus an intro text. One
 * PersonalHomeBaseBean variable is held in a protected @Bindable field. That field is read through
 * getHomeBean and changed only through the abstract setHomeBean. Creation follows the shared path:
 * the short overloads add DataBindingUtil.getDefaultComponent() and forward to overloads that call
 * ViewDataBinding.bind or inflateInternal with the layout id.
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

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBean;
import com.obtavel.android.util.image.RoundImageView;

public abstract class PersonalMainHomeTopViewBinding extends ViewDataBinding {
    /**
     * Left unset by this constructor, so it is null until setHomeBean is called.
     */
    @Bindable
    protected PersonalHomeBaseBean homeBean;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final LinearLayout likesLayout;
    @NonNull
    public final LinearLayout articlesLayout;
    @NonNull
    public final LinearLayout answersLayout;
    @NonNull
    public final LinearLayout visitorsLayout;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView followCountText;
    @NonNull
    public final TextView fansCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView articleCountText;
    @NonNull
    public final TextView answerCountText;
    @NonNull
    public final TextView visitorCountText;
    @NonNull
    public final TextView introText;

    /**
     * Every field is assigned by position, so the argument order is the only link between a view
     * and its field. For example linearLayout3 becomes likesLayout and textView4 becomes
     * likeCountText, while textView8 becomes introText. Reordering two LinearLayouts or TextViews
     * would compile and then show counts in the wrong places.
     */
    protected PersonalMainHomeTopViewBinding(Object obj, View view, int i2, ImageView imageView, RoundImageView roundImageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ImageView imageView3, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i2);
        this.backgroundImage = imageView;
        this.avatarImage = roundImageView;
        this.vipIcon = imageView2;
        this.followLayout = linearLayout;
        this.fansLayout = linearLayout2;
        this.likesLayout = linearLayout3;
        this.articlesLayout = linearLayout4;
        this.answersLayout = linearLayout5;
        this.visitorsLayout = linearLayout6;
        this.genderIcon = imageView3;
        this.headerLayout = relativeLayout;
        this.nameText = textView;
        this.followCountText = textView2;
        this.fansCountText = textView3;
        this.likeCountText = textView4;
        this.articleCountText = textView5;
        this.answerCountText = textView6;
        this.visitorCountText = textView7;
        this.introText = textView8;
    }

    public static PersonalMainHomeTopViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the bean last passed to setHomeBean, or null if none has been.
     */
    @Nullable
    public PersonalHomeBaseBean getHomeBean() {
        return this.homeBean;
    }

    @NonNull
    public static PersonalMainHomeTopViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalMainHomeTopViewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (PersonalMainHomeTopViewBinding) ViewDataBinding.bind(obj, view, R.layout.personal_main_home_top_view);
    }

    /**
     * The flag decides whether the root is added to the parent or only takes its layout
     * parameters.
     */
    @NonNull
    public static PersonalMainHomeTopViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalMainHomeTopViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (PersonalMainHomeTopViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_main_home_top_view, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static PersonalMainHomeTopViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PersonalMainHomeTopViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_main_home_top_view, viewGroup, z, obj);
    }

    /**
     * Abstract; the concrete binding decides how the bean reaches the header and count views, and
     * null is accepted.
     */
    public abstract void setHomeBean(@Nullable PersonalHomeBaseBean personalHomeBaseBean);
}
