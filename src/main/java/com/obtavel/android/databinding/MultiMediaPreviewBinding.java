/*
 * Holds the two image views of the multi_media_preview layout: a SubsamplingScaleImageView and a
 * PhotoView, both from the picture-selector library. The class has no bound variable, so callers
 * choose which view to load and show. Instances come from inflate, which creates the tree, or from
 * bind, which wraps an existing one. Both pass through ViewDataBinding with the default component
 * unless one is given.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.obtavel.android.R;

public abstract class MultiMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final SubsamplingScaleImageView longImageView;

  @NonNull
  public final PhotoView photoView;

  /**
   * Stores the two views once in final fields, so the binding stays tied to the tree it was
   * created for.
   */
  protected MultiMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubsamplingScaleImageView longImageView, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.longImageView = longImageView;
    this.photoView = photoView;
  }

  @NonNull
  public static MultiMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, but the three-argument inflate reaches it. Root and attachToRoot pass through
    // unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.multi_media_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MultiMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller adds the returned root view
    // somewhere itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.multi_media_preview, null, false, component);
  }

  public static MultiMediaPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiMediaPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of multi_media_preview.
    return (MultiMediaPreviewBinding)bind(component, view, R.layout.multi_media_preview);
  }
}
