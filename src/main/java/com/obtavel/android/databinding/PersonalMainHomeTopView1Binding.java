/*
 * Binds the personal_main_home_top_view1 layout to one PersonalHomeBaseBeanNew and exposes its 32
 * child views as final fields. Callers obtain an instance through an inflate overload or through
 * bind on an existing view. They then call setPersonalHomeBean, implemented by a concrete
 * subclass, and can read the bean back via getPersonalHomeBean. Each factory overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.personal_main_home_top_view1. Nothing here fills views from the bean directly; that
 * happens only through the subclass setter or direct access to the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew;
import com.obtavel.android.util.image.RoundImageView;

public abstract class PersonalMainHomeTopView1Binding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView avatarImage;

    @androidx.annotation.NonNull
    public final ImageView coverImage;

    @androidx.annotation.NonNull
    public final ImageView levelImage;

    @androidx.annotation.NonNull
    public final ImageView vipImage;

    @androidx.annotation.NonNull
    public final ImageView badgeImage;

    @androidx.annotation.NonNull
    public final ImageView medalImage;

    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;

    /**
     * Declared as RoundImageView, unlike the plain ImageView fields, so code that needs its
     * subclass methods can use it without a cast.
     */
    @androidx.annotation.NonNull
    public final RoundImageView backgroundImage;

    @androidx.annotation.NonNull
    public final ImageView genderImage;

    @androidx.annotation.NonNull
    public final LinearLayout followLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout fansLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout postLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout likeLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout collectLayout;

    @androidx.annotation.NonNull
    public final LinearLayout tabLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout searchLayout;

    @androidx.annotation.NonNull
    public final ImageView arrowImage;

    @androidx.annotation.NonNull
    public final LinearLayout statLayout;

    @androidx.annotation.NonNull
    public final LinearLayout infoLayout;

    @androidx.annotation.NonNull
    public final LinearLayout actionLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout moreLayout;

    /**
     * This class gives the list no adapter or layout manager; the holder of the binding must
     * supply both before it shows items.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView nameText;

    @androidx.annotation.NonNull
    public final TextView idText;

    @androidx.annotation.NonNull
    public final TextView signText;

    @androidx.annotation.NonNull
    public final TextView followText;

    @androidx.annotation.NonNull
    public final TextView fansText;

    @androidx.annotation.NonNull
    public final TextView postText;

    @androidx.annotation.NonNull
    public final TextView likeText;

    @androidx.annotation.NonNull
    public final TextView collectText;

    @androidx.annotation.NonNull
    public final TextView levelText;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;

    /**
     * Header model read by getPersonalHomeBean; it stays at Java's default null until a subclass
     * assigns it.
     */
    @androidx.databinding.Bindable
    protected PersonalHomeBaseBeanNew personalHomeBean;

    /**
     * Takes 32 views by position: eight ImageViews, nine TextViews, six RelativeLayouts and six
     * LinearLayouts, among others. Reordering arguments of one type compiles cleanly but binds
     * fields to the wrong views, so the parameter order and the assignments below must stay in
     * step.
     */
    protected PersonalMainHomeTopView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView avatarImage, ImageView coverImage, ImageView levelImage,
                                              ImageView vipImage, ImageView badgeImage, ImageView medalImage,
                                              RelativeLayout headerLayout, RoundImageView backgroundImage,
                                              ImageView genderImage, LinearLayout followLayout,
                                              RelativeLayout fansLayout, RelativeLayout postLayout,
                                              RelativeLayout likeLayout, RelativeLayout collectLayout,
                                              LinearLayout tabLayout, RelativeLayout searchLayout,
                                              ImageView arrowImage, LinearLayout statLayout, LinearLayout infoLayout,
                                              LinearLayout actionLayout, RelativeLayout moreLayout, RecyclerView recyclerView,
                                              TextView nameText, TextView idText, TextView signText,
                                              TextView followText, TextView fansText, TextView postText,
                                              TextView likeText, TextView collectText, TextView levelText,
                                              LinearLayout footerLayout) {
        // Called before any field assignment so that the inherited binding state is set up first;
        // the local field count tells ViewDataBinding how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.levelImage = levelImage;
        this.vipImage = vipImage;
        this.badgeImage = badgeImage;
        this.medalImage = medalImage;
        this.headerLayout = headerLayout;
        this.backgroundImage = backgroundImage;
        this.genderImage = genderImage;
        this.followLayout = followLayout;
        this.fansLayout = fansLayout;
        this.postLayout = postLayout;
        this.likeLayout = likeLayout;
        this.collectLayout = collectLayout;
        this.tabLayout = tabLayout;
        this.searchLayout = searchLayout;
        this.arrowImage = arrowImage;
        this.statLayout = statLayout;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.moreLayout = moreLayout;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.idText = idText;
        this.signText = signText;
        this.followText = followText;
        this.fansText = fansText;
        this.postText = postText;
        this.likeText = likeText;
        this.collectText = collectText;
        this.levelText = levelText;
        this.footerLayout = footerLayout;
    }

    /**
     * Abstract; the concrete subclass implementation is what moves the bean's data into the views.
     * A null bean is permitted by the annotation.
     */
    public abstract void setPersonalHomeBean(@androidx.annotation.Nullable PersonalHomeBaseBeanNew personalHomeBean);

    @androidx.annotation.Nullable
    public PersonalHomeBaseBeanNew getPersonalHomeBean() {
        return personalHomeBean;
    }

    @androidx.annotation.NonNull
    public static PersonalMainHomeTopView1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PersonalMainHomeTopView1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; in that case nothing is attached, and the inflated views get no layout
        // parameters from a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PersonalMainHomeTopView1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Marked @Deprecated, yet reached by both non-deprecated inflate overloads.
        return (PersonalMainHomeTopView1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_main_home_top_view1, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PersonalMainHomeTopView1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (PersonalMainHomeTopView1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_main_home_top_view1, null, false, component);
    }

    public static PersonalMainHomeTopView1Binding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalMainHomeTopView1Binding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // view is expected to be the root of a personal_main_home_top_view1 hierarchy, so that the
        // result can be cast to this class.
        return (PersonalMainHomeTopView1Binding)bind(component, view, R.layout.personal_main_home_top_view1);
    }
}
