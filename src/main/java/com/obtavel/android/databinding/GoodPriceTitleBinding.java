/*
 * Binds the add-picture card of the goods price editor to an EditGoodPriceViewModel. Two Integer
 * LiveData values set the visibility of the add button and its image, and a String LiveData is
 * passed to ImageBindingAdapter.loadPlaceholderImage for the preview. setViewModel and LiveData
 * changes only set bits in mDirtyFlags; executeBindings reads and writes just the parts those bits
 * cover. A reused GoodPriceTitleClickListener sends taps on the button and its image to the
 * model's onViewClick. Bits 0x1, 0x2 and 0x4 stand for bVisible, aVisible and title, 0x8 for the
 * model and 0x10 for a full refresh.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class GoodPriceTitleBinding extends EditGoodPriceAddPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title view is found by id, at slot 4. Slots 0 to 3 are the root and the three
        // views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundLinearLayout mboundView0;
    // listeners
    private GoodPriceTitleClickListener mListener;

    public GoodPriceTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodPriceTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, registered in executeBindings as ids 0
        // to 2. The casts follow the superclass parameter order.
        super(bindingComponent, root, 3
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.addPictureBtn.setTag(null);
        this.addPictureBtnImg.setTag(null);
        // The root is kept only to be untagged; no pass writes to it.
        this.mboundView0 = (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addPicturePreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask tested later (0x1f, 0x19, 0x1a, 0x1c and 0x18), so
                // this value alone makes the next pass redo everything.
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
            // Any other id returns false; a value of the wrong type fails the cast.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is likewise in every mask, so a new model rereads all three values and rebinds
            // the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are bVisible, aVisible and title, in the order executeBindings registers
        // them; id 0 is bVisible, not aVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bits 0x1, 0x2 and 0x4 each lead to just one view write in the next pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change during this pass
            // schedules a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBVisible = null;
        com.obtavel.android.editor.vm.EditGoodPriceViewModel viewModel = this.mViewModel;
        java.lang.String ViewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBVisibleGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAVisibleGetValue = 0;
        com.obtavel.android.databinding.GoodPriceTitleBinding.GoodPriceTitleClickListener viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceTitleClickListenerSetValueViewModel = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked case: a change to title alone leaves 0x4. Only 0x1f and 0x1c match it, so the
            // preview is reloaded without touching either button's visibility.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bVisible
                        ViewModelBVisible = viewModel.bVisible;
                    }
                    updateLiveDataRegistration(0, ViewModelBVisible);


                    // The Integer is used as a View visibility code as it stands. safeUnbox, or
                    // the default when the field is null, gives 0, which is View.VISIBLE, so the
                    // image shows when the model, field or value is missing.
                    if (ViewModelBVisible != null) {
                        // read viewModel.bVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelBVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.aVisible
                        ViewModelAVisible = viewModel.aVisible;
                    }
                    // Registering a null field drops the observer on the previous model's
                    // LiveData.
                    updateLiveDataRegistration(1, ViewModelAVisible);


                    if (ViewModelAVisible != null) {
                        // read viewModel.aVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(2, ViewModelTitle);


                    // A null LiveData or value leaves the title null, and the null is passed on to
                    // loadPlaceholderImage.
                    if (ViewModelTitle != null) {
                        // read viewModel.title.getValue()
                        ViewModelTitleGetValue = ViewModelTitle.getValue();
                    }
            }
            // The listener depends only on the model or a full refresh, hence mask 0x18.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // reuse the click listener, creating it on first use
                        viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceTitleClickListenerSetValueViewModel = ((mListener == null) ? (mListener = new GoodPriceTitleClickListener()) : mListener).setValue(viewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both views share the listener; with a null model they are left without one.
            this.addPictureBtn.setOnClickListener(viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceTitleClickListenerSetValueViewModel);
            this.addPictureBtnImg.setOnClickListener(viewModelJavaLangObjectNullViewModelViewModelListenerGoodPriceTitleClickListenerSetValueViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // aVisible controls addPictureBtn and bVisible controls addPictureBtnImg, crossing the
            // order of their field ids.
            this.addPictureBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAVisibleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.addPictureBtnImg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBVisibleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs on every title change, new model or full refresh, including when the value is
            // null.
            ImageBindingAdapter.loadPlaceholderImage(this.addPicturePreview, ViewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class GoodPriceTitleClickListener implements android.view.View.OnClickListener{
        private EditGoodPriceViewModel value;
        public GoodPriceTitleClickListener setValue(EditGoodPriceViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result clear the views' click listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through, so one handler serves both views.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bVisible
        flag 1 (0x2L): viewModel.aVisible
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
