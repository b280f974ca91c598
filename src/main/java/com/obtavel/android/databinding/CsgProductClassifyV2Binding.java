/*
 * Binds the csg_product_classify_v2 layout to one ProductClassicTypeBean variable and keeps a
 * single ImageView from it. The variable is read through a plain getter and written through an
 * abstract setter, so a subclass decides how a new bean reaches the image and the rest of the
 * layout. The static methods either inflate the layout or wrap an existing view. The
 * default-component versions delegate to deprecated overloads that pass the layout id to
 * ViewDataBinding.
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
import com.obtavel.android.checkprice.newBean.ProductClassicTypeBean;

public abstract class CsgProductClassifyV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  /**
   * Starts null, and this class never writes it. A value appears here only after a subclass's
   * setProductClassicType stores one.
   */
  @Bindable
  protected ProductClassicTypeBean productClassicType;

  /**
   * Only one view is handed in besides the root, so productImage is the only direct view handle.
   * Other parts of the layout are reached through the root.
   */
  protected CsgProductClassifyV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
  }

  @Nullable
  public ProductClassicTypeBean getProductClassicType() {
    return productClassicType;
  }

  /**
   * Accepts null, so callers may clear the bean, and the getter then returns null.
   */
  public abstract void setProductClassicType(@Nullable ProductClassicTypeBean productClassicType);

  @NonNull
  public static CsgProductClassifyV2Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A false attachToParent lets a list or container add the root later while still taking
   * LayoutParams from parent.
   */
  @NonNull
  public static CsgProductClassifyV2Binding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CsgProductClassifyV2Binding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsgProductClassifyV2Binding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CsgProductClassifyV2Binding>inflateInternal(inflater, R.layout.csg_product_classify_v2, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CsgProductClassifyV2Binding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CsgProductClassifyV2Binding>inflateInternal(inflater, R.layout.csg_product_classify_v2, parent, attachToParent, bindingComponent);
  }

  /**
   * This is the one overload that binds rather than inflates; the view must stem from
   * csg_product_classify_v2, because the lookup uses that layout id.
   */
  @Deprecated
  public static CsgProductClassifyV2Binding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CsgProductClassifyV2Binding>bind(bindingComponent, view, R.layout.csg_product_classify_v2);
  }
}
