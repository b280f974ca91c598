/*
 * Binds one calendar item of the look-around header. The constructor finds the date text and the
 * root layout, then creates a single PositionClickListener with this binding as its callback.
 * setViewModel only stores the model and schedules a pass. executeBindings attaches that fixed
 * callback to the date text, and only on a full rebind. A click then goes through onItemClick,
 * which reads the current view model and forwards the view to its onClick, or does nothing when no
 * model is set.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.vm.LookAroundHeaderView;
import com.obtavel.android.ui.click.PositionClickListener;

public class LookAroundCalendarItemBinding extends LookAroundHeadCalendarBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root item layout is found by its id and stored in slot 2. The date text (slot 1) and
        // the outer root (slot 0) come from tags.
        sViewsWithIds.put(R.id.look_around_head_calendar_item_root, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public LookAroundCalendarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private LookAroundCalendarItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[1],
                (android.widget.LinearLayout) bindings[2]
        );
        this.dateText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit; setViewModel sets bit 0.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((LookAroundHeaderView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LookAroundHeaderView ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x2 mask ignores bit 0. A new view model needs no rebinding, because onItemClick
        // reads the field only when a click arrives.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dateText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg0) {
        // The position argument is not consulted. Copying the field into a local means the null
        // check and the call both use the same value.
        LookAroundHeaderView _const_ViewModel = viewModel;
        // viewModel != null
        boolean _const_ViewModelJavaLangObjectNull = false;



        _const_ViewModelJavaLangObjectNull = (_const_ViewModel) != (null);
        if (_const_ViewModelJavaLangObjectNull) {


            _const_ViewModel.onClick(callbackArg0);
        }
    }
}
