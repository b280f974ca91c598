/*
 * Binds a layout whose root is a ConstraintLayout holding a shadow ImageView and a
 * RecyclerViewBanner, and hands those two views to the parent binding. It declares no variables
 * and observes nothing, so its only state is the dirty-flag word. The constructor marks the
 * binding dirty, and the first executeBindings pass just clears the flag without touching any
 * view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public class BannerBinding extends CsgProductBannerV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns the two view ids to slots in the array that mapBindings fills. Slot 0 is taken
        // by the root layout, which is why the array size passed in the constructor is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_shadow, 1);
        sViewsWithIds.put(R.id.banner, 2);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerViewBanner) bindings[2]
                , (ImageView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variable is stored, yet the result is true for every variableId, including ids this
        // binding never reads.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view here depends on any bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
