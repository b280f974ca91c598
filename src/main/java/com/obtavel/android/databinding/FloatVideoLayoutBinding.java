/*
 * Binds a floating video layout's views to fields and evaluates no data expressions. The public
 * constructor walks the inflated view tree into a ten-slot array, and the private one casts each
 * slot into the superclass's view fields. The dirty flag only records that a first pass is
 * pending, and executeBindings clears it.
 */
package com.obtavel.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class FloatVideoLayoutBinding extends FloatVideoCommentDetailViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, which is cast to FloatViewGroup and passed as the fifth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_view, 1);
        sViewsWithIds.put(R.id.bootom_view, 2);
        sViewsWithIds.put(R.id.head_view, 3);
        sViewsWithIds.put(R.id.close_float, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.webview_layout, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.post, 8);
        sViewsWithIds.put(R.id.tvReply, 9);
    }

    public FloatVideoLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 10 is the slot count: the root plus the nine IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FloatVideoLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obtavel.android.video.videoFloat.view.DragViewGroup) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.obtavel.android.video.videoFloat.view.FloatHeaderView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.obtavel.android.video.videoFloat.view.FloatViewGroup) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clearing floatContainer's binding tag keeps the marker from being read again, and
        // setRootTag stores this binding on the root so it can be looked up from the view.
        this.floatContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the single bit 0x1, so hasPendingBindings reports true until
        // executeBindings runs.
        synchronized(this) {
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
        // Reports every variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The super call passed 0 observable slots, so no slot ever reaches here and this
            // always returns false.
            switch (localFieldId) {
                default :
                    return false;
            }
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // There are no views to update; zeroing the flag is all a pass does, and it ends
                // the pending state.
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }
