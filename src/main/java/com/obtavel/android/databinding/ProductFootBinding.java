/*
 * Binds a product detail footer that has no data variables. It collects seven identified views
 * plus the root LinearLayout for the ProductDetailBootViewBinding base type; the views are the
 * sale warning, the collect, local inquiry and compare controls, and their layouts. The id table
 * assigns mapBindings slots, and the constructor casts them in the base constructor's order while
 * keeping the root itself. The dirty flag only goes from set in invalidateAll to cleared in
 * executeBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

@SuppressWarnings("unchecked")
public class ProductFootBinding extends ProductDetailBootViewBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 go to the seven ids; slot 0 is the root.
    sViewsWithIds.put(R.id.foot_product_detail_sale_warn, 1);
    sViewsWithIds.put(R.id.foot_collct_layout, 2);
    sViewsWithIds.put(R.id.foot_collct, 3);
    sViewsWithIds.put(R.id.local_inquiry_layout, 4);
    sViewsWithIds.put(R.id.local_inquiry, 5);
    sViewsWithIds.put(R.id.product_compare_layout, 6);
    sViewsWithIds.put(R.id.product_compare_button, 7);
  }
  // views
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ProductFootBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
      // 8 slots are needed: the root plus seven ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ProductFootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the base parameter order, not slot order, so slot 3 (foot_collct) comes
      // first.
      super(bindingComponent, root, 0
          , (TextView) bindings[3]
          , (LinearLayout) bindings[2]
          , (TextView) bindings[1]
          , (TextView) bindings[5]
          , (LinearLayout) bindings[4]
          , (TextView) bindings[7]
          , (RelativeLayout) bindings[6]
          );
      // The root is kept in this class, and its tag is cleared after mapping.
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // A single bit is enough because there are no variables.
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
      // Holds nothing, and every id returns true.
      boolean variableSet = true;
      return variableSet;
  }



  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }


  @Override
  protected void executeBindings() {
      // Only ends the pending state; no view is written.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
