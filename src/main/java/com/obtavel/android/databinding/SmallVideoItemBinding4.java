/*
 * Maps seven id'd views (a cover, two dividers, a container and three texts) into
 * SmallVideoItemBinding3's fields. setContent stores the bean in the inherited content field and
 * sets dirty bit 0x1, while invalidateAll uses bit 0x2. executeBindings reads neither bit and only
 * clears the flags.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Binds item_small_video_jihe_layout: its views are found by their ids, named after the fields of
 * SmallVideoItemBinding3. The layout holds no binding expression, so a variable set here is kept
 * for the code that reads it; each set asks for a rebind.
 */
public class SmallVideoItemBinding4 extends SmallVideoItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Seven ids take indices 1 to 7 after the root at 0, so the array size is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.author_view, 6);
        sViewsWithIds.put(R.id.time_view, 7);
    }

    /**
     * The constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SmallVideoItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SmallVideoItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are registered. The views go in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (RoundAngleImageView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from setContent is replaced. Because
            // executeBindings tests no bit, only a nonzero value matters.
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
        // Every id is declined, so content arrives only through setContent.
        return false;
    }

    @Override
    public void setContent(@Nullable SmallVideoContentBean content) {
        this.content = content;
        synchronized (this) {
            // ORed in so a pending 0x2 stays. For example, setContent right after construction
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // A pass is requested even when the same bean is set again.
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
