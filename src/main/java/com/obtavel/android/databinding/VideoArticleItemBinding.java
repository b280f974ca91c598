/*
 * Wraps an inflated video article item, handing its frame, container and the title, source, time
 * and count texts found by mapBindings to the parent's fields, and holds one
 * SingleVideoArticleBean. The bean arrives through setVideo, or through setVariable with the
 * BR.video id, and each set marks dirty bit 0x1, notifies property observers and schedules a pass.
 * invalidateAll sets the flags to 0x2, and executeBindings reads and clears them under the same
 * lock.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.BR;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean;

/**
 * Binds item_new_video_article_layout: its views are found by their ids, named after the fields of
 * ItemNewVideoArticleBinding. The layout holds no binding expression, so a variable set here is
 * kept for the code that reads it; each set asks for a rebind.
 */
public class VideoArticleItemBinding extends ItemNewVideoArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.source_text, 4);
        sViewsWithIds.put(R.id.time_text, 5);
        // Slots 1 to 6 follow the parent's argument order, count_text landing in slot 6; with the
        // root in slot 0, seven slots are requested.
        sViewsWithIds.put(R.id.count_text, 6);
    }

    /**
     * Replaced by 0x2 through invalidateAll before the constructor returns, so the all-bits value
     * is never left in place.
     */
    private long mDirtyFlags = -1L;

    public VideoArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other id returns false and stores nothing; a non-null value of another type under
        // this id fails the cast.
        if (BR.video == variableId) {
            setVideo((SingleVideoArticleBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVideo(@Nullable SingleVideoArticleBean video) {
        this.mVideo = video;
        synchronized (this) {
            // Or-ed so a pending invalidateAll bit survives: 0x2 becomes 0x3, not 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.video hear the change after the new bean is already in
        // place.
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
