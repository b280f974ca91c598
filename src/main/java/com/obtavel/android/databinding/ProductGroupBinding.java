/*
 * Binds a search hot-product group card with no data variables. Its views are a title row with an
 * icon, a name and a more button, a product_group container, and the RoundRelativeLayout root, all
 * passed to the SearchHotProductAdapterItemBinding base type. mapBindings fills the slots from the
 * id table, and the constructor casts them in base order and keeps the root. The dirty flag is
 * only set by invalidateAll and cleared by executeBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

@SuppressWarnings("unchecked")
public class ProductGroupBinding extends SearchHotProductAdapterItemBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 go to the five ids; slot 0 is the root.
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.more, 4);
    sViewsWithIds.put(R.id.product_group, 5);
  }
  // views
  @androidx.annotation.NonNull
  private final RoundRelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ProductGroupBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
      // 6 slots are needed: the root plus five ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ProductGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (ImageView) bindings[2]
          , (ImageView) bindings[4]
          , (TextView) bindings[3]
          , (LinearLayout) bindings[5]
          , (RoundRelativeLayout) bindings[1]
          );
      // The root is cast to RoundRelativeLayout, so the layout's root element must stay that type.
      this.rootLayout = (RoundRelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // This is the only bit; nothing else can mark this binding dirty.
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
      // There are no variables, so the value is ignored and true is returned for any id.
      boolean variableSet = true;
      return variableSet;
  }



  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }


  @Override
  protected void executeBindings() {
      // There is nothing to bind, so this only clears the pending flag.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
