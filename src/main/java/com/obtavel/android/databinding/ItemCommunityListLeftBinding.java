/*
 * Connects item_community_list_left_view to a title text view, a LinearLayout container and a
 * rounded tag text view. It also carries one bindable CommunityListBean. A caller creates the
 * object by inflating the layout or binding to an existing row view, then passes the bean in
 * through setCommunityItem. getCommunityItem returns whatever the protected field currently holds.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class ItemCommunityListLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundTextView tagText;

  /**
   * Protected so the setter's implementation can write it. The constructor leaves it null.
   */
  @Bindable
  protected CommunityListBean mCommunityItem;

  /**
   * Only three views are passed in and stored. Other views in the layout, if any, are not exposed
   * through fields.
   */
  protected ItemCommunityListLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, LinearLayout container, RoundTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.tagText = tagText;
  }

  /**
   * Abstract. The setter's behaviour belongs to the object returned by inflate or bind, and
   * passing null is allowed by the annotation.
   */
  public abstract void setCommunityItem(@Nullable CommunityListBean communityItem);

  @Nullable
  public CommunityListBean getCommunityItem() {
    // Returns null for a freshly created binding that has not been given an item.
    return mCommunityItem;
  }

  @NonNull
  public static ItemCommunityListLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component, possibly null, and forwards to the
    // two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned without a parent. A list adapter that needs parent layout params would
    // use the three-argument overload with its ViewGroup and false instead.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_list_left_view, null, false, component);
  }

  @NonNull
  public static ItemCommunityListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads reach the library's inflateInternal with this layout id.
    // Only the parent and attach flag differ.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_list_left_view, root, attachToRoot, component);
  }

  public static ItemCommunityListLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityListLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic return of ViewDataBinding.bind is inferred as this type, so no cast is written.
    return ViewDataBinding.bind(component, view, R.layout.item_community_list_left_view);
  }
}
