/*
 * Concrete binding for swipt_recyclerview_item, a layout with no binding variables or expressions.
 * The constructor lets mapBindings fill a six-slot array, with slot 0 holding the root
 * RelativeLayout and slots 1 to 5 holding the views listed in sViewsWithIds. It then passes those
 * views up to the abstract parent. The dirty-flag methods keep the usual rebind cycle running, but
 * executeBindings has nothing to write and only clears the flag.
 */
package com.luck.picture.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class SwiptRecyclerviewItemBindingImpl extends SwiptRecyclerviewItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; for example, R.id.icon goes to slot 2,
    // which the constructor passes on as the icon field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_layout, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.add_icon, 3);
    sViewsWithIds.put(R.id.video_tip, 4);
    sViewsWithIds.put(R.id.delete, 5);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public SwiptRecyclerviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SwiptRecyclerviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (ImageView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's own tag; setRootTag then stores this binding on the root so that later
    // lookups on that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks pending work, and this binding uses only this single flag
        // because it has no variables.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so every id is reported as accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, so pending work is reported until invalidateAll and then
   * executeBindings run.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
