/*
 * Concrete binding for community_recomm_title_layout. mapBindings fills a three-slot array by id.
 * The constructor passes the ConstraintLayout at slot 1 and the title TextView at slot 2 to
 * CommunityRecommTitleBinding, clears the root's plain tag, tags the root with this binding and
 * marks itself dirty. invalidateAll, hasPendingBindings and executeBindings read and write
 * mDirtyFlags only while holding the instance lock.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Binds community_recomm_title_layout: its views are found by their ids, named after the fields of
 * CommunityRecommTitleBinding.
 */
public class FollowButtonBinding extends CommunityRecommTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    /**
     * -1 sets every bit, so a pending pass is reported even before the constructor's invalidateAll
     * narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FollowButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FollowButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and the reset happen in one locked step. If invalidateAll sets the flag after
        // the copy, the flag stays for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
