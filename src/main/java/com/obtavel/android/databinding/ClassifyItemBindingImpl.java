/*
 * Binds one CSGProductClassify item to a row with an icon and a name label. setClassify stores the
 * item and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings then reads the item's icon and name and pushes them into the two views. No
 * LiveData is observed, so the views change only when an item is set or everything is invalidated.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.checkprice.bean.CSGProductClassify;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class ClassifyItemBindingImpl extends CsgProductClassifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;

    public ClassifyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both sIncludes and sViewsWithIds are null, so mapBindings fills the three slots from
        // layout tags alone: slot 0 is the root, slot 1 the icon and slot 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClassifyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The tags were needed only to locate the views during mapping, so they are cleared.
        // setRootTag then ties the root to this binding.
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask in executeBindings. On its own it rebinds both
                // views, so the flags can be overwritten instead of OR-ed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is the only variable the layout declares. Any other id returns false.
        if (24 == variableId) {
            setClassify((com.obtavel.android.checkprice.bean.CSGProductClassify) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassify(@Nullable com.obtavel.android.checkprice.bean.CSGProductClassify Classify) {
        this.classify = Classify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. An item set during the pass raises a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classifyName = null;
        com.obtavel.android.checkprice.bean.CSGProductClassify classify = this.classify;
        java.lang.String classifyIcon = null;

        // Example: after setClassify(item) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // name and icon are read. With a null item both stay null, and null is what the views
        // receive.
        if ((dirtyFlags & 0x3L) != 0) {
                if (classify != null) {
                    // read Classify.name
                    classifyName = classify.getName();
                    // read Classify.icon
                    classifyIcon = classify.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.iconImage, classifyIcon);
            TextViewBindingAdapter.setText(this.nameText, classifyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Classify
        flag 1 (0x2L): null
    flag mapping end*/
}
