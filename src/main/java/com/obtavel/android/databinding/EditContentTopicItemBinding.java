/*
 * Data-binding holder for edit_content_topic_item, exposing one RoundTextView as topicButton and
 * one bindable SubjectItem variable. The factories inflate the layout or bind an existing view
 * through ViewDataBinding. setSubjectItem is abstract and supplied by the concrete binding class,
 * while getSubjectItem returns the protected field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditContentTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView topicButton;

  @Bindable
  protected SubjectItem subjectItem;

  protected EditContentTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView topicButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicButton = topicButton;
  }

  /**
   * The annotation allows null. Which views change in response depends on the layout's binding
   * expressions.
   */
  public abstract void setSubjectItem(@Nullable SubjectItem subjectItem);

  @Nullable
  public SubjectItem getSubjectItem() {
    return subjectItem;
  }

  @NonNull
  public static EditContentTopicItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditContentTopicItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the layout params come from root but the view
    // is not added to it.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditContentTopicItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (EditContentTopicItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_topic_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EditContentTopicItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (EditContentTopicItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_topic_item, null, false, bindingComponent);
  }

  public static EditContentTopicItemBinding bindView(@NonNull View view) {
    // Uses DataBindingUtil's default component to bind a view already inflated from
    // edit_content_topic_item.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditContentTopicItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (EditContentTopicItemBinding)bind(bindingComponent, view, R.layout.edit_content_topic_item);
  }
}
