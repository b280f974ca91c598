/*
 * Fills the layout's image and three text views from a RelatedProductInfo held in the superclass
 * field relatedProduct. setRelatedProduct stores the bean, sets dirty bit 0x1 and schedules a
 * rebind, and executeBindings later reads the bean's picture, name, price and mark into the views.
 * invalidateAll uses bit 0x2 instead, so both a new bean and a full refresh pass the 0x3 test.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class RelatedProductItemBinding extends CsgEditSearchItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    public RelatedProductItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 slots: the root at 0 and the four bound children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RelatedProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the id that setRelatedProduct notifies; any other id returns false so the caller
        // knows it was not handled.
        if (24 == variableId) {
            setRelatedProduct((com.obtavel.android.editor.bean.RelatedProductInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRelatedProduct(@androidx.annotation.Nullable RelatedProductInfo RelatedProduct) {
        this.relatedProduct = RelatedProduct;
        synchronized (this) {
            // The OR keeps any pending 0x2 from invalidateAll, so a full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a set that races with this pass marks the
        // binding dirty again and triggers another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String relatedProductMark = null;
        java.lang.String relatedProductSkuName = null;
        // Reading the field once means every view in this pass is filled from the same bean.
        com.obtavel.android.editor.bean.RelatedProductInfo relatedProduct = this.relatedProduct;
        java.lang.String relatedProductSkuPic = null;
        java.lang.String relatedProductPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all four values stay null and are still pushed to the views.
                // For example, setRelatedProduct(null) gives flags 0x1; 0x1 & 0x3 is nonzero, so
                // the image and the three texts are set with null.
                if (relatedProduct != null) {
                    relatedProductSkuName = relatedProduct.getSkuName();
                    relatedProductMark = relatedProduct.getMark();
                    relatedProductSkuPic = relatedProduct.getSkuPic();
                    relatedProductPrice = relatedProduct.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.imageView, relatedProductSkuPic);
            TextViewBindingAdapter.setText(this.nameText, relatedProductSkuName);
            TextViewBindingAdapter.setText(this.priceText, relatedProductPrice);
            TextViewBindingAdapter.setText(this.subtitleText, relatedProductMark);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
