/*
 * Binds topic_category_item_layout, exposing an ImageView, a TextView and a RelativeLayout,
 * together with one bindable TopicCategoryData. Instances come from inflate or bind. The data goes
 * in through the abstract setTopicCategory, whose concrete implementation decides how the views
 * change, and getTopicCategory returns the stored field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.post.model.TopicCategoryData;

public abstract class TopicCategoryItemLayoutBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected TopicCategoryData topicCategory;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  /**
   * The constructor stores only the three view references and leaves topicCategory null.
   */
  protected TopicCategoryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView nameText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
  }

  /**
   * Null is accepted; a concrete subclass must implement the storing and the view refresh.
   */
  public abstract void setTopicCategory(@androidx.annotation.Nullable TopicCategoryData topicCategory);

  @androidx.annotation.Nullable
  public TopicCategoryData getTopicCategory() {
    // Returns null until a value is assigned.
    return topicCategory;
  }

  @androidx.annotation.NonNull
  public static TopicCategoryItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TopicCategoryItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent and no attach, so the root view is returned detached.
    return ViewDataBinding.<TopicCategoryItemLayoutBinding>inflateInternal(inflater, R.layout.topic_category_item_layout, null, false, component);
  }

  @androidx.annotation.NonNull
  public static TopicCategoryItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies the default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TopicCategoryItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Passing root with attachToRoot false uses root only for layout parameters.
    return ViewDataBinding.<TopicCategoryItemLayoutBinding>inflateInternal(inflater, R.layout.topic_category_item_layout, root, attachToRoot, component);
  }

  public static TopicCategoryItemLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicCategoryItemLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes the view tree came from topic_category_item_layout.
    return (TopicCategoryItemLayoutBinding)bind(component, view, R.layout.topic_category_item_layout);
  }
}
