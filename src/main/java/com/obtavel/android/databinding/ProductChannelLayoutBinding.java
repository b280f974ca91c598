/*
 * Wires five clickable LinearLayouts to a CSGProductChannelViewModel. The constructor makes one
 * PositionClickListener per position 1 to 5, with this binding as the callback. executeBindings
 * attaches the listeners on a full refresh, and onItemClick forwards every position to
 * viewModel.onClick with the clicked view. Because the model is read at click time, setViewModel
 * only raises a flag and needs no rewiring.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel;
import com.obtavel.android.ui.click.PositionClickListener;

public class ProductChannelLayoutBinding extends CsgProductModuleV2Binding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_shadow has an id but no binding tag, so mapBindings finds it by id at slot 6; slots 1
        // to 5 are the tagged layouts and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_shadow, 6);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * One listener per position. They are final and built once in the constructor, so rebinding
     * never replaces them.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ProductChannelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductChannelLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered with the superclass.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
        );
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.fifthLayout.setTag(null);
        setRootTag(root);
        // Each listener gets this binding as its callback and a fixed position. They are built
        // after the views are assigned and before invalidateAll schedules the pass that attaches
        // them.
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and is the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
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
        // 73 is the only variable id handled, the same id that setViewModel announces; any other
        // id returns false.
        if (73 == variableId) {
            setViewModel((CSGProductChannelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CSGProductChannelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 triggers a rebind pass, but no block in executeBindings tests it. Example:
            // after invalidateAll has run, setting a model leaves 0x1, and 0x1 & 0x2 is 0, so the
            // pass changes nothing. Clicks still reach the new model because onItemClick reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Layouts and positions are not paired in order: firstLayout gets 2, secondLayout 4,
            // thirdLayout 1, fourthLayout 3 and fifthLayout 5. Every position calls the same
            // method, so only the clicked view passed along tells them apart.
            this.firstLayout.setOnClickListener(mCallback2);
            this.secondLayout.setOnClickListener(mCallback4);
            this.thirdLayout.setOnClickListener(mCallback1);
            this.fourthLayout.setOnClickListener(mCallback3);
            this.fifthLayout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // All five cases do the same thing: a click with no model set is ignored, and any other
        // position matches no case and does nothing.
        switch (position) {

            case 1: {
                CSGProductChannelViewModel viewModel = this.viewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                CSGProductChannelViewModel viewModel = this.viewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                CSGProductChannelViewModel viewModel = this.viewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                CSGProductChannelViewModel viewModel = this.viewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 5: {
                CSGProductChannelViewModel viewModel = this.viewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.onClick(view);
                }
            }
            break;
        }
    }
}
