/*
 * Concrete binding for a layout whose RelativeLayout root holds one view with id rv_users, which
 * is passed to TryUsersLayoutBinding as a MyGridView. It declares no variables and passes 0
 * observable fields, so a rebind only clears the dirty flag.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.widget.MyGridView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class UsersGridBinding extends TryUsersLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // mapBindings fills a two-slot array: slot 0 is the root RelativeLayout and slot 1 is the
        // view with id rv_users, which the constructor casts to MyGridView.
        viewsWithIds.put(R.id.rv_users, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public UsersGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private UsersGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obtavel.android.widget.MyGridView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root so it can be found from that view later.
        setRootTag(root);
        // The dirtyFlags initializer runs only after super returns, so the flags are all ones
        // here; invalidateAll sets them to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Nothing is bound, so a rebind just resets the flags to 0, after which
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
