/*
 * Exposes the views of the personality_settings layout as final fields set once in the
 * constructor. These are a divider, a title row with an icon, two round cards, and a switch area
 * with summary text. No data variable is declared, so this class carries only view references.
 * Instances are obtained by inflating R.layout.personality_settings through inflateInternal, or by
 * binding a view already inflated from it. The short overloads add DataBindingUtil's default
 * component and defer to the deprecated ones.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class PersonalitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundRelativeLayout firstCard;

  @NonNull
  public final RelativeLayout firstCardContent;

  @NonNull
  public final RoundRelativeLayout secondCard;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final TextView summary;

  protected PersonalitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView title, ImageView icon, RoundRelativeLayout firstCard,
      RelativeLayout firstCardContent, RoundRelativeLayout secondCard, TextView secondTitle,
      ImageView secondIcon, TextView secondSubtitle, RelativeLayout switchLayout, TextView summary) {
    // Eleven view arguments follow the root; the superclass sizes its observer tracking from the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
    this.icon = icon;
    this.firstCard = firstCard;
    this.firstCardContent = firstCardContent;
    this.secondCard = secondCard;
    this.secondTitle = secondTitle;
    this.secondIcon = secondIcon;
    this.secondSubtitle = secondSubtitle;
    this.switchLayout = switchLayout;
    this.summary = summary;
  }

  @NonNull
  public static PersonalitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the component overload then passes a null root and
    // false, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; a null root means no
    // parent is used for the layout params.
    return ViewDataBinding.<PersonalitySettingsBinding>inflateInternal(inflater, R.layout.personality_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalitySettingsBinding>inflateInternal(inflater, R.layout.personality_settings, null, false, component);
  }

  public static PersonalitySettingsBinding bind(@NonNull View view) {
    // Uses the default component; the cast below assumes the view is the personality_settings
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalitySettingsBinding)bind(component, view, R.layout.personality_settings);
  }
}
