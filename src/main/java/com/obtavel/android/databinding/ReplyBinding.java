/*
 * Binds a reply bar that carries no data variables. The constructor finds the two round layouts,
 * the reply input and the reply button by id and hands them to ReplayViewBingBinding.
 * invalidateAll then sets one dirty bit so that a first pass runs, and executeBindings only clears
 * it again.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class ReplyBinding extends ReplayViewBingBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids map to slots 1 to 4; slot 0 is the root, which is found by tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.replay_view_root, 1);
        viewsWithIds.put(R.id.replay_layout, 2);
        viewsWithIds.put(R.id.replyText, 3);
        viewsWithIds.put(R.id.replyBtn, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = 0xffffffffffffffffL;

    public ReplyBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields match the empty switch in onFieldChange. The slots are passed as
        // replay_layout, replay_view_root, replyBtn and replyText, in the superclass's order.
        super(bindingComponent, root, 0
                , (RoundRelativeLayout) bindings[2]
                , (RoundRelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (InputComplateEditext) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's binding tag is cleared, then setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flag under the lock ends the pending state; there are no
            // views to update.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
