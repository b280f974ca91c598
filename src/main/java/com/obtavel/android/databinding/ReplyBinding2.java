/*
 * Binds a reply layout whose linear root holds a scroll view, two rounded containers, an input
 * field and a reply button, all reached by id. No model is bound. The constructor maps the six
 * views, marks the binding dirty and requests a rebind. executeBindings then only clears the flag,
 * so the views keep whatever the layout or other code sets on them.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class ReplyBinding2 extends CommunityReplyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 5. The superclass constructor takes them in its own order, with
        // slot 3 first and slot 1 last, so a new view needs both this table and that argument list
        // changed.
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.replay_view_root, 2);
        sViewsWithIds.put(R.id.replay_layout, 3);
        sViewsWithIds.put(R.id.replyText, 4);
        sViewsWithIds.put(R.id.replyBtn, 5);
    }

    // views
    @NonNull
    private final LinearLayout linearRoot;
    private long mDirtyFlags = -1L;

    public ReplyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root linear layout at index 0 plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReplyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundRelativeLayout) bindings[3]
                , (RoundRelativeLayout) bindings[2]
                , (TextView) bindings[5]
                , (InputComplateEditext) bindings[4]
                , (ScrollView) bindings[1]
        );
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag is enough because nothing is derived from data; hasPendingBindings reports
            // true until executeBindings zeroes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
