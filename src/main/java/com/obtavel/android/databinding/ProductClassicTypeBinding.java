/*
 * Binds a product category cell. The bean's name goes to a text view held here, and its image URL
 * goes to an image view held by the superclass. setProductClassicType and invalidateAll each set
 * one dirty bit and request a rebind. executeBindings snapshots and clears the bits under the
 * lock; when either bit is present it reloads both properties and rewrites both views. Nothing
 * inside the bean is observed, so a change to its fields appears only after a new set or an
 * invalidate.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.checkprice.newBean.ProductClassicTypeBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class ProductClassicTypeBinding extends CsgProductClassifyV2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textView;
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled. Any other id changes nothing and returns false.
        if (24 == variableId) {
            setProductClassicType((com.obtavel.android.checkprice.newBean.ProductClassicTypeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductClassicType(@Nullable ProductClassicTypeBean productClassicType) {
        // Null is accepted; on the next pass both adapters then receive null.
        this.productClassicType = productClassicType;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Observers of variable 24 are notified before the rebind is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProductClassicTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0, the image in slot 1 and the text view in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductClassicTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // The super call assigns this inherited field, so its tag is cleared only after that call.
        this.productImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 together with the setter's 0x1 makes up the 0x3 mask, and either bit alone
                // triggers the full rebind.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.checkprice.newBean.ProductClassicTypeBean productClassicType = this.productClassicType;
        java.lang.String productClassicTypeName = null;
        java.lang.String productClassicTypeImage = null;

        // Example: setting a new bean leaves flags at 0x1; 0x1 & 0x3 is non-zero, so the name and
        // image are read and both views are written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (productClassicType != null) {
                    // read productClassicType.name
                    productClassicTypeName = productClassicType.getName();
                    // read productClassicType.image
                    productClassicTypeImage = productClassicType.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadNormalImage(this.productImage, productClassicTypeImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, productClassicTypeName);
        }
    }
}
