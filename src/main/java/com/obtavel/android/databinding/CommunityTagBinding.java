/*
 * Binds a community tag header layout with no data variables. It collects five identified views
 * plus the root LinearLayout and passes them to the SubscribeJiXuanSheQuLayoutBinding base type.
 * The id table gives each view its slot in the array that mapBindings fills, and the constructor
 * casts the slots in the base constructor's order. The dirty flag is only set by invalidateAll and
 * cleared by executeBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

@SuppressWarnings("unchecked")
public class CommunityTagBinding extends SubscribeJiXuanSheQuLayoutBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 go to the five ids; slot 0 is the root.
    sViewsWithIds.put(R.id.jingxuan_shequ_tag, 1);
    sViewsWithIds.put(R.id.tv_follow, 2);
    sViewsWithIds.put(R.id.jingxuan_shequ_list, 3);
    sViewsWithIds.put(R.id.hot_conten_tagt, 4);
    sViewsWithIds.put(R.id.tv_hot_content, 5);
  }

  private long mDirtyFlags = -1L;

  public CommunityTagBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
      // 6 slots are needed: the root plus five ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CommunityTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // No tracked observables; the root LinearLayout from slot 0 is passed in second position, so
      // the casts must match the base constructor exactly.
      super(bindingComponent, root, 0
          , (ConstraintLayout) bindings[4]
          , (LinearLayout) bindings[0]
          , (RecyclerView) bindings[3]
          , (ConstraintLayout) bindings[1]
          , (TextView) bindings[2]
          , (TextView) bindings[5]
          );
      // Clears the tag on this base-held view now that mapping has read it.
      this.headerContainer.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // One bit is enough because there are no variables to track separately.
              mDirtyFlags = 0x1L;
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
      // Nothing is stored, and true is returned for any id.
      boolean variableSet = true;
      return variableSet;
  }



  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }


  @Override
  protected void executeBindings() {
      // There is nothing to bind, so this only ends the pending state.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
