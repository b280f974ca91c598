/*
 * Data-binding holder for csg_product_recomment, exposing a title TextView, a LinearLayout
 * container, a ViewPager and a SlidingTabLayout. It binds no variables. The static inflateView and
 * bindView methods create or wrap the layout and delegate to ViewDataBinding with
 * DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;

public abstract class CsgProductRecommentBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout recommendTabs;

  @NonNull
  public final LinearLayout recommendContainer;

  @NonNull
  public final ViewPager recommendPager;

  @NonNull
  public final TextView recommendTitle;

  /**
   * Arguments arrive in a different order from the field declarations: recommendPager first, then
   * the tabs, the container and the title. A subclass calling this constructor must follow the
   * parameter order.
   */
  protected CsgProductRecommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager recommendPager, SlidingTabLayout recommendTabs, LinearLayout recommendContainer,
      TextView recommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendTabs = recommendTabs;
    this.recommendContainer = recommendContainer;
    // The pager and the tab strip are only stored here. Nothing in this class links them, so the
    // caller connects the tabs to the pager.
    this.recommendPager = recommendPager;
    this.recommendTitle = recommendTitle;
  }

  @NonNull
  public static CsgProductRecommentBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CsgProductRecommentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsgProductRecommentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (CsgProductRecommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_recomment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CsgProductRecommentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, giving a free-standing root that the caller
    // must add to a hierarchy itself.
    return (CsgProductRecommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_recomment, null, false, bindingComponent);
  }

  public static CsgProductRecommentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsgProductRecommentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view; the layout id passed to bind selects the binding for
    // csg_product_recomment.
    return (CsgProductRecommentBinding)bind(bindingComponent, view, R.layout.csg_product_recomment);
  }
}
