/*
 * Binds one product row. Five views are mapped from the inflated layout, and a product bean's
 * name, price, icon and tag text are pushed into them. The tag's visibility follows an observable
 * int on the same bean. Setters and the observable callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views whose bits are set, so a change that arrives during a pass is kept for the next
 * one.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.checkprice.bean.CSGProduct;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class CsgProductItemBinding extends CsgNewProductItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RoundLinearLayout productLayout;
    @NonNull
    private final ImageView productIcon;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final RoundTextView tagButton;
    // 0x1: dataVisible changed, 0x2: product set, 0x4: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CsgProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-slot array: slot 0 is the root and
        // slots 1 to 4 are the other bound views. The casts in the private constructor must match
        // those slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CsgProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, which updateRegistration(0, ...) later
        // fills with dataVisible.
        super(bindingComponent, root, 1
            );
        this.productLayout = (RoundLinearLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping, so the tag is free again
        // once the reference is stored.
        this.productLayout.setTag(null);
        this.productIcon = (ImageView) bindings[1];
        this.productIcon.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.tagButton = (RoundTextView) bindings[4];
        this.tagButton.setTag(null);
        // Associates this binding with the root view, so a later lookup from that view returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty, so the first scheduled pass writes every view even if no product
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs, because 0x4 alone is enough: both masks tested in
                // executeBindings, 0x6 and 0x7, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so a new binding reports pending work until its first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (24 == variableId) {
            setCsgProduct((CSGProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCsgProduct(@Nullable CSGProduct CsgProduct) {
        // Stored in the inherited field that executeBindings reads. Null is allowed and leaves
        // every read value null on the next pass.
        this.csgProduct = CsgProduct;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread every product property. It also re-registers the
            // dataVisible listener, because a new bean may hold a different observable.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 24 changed, then schedules the rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable slot here; executeBindings fills it with
        // dataVisible.
        switch (localFieldId) {
            case 0 :
                return onDataVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onDataVisibleChanged(androidx.databinding.ObservableInt CsgProductDataVisible, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Other ids return false and mark nothing
        // dirty.
        switch (fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A setter that runs while
            // views are being written sets fresh bits and causes another pass, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        android.text.SpannableString viewModelDataText = null;
        androidx.databinding.ObservableInt viewModelDataVisible = null;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelPrice = null;
        int viewModelDataVisibleGet = 0;
        com.obtavel.android.checkprice.bean.CSGProduct CsgProduct = this.csgProduct;

        // Mask 0x6 skips this block when only dataVisible changed. With dirtyFlags 0x1, 0x1 & 0x6
        // is 0, so the texts and the image are not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

                if (CsgProduct != null) {
                    // read CsgProduct.name
                    viewModelName = CsgProduct.getName();
                    // read CsgProduct.dataText
                    viewModelDataText = CsgProduct.getDataText();
                    // read CsgProduct.icon
                    viewModelIcon = CsgProduct.getIcon();
                    // read CsgProduct.price
                    viewModelPrice = CsgProduct.getPrice();
                }
        }
        // Mask 0x7 includes 0x1, so a dataVisible change on its own still reaches the visibility
        // update.
        if ((dirtyFlags & 0x7L) != 0) {

                if (CsgProduct != null) {
                    // read CsgProduct.dataVisible
                    viewModelDataVisible = CsgProduct.dataVisible;
                }
                // When the product or its dataVisible is null, passing null removes the earlier
                // registration, so an old bean can no longer mark this binding dirty.
                updateRegistration(0, viewModelDataVisible);


                if (viewModelDataVisible != null) {
                    // read CsgProduct.dataVisible.get()
                    viewModelDataVisibleGet = viewModelDataVisible.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null product, these adapters receive null for the image URL and for every
            // text.
            ImageBindingAdapter.loadFitImage(this.productIcon, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagButton, viewModelDataText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is passed directly as a View visibility constant. If the product or
            // dataVisible is null it stays 0, which equals View.VISIBLE.
            this.tagButton.setVisibility(viewModelDataVisibleGet);
        }
    }
}
