/*
 * Binds a goods-number editing row to a goods info object and an EditGoodPriceViewModel. The goods
 * number text follows the info's goodsNumberLive, the second image's drawable follows the view
 * model's minusEnabled, and clicks on the two images call increaseGoodsNumber and
 * decreaseGoodsNumber. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits in one locked step and refreshes only
 * the views whose inputs changed. The LiveData slots 0 and 1 it registers come back through
 * onFieldChange, which maps each slot to its dirty bit.
 */
package com.obtavel.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;

/**
 * Adds the goods number and title text views and two reusable click listeners to the parent
 * binding. The parent holds the images, the price views and the goodsInfo and viewModel variables.
 */
public class EditGoodPriceBinding extends EditGoodPriceGoodsNumberBinding {

    /**
     * No included layouts and no id-only views are mapped, so all six slots are filled from the
     * layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView goodsNumberView;
    @NonNull
    private final TextView titleView;
    /**
     * Created on the first pass that has a non-null view model, then kept and only retargeted by
     * bind on later passes.
     */
    private PrimaryClickListener primaryClickListener;
    private RemoveClickListener removeClickListener;
    // bit 0: remove enabled, bit 1: goods number, bit 2: goods info, bit 3: view model, bit 4: rebind all
    private long mDirtyFlags = -1L;

    public EditGoodPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots, 0 to 5: price text, price layout, second image, goods number, first image and
        // title, as cast in the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    private EditGoodPriceBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, roots[0], 2
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[0]
                , (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.firstImage.setTag(null);
        this.priceText.setTag(null);
        this.goodsNumberView = (android.widget.TextView) bindings[3];
        this.goodsNumberView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.priceLayout.setTag(null);
        this.secondImage.setTag(null);
        setRootTag(roots);
        // Forces a full first pass, because bit 0x10 is part of every mask executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 0x10 alone already matches every mask and other
            // bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one raised by a LiveData callback, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. 15 and 73 are the same ids the two setters pass to notifyPropertyChanged.
        if (15 == variableId) {
            setGoodsInfo((com.obtavel.android.checkprice.bean.CSGGoodsInfo) variable);
        } else if (73 == variableId) {
            setViewModel((com.obtavel.android.editor.vm.EditGoodPriceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsInfo(@Nullable CSGGoodsInfo goodsInfo) {
        // Bit 0x4 makes the next pass re-read goodsNumberLive from the new object and re-register
        // slot 1, which moves the observer off the old LiveData.
        this.goodsInfo = goodsInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditGoodPriceViewModel viewModel) {
        // Bit 0x8 is in the 0x19 and 0x18 masks, so a new view model refreshes the remove drawable
        // and both click listeners but leaves the goods number text alone.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for minusEnabled, 1 for
        // goodsNumberLive. Returning true tells the base class to rebind; false ignores the event.
        switch (localFieldId) {
            case 0:
                return onChangeRemoveEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeGoodsNumber((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRemoveEnabled(MutableLiveData<Boolean> LiveDatas, int fieldId) {
        // Only fieldId 0, meaning a new value for the whole LiveData, marks the remove state
        // dirty.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGoodsNumber(MutableLiveData<String> LiveDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CSGGoodsInfo goodsInfo = this.goodsInfo;
        EditGoodPriceViewModel viewModel = this.viewModel;
        String goodsInfoGoodsNumberValue = null;
        Drawable secondImageDrawable = null;
        PrimaryClickListener viewModelPrimaryClickListener = null;
        RemoveClickListener viewModelRemoveClickListener = null;

        // 0x16 covers goods number, goods info and rebind all, so both a new goodsNumberLive value
        // and a new goodsInfo object reach this block.
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData goodsInfoGoodsNumberLive = null;
            if (goodsInfo != null) {
                goodsInfoGoodsNumberLive = goodsInfo.goodsNumberLive;
            }
            // This is called even with null, so a null goodsInfo drops the observer on the
            // previous LiveData and the text is set to null.
            updateLiveDataRegistration(1, goodsInfoGoodsNumberLive);

            if (goodsInfoGoodsNumberLive != null) {
                goodsInfoGoodsNumberValue = (String) goodsInfoGoodsNumberLive.getValue();
            }
        }

        // 0x19 covers remove enabled, view model and rebind all.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData viewModelRemoveEnabledLiveData = null;
            if (viewModel != null) {
                viewModelRemoveEnabledLiveData = viewModel.minusEnabled;
            }
            updateLiveDataRegistration(0, viewModelRemoveEnabledLiveData);

            // safeUnbox turns a missing view model, a missing LiveData or a null value into false,
            // which selects the edit_good_price_remove drawable.
            boolean viewModelRemoveEnabled = safeUnbox(viewModelRemoveEnabledLiveData != null
                    ? (Boolean) viewModelRemoveEnabledLiveData.getValue() : null);
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelRemoveEnabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            secondImageDrawable = AppCompatResources.getDrawable(secondImage.getContext(),
                    viewModelRemoveEnabled ? R.drawable.edit_good_price_remove_enable : R.drawable.edit_good_price_remove);

            // Listeners are bound only on a view-model change or a full rebind, and only for a
            // non-null model. Otherwise both stay null, and the block below clears the clicks.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                if (this.removeClickListener == null) {
                    this.removeClickListener = new RemoveClickListener();
                }
                // bind returns this same instance retargeted at the new model, so a rebind creates
                // no new listener object.
                viewModelRemoveClickListener = this.removeClickListener.bind(viewModel);
                if (this.primaryClickListener == null) {
                    this.primaryClickListener = new PrimaryClickListener();
                }
                viewModelPrimaryClickListener = this.primaryClickListener.bind(viewModel);
            }
        }
        // This runs for a null view model too, and then passes null to detach both click handlers.
        if ((dirtyFlags & 0x18L) != 0) {
            this.firstImage.setOnClickListener(viewModelPrimaryClickListener);
            this.secondImage.setOnClickListener(viewModelRemoveClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.goodsNumberView, goodsInfoGoodsNumberValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondImage, secondImageDrawable);
        }
    }

    /**
     * Forwards each click to decreaseGoodsNumber on the model last given to bind. executeBindings
     * installs it only after binding a non-null model.
     */
    public static class RemoveClickListener implements View.OnClickListener {
        private EditGoodPriceViewModel value;

        public RemoveClickListener bind(EditGoodPriceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.decreaseGoodsNumber(arg0);
        }
    }

    /**
     * Forwards each click to increaseGoodsNumber on the model last given to bind. It is installed
     * only when that model is non-null.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private EditGoodPriceViewModel value;

        public PrimaryClickListener bind(EditGoodPriceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.increaseGoodsNumber(arg0);
        }
    }
}
