/*
 * Implements RecommendSubjectItemViewBinding for one item layout. Five ids are mapped to slots 1–5
 * and handed, in slot order, to the superclass constructor. There are no variables, so the dirty
 * flag uses a single bit that invalidateAll sets and every pass clears.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Binds recommend_subject_item_view: its views are found by their ids, named after the fields of
 * RecommendSubjectItemViewBinding.
 */
public class NewsItemBinding extends RecommendSubjectItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The order of slots 1–5 is the order of the superclass arguments: title TextView, cover
        // RoundAngleImageView, container RelativeLayout, icon ImageView and description TextView.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.cover_image_view, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.description_view, 5);
    }

    /**
     * -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public NewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots hold the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 5 are both TextViews, so swapping them still compiles but gives title and
        // description each other's view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RoundAngleImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Stores the binding as the root's tag so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit, so it is assigned.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock leaves a later invalidateAll pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
