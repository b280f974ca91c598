/*
 * Binds a message screen made of a title, a divider, a tab recycler, a swipe recycler and a panel
 * with a login button, with no bound data. The constructor locates the views by id and passes them
 * to MessageMainFragmentBinding. A single dirty bit is set by invalidateAll and cleared by
 * executeBindings, which is the only state the methods share.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public class TabRecyclerBinding extends MessageMainFragmentBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id maps to a slot from 1 to 6. The root is found by tag in slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.message_divider, 2);
        viewsWithIds.put(R.id.tab_recycler_view, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.no_login, 5);
        viewsWithIds.put(R.id.login, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = 0xffffffffffffffffL;
    public TabRecyclerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private TabRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is login, divider, no_login, recycler_view, tab_recycler_view and
        // title, so slots 6, 2, 5, 4, 3 and 1 are passed in that sequence.
        super(bindingComponent, root, 0
                , (RoundTextView) bindings[6]
                , (View) bindings[2]
                , (RelativeLayout) bindings[5]
                , (SwipeRecyclerView) bindings[4]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called last, after the root field is set, so the first pass starts from a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning a single bit is enough, since executeBindings reads no particular bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flag under the lock is the whole pass; afterwards
            // hasPendingBindings reports false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
