/*
 * Binds the product rank item layout: a container, a rank text and a rank icon, plus two bindable
 * inputs, a RankInfo and an int rank. The setters are abstract and must be supplied by a concrete
 * subclass. The getters only read the protected fields, so they return whatever that subclass
 * stored. Instances are made either by wrapping an inflated view or by inflating the layout. Both
 * routes run through ViewDataBinding with this layout's resource id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.request.RankInfo;

public abstract class ItemCsgProductRankBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected RankInfo rankInfo;

  @androidx.databinding.Bindable
  protected int rank;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final TextView rankText;

  @androidx.annotation.NonNull
  public final ImageView rankIcon;

  // constructor
  protected ItemCsgProductRankBinding(Object component,
      View view, int fieldCount, FrameLayout container, TextView rankText,
      ImageView rankIcon) {
    // The superclass receives the root view and observable field count. After that the three view
    // fields are fixed and never reassigned.
    super(component, view, fieldCount);
    this.container=container;
    this.rankText=rankText;
    this.rankIcon=rankIcon;
  }


  // inflate/bind
  public static ItemCsgProductRankBinding bindView(@androidx.annotation.NonNull View view) {
      return bindViewWithComponent(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsgProductRankBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
      // Binding a view from any other layout would make this cast fail, because the resource id
      // here selects this class.
      return (ItemCsgProductRankBinding)bind(component, view, R.layout.item_csg_product_rank);
  }

  @androidx.annotation.NonNull
  public static ItemCsgProductRankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemCsgProductRankBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflate, except root supplies LayoutParams and attachToRoot decides whether the view
    // is added to it.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemCsgProductRankBinding inflateWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (ItemCsgProductRankBinding)inflateInternal(inflater, R.layout.item_csg_product_rank, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemCsgProductRankBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
      Object component) {
      // With a null root and attachToRoot false the view is returned detached.
      return (ItemCsgProductRankBinding)inflateInternal(inflater, R.layout.item_csg_product_rank, null, false, component);
  }


  // setters/getters
  public abstract void setRankInfo(@androidx.annotation.Nullable RankInfo rankInfo);

  /**
   * Returns the stored value as is, which is null if no RankInfo was set or null was set.
   */
  @androidx.annotation.Nullable
  public RankInfo getRankInfo() {
    return rankInfo;
  }

  public abstract void setRank(int rank);

  /**
   * Returns 0 until setRank stores another value.
   */
  public int getRank() {
    return rank;
  }
}
