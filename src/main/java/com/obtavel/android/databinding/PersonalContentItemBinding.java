/*
 * Implements PersonalCollectContentItemLiveBinding for one content item. Eight ids are mapped to
 * slots 1–8 and passed, in slot order, to the superclass constructor. setPersonalContent stores
 * the bean in the inherited field and sets bit 0x1. invalidateAll sets bit 0x2, and
 * executeBindings clears both without touching a view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Binds personal_collect_content_item_live: its views are found by their ids, named after the
 * fields of PersonalCollectContentItemLiveBinding. The layout holds no binding expression, so a
 * variable set here is kept for the code that reads it; each set asks for a rebind.
 */
public class PersonalContentItemBinding extends PersonalCollectContentItemLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots 1–8 here are the bindings indexes cast in the private constructor, in that
        // order.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.badge, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.author, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.count, 8);
    }

    /**
     * -1 sets every bit, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public PersonalContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold the root at 0 plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PersonalContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5–8 are four TextViews in a row, so a reordering among them still compiles but
        // swaps title, author, time and count.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RoundAngleImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Stores the binding as the root's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the variable bit: a pending content change of 0x1 is replaced by 0x2
            // here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit makes a pass pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, so the bean can only be set through setPersonalContent.
        return false;
    }

    @Override
    public void setPersonalContent(@Nullable PersonalContentBean personalContent) {
        // Written outside the lock; only the flag update is synchronized.
        this.mPersonalContent = personalContent;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Several sets before the pass runs lead to one executeBindings.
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
            // Reading and zeroing under one lock leave a bit set afterward pending for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
