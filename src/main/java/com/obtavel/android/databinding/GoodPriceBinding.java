/*
 * Drives a price-editing row from an EditGoodPriceViewModel. The model's title LiveData sets the
 * EditText's text, its inputTextWatcher is attached to that EditText, and its onViewClick receives
 * clicks on the price label. setViewModel and title updates set bits that executeBindings reads to
 * decide which views to refresh. A reused PriceClickHandler carries the current model to the
 * click.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

/**
 * Binds EditGoodPriceViewModel to a click on priceLabel, a watcher on etInfoContent, and etInfoContent's
 * text from the title LiveData. Bits: 0x1 title, 0x2 viewModel, 0x4 full.
 */
public class GoodPriceBinding extends EditGoodPriceRecommentInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title view is found by id. Slots 1 (etInfoContent) and 2 (priceLabel) are found
        // by binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final RoundLinearLayout rootLayout;
    private PriceClickHandler clickHandler;

    public GoodPriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root, the two tagged views and the id-mapped title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0 for the title LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLabel.setTag(null);
        this.etInfoContent.setTag(null);
        setRootTag(root);
        // Sets 0x4, which is inside both masks (0x7 and 0x6), so the first pass binds the
        // listener, the watcher and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 is the only accepted variable; a wrong value type fails the cast, and other ids
        // return false.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new model rebinds both the listener and watcher and the
            // title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets the title bit; other ids are reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-reset under the lock keeps updates that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleValue = null;
        com.obtavel.android.editor.vm.EditGoodPriceViewModel viewModel = this.viewModel;
        LiveData<java.lang.String> viewModelTitle = null;
        android.text.TextWatcher viewModelInputTextWatcherAndroidBindingAdaptersTextWatcher = null;
        com.obtavel.android.databinding.GoodPriceBinding.PriceClickHandler viewModelOnViewClickAndroidViewViewOnClickListener = null;

        // A title-only change (0x1) passes 0x7 but not 0x6, so only the text is re-read and set,
        // and the watcher and click listener are left attached.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputTextWatcher
                            viewModelInputTextWatcherAndroidBindingAdaptersTextWatcher = viewModel.inputTextWatcher;
                        }
                        if (viewModel != null) {
                            // read viewModel.onViewClick
                            viewModelOnViewClickAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new com.obtavel.android.databinding.GoodPriceBinding.PriceClickHandler()) : clickHandler)).setValue(viewModel);
                        }
                }


                // Runs for any dirty bit, because the title must be re-read whenever the model or
                // its value changes.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }


                // Moves observer slot 0 to the current model's title. Under data binding library
                // rules, LiveData changes reach onChangeViewModelTitle only while a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, viewModelTitle);


                // A missing model or title, or a LiveData with no value yet, leaves
                // viewModelTitleValue null.
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.priceLabel.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            com.obtavel.android.util.BindingAdapters.bindTextWatcher(this.etInfoContent, viewModelInputTextWatcherAndroidBindingAdaptersTextWatcher);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the field unchanged when its text already
            // matches, so rebinding the same title does not reset what is being edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInfoContent, viewModelTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class PriceClickHandler implements android.view.View.OnClickListener{
        /**
         * Holds the model most recently passed to setValue; the handler is reused across binding
         * passes.
         */
        private com.obtavel.android.editor.vm.EditGoodPriceViewModel value;
        public PriceClickHandler setValue(com.obtavel.android.editor.vm.EditGoodPriceViewModel value) {
            this.value = value;
            return value == null? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onViewClick(view);
        }
    }
}
