/*
 * Wraps an inflated community list item, handing the cover image, the two relative layouts and the
 * title text found by mapBindings to the parent's fields. Its dirty bits link the calls:
 * invalidateAll sets 0x2, setSubjectBean ors in 0x1, hasPendingBindings is true while any bit is
 * set, and executeBindings reads and zeroes them in one synchronized block.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Binds item_community_right_item_layout: its views are found by their ids, named after the fields
 * of ItemCommunityRightItemLayoutBinding. The layout holds no binding expression, so a variable
 * set here is kept for the code that reads it; each set asks for a rebind.
 */
public class SubjectItemBinding3 extends ItemCommunityRightItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.left_layout, 2);
        sViewsWithIds.put(R.id.right_layout, 3);
        // Ids map to slots 1 to 4 of the bindings array; with the root in slot 0 the array needs
        // five slots, the 5 passed below.
        sViewsWithIds.put(R.id.title_view, 4);
    }

    private long mDirtyFlags = -1L;

    public SubjectItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SubjectItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundAngleImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and schedules the first pass, so a new item reports pending
        // bindings until it runs.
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
        // Every id is refused, so the subject bean reaches this binding only through
        // setSubjectBean.
        return false;
    }

    @Override
    public void setSubjectBean(@Nullable CommunityListBean.SubjectListBean subjectBean) {
        this.subjectBean = subjectBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Several sets before the next pass only add to the flags, so 0x1 stays set until
        // executeBindings clears it.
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
            // Copies and zeroes the flags under the lock, so a concurrent setter's bit is either
            // cleared by this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
