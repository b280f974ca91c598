/*
 * Gives typed access to the views of the look_around_picture_item layout and to the seven
 * variables that layout reads: five view models, the picture item and an int position. The static
 * inflate methods build a new view tree and its binding together. The bind methods wrap a tree
 * that is already inflated. Every path ends in the base class with this layout's resource id. The
 * variable setters are abstract, so a subclass decides how a new value reaches the views.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookAround.vm.CollectViewModel;
import com.obtavel.android.lookAround.vm.FollowViewModel;
import com.obtavel.android.lookAround.vm.LookAroundOperationViewModel;
import com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel;
import com.obtavel.android.lookAround.vm.ZanViewModel;
import com.obtavel.android.widget.ExpandableTextView;
import com.obtavel.android.widget.PagerIndicator;

/**
 * The class is abstract so callers work against this type while a subclass supplies the setter
 * bodies. Each view field is final and is assigned once in the constructor.
 */
public abstract class LookAroundPictureItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ViewPager picturePager;

  @NonNull
  public final FrameLayout pictureContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final PagerIndicator pageIndicator;

  @NonNull
  public final TextView countText;

  /**
   * The bindable variables are protected, so only subclass code writes them. Each one reads as
   * null until it is assigned.
   */
  @Bindable
  protected CollectViewModel collectViewModel;

  @Bindable
  protected FollowViewModel followViewModel;

  @Bindable
  protected LookAroundPictureItem pictureItem;

  @Bindable
  protected LookAroundOperationViewModel operationViewModel;

  /**
   * This is a plain int, so unlike the other variables it cannot be null. It defaults to 0, which
   * cannot be told apart from a real first position.
   */
  @Bindable
  protected int position;

  @Bindable
  protected LookAroundPictureDetailViewModel pictureDetailViewModel;

  @Bindable
  protected ZanViewModel zanViewModel;

  /**
   * _localFieldCount goes to the base class, which uses it to size its table of observed fields.
   * The thirteen views are stored in the order given, so swapping two arguments of the same type,
   * such as likeText and commentText, would compile but point the fields at the wrong views.
   */
  protected LookAroundPictureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pictureImage, ViewPager picturePager, FrameLayout pictureContainer,
      TextView nameText, TextView descText, ExpandableTextView expandableText, TextView likeText,
      TextView commentText, ImageView likeImage, ImageView collectImage, TextView shareText,
      PagerIndicator pageIndicator, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureImage = pictureImage;
    this.picturePager = picturePager;
    this.pictureContainer = pictureContainer;
    this.nameText = nameText;
    this.descText = descText;
    this.expandableText = expandableText;
    this.likeText = likeText;
    this.commentText = commentText;
    this.likeImage = likeImage;
    this.collectImage = collectImage;
    this.shareText = shareText;
    this.pageIndicator = pageIndicator;
    this.countText = countText;
  }

  /**
   * The setters are abstract, so when the views refresh after a new value arrives depends on the
   * subclass.
   */
  public abstract void setCollectViewModel(@Nullable CollectViewModel collectViewModel);

  public abstract void setFollowViewModel(@Nullable FollowViewModel followViewModel);

  public abstract void setPictureItem(@Nullable LookAroundPictureItem pictureItem);

  public abstract void setOperationViewModel(@Nullable LookAroundOperationViewModel operationViewModel);

  public abstract void setPosition(int position);

  public abstract void setPictureDetailViewModel(@Nullable LookAroundPictureDetailViewModel pictureDetailViewModel);

  public abstract void setZanViewModel(@Nullable ZanViewModel zanViewModel);

  /**
   * The getters only read the protected fields and start no binding work.
   */
  @Nullable
  public CollectViewModel getCollectViewModel() {
    return collectViewModel;
  }

  @Nullable
  public FollowViewModel getFollowViewModel() {
    return followViewModel;
  }

  @Nullable
  public LookAroundPictureItem getPictureItem() {
    return pictureItem;
  }

  @Nullable
  public LookAroundOperationViewModel getOperationViewModel() {
    return operationViewModel;
  }

  public int getPosition() {
    return position;
  }

  @Nullable
  public LookAroundPictureDetailViewModel getPictureDetailViewModel() {
    return pictureDetailViewModel;
  }

  @Nullable
  public ZanViewModel getZanViewModel() {
    return zanViewModel;
  }

  /**
   * This uses DataBindingUtil's default component, which is null unless one was registered
   * globally.
   */
  @NonNull
  public static LookAroundPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here, so the layout id passed to inflateInternal is what
   * ties this class to look_around_picture_item.
   */
  @NonNull
  @Deprecated
  public static LookAroundPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // lends LayoutParams. The binding is returned in both cases.
    return ViewDataBinding.<LookAroundPictureItemBinding>inflateInternal(inflater, R.layout.look_around_picture_item, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the layout_* attributes of the layout's root element,
   * so size and margins must be supplied when the view is later added.
   */
  @NonNull
  public static LookAroundPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookAroundPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach leave the view detached, which matches the parent-less
    // overload above.
    return ViewDataBinding.<LookAroundPictureItemBinding>inflateInternal(inflater, R.layout.look_around_picture_item, null, false, component);
  }

  /**
   * This wraps a view inflated from this layout instead of creating a new tree.
   */
  public static LookAroundPictureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookAroundPictureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so a cast is needed here, whereas the generic
    // inflateInternal needs none.
    return (LookAroundPictureItemBinding)bind(component, view, R.layout.look_around_picture_item);
  }
}
