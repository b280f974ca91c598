/*
 * Binds the dynamic article item layout. Its views are four rounded corner images, an info layout,
 * a footer, and title, source, time and comment texts. One bindable input, a DynamicArticleBaen,
 * feeds the layout through an abstract setter that a concrete subclass implements. The getter
 * reads back the protected field. Instances come from bindView for an existing view, or from
 * inflate and inflateWithParent for a new one. Every path passes this layout's resource id to
 * ViewDataBinding's bind or inflateInternal, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.DynamicArticleBaen;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemNewDynamicArticleLayoutBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected DynamicArticleBaen dynamicArticle;

  @androidx.annotation.NonNull
  public final RoundAngleImageView imageOne;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  @androidx.annotation.NonNull
  public final RoundAngleImageView imageTwo;

  @androidx.annotation.NonNull
  public final RoundAngleImageView imageThree;

  @androidx.annotation.NonNull
  public final RoundAngleImageView imageFour;

  @androidx.annotation.NonNull
  public final RelativeLayout footer;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView sourceText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.annotation.NonNull
  public final TextView commentText;

  // constructor
  protected ItemNewDynamicArticleLayoutBinding(Object component,
      View view, int fieldCount, RoundAngleImageView imageOne,
      LinearLayout infoLayout, RoundAngleImageView imageTwo, RoundAngleImageView imageThree,
      RoundAngleImageView imageFour, RelativeLayout footer, TextView titleText, TextView sourceText,
      TextView timeText, TextView commentText) {
    // The view references arrive in the constructor's parameter order, which differs from their
    // order on screen. Adding or removing a view means changing this signature together with the
    // subclass constructor that calls it.
    super(component, view, fieldCount);
    this.imageOne=imageOne;
    this.infoLayout=infoLayout;
    this.imageTwo=imageTwo;
    this.imageThree=imageThree;
    this.imageFour=imageFour;
    this.footer=footer;
    this.titleText=titleText;
    this.sourceText=sourceText;
    this.timeText=timeText;
    this.commentText=commentText;
  }


  // inflate/bind
  public static ItemNewDynamicArticleLayoutBinding bindView(@androidx.annotation.NonNull View view) {
      // Delegates so that both bind entry points share the same cast and layout id.
      return bindViewWithComponent(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewDynamicArticleLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
      // The cast holds only for a view inflated from the dynamic article item layout, the resource
      // id named here.
      return (ItemNewDynamicArticleLayoutBinding)bind(component, view, R.layout.item_new_dynamic_article_layout);
  }

  @androidx.annotation.NonNull
  public static ItemNewDynamicArticleLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemNewDynamicArticleLayoutBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for LayoutParams and the caller adds the view, as
    // list adapters do.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemNewDynamicArticleLayoutBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (ItemNewDynamicArticleLayoutBinding)inflateInternal(inflater, R.layout.item_new_dynamic_article_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemNewDynamicArticleLayoutBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
      Object component) {
      // Inflates with no parent, so the top element's layout_ attributes are not applied until the
      // view joins a parent.
      return (ItemNewDynamicArticleLayoutBinding)inflateInternal(inflater, R.layout.item_new_dynamic_article_layout, null, false, component);
  }


  // setters/getters
  public abstract void setDynamicArticle(@androidx.annotation.Nullable DynamicArticleBaen dynamicArticle);

  /**
   * Returns the last value given to the setter, or null if none was given or null was set.
   */
  @androidx.annotation.Nullable
  public DynamicArticleBaen getDynamicArticle() {
    return dynamicArticle;
  }
}
