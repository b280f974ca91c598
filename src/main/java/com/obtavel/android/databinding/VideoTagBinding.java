/*
 * Shows a SmallVideoTagDataModel's catename in one TextView inside a LinearLayout root.
 * setTagModel, also reached through setVariable with id 49, stores the model, sets bit 0x1 and
 * requests a rebind; invalidateAll sets the refresh bit 0x2. executeBindings snapshots and clears
 * the bits, and when either bit is set it writes the name into the text view, or null when there
 * is no model.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.video.model.SmallVideoTagDataModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class VideoTagBinding extends SmallVideoTagItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public VideoTagBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
            View root) {
        // Two slots: index 0 is the root layout and index 1 the tag text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VideoTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root is bound here but not passed to the parent constructor, so it is kept
        // privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside mask 0x3, so a full refresh rewrites the text.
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
        // Only id 49 is known; others return false.
        if (49 == variableId) {
            setTagModel((com.obtavel.android.video.model.SmallVideoTagDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagModel(@androidx.annotation.Nullable com.obtavel.android.video.model.SmallVideoTagDataModel TagModel) {
        this.tagModel = TagModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the flags under the lock so a setter call during the pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagModelCatename = null;
        com.obtavel.android.video.model.SmallVideoTagDataModel tagModel = this.tagModel;

        // Example: after setTagModel the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll
        // they are 0x2, and 0x2 & 0x3 = 2; both lead to a rewrite.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the name null, which empties the text view.
                if (tagModel != null) {
                    // read tagModel.catename
                    tagModelCatename = tagModel.getCatename();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagModelCatename);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tagModel
        flag 1 (0x2L): null
    flag mapping end*/
}
