/*
 * Binds a PersonalFollowDataBean to a follow list row: nickname, sign, avatar, and the
 * follow-state view with its click listener. Three dirty bits drive it: 0x1 when the bean's
 * followInteger observable changes, 0x2 when setFollowData stores a new bean, and 0x4 on
 * invalidateAll. executeBindings registers followInteger as local field 0, so its changes come
 * back through onFieldChange and onFollowChanged. The follow state is rewritten on any bit, but
 * the texts, image and listener only on 0x2 or 0x4.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalFollowDataBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundImageView;

@SuppressWarnings("unchecked")
public class FollowItemBinding2 extends PersonalFollowItemBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only right_view needs an id entry; the other views are found through binding tags.
    sViewsWithIds.put(R.id.right_view, 5);
  }
  /**
   * Created on first use, then reused with each new bean through withFollowData.
   */
  private FollowClickHandler clickHandler;

  private long mDirtyFlags = -1L;

  public FollowItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
      // 6 slots are needed: the root RelativeLayout at 0, four bound views, and right_view at 5.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FollowItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 reserves one observable slot, used for followInteger at local field id 0.
      super(bindingComponent, root, 1
          , (TextView) bindings[2]
          , (TextView) bindings[3]
          , (RoundImageView) bindings[1]
          , (RelativeLayout) bindings[5]
          , (RelativeLayout) bindings[0]
          , (TextView) bindings[4]
          );
      this.nameText.setTag(null);
      this.fansText.setTag(null);
      this.avatar.setTag(null);
      this.moreLayout.setTag(null);
      this.statusText.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x4 covers everything; 0x2 and 0x1 are the narrower bits set by setFollowData and
              // onFollowChanged.
              mDirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
      boolean variableSet = true;
    // Only id 13 is accepted, the same id that setFollowData notifies.
    if (13 == variableId) {
        setFollowData((PersonalFollowDataBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFollowData(@androidx.annotation.Nullable PersonalFollowDataBean FollowData) {
      this.followData = FollowData;
      synchronized(this) {
          // 0x2 triggers both the text, image and listener block (mask 0x6) and the follow-state
          // block (mask 0x7).
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the followInteger registered in executeBindings.
      switch (localFieldId) {
          case 0 :
              return onFollowChanged((ObservableField<Integer>) object, fieldId);
      }
      return false;
  }
  private boolean onFollowChanged(ObservableField<Integer> Follow, int fieldId) {
      switch (fieldId) {
          // Only field id 0 (the whole value) marks the row dirty; returning true lets the base
          // schedule a rebind.
          case 0: {
              synchronized(this) {
                      mDirtyFlags |= 0x1L;
              }
              return true;
          }
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Copies and clears under the lock, so changes made during the pass schedule another
          // one.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // These are the defaults for a null bean: status 0, null texts and photo, and no handler.
      int followDataFollowStatus = 0;
      com.obtavel.android.personal.personalmain.bean.PersonalFollowDataBean followData = this.followData;
      java.lang.String followDataNickName = null;
      ObservableField<Integer> followFollowInteger = null;
      java.lang.Integer followFollowIntegerInt = null;
      java.lang.String followDataSign = null;
      com.obtavel.android.databinding.FollowItemBinding2.FollowClickHandler followDataFollowClickHandler = null;
      int dataBindingUtilSafeUnboxFollowFollowInteger = 0;
      java.lang.String followDataPhoto = null;

      // Every bit reaches this block, because the follow state depends on both the bean and its
      // observable.
      if ((dirtyFlags & 0x7L) != 0) {



              if (followData != null) {
                  // read followData.followStatus
                  followDataFollowStatus = followData.getFollowStatus();
                  // read followData.followInteger
                  followFollowInteger = followData.followInteger;
              }
              // Re-registers slot 0 on every pass, so a new bean's followInteger replaces the old
              // one as the watched object, and null stops watching.
              updateRegistration(0, followFollowInteger);


              if (followFollowInteger != null) {
                  // read followData.followInteger.get()
                  followFollowIntegerInt = followFollowInteger.get();
              }


              // A null bean or a null value becomes 0 here.
              dataBindingUtilSafeUnboxFollowFollowInteger = ViewDataBinding.safeUnbox(followFollowIntegerInt);
      }
      // Skipped when only 0x1 is set: flags 0x1 give 0x1 & 0x6 = 0, so a followInteger change
      // leaves the name, sign, avatar and listener untouched.
      if ((dirtyFlags & 0x6L) != 0) {


              if (followData != null) {
                  // read followData.nickName
                  followDataNickName = followData.getNickName();
                  // read followData.sign
                  followDataSign = followData.getSign();
                  // read followData.onclick(View)
                  followDataFollowClickHandler = (((this.clickHandler == null) ? (this.clickHandler = new FollowClickHandler()) : this.clickHandler).withFollowData(followData));


                  // read followData.photo
                  followDataPhoto = followData.getPhoto();
              }
      }
      // Uses the same mask as the read block, so the views get exactly the values read above.
      if ((dirtyFlags & 0x6L) != 0) {

          TextViewBindingAdapter.setText(this.nameText, followDataNickName);
          TextViewBindingAdapter.setText(this.fansText, followDataSign);
          ImageBindingAdapter.loadImage(this.avatar, followDataPhoto);
          // Taps on the follow-state view go to the bean's onclick; a null bean removes the
          // listener.
          this.statusText.setOnClickListener(followDataFollowClickHandler);
      }
      if ((dirtyFlags & 0x7L) != 0) {

          // Runs on any bit; for example, after a followInteger change (flags 0x1) the state is
          // redrawn from the stored status and the new integer.
          com.obtavel.android.util.BindingAdapters.bindFollowState(this.statusText, followDataFollowStatus, dataBindingUtilSafeUnboxFollowFollowInteger);
      }
  }

  /**
   * Forwards clicks to the bean; there is one instance per binding, re-pointed at each new bean.
   */
  @SuppressWarnings("unchecked")
  public static class FollowClickHandler implements android.view.View.OnClickListener{
        private PersonalFollowDataBean followData;
      public FollowClickHandler withFollowData(PersonalFollowDataBean followData) {
          this.followData = followData;
          // A null bean yields a null listener rather than one that would call into null.
          return (followData == null) ? null : this;
      }
     @Override
     public void onClick(android.view.View arg0) {
         this.followData.onclick(arg0);
     }
  }
}
