/*
 * Holds typed references to the public test detail screen's views and the detail view model bound
 * to them. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * same layout id, and casts the result to this abstract type. A concrete subclass therefore
 * supplies setData and the actual binding work, while callers read the model back through getData.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.publictry.ptdetail.MyListView;
import com.obtavel.android.publictry.ptdetail.viewmodel.PublicTestDetailViewModel;

public abstract class ActivityPublicTestDetailBinding extends ViewDataBinding {
  /**
   * Model last handed to the binding and returned by getData; as a Java field it is null until
   * something assigns it.
   */
  @Bindable
  protected PublicTestDetailViewModel mData;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconMiddle;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final RelativeLayout listViewHead;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMiddleName;

  @NonNull
  public final TextView tvMiddleTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives views already located in the inflated hierarchy and keeps each in a final field, so
   * later access needs no findViewById lookup.
   */
  protected ActivityPublicTestDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, FrameLayout contentFrame, ImageView iconBottom,
      ImageView iconMiddle, ImageView iconTop, LinearLayout layoutBottom,
      LinearLayout layoutMiddle, LinearLayout layoutTop, MyListView listView,
      RelativeLayout listViewHead, ScrollView scrollView4, SlidingTabLayout tabLayout,
      RelativeLayout topBar, TextView tvContent, TextView tvMiddleName, TextView tvMiddleTime,
      TextView tvTime, TextView tvTitle, TextView tvTopRight, ViewPager viewPager) {
    // The local field count sizes the base class's table of observed fields; the concrete subclass
    // decides its value.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.iconBottom = iconBottom;
    this.iconMiddle = iconMiddle;
    this.iconTop = iconTop;
    this.layoutBottom = layoutBottom;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.listView = listView;
    this.listViewHead = listViewHead;
    this.scrollView4 = scrollView4;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvContent = tvContent;
    this.tvMiddleName = tvMiddleName;
    this.tvMiddleTime = tvMiddleTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopRight = tvTopRight;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the concrete binding decides how the model reaches the views; the parameter may
   * be null.
   */
  public abstract void setData(@Nullable PublicTestDetailViewModel Data);

  @Nullable
  public PublicTestDetailViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityPublicTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so callers need not pass one; with
    // attachToRoot true the new hierarchy is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates through the data binding runtime. The cast succeeds only when that layout's binding
    // class extends this type.
    return (ActivityPublicTestDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_public_test_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPublicTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached hierarchy whose root layout
    // parameters are not resolved against any parent.
    return (ActivityPublicTestDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_public_test_detail, null, false, bindingComponent);
  }

  public static ActivityPublicTestDetailBinding bindView(@NonNull View view) {
    // Binds an existing view inflated from this layout instead of inflating a new one, using the
    // default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublicTestDetailBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the runtime which binding to create for the given view.
    return (ActivityPublicTestDetailBinding)bind(bindingComponent, view, R.layout.activity_public_test_detail);
  }
}
