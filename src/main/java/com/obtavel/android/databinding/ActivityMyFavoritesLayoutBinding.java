/*
 * Keeps one typed reference per view of the activity_my_favorites_layout resource, plus two
 * bindable variables of type MyFavoritesActivity and MyFavoriteViewModel, so callers reach views
 * without searching the view tree. The static inflate overloads build the layout from the
 * resource, and the bind overloads wrap a view that already holds it. The shorter overloads all
 * pass DataBindingUtil's default component to the deprecated ones that take a component object.
 * The two setters are abstract, so a concrete subclass decides how a new value is stored and
 * pushed into the views, while the getters here only read the protected fields.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuMainView;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuRecomView;
import com.obtavel.android.favorites.MyFavoriteViewModel;
import com.obtavel.android.favorites.MyFavoritesActivity;
import com.obtavel.android.widget.NoScrollViewPager;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ActivityMyFavoritesLayoutBinding extends ViewDataBinding {

  /**
   * Protected so the concrete subclass's setActivity can store into it; as an object field it
   * starts null, which the nullable getter reflects.
   */
  @androidx.databinding.Bindable protected MyFavoritesActivity activity;

  /**
   * Follows the same pattern as activity: it starts null and getViewModel reads it back unchanged.
   */
  @androidx.databinding.Bindable protected MyFavoriteViewModel viewModel;

  /**
   * Every view field from here on is final and annotated non-null, so each is assigned exactly
   * once, in the constructor, and cannot be replaced afterwards.
   */
  @androidx.annotation.NonNull public final ConstraintLayout bottomBar;

  @androidx.annotation.NonNull public final LinearLayout checkLayout;

  @androidx.annotation.NonNull public final RoundTextView checkoutButton;

  @androidx.annotation.NonNull public final TextView cancelText;

  @androidx.annotation.NonNull public final TextView confirmText;

  @androidx.annotation.NonNull public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull public final TextView countText;

  @androidx.annotation.NonNull public final TextView deleteText;

  @androidx.annotation.NonNull public final LinearLayout editLayout;

  @androidx.annotation.NonNull public final ConstraintLayout emptyLayout;

  @androidx.annotation.NonNull public final TextView emptyText;

  @androidx.annotation.NonNull public final ConstraintLayout emptyView;

  @androidx.annotation.NonNull public final LinearLayout filterLayout;

  @androidx.annotation.NonNull public final RecyclerView favoritesList;

  @androidx.annotation.NonNull public final EditText keywordEdit;

  @androidx.annotation.NonNull public final TextView moreText;

  @androidx.annotation.NonNull public final EditText priceMaxEdit;

  @androidx.annotation.NonNull public final EditText priceMinEdit;

  @androidx.annotation.NonNull public final TextView priceText;

  @androidx.annotation.NonNull public final ProductDetailSkuMainView mainSkuView;

  @androidx.annotation.NonNull public final ProductDetailSkuRecomView recommendSkuView;

  @androidx.annotation.NonNull public final TextView selectAllText;

  @androidx.annotation.NonNull public final LinearLayout selectAllLayout;

  @androidx.annotation.NonNull public final ImageView backIcon;

  @androidx.annotation.NonNull public final ImageView clearIcon;

  @androidx.annotation.NonNull public final ImageView sortIcon;

  @androidx.annotation.NonNull public final LinearLayout sortLayout;

  @androidx.annotation.NonNull public final TextView shareText;

  @androidx.annotation.NonNull public final TextView titleText;

  /**
   * Unlike its neighbours, this holds the nested binding of an included header layout rather than
   * a View; its own views are reached through it, and its root view through getRoot().
   */
  @androidx.annotation.NonNull public final CommonHeaderBinding toolbarLayout;

  @androidx.annotation.NonNull public final TextView totalText;

  @androidx.annotation.NonNull public final LinearLayout deleteLayout;

  @androidx.annotation.NonNull public final SlidingTabLayout tabLayout;

  @androidx.annotation.NonNull public final NoScrollViewPager viewPager;

  /**
   * The parameters come in an order unlike the field declarations, so a subclass must match them
   * by position. Many share a type such as TextView, LinearLayout or ConstraintLayout, so a
   * swapped pair still compiles and silently points a field at the wrong view.
   */
  protected ActivityMyFavoritesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout bottomBar, ConstraintLayout contentLayout, CommonHeaderBinding toolbarLayout,
      EditText keywordEdit, EditText priceMaxEdit, EditText priceMinEdit,
      ProductDetailSkuRecomView recommendSkuView, ProductDetailSkuMainView mainSkuView,
      ImageView backIcon, ImageView clearIcon, ImageView sortIcon,
      LinearLayout checkLayout, LinearLayout editLayout, LinearLayout filterLayout,
      LinearLayout selectAllLayout, ConstraintLayout emptyLayout, LinearLayout sortLayout,
      LinearLayout deleteLayout, ConstraintLayout emptyView, RecyclerView favoritesList,
      SlidingTabLayout tabLayout, TextView cancelText, TextView confirmText, TextView countText,
      TextView deleteText, TextView emptyText, TextView moreText, TextView priceText,
      TextView selectAllText, TextView shareText, RoundTextView checkoutButton,
      TextView titleText, TextView totalText, NoScrollViewPager viewPager
      ) {
    // The base constructor runs first, as Java requires. The local field count sizes the base
    // class's array of observers, one per observable field the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.toolbarLayout = toolbarLayout;
    this.keywordEdit = keywordEdit;
    this.priceMaxEdit = priceMaxEdit;
    this.priceMinEdit = priceMinEdit;
    this.recommendSkuView = recommendSkuView;
    this.mainSkuView = mainSkuView;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.sortIcon = sortIcon;
    this.checkLayout = checkLayout;
    this.editLayout = editLayout;
    this.filterLayout = filterLayout;
    this.selectAllLayout = selectAllLayout;
    this.emptyLayout = emptyLayout;
    this.sortLayout = sortLayout;
    this.deleteLayout = deleteLayout;
    this.emptyView = emptyView;
    this.favoritesList = favoritesList;
    this.tabLayout = tabLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.countText = countText;
    this.deleteText = deleteText;
    this.emptyText = emptyText;
    this.moreText = moreText;
    this.priceText = priceText;
    this.selectAllText = selectAllText;
    this.shareText = shareText;
    this.checkoutButton = checkoutButton;
    this.titleText = titleText;
    this.totalText = totalText;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so storing the value and updating dependent views is up to the concrete subclass;
   * the annotation permits null.
   */
  public abstract void setActivity(@androidx.annotation.Nullable MyFavoritesActivity activity);

  /**
   * Returns the field as stored, without starting any binding work.
   */
  @androidx.annotation.Nullable
  public MyFavoritesActivity getActivity() {
    return activity;
  }

  /**
   * Same contract as setActivity, applied to the view model.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable MyFavoriteViewModel viewModel);

  @androidx.annotation.Nullable
  public MyFavoriteViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated tree is added to root; with
   * false, root only supplies layout params for the top element, and a null root supplies none.
   */
  @androidx.annotation.NonNull
  public static ActivityMyFavoritesLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that carries the component as Object. The returned binding is the one
   * registered for the layout id passed here, which is why the cast matches.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMyFavoritesLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (ActivityMyFavoritesLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.activity_my_favorites_layout, root, attachToRoot, component);
  }

  /**
   * Without a parent, the top element's layout_* attributes are not turned into layout params, so
   * whoever adds the view later must supply them.
   */
  @androidx.annotation.NonNull
  public static ActivityMyFavoritesLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument variant with a null root and attachToRoot false.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMyFavoritesLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (ActivityMyFavoritesLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.obtavel.android.R.layout.activity_my_favorites_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout using the default component.
   */
  public static ActivityMyFavoritesLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMyFavoritesLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Passes this layout's id to ViewDataBinding's static bind and casts the result. If the view
    // already has a binding, the library returns that one rather than building another.
    return (ActivityMyFavoritesLayoutBinding)bind(component, view, com.obtavel.android.R.layout.activity_my_favorites_layout);
  }
}
