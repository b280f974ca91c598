/*
 * Binds a price model and a close listener onto a small input layout. The price string goes into
 * an EditText, and clicks on a round text view are routed to the listener's onClose.
 * setDialogListener and setPriceBean, also reachable through setVariable with ids 73 and 6, each
 * set their own dirty bit (0x1 and 0x2) and request a rebind; 0x4 is the refresh bit from
 * invalidateAll. executeBindings snapshots and clears the bits, then rewrites only the views whose
 * inputs changed.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.favorites.EditPriceBean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public class EditPriceBinding extends MyPhonePriceInputBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // root_container has no binding expression, so mapBindings finds it by this id and places
        // it at index 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final RoundTextView mboundView2;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    // listeners
    private DialogCloseClickListener mDialogListenerConfirmOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public EditPriceBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
            View root) {
        // Four slots: index 0 is the root, 1 the price input, 2 the round text view and 3 the
        // id-found container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.priceInput.setTag(null);
        // The root and the round text view are bound here but not passed to the parent
        // constructor, so they are kept as private fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.obtavel.android.widget.roundview.RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so a full refresh rewrites the text and
                // the click listener.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Two ids are accepted; any other returns false.
        if (73 == variableId) {
            setDialogListener((com.obtavel.android.favorites.DialogCloseListener) variable);
        }
        else if (6 == variableId) {
            setPriceBean((com.obtavel.android.favorites.EditPriceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogListener(@androidx.annotation.Nullable com.obtavel.android.favorites.DialogCloseListener DialogListener) {
        this.dialogListener = DialogListener;
        synchronized(this) {
            // Bit 0x1 drives only the click listener, through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setPriceBean(@androidx.annotation.Nullable com.obtavel.android.favorites.EditPriceBean PriceBean) {
        this.priceBean = PriceBean;
        synchronized(this) {
            // Bit 0x2 drives only the price text, through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the flags under the lock so changes arriving during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceBeanPrice = null;
        com.obtavel.android.favorites.DialogCloseListener dialogListener = this.dialogListener;
        com.obtavel.android.favorites.EditPriceBean priceBean = this.priceBean;
        DialogCloseClickListener dialogListenerConfirmOnClickAndroidViewViewOnClickListener = null;

        // Example: after setPriceBean alone the flags are 0x2; 0x2 & 0x5 = 0, so the click
        // listener is not touched.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null listener leaves the local null, which clears the click handler in the
                // write step below.
                if (dialogListener != null) {

                    if (mDialogListenerConfirmOnClickAndroidViewViewOnClickListener == null)  {
                        mDialogListenerConfirmOnClickAndroidViewViewOnClickListener = new DialogCloseClickListener();

                    }
                    dialogListenerConfirmOnClickAndroidViewViewOnClickListener = mDialogListenerConfirmOnClickAndroidViewViewOnClickListener.bind(dialogListener);
                }
        }
        // With the same 0x2 flags, 0x2 & 0x6 = 2, so the price is read again; a null bean leaves
        // it null and empties the input.
        if ((dirtyFlags & 0x6L) != 0) {

                if (priceBean != null) {
                    // read priceBean.price
                    priceBeanPrice = priceBean.getPrice();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceInput, priceBeanPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The write masks equal the read masks above, so a null local from a skipped block is
            // never written over a live view.
            this.mboundView2.setOnClickListener(dialogListenerConfirmOnClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class DialogCloseClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the listener that clicks are forwarded to; it is replaced on each bind.
         */
        private com.obtavel.android.favorites.DialogCloseListener value;
        public DialogCloseClickListener bind(com.obtavel.android.favorites.DialogCloseListener value) {
            this.value = value;
            // A null listener yields null, so setOnClickListener receives null instead of a
            // wrapper that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Maps the view click to onClose, passing the clicked view.
            this.value.onClose(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialogListener
        flag 1 (0x2L): priceBean
        flag 2 (0x4L): null
    flag mapping end*/
}
