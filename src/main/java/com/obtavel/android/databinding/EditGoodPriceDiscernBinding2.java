/*
 * Binds an EditGoodPriceDiscernViewModel to a screen that wraps an included edit_good_price_info
 * layout. Its only expression hands the view model's topHeaderListener to the header view through
 * BindingAdapters.bindHeadClick. The outer binding owns the included one and passes on
 * invalidation, pending-binding checks, the lifecycle owner and every binding pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditGoodPriceDiscernViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundEditTextView;
import com.obtavel.android.widget.roundview.RoundTextView;

public class EditGoodPriceDiscernBinding2 extends EditGoodPriceDiscernBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final HeaderView headerView;
    private long mDirtyFlags;

    static {
        // There are six binding slots; the include sits under the view in slot 0, and its binding
        // is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"edit_good_price_info"}, new int[] {2}, new int[] {R.layout.edit_good_price_info});
        sViewsWithIds = new SparseIntArray();
        // Views with no expression are found by id and go to slots 3 to 5.
        sViewsWithIds.put(R.id.edit_info, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.discenrn, 5);
    }

    public EditGoodPriceDiscernBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EditGoodPriceDiscernBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable slot, which onFieldChange uses for the included binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (RoundTextView) bindings[5]
                , (RoundEditTextView) bindings[3]
                , (EditGoodPriceInfoBinding) bindings[2]
                );
        // Sets every bit until invalidateAll below replaces the value.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerView = (HeaderView) bindings[1];
        this.headerView.setTag(null);
        // Registers the include as a child, so its bindings run together with this one.
        setContainedBinding(this.priceDiscernInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 included binding changed, 0x2 view model replaced, 0x4 full
                // invalidation.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so a full refresh also rebinds its views.
        priceDiscernInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for this binding.
        if (priceDiscernInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 73 is accepted; any other id returns false.
        if (73 == variableId) {
            setEditGoodPriceDiscernViewModel((EditGoodPriceDiscernViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditGoodPriceDiscernViewModel(@Nullable EditGoodPriceDiscernViewModel EditGoodPriceDiscernViewModel) {
        this.editGoodPriceDiscernViewModel = EditGoodPriceDiscernViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it binds can be observed.
        this.priceDiscernInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeIncludedBinding((EditGoodPriceInfoBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeIncludedBinding(EditGoodPriceInfoBinding IncludedBinding, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditGoodPriceDiscernViewModel editGoodPriceDiscernViewModel = this.editGoodPriceDiscernViewModel;
        HeaderView.ClickListener viewModelTopHeaderListener = null;

        // Runs for a new view model or a full invalidation; with a null view model the header gets
        // a null listener.
        if ((dirtyFlags & 0x6L) != 0) {
                if (editGoodPriceDiscernViewModel != null) {
                    viewModelTopHeaderListener = editGoodPriceDiscernViewModel.topHeaderListener;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindHeadClick(this.headerView, viewModelTopHeaderListener);
        }
        // The include's pass runs last on every pass, whether or not any bit of this binding was
        // set.
        executeBindingsOn(priceDiscernInclude);
    }
}
