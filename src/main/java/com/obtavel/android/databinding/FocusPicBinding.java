/*
 * Binds a layout whose root is a frame holding one image view, and tracks pending work in a
 * dirty-flag word. The constructor maps the two views, clears the root tag and calls
 * invalidateAll, which sets one flag and asks for a rebind. executeBindings later clears the flags
 * without writing to any view, and setData only stores the model.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.api.FocusPicData;

public class FocusPicBinding extends CommunityBusinessBannerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image view is found by id and lands in slot 1 of the bindings array; slot 0 is the
        // root frame.
        sViewsWithIds.put(R.id.iv, 1);
    }

    // views
    @NonNull
    private final FrameLayout frameRoot;
    private long mDirtyFlags = -1L;

    public FocusPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are allocated, one for the root frame and one for the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FocusPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, so any earlier bits are dropped, and
            // hasPendingBindings stays true until executeBindings zeroes them.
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
        // Only variable id 6 is accepted and is cast to FocusPicData, which throws
        // ClassCastException for a value of another type; any other id returns false, so the
        // caller knows it was not handled.
        if (6 == variableId) {
            setData((FocusPicData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable FocusPicData Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
