/*
 * Connects one item of item_new_hot_sale_layout to a HotSaleArticleBean. It exposes the item's
 * rounded image, container, title and summary views as final fields. After inflate or bind
 * produces the binding, setArticle hands over the bean, and the implementing subclass decides how
 * the bean reaches the views. getArticle only reads back what was last stored. All creation paths
 * end in ViewDataBinding helpers, using the default component unless one is passed.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.HotSaleArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class NewHotSaleItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundAngleImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView summaryView;

  @Bindable
  protected HotSaleArticleBean article;

  protected NewHotSaleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageView image, RelativeLayout container, TextView titleView,
      TextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.titleView = titleView;
    this.summaryView = summaryView;
  }

  /**
   * Abstract here, so a call on this type dispatches to the concrete binding for this layout. A
   * null argument is allowed.
   */
  public abstract void setArticle(@Nullable HotSaleArticleBean article);

  @Nullable
  public HotSaleArticleBean getArticle() {
    return article;
  }

  @NonNull
  public static NewHotSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with no parent, so the returned root is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewHotSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHotSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_hot_sale_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewHotSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_hot_sale_layout, null, false, component);
  }

  public static NewHotSaleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHotSaleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of item_new_hot_sale_layout, the id given to the
    // helper.
    return (NewHotSaleItemBinding)bind(component, view, R.layout.item_new_hot_sale_layout);
  }
}
