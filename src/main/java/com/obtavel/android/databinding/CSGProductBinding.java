/*
 * Binds a row of five layouts to a view model and forwards taps on four of them to that model. The
 * constructor builds four position listeners that point back to this binding with indexes 1 to 4.
 * executeBindings attaches them once, on a full refresh, and onItemClick turns each index into a
 * call to the view model's onClick. Because the listeners read mViewModel at click time, swapping
 * the view model only notifies observers and never re-attaches the listeners.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CSGProductBinding extends CsgProductModuleBinding implements com.obtavel.android.ui.click.PositionClickListener.ItemClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback4;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CSGProductBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots. All of them are filled from layout tags, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CSGProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Tags are cleared after the lookup, so the five layouts hold no leftover binding tag.
        this.fifthLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.obtavel.android.ui.click.PositionClickListener(this, 4);
        mCallback2 = new com.obtavel.android.ui.click.PositionClickListener(this, 2);
        mCallback3 = new com.obtavel.android.ui.click.PositionClickListener(this, 3);
        mCallback1 = new com.obtavel.android.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the view model's variable id; any other id leaves the binding unchanged and
        // returns false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.checkprice.vm.CSGProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.checkprice.vm.CSGProductViewModel ViewModel) {
        // The field is assigned and flag 0x1 is set before the notice, so observers of property 73
        // already see the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        // Schedules a rebind, but executeBindings does nothing when only flag 0x1 is set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onItemClick(int idx, android.view.View view) {
        // All four cases do the same thing: they read the current view model and, if it is
        // non-null, pass the tapped view to its onClick. The index only tells which listener
        // fired.
        switch(idx) {
            case 1: {
                // viewModel
                com.obtavel.android.checkprice.vm.CSGProductViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set the tap is dropped. For example, a tap with idx 3 while
                // mViewModel is null does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                // viewModel
                com.obtavel.android.checkprice.vm.CSGProductViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                // viewModel
                com.obtavel.android.checkprice.vm.CSGProductViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                // viewModel
                com.obtavel.android.checkprice.vm.CSGProductViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so this pass works from the snapshot while
        // later changes schedule a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh flag 0x2 attaches listeners. For example, flags 0x1 from
        // setViewModel give 0x1 & 0x2 = 0, so nothing is attached.
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener indexes differ from the layout names: firstLayout gets index 2,
            // fifthLayout gets 3, fourthLayout gets 1, secondLayout gets 4, and thirdLayout is
            // given none here.
            this.firstLayout.setOnClickListener(mCallback2);
            this.fifthLayout.setOnClickListener(mCallback3);
            this.fourthLayout.setOnClickListener(mCallback1);
            this.secondLayout.setOnClickListener(mCallback4);
        }
    }
    static {
        // There are no includes and no views found only by id; every bound view comes from a
        // layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
