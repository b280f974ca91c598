/*
 * Keeps the sale-options panel of the goods price editor in step with an EditGoodPriceViewModel.
 * Five Boolean LiveData values, checkedA to checkedE, decide which rows are shown and whether a
 * check or uncheck icon sits left of each option's text. setViewModel and the LiveData callbacks
 * in onFieldChange only set bits in mDirtyFlags and ask for a rebind; executeBindings later takes
 * those bits, reads only the values they cover and writes only the views that depend on them. One
 * shared GoodPriceClickListener sends taps from seven views to the model's onViewClick. Bits 0x1
 * to 0x10 stand for the five LiveData values, 0x20 for the model itself and 0x40 for a full
 * refresh.
 */
package com.obtavel.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;

public class GoodPriceBinding2 extends EditGoodPriceSaleInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids get slots 10 to 14 of the 15-entry array. Slots 0 to 9 belong to the root and
        // the nine views that executeBindings writes to, so slot numbers in the constructor below
        // must stay in line with both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sale_layout, 10);
        sViewsWithIds.put(R.id.sale_title, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.active_layout, 13);
        sViewsWithIds.put(R.id.spce, 14);
    }
    // views
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundRelativeLayout mboundView0;
    // listeners
    private GoodPriceClickListener mListener;

    public GoodPriceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 15 slots indexed as described
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GoodPriceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, one per checked LiveData, registered in
        // executeBindings under ids 0 to 4. The casts follow the superclass constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            );
        // Removes the tags mapBindings matched on from every view this class writes to, before the
        // first pass.
        this.discount.setTag(null);
        this.saleTypeName.setTag(null);
        this.discountStartTime.setTag(null);
        this.limit.setTag(null);
        this.goodPriceIcon.setTag(null);
        this.goodPriceTitle1.setTag(null);
        // The root is held here rather than in the superclass; a binding pass only untags it and
        // never writes to it.
        this.mboundView0 = (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.goodPriceTitle1N.setTag(null);
        this.activityName.setTag(null);
        this.goodPriceTitle4.setTag(null);
        setRootTag(root);
        // Queues the first pass with every dependency dirty. If no model is set yet, every row
        // shows its null state: GONE and unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask that executeBindings tests (0x7f, 0x61, 0x62, 0x64,
                // 0x68, 0x70 and 0x60), so assigning it alone makes the next pass reread every
                // value and rewrite every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits from LiveData callbacks that have not yet
            // been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This is the only id accepted; any other id returns false so the caller knows the
            // variable was not taken. A value of the wrong type fails the cast with
            // ClassCastException.
            if (73 == variableId) {
                setViewModel((com.obtavel.android.editor.vm.EditGoodPriceViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.editor.vm.EditGoodPriceViewModel ViewModel) {
        // The old model's LiveData stay observed until the next executeBindings, where
        // updateLiveDataRegistration swaps in the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 sits in every per-field mask, so a new model makes the pass reread all five
            // values and rebind the click listener.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding hear of the
        // change.
        notifyPropertyChanged(73);
        // Several calls made before the pass runs share one pass, because each call only adds
        // bits.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 to 4 for checkedA to
        // checkedE. Returning true tells the base class that a rebind is needed, while false means
        // the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckedA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckedB((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckedC((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCheckedD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCheckedE((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckedA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckedA, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x1 matches only masks 0x61 and 0x7f, so the next pass redoes just
                        // the discount icon and discountStartTime's visibility.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckedB, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x2 matches only 0x62 and 0x7f, refreshing saleTypeName and
                        // goodPriceIcon.
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedC(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckedC, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x4 leads only to the goodPriceTitle4 icon.
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckedD, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x8 refreshes the visibility of goodPriceTitle1 and activityName.
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedE(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckedE, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x10 refreshes limit's visibility and goodPriceTitle1N's icon.
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A LiveData change that lands during
            // this pass therefore sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCheckedA = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCheckedB = null;
        com.obtavel.android.editor.vm.EditGoodPriceViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCheckedE = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCheckedC = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCheckedD = null;
        java.lang.Boolean viewModelCheckedAGetValue = null;
        java.lang.Boolean viewModelCheckedBGetValue = null;
        java.lang.Boolean viewModelCheckedCGetValue = null;
        java.lang.Boolean viewModelCheckedDGetValue = null;
        java.lang.Boolean viewModelCheckedEGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedAGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedBGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedCGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedDGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedEGetValue = false;
        int viewModelCheckedAViewVISIBLEViewGONE = 0;
        int viewModelCheckedBViewVISIBLEViewGONE = 0;
        int viewModelCheckedDViewVISIBLEViewGONE = 0;
        int viewModelCheckedEViewVISIBLEViewGONE = 0;
        Drawable viewModelCheckedATitleTextDrawable = null;
        Drawable viewModelCheckedCRemarkTextDrawable = null;
        Drawable viewModelCheckedEStockTextDrawable = null;
        com.obtavel.android.databinding.GoodPriceBinding2.GoodPriceClickListener viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceClickSetValueViewModel = null;

        // 0x7f is the union of all seven flag bits, so this guard skips every read when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Worked case: a change to checkedB alone gives dirtyFlags 0x2. 0x2 & 0x61 is 0, so
            // this block and the discount views are skipped, while 0x2 & 0x62 is 2, so only the
            // checkedB block and its two views are redone.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkedA
                        ViewModelCheckedA = viewModel.checkedA;
                    }
                    // Registration runs even when the model or field is null, which removes the
                    // observer from a previously bound LiveData. A non-null field is observed
                    // under id 0, so its changes return through onFieldChange case 0.
                    updateLiveDataRegistration(0, ViewModelCheckedA);


                    // safeUnbox turns a null Boolean into false. A missing model, field or value
                    // therefore shows discountStartTime as GONE and the discount text with the
                    // unchecked icon.
                    if (ViewModelCheckedA != null) {
                        // read viewModel.checkedA.getValue()
                        viewModelCheckedAGetValue = ViewModelCheckedA.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedA.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedAGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedAGetValue);
                // The higher bits set here go only into the local copy and record which branch the
                // checkedA value selects; mDirtyFlags is not touched.
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedAGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedA.getValue()) ? View#VISIBLE : View#GONE
                    viewModelCheckedAViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedAGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedA.getValue()) ? @drawable/edit_good_price_check : @drawable/edit_good_price_uncheck
                    viewModelCheckedATitleTextDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedAGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.discount.getContext(), R.drawable.edit_good_price_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.discount.getContext(), R.drawable.edit_good_price_uncheck)));
            }
            // checkedB drives visibility only and chooses no icon.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkedB
                        ViewModelCheckedB = viewModel.checkedB;
                    }
                    // Id 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, ViewModelCheckedB);


                    if (ViewModelCheckedB != null) {
                        // read viewModel.checkedB.getValue()
                        viewModelCheckedBGetValue = ViewModelCheckedB.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedB.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedBGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedBGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedBGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedB.getValue()) ? View#VISIBLE : View#GONE
                    viewModelCheckedBViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedBGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // checkedC drives only the goodPriceTitle4 icon, and the drawable is loaded with that
            // view's context.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkedC
                        ViewModelCheckedC = viewModel.checkedC;
                    }
                    updateLiveDataRegistration(2, ViewModelCheckedC);


                    if (ViewModelCheckedC != null) {
                        // read viewModel.checkedC.getValue()
                        viewModelCheckedCGetValue = ViewModelCheckedC.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedC.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedCGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedCGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedCGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedC.getValue()) ? @drawable/edit_good_price_check : @drawable/edit_good_price_uncheck
                    viewModelCheckedCRemarkTextDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedCGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.goodPriceTitle4.getContext(), R.drawable.edit_good_price_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.goodPriceTitle4.getContext(), R.drawable.edit_good_price_uncheck)));
            }
            // checkedD sets the visibility of goodPriceTitle1 and activityName together.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkedD
                        ViewModelCheckedD = viewModel.checkedD;
                    }
                    updateLiveDataRegistration(3, ViewModelCheckedD);


                    if (ViewModelCheckedD != null) {
                        // read viewModel.checkedD.getValue()
                        viewModelCheckedDGetValue = ViewModelCheckedD.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedD.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedDGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedDGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedDGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedD.getValue()) ? View#VISIBLE : View#GONE
                    viewModelCheckedDViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedDGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // checkedE drives both limit's visibility and goodPriceTitle1N's icon.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkedE
                        ViewModelCheckedE = viewModel.checkedE;
                    }
                    updateLiveDataRegistration(4, ViewModelCheckedE);


                    if (ViewModelCheckedE != null) {
                        // read viewModel.checkedE.getValue()
                        viewModelCheckedEGetValue = ViewModelCheckedE.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedE.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedEGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedEGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedEGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedE.getValue()) ? View#VISIBLE : View#GONE
                    viewModelCheckedEViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedEGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedE.getValue()) ? @drawable/edit_good_price_check : @drawable/edit_good_price_uncheck
                    viewModelCheckedEStockTextDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedEGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.goodPriceTitle1N.getContext(), R.drawable.edit_good_price_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.goodPriceTitle1N.getContext(), R.drawable.edit_good_price_uncheck)));
            }

                // The listener depends only on the model, hence mask 0x60. With a null model it
                // stays null, and the views below lose their click listeners.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // reuse the click listener, creating it on first use
                    viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceClickSetValueViewModel = ((mListener == null) ? (mListener = new GoodPriceClickListener()) : mListener).setValue(viewModel);
                }
        }
        // View writes are grouped by the same masks used for reading, so a view is touched only
        // when a value it shows may have changed.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.discount, viewModelCheckedATitleTextDrawable);
            this.discountStartTime.setVisibility(viewModelCheckedAViewVISIBLEViewGONE);
        }
        // All seven views share one listener instance pointing at the current model.
        if ((dirtyFlags & 0x60L) != 0) {
            this.discount.setOnClickListener(viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceClickSetValueViewModel);
            this.discountStartTime.setOnClickListener(viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceClickSetValueViewModel);
            this.limit.setOnClickListener(viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceClickSetValueViewModel);
            this.goodPriceIcon.setOnClickListener(viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceClickSetValueViewModel);
            this.goodPriceTitle1.setOnClickListener(viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceClickSetValueViewModel);
            this.goodPriceTitle1N.setOnClickListener(viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceClickSetValueViewModel);
            this.goodPriceTitle4.setOnClickListener(viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceClickSetValueViewModel);
        }
        // The two views share one visibility, so they always appear and hide together.
        if ((dirtyFlags & 0x62L) != 0) {
            this.saleTypeName.setVisibility(viewModelCheckedBViewVISIBLEViewGONE);
            this.goodPriceIcon.setVisibility(viewModelCheckedBViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.limit.setVisibility(viewModelCheckedEViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.goodPriceTitle1N, viewModelCheckedEStockTextDrawable);
        }
        // goodPriceTitle1 and activityName share checkedD's visibility.
        if ((dirtyFlags & 0x68L) != 0) {
            this.goodPriceTitle1.setVisibility(viewModelCheckedDViewVISIBLEViewGONE);
            this.activityName.setVisibility(viewModelCheckedDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.goodPriceTitle4, viewModelCheckedCRemarkTextDrawable);
        }
    }
    // Listener Stub Implementations
    public static class GoodPriceClickListener implements android.view.View.OnClickListener{
        /**
         * The model that taps are sent to. It is replaced on each rebind because one instance is
         * reused.
         */
        private EditGoodPriceViewModel value;
        public GoodPriceClickListener setValue(EditGoodPriceViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear a view's click listener with
            // the result.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through, so one handler serves all seven views.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkedA
        flag 1 (0x2L): viewModel.checkedB
        flag 2 (0x4L): viewModel.checkedC
        flag 3 (0x8L): viewModel.checkedD
        flag 4 (0x10L): viewModel.checkedE
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
