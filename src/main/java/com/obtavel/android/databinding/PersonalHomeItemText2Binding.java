/*
 * Gives typed access to the thirteen views of the personal_home_item_text2 layout, from the avatar
 * and dividers to the cover and six text views. No data variable is declared. Each field is final
 * and set once in the constructor. Instances come from the inflate overloads, which all pass
 * R.layout.personal_home_item_text2 to inflateInternal, or from bind on a view already inflated
 * from that layout. Overloads without a component use DataBindingUtil's default.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;

public abstract class PersonalHomeItemText2Binding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RoundAngleImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView views;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView tag;

  protected PersonalHomeItemText2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatar, View topDivider, LinearLayout container, View bottomDivider,
      RelativeLayout leftLayout, RelativeLayout rightLayout, RoundAngleImageView cover,
      TextView title, TextView subtitle, TextView date, TextView views, TextView comments,
      TextView tag) {
    // The superclass records the root and sizes its observer tracking from the local field count
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.topDivider = topDivider;
    this.container = container;
    this.bottomDivider = bottomDivider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
    this.views = views;
    this.comments = comments;
    this.tag = tag;
  }

  @NonNull
  public static PersonalHomeItemText2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, reached via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalHomeItemText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalHomeItemText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false with a non-null root only lets root build the
    // layout params.
    return ViewDataBinding.<PersonalHomeItemText2Binding>inflateInternal(inflater, R.layout.personal_home_item_text2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalHomeItemText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalHomeItemText2Binding>inflateInternal(inflater, R.layout.personal_home_item_text2, null, false, component);
  }

  public static PersonalHomeItemText2Binding bind(@NonNull View view) {
    // Fills in the default component; the cast in the next overload assumes the view is the
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalHomeItemText2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalHomeItemText2Binding)bind(component, view, R.layout.personal_home_item_text2);
  }
}
