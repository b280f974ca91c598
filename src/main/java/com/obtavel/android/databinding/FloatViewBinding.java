/*
 * Binds the floating video comment layout to its typed view fields. It holds no variables and
 * observes no data, so a binding pass only clears its single pending flag. The constructor finds
 * the views by id through mapBindings and hands them to the superclass in that constructor's
 * parameter order. It then marks everything dirty, so the first pass is scheduled.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.widget.roundview.RoundTextView;

public class FloatViewBinding extends FloatVideoCommentViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id to a slot in the 11-entry array that mapBindings fills. Slot 0 is kept for
        // the root, which becomes floatParent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_view, 1);
        sViewsWithIds.put(R.id.bootom_view, 2);
        sViewsWithIds.put(R.id.head_view, 3);
        sViewsWithIds.put(R.id.comment_number, 4);
        sViewsWithIds.put(R.id.close_float, 5);
        sViewsWithIds.put(R.id.root_layout, 6);
        sViewsWithIds.put(R.id.webview_layout, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.post, 9);
        sViewsWithIds.put(R.id.tvReply, 10);
    }

    public FloatViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FloatViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. The 0 is the number of
        // observed fields, and this layout watches none.
        super(bindingComponent, root, 0
            , (DragViewGroup) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (FloatHeaderView) bindings[3]
            , (ImageView) bindings[8]
            , (FloatViewGroup) bindings[0]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (View) bindings[1]
            , (RoundTextView) bindings[10]
            , (FrameLayout) bindings[7]
            );
        // Drops the tag on the root now that mapBindings has located it.
        this.floatParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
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
            // Reports true for every id without storing the value.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does, since no value is pushed into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
