/*
 * Concrete binding for the topic detail live layout, built on TopicDetailLiveLayoutBinding. Two
 * ids are mapped to slots 1 and 2 and the root to slot 0, and the constructor passes those three
 * views to the superclass. With no variables, the dirty flags only record whether the one initial
 * binding pass has run.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class TopicDetailLiveBinding extends TopicDetailLiveLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topic_detail_live_title, 1);
        sViewsWithIds.put(R.id.live_time, 2);
    }

    /**
     * Starts nonzero, so a binding pass counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public TopicDetailLiveBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root plus topic_detail_live_title and live_time.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopicDetailLiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to TextView, slot 0, the root, to LinearLayout, and slot 2, the live_time
        // view, to ImageView.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the mapped view's tag after mapping, before this binding is recorded on the root.
        this.infoContainer.setTag(null);
        setRootTag(root);
        // Requests the first binding pass only after the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Both arguments are ignored and true is returned, so setting a variable has no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view depends on a variable, so nothing else runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
