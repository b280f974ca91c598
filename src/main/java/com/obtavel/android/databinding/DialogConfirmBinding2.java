/*
 * Wraps an inflated confirmation-dialog view tree that has no bound variables. The public
 * constructor has ViewDataBinding.mapBindings collect seven views by resource id. The private
 * constructor passes six of them to the superclass and keeps the root. The dirty-flag methods only
 * track whether a rebind was requested, because executeBindings has no view values to write.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class DialogConfirmBinding2 extends TipDialogBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root, so
    // these six ids fill slots 1 to 6 of the seven.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_context, 1);
    sViewsWithIds.put(R.id.des, 2);
    sViewsWithIds.put(R.id.button_layout, 3);
    sViewsWithIds.put(R.id.dialog_ver_line, 4);
    sViewsWithIds.put(R.id.cancel, 5);
    sViewsWithIds.put(R.id.confirm, 6);
  }

  @androidx.annotation.NonNull
  private final RoundRelativeLayout mRoot;

  private long mDirtyFlags = -1L;

  public DialogConfirmBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogConfirmBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells the superclass there are no observable local fields to track, which is why
    // onFieldChange can simply return false.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (com.obtavel.android.widget.roundview.RoundTextView) bindings[5]
        , (com.obtavel.android.widget.roundview.RoundTextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        );
    this.mRoot = (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[0];
    // Clears the tag the layout carried for mapBindings, so the root's tag is free before
    // setRootTag stores this binding on it.
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // Returns true for any variable id while storing nothing, so a caller passing any variable is
    // told it was accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
