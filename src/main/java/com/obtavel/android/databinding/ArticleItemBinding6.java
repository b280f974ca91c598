/*
 * Binds an article list item layout that has no data variables: it finds the 28 identified views
 * and the root LinearLayout, then hands them to the PersonalZuopinItemMultiBinding base type. The
 * static table maps each view id to a slot in the array that ViewDataBinding.mapBindings fills.
 * The private constructor then casts those slots in the order the base constructor takes them.
 * Because nothing is bound to data, the dirty-flag cycle only sets one bit in invalidateAll and
 * clears it in executeBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

@SuppressWarnings("unchecked")
public class ArticleItemBinding6 extends PersonalZuopinItemMultiBinding {

  /**
   * No included layouts are merged into this item, so mapBindings gets null here.
   */
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry pairs a view id with its slot in the bindings array; slots 1 to 28 are used here
    // and slot 0 is kept for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_check_unpass, 1);
    sViewsWithIds.put(R.id.root_view, 2);
    sViewsWithIds.put(R.id.user_top_layout, 3);
    sViewsWithIds.put(R.id.iv_photo, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_time, 6);
    sViewsWithIds.put(R.id.more_menu, 7);
    sViewsWithIds.put(R.id.rl_content, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.tv_content, 10);
    sViewsWithIds.put(R.id.rl_pics, 11);
    sViewsWithIds.put(R.id.multi_img1, 12);
    sViewsWithIds.put(R.id.multi_img2, 13);
    sViewsWithIds.put(R.id.multi_img3, 14);
    sViewsWithIds.put(R.id.tv_num, 15);
    sViewsWithIds.put(R.id.ll_tag, 16);
    sViewsWithIds.put(R.id.rl_comment, 17);
    sViewsWithIds.put(R.id.bg_icon, 18);
    sViewsWithIds.put(R.id.tv_comment_content, 19);
    sViewsWithIds.put(R.id.option_view, 20);
    sViewsWithIds.put(R.id.tv_share, 21);
    sViewsWithIds.put(R.id.tv_zan, 22);
    sViewsWithIds.put(R.id.zan_image, 23);
    sViewsWithIds.put(R.id.tv_star, 24);
    sViewsWithIds.put(R.id.collect_image, 25);
    sViewsWithIds.put(R.id.tv_comment, 26);
    sViewsWithIds.put(R.id.line_view, 27);
    sViewsWithIds.put(R.id.examine_ing, 28);
  }
  // views
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout16;

  /**
   * Starts at -1 (every bit set), so the binding counts as dirty until the constructor's
   * invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ArticleItemBinding6(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
      // 29 slots are needed: the root at index 0 plus the 28 ids from sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ArticleItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 means no observable fields are tracked; the casts follow the base constructor's
      // parameter order, not slot order, so slot 18 (bg_icon, as a TextView) comes first.
      super(bindingComponent, root, 0
          , (TextView) bindings[18]
          , (LottieAnimationView) bindings[25]
          , (TextView) bindings[28]
          , (RoundImageView) bindings[4]
          , (View) bindings[27]
          , (View) bindings[1]
          , (LinearLayout) bindings[16]
          , (ImageView) bindings[7]
          , (RoundAngleImageView) bindings[12]
          , (RoundAngleImageView) bindings[13]
          , (RoundAngleImageView) bindings[14]
          , (LinearLayout) bindings[20]
          , (RoundRelativeLayout) bindings[17]
          , (RoundRelativeLayout) bindings[8]
          , (RoundRelativeLayout) bindings[11]
          , (RelativeLayout) bindings[2]
          , (TextView) bindings[26]
          , (TextView) bindings[19]
          , (TextView) bindings[10]
          , (TextView) bindings[5]
          , (RoundTextView) bindings[15]
          , (TextView) bindings[21]
          , (TextView) bindings[24]
          , (TextView) bindings[6]
          , (TextView) bindings[9]
          , (TextView) bindings[22]
          , (RelativeLayout) bindings[3]
          , (LottieAnimationView) bindings[23]
          );
      // The root is kept in this class rather than passed to the base, and its tag is cleared once
      // mapping has located it.
      this.rootLayout16 = (LinearLayout) bindings[0];
      this.rootLayout16.setTag(null);
      // Stores this binding on the root view so it can be looked up from the view later.
      setRootTag(root);
      // Marks everything dirty and schedules the first bind pass.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      // Locked so this write cannot interleave with the read-and-clear in executeBindings.
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // True from invalidateAll until executeBindings has cleared the flag.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
      // This binding keeps no variables, so the value is not stored and true is returned for any
      // id.
      boolean variableSet = true;
      return variableSet;
  }



  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no field change can call for a rebind.
      return false;
  }


  @Override
  protected void executeBindings() {
      // Only clears the pending bit; no view is written because none is bound to data.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
