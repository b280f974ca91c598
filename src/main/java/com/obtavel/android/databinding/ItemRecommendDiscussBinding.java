/*
 * Connects item_recommend_discuss_view to a LinearLayout container and a text view, and carries
 * one bindable ContentBean. A caller creates the object through inflate or bind and then supplies
 * the content with setContent. getContent returns the stored field, which is null until the setter
 * has run.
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
import com.obtavel.android.renew.news.model.newbean.ContentBean;

public abstract class ItemRecommendDiscussBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView discussText;

  /**
   * Protected so the setter's implementation can write it. It is not set by the constructor.
   */
  @Bindable
  protected ContentBean mContent;

  /**
   * Only two views are stored. The content bean is never passed here.
   */
  protected ItemRecommendDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView discussText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.discussText = discussText;
  }

  /**
   * Abstract. The object that inflate or bind returns supplies the behaviour, and a null argument
   * is permitted.
   */
  public abstract void setContent(@Nullable ContentBean content);

  @Nullable
  public ContentBean getContent() {
    return mContent;
  }

  @NonNull
  public static ItemRecommendDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, null unless registered, to the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned with no parent, so the caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_discuss_view, null, false, component);
  }

  @NonNull
  public static ItemRecommendDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root. When false, root only
    // provides layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_discuss_view, root, attachToRoot, component);
  }

  public static ItemRecommendDiscussBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendDiscussBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic return is inferred as this type. The view should be the root of an
    // item_recommend_discuss_view hierarchy.
    return ViewDataBinding.bind(component, view, R.layout.item_recommend_discuss_view);
  }
}
