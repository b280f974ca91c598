/*
 * Binds a single banner item that shows one FocusPicData through one image view. Every static
 * inflate and bindView factory resolves to the same banner layout id through the data binding
 * runtime. The concrete subclass implements setData to supply the model that getData later
 * returns.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.api.FocusPicData;

public abstract class CommunityBusinessBannerItemBinding extends ViewDataBinding {
  /**
   * Current banner model, null until assigned and returned unchanged by getData.
   */
  @Bindable
  protected FocusPicData mData;

  @NonNull
  public final ImageView iv;

  /**
   * Keeps the image view found in the inflated item so it can be updated without a lookup.
   */
  protected CommunityBusinessBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  public abstract void setData(@Nullable FocusPicData Data);

  @Nullable
  public FocusPicData getData() {
    return mData;
  }

  @NonNull
  public static CommunityBusinessBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, the caller must add the
    // returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityBusinessBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CommunityBusinessBannerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_business_banner_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommunityBusinessBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityBusinessBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the item's root comes back unattached and without parent layout
    // parameters.
    return (CommunityBusinessBannerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_business_banner_item, null, false, bindingComponent);
  }

  public static CommunityBusinessBannerItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityBusinessBannerItemBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view that came from the banner layout rather than inflating a new one.
    return (CommunityBusinessBannerItemBinding)bind(bindingComponent, view, R.layout.community_business_banner_item);
  }
}
