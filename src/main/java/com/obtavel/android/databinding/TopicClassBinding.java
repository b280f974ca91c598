/*
 * Binds a topic category strip made of a title block, a shadow image and a category recycler, with
 * no data variables. The constructor finds the three views by id and hands them to
 * NewsTopicListBinding. The root LinearLayout is kept in rootLayout11. One dirty bit is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

/**
 * 话题——分类标签
 */
public class TopicClassBinding extends NewsTopicListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids map to slots 1 to 3; slot 0 is the root, which is found by tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_topic_title, 1);
        viewsWithIds.put(R.id.iv_shadow, 2);
        viewsWithIds.put(R.id.class_recycler_View, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout11;

    private long dirtyFlags = 0xffffffffffffffffL;
    public TopicClassBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private TopicClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes cl_topic_title, class_recycler_View and iv_shadow, so slots 1, 3
        // and 2 are passed in that order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (ImageView) bindings[2]
                );
        // Slot 0 holds the root LinearLayout. Its binding tag is cleared before setRootTag ties it
        // to this binding.
        this.rootLayout11 = (LinearLayout) bindings[0];
        this.rootLayout11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flag under the lock is the whole pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
