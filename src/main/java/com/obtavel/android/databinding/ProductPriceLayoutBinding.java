/*
 * Binds a price-editing row: a price view model supplies two visibility values and click handling,
 * and a product supplies a name. Setters and observer callbacks each OR one bit into mDirtyFlags
 * and ask for a rebind. executeBindings takes and clears the bits under the lock, reads only what
 * the set bits need, and applies each view update behind its own mask. Bits: 0x1
 * relatedProductVisibility changed, 0x2 relatedEmptyVisibility changed, 0x4 view model replaced,
 * 0x8 product replaced, 0x10 full invalidation.
 */
package com.obtavel.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class ProductPriceLayoutBinding extends EditGoodPriceRelateProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title gets an ID slot (6). Slots 1 to 5 come from views tagged for binding, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.relate_title, 6);
    }

    // views
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundLinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    private com.obtavel.android.databinding.ProductPriceLayoutBinding.EditGoodPriceClickListener mClickListener;

    public ProductPriceLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 7 slots: the root plus the six views indexed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductPriceLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 after root is the number of observable slots, matching the two LiveData cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared so it is not mapped again; the root and the
        // RelativeLayout at slot 2 are kept in this class's own fields.
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.productName.setTag(null);
        this.oldPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this redraws every view.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
            // Id 73 goes to setPriceViewModel and 43 to setProductPlain, the same ids each setter
            // notifies; any other id returns false.
            if (73 == variableId) {
                setPriceViewModel((com.obtavel.android.editor.vm.EditGoodPriceViewModel) variable);
            }
            else if (43 == variableId) {
                setProductPlain((com.obtavel.android.checkprice.model.ProductPlain) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPriceViewModel(@Nullable com.obtavel.android.editor.vm.EditGoodPriceViewModel PriceViewModel) {
        this.priceViewModel = PriceViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0x17, 0x15, 0x16 and 0x14, so a new view model re-reads and
            // re-registers both LiveData fields and retargets the click listener.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding hear of the new value. requestRebind then schedules a
        // pass, so several setters called before it share one executeBindings because their bits
        // simply OR together.
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setProductPlain(@Nullable com.obtavel.android.checkprice.model.ProductPlain ProductPlain) {
        this.productPlain = ProductPlain;
        synchronized(this) {
            // Only the 0x18 mask covers this bit, so a new product rebinds productName alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is relatedProductVisibility and slot 1 is relatedEmptyVisibility, as registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRelatedProductVisibility, int fieldId) {
        // Only field id 0, the whole-value change, marks the bit; any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRelatedEmptyVisibility, int fieldId) {
        // Example: relatedEmptyVisibility posts a value and bit 0x2 is set. Of the update masks
        // only 0x16 contains it, so only mboundView2's visibility changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change arriving mid-pass sets
            // fresh bits and earns another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.checkprice.model.ProductPlain productPlain = this.productPlain;
        int viewModelRelatedEmptyVisibilityViewBindingSafeUnboxViewModelRelatedEmptyVisibilityEDerivedR0 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRelatedProductVisibility = null;
        int viewModelRelatedProductVisibilityViewBindingSafeUnboxViewModelRelatedProductVisibilityEDerivedR01 = 0;
        java.lang.String productPlainNameDerived = null;
        com.obtavel.android.editor.vm.EditGoodPriceViewModel viewModel = this.priceViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRelatedEmptyVisibility = null;
        com.obtavel.android.databinding.ProductPriceLayoutBinding.EditGoodPriceClickListener viewModelOnViewClick = null;

        // 0x1f holds all five bits, so any dirty state enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {



            // 0x17 covers invalidation, the view model and either LiveData; a product-only change
            // (0x8) skips these reads.
            if ((dirtyFlags & 0x17L) != 0) {


                    if ((dirtyFlags & 0x15L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.relatedProductVisibility
                                viewModelRelatedProductVisibility = viewModel.relatedProductVisibility;
                            }
                            // Moves the slot 0 observer to the current LiveData, or drops it when
                            // there is none. LiveData is only observed once a lifecycle owner is
                            // set on the binding.
                            updateLiveDataRegistration(0, viewModelRelatedProductVisibility);
                        // safeUnbox turns a missing view model or a null value into 0, which is
                        // View.VISIBLE, so oldPriceText shows by default.
                        viewModelRelatedProductVisibilityViewBindingSafeUnboxViewModelRelatedProductVisibilityEDerivedR01 = ViewDataBinding.safeUnbox(viewModelRelatedProductVisibility != null ? viewModelRelatedProductVisibility.getValue() : null);
                    }
                    if ((dirtyFlags & 0x16L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.relatedEmptyVisibility
                                viewModelRelatedEmptyVisibility = viewModel.relatedEmptyVisibility;
                            }
                            // Same registration for slot 1, guarded by 0x16 so a change to the
                            // other LiveData alone skips it.
                            updateLiveDataRegistration(1, viewModelRelatedEmptyVisibility);
                        viewModelRelatedEmptyVisibilityViewBindingSafeUnboxViewModelRelatedEmptyVisibilityEDerivedR0 = ViewDataBinding.safeUnbox(viewModelRelatedEmptyVisibility != null ? viewModelRelatedEmptyVisibility.getValue() : null);
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (productPlain != null) {
                        // read productPlain.getName()
                        productPlainNameDerived = productPlain.getName();
                    }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    // One listener object is reused across passes and retargeted to the current
                    // view model. With no view model it stays null and the clicks below are
                    // cleared.
                    viewModelOnViewClick = ((mClickListener == null) ? (mClickListener = new com.obtavel.android.databinding.ProductPriceLayoutBinding.EditGoodPriceClickListener()) : mClickListener).setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both the title and the image send clicks to the view model's onViewClick.
            this.titleText.setOnClickListener(viewModelOnViewClick);
            this.imageView.setOnClickListener(viewModelOnViewClick);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView2.setVisibility(viewModelRelatedEmptyVisibilityViewBindingSafeUnboxViewModelRelatedEmptyVisibilityEDerivedR0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productPlainNameDerived);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.oldPriceText.setVisibility(viewModelRelatedProductVisibilityViewBindingSafeUnboxViewModelRelatedProductVisibilityEDerivedR01);
        }
    }
    // Listener Stub Implementations
    public static class EditGoodPriceClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.editor.vm.EditGoodPriceViewModel value;
        /**
         * Stores the view model and returns null if it is null, so a listener with no target is
         * not handed to a view.
         */
        public EditGoodPriceClickListener setValue(com.obtavel.android.editor.vm.EditGoodPriceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the stored view model.
            this.value.onViewClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
