/*
 * Binds the personal_main_home_top_view2 layout, exposing thirty-seven views as final fields.
 * These are nine TextViews, six ImageViews, nine LinearLayouts, eight RelativeLayouts, two
 * RoundLinearLayouts, a RoundAngleImageView, a plain View and a RecyclerView. It also carries one
 * PersonalHomeBaseBeanNew as its bound data. An instance comes from a static factory that inflates
 * or binds with that fixed layout id. The caller then passes the bean to the abstract
 * setPersonalHomeBean, and getPersonalHomeBean reads back the protected field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

/**
 * Abstract. Views arrive once through the constructor, and the bean is stored by a subclass
 * through the abstract setter.
 */
public abstract class PersonalMainHomeTopView2Binding extends ViewDataBinding {
  /**
   * Six fields in this class are typed ImageView, and some sit next to each other in the
   * constructor, so their order there decides which widget each name reaches.
   */
  @NonNull
  public final ImageView avatarView;

  /**
   * Typed RoundLinearLayout, so members it declares beyond LinearLayout are callable without a
   * cast. The same holds for statsContainer.
   */
  @NonNull
  public final RoundLinearLayout roundContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * The only view of type RoundAngleImageView. Any change to that widget's type in the layout must
   * be matched here, or the binding's cast fails.
   */
  @NonNull
  public final RoundAngleImageView backgroundImage;

  /**
   * A plain View, so only View-level calls such as setVisibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout fansContainer;

  @NonNull
  public final RelativeLayout followingContainer;

  @NonNull
  public final RelativeLayout answerContainer;

  @NonNull
  public final RoundLinearLayout statsContainer;

  @NonNull
  public final RelativeLayout articleContainer;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final RelativeLayout questionContainer;

  @NonNull
  public final LinearLayout collectContainer;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final RelativeLayout ratingContainer;

  @NonNull
  public final RelativeLayout medalContainer;

  /**
   * Only the reference is held. No adapter or layout manager is set in this class, and without a
   * layout manager a RecyclerView lays out no items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * From here to levelText the fields are nine consecutive TextViews, the easiest group to
   * misorder, since any permutation of them still compiles.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView answerCountText;

  @NonNull
  public final TextView articleCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView levelText;

  @Bindable
  protected PersonalHomeBaseBeanNew personalHomeBean;

  /**
   * All thirty-seven views are positional arguments. Neighbours of the same type, such as
   * followCountText and fansCountText, can be swapped without a compile error. That would make,
   * for example, a fans count appear in the follow count's TextView. The order here has to follow
   * the field list exactly.
   */
  protected PersonalMainHomeTopView2Binding(Object _bindingComponent, View _root,
                                            int _localFieldCount, ImageView avatarView, RoundLinearLayout roundContainer,
                                            LinearLayout infoContainer, ImageView vipIcon, ImageView genderIcon, ImageView levelIcon,
                                            ImageView badgeIcon, LinearLayout followContainer, RelativeLayout headerContainer,
                                            RoundAngleImageView backgroundImage, View divider, RelativeLayout fansContainer,
                                            RelativeLayout followingContainer, RelativeLayout answerContainer,
                                            RoundLinearLayout statsContainer, RelativeLayout articleContainer,
                                            LinearLayout commentContainer, LinearLayout likeContainer, RelativeLayout questionContainer,
                                            LinearLayout collectContainer, ImageView arrowIcon, LinearLayout tabContainer,
                                            LinearLayout tagContainer, LinearLayout editContainer, LinearLayout shareContainer,
                                            RelativeLayout ratingContainer, RelativeLayout medalContainer, RecyclerView recyclerView,
                                            TextView nameText, TextView signatureText, TextView followCountText, TextView fansCountText,
                                            TextView answerCountText, TextView articleCountText, TextView likeCountText,
                                            TextView collectCountText, TextView levelText) {
    // The base constructor runs first with the component, root and local field count, and then
    // every view field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.roundContainer = roundContainer;
    this.infoContainer = infoContainer;
    this.vipIcon = vipIcon;
    this.genderIcon = genderIcon;
    this.levelIcon = levelIcon;
    this.badgeIcon = badgeIcon;
    this.followContainer = followContainer;
    this.headerContainer = headerContainer;
    this.backgroundImage = backgroundImage;
    this.divider = divider;
    this.fansContainer = fansContainer;
    this.followingContainer = followingContainer;
    this.answerContainer = answerContainer;
    this.statsContainer = statsContainer;
    this.articleContainer = articleContainer;
    this.commentContainer = commentContainer;
    this.likeContainer = likeContainer;
    this.questionContainer = questionContainer;
    this.collectContainer = collectContainer;
    this.arrowIcon = arrowIcon;
    this.tabContainer = tabContainer;
    this.tagContainer = tagContainer;
    this.editContainer = editContainer;
    this.shareContainer = shareContainer;
    this.ratingContainer = ratingContainer;
    this.medalContainer = medalContainer;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.signatureText = signatureText;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.answerCountText = answerCountText;
    this.articleCountText = articleCountText;
    this.likeCountText = likeCountText;
    this.collectCountText = collectCountText;
    this.levelText = levelText;
  }

  /**
   * Abstract; how the bean is stored and pushed into the views belongs to the subclass. Null is
   * allowed.
   */
  public abstract void setPersonalHomeBean(@Nullable PersonalHomeBaseBeanNew personalHomeBean);

  @Nullable
  public PersonalHomeBaseBeanNew getPersonalHomeBean() {
    // Returns the protected field as stored, with no copy or fallback.
    return this.personalHomeBean;
  }

  @NonNull
  public static PersonalMainHomeTopView2Binding inflateFrom(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless the app set one. The
    // delegate inflates with no parent.
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalMainHomeTopView2Binding inflateFromGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent at once. With false, parent only
    // supplies layout params, and the caller must add the view.
    return inflateFromGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PersonalMainHomeTopView2Binding bindFromView(@NonNull View view) {
    return bindFromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalMainHomeTopView2Binding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached root, so its layout_ attributes apply only after it is
    // placed in a container.
    return (PersonalMainHomeTopView2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_main_home_top_view2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PersonalMainHomeTopView2Binding inflateFromGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only if the binding the library creates for personal_main_home_top_view2
    // extends this type.
    return (PersonalMainHomeTopView2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_main_home_top_view2, parent, attachToParent, component);
  }

  @Deprecated
  public static PersonalMainHomeTopView2Binding bindFromViewWith(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from personal_main_home_top_view2. The
    // layout id is fixed here.
    return (PersonalMainHomeTopView2Binding)bind(component, view, R.layout.personal_main_home_top_view2);
  }
}
