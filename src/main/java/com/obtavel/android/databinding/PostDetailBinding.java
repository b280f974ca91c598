/*
 * Binds a post detail layout whose views carry no data bindings. The public constructor gathers an
 * 8-slot view array, the private constructor assigns the views to the parent's fields, and the
 * flag methods only record whether the first pass is still pending.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.ui.view.layout.MonitorPageHeightRelativeLayout;

public class PostDetailBinding extends PublicTryCommentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final MonitorPageHeightRelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root view, so the seven named views use slots 1 to 7 and mapBindings
        // needs 8 slots.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.head_bottom_line, 3);
        sViewsWithIds.put(R.id.webview_layout, 4);
        sViewsWithIds.put(R.id.post, 5);
        sViewsWithIds.put(R.id.tvReply, 6);
        sViewsWithIds.put(R.id.replyView, 7);
    }

    /**
     * All bits set until executeBindings runs, so hasPendingBindings starts out true.
     */
    private long mDirtyFlags = -1L;

    public PostDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No view is bound, so a pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because there are no variables or observed values.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given 0 observable slots, so there is no field to handle and this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private PostDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's order, not slot order. The view with id
        // root_layout sits in slot 1 and is not the root in slot 0.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (com.obtavel.android.ui.view.ReplyView2) bindings[7]
                , (com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
        );
        this.rootLayout = (com.obtavel.android.ui.view.layout.MonitorPageHeightRelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

}
