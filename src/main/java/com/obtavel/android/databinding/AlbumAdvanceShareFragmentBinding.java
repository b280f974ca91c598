/*
 * Holds typed references to the views of the album_advance_share_fragment layout and offers static
 * ways to get such a binding, either by inflating the layout or by wrapping a view that already
 * exists. The short factories fetch DataBindingUtil's default component and pass it to their
 * deprecated overloads. Those overloads are the only places that name the layout id and call into
 * ViewDataBinding. The class declares no bindable variable, so callers reach the layout through
 * its ten view fields and the root.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class AlbumAdvanceShareFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareIconImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout shareInfoLayout;

  @NonNull
  public final RelativeLayout shareActionLayout;

  @NonNull
  public final RelativeLayout shareRootLayout;

  @NonNull
  public final RelativeLayout shareFooterLayout;

  @NonNull
  public final RoundRelativeLayout shareRoundLayout;

  @NonNull
  public final TextView shareFooterText;

  @NonNull
  public final TextView shareSubtitleText;

  @NonNull
  public final TextView shareTitleText;

  /**
   * The root view and _localFieldCount go to ViewDataBinding, which uses the count to size its
   * tables of observed fields. The other arguments are stored unchanged, so each field refers to
   * exactly the view passed in that position. The parameter order differs from the field order, so
   * a caller must match views by parameter position, not by field position.
   */
  protected AlbumAdvanceShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout shareRootLayout, LinearLayout shareInfoLayout, ImageView shareImage,
      TextView shareTitleText, TextView shareSubtitleText, RoundRelativeLayout shareRoundLayout,
      RelativeLayout shareActionLayout, ImageView shareIconImage, RelativeLayout shareFooterLayout,
      TextView shareFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareRootLayout = shareRootLayout;
    this.shareInfoLayout = shareInfoLayout;
    this.shareImage = shareImage;
    this.shareTitleText = shareTitleText;
    this.shareSubtitleText = shareSubtitleText;
    this.shareRoundLayout = shareRoundLayout;
    this.shareActionLayout = shareActionLayout;
    this.shareIconImage = shareIconImage;
    this.shareFooterLayout = shareFooterLayout;
    this.shareFooterText = shareFooterText;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static AlbumAdvanceShareFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, the root is added to parent straight away. When it is false,
   * parent only supplies LayoutParams for the root, and a null parent skips both steps.
   */
  @NonNull
  public static AlbumAdvanceShareFragmentBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated instead of creating a new one. The lookup is keyed by
   * this layout's id, so the view has to come from album_advance_share_fragment.
   */
  public static AlbumAdvanceShareFragmentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null bindingComponent is allowed. It is also what the default path passes when no default
   * component has been set on DataBindingUtil.
   */
  @Deprecated
  @NonNull
  public static AlbumAdvanceShareFragmentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AlbumAdvanceShareFragmentBinding>inflateInternal(inflater, R.layout.album_advance_share_fragment, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AlbumAdvanceShareFragmentBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AlbumAdvanceShareFragmentBinding>inflateInternal(inflater, R.layout.album_advance_share_fragment, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static AlbumAdvanceShareFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AlbumAdvanceShareFragmentBinding>bind(bindingComponent, view, R.layout.album_advance_share_fragment);
  }
}
