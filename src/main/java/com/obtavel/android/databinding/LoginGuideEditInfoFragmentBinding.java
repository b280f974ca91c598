/*
 * Holds typed references to the views of the login_guide_edit_info_fragment layout, plus the
 * LogInGuideEditInfoViewModel bound to it. Callers get an instance through the static inflate or
 * bind methods. Each of these passes the same layout id and a binding component to
 * ViewDataBinding, and uses DataBindingUtil's default component when the caller gives none. The
 * view fields are fixed at construction. The view model sits in a bindable field that only a
 * subclass can change, because setViewModel is abstract.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.login.vm.LogInGuideEditInfoViewModel;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * The class is abstract, so any instance is of a subclass that implements setViewModel.
 */
public abstract class LoginGuideEditInfoFragmentBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView avatar;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout avatarLayout;

  @androidx.annotation.NonNull
  public final View bottomSafe;

  @androidx.annotation.NonNull
  public final ImageView clearIcon;

  @androidx.annotation.NonNull
  public final ImageView closeIcon;

  @androidx.annotation.NonNull
  public final ImageView indicatorIcon;

  @androidx.annotation.NonNull
  public final EditText nicknameInput;

  @androidx.annotation.NonNull
  public final TextView nicknameLabel;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout nicknameLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView skipText;

  @androidx.annotation.NonNull
  public final RoundTextView submitButton;

  @androidx.annotation.NonNull
  public final RoundRelativeLayout submitLayout;

  @androidx.annotation.NonNull
  public final TextView tipText;

  /**
   * Stays null until setViewModel stores a value; getViewModel returns whatever is held here.
   */
  @androidx.databinding.Bindable
  protected LogInGuideEditInfoViewModel viewModel;

  /**
   * The leading root, v and i go unchanged to ViewDataBinding, whose constructor takes them as
   * binding component, root view and local field count. So despite its name, root is the component
   * and not a view. The remaining fourteen views are stored one per final field, in an order that
   * differs from the field declarations.
   */
  protected LoginGuideEditInfoFragmentBinding(Object root, View v, int i, TextView skipText,
      ImageView avatar, RoundRelativeLayout avatarLayout, RoundRelativeLayout nicknameLayout,
      TextView nicknameLabel, ImageView clearIcon, EditText nicknameInput,
      RoundRelativeLayout submitLayout, ImageView indicatorIcon, ImageView closeIcon,
      RoundTextView submitButton, TextView tipText, RelativeLayout rootLayout,
      View bottomSafe) {
    super(root, v, i);
    this.skipText = skipText;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.nicknameLayout = nicknameLayout;
    this.nicknameLabel = nicknameLabel;
    this.clearIcon = clearIcon;
    this.nicknameInput = nicknameInput;
    this.submitLayout = submitLayout;
    this.indicatorIcon = indicatorIcon;
    this.closeIcon = closeIcon;
    this.submitButton = submitButton;
    this.tipText = tipText;
    this.rootLayout = rootLayout;
    this.bottomSafe = bottomSafe;
  }

  /**
   * Wraps a view already inflated from login_guide_edit_info_fragment, using DataBindingUtil's
   * default component, which is null if none was ever set.
   */
  public static LoginGuideEditInfoFragmentBinding bind(@androidx.annotation.NonNull View v) {
    return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginGuideEditInfoFragmentBinding bind(@androidx.annotation.NonNull View v,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes v is the root of login_guide_edit_info_fragment; the undeprecated bind
    // overload also ends up here.
    return (LoginGuideEditInfoFragmentBinding)bind(component, v, R.layout.login_guide_edit_info_fragment);
  }

  @androidx.annotation.NonNull
  public static LoginGuideEditInfoFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by delegating to the deprecated component
    // overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LoginGuideEditInfoFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attach) {
    // When attach is false, root only supplies layout parameters and the caller must add the
    // returned view. When it is true, the tree is also added to root.
    return inflate(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LoginGuideEditInfoFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attach, @androidx.annotation.Nullable Object component) {
    return (LoginGuideEditInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_guide_edit_info_fragment, root, attach, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LoginGuideEditInfoFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With a null parent, the layout root's layout_ attributes have nothing to resolve against, so
    // sizing falls to whoever later adds the view.
    return (LoginGuideEditInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_guide_edit_info_fragment, null, false, component);
  }

  @androidx.annotation.Nullable
  public LogInGuideEditInfoViewModel getViewModel() {
    return this.viewModel;
  }

  /**
   * Left to the subclass; the annotation permits null, which clears the held view model.
   */
  public abstract void setViewModel(
      @androidx.annotation.Nullable LogInGuideEditInfoViewModel viewModel);
}
