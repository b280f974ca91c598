/*
 * Binds a layout rooted in a FloatViewGroup with ten child views found by id, and hands all eleven
 * to LookAroundCommentBinding. It declares no variables, LiveData or listeners. A bind pass
 * therefore only clears the single dirty flag, and hasPendingBindings is true only from
 * invalidateAll until that pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class VideoFloatBinding extends LookAroundCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a fixed slot in the bindings array, and the constructor reads the views
        // back by these slot numbers.
        viewsWithIds.put(R.id.space_view, 1);
        viewsWithIds.put(R.id.bootom_view, 2);
        viewsWithIds.put(R.id.head_view, 3);
        viewsWithIds.put(R.id.comment_number, 4);
        viewsWithIds.put(R.id.close_float, 5);
        viewsWithIds.put(R.id.root_layout, 6);
        viewsWithIds.put(R.id.webview_layout, 7);
        viewsWithIds.put(R.id.post, 8);
        viewsWithIds.put(R.id.tvReply, 9);
        viewsWithIds.put(R.id.replyView, 10);
    }

    // System Code
    private long mDirtyFlags = -1;

    public VideoFloatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: slot 0 is the root FloatViewGroup, and slots 1 to 10 are the
        // views registered by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private VideoFloatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed fields. Views are passed in the superclass order, not slot order;
        // for example slot 2 (bootom_view) comes first and slot 0, the root, comes fifth.
        super(bindingComponent, root, 0
            , (com.obtavel.android.video.videoFloat.view.DragViewGroup) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.obtavel.android.video.videoFloat.view.FloatHeaderView) bindings[3]
            , (com.obtavel.android.video.videoFloat.view.FloatViewGroup) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.obtavel.android.ui.view.ReplyView2) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Only the root was located without an id entry, so its tag is the only one cleared.
        this.floatView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flag is all that ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
