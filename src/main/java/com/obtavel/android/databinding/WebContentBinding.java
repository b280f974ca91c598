/*
 * Concrete binding for a layout whose FrameLayout root holds a web view, a status view and a
 * progress bar, which are handed to WebViewBinding2 in its constructor order. It declares no
 * variables and passes 0 observable fields, so a rebind only clears the dirty flag.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class WebContentBinding extends WebViewBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.web_view, 1);
        viewsWithIds.put(R.id.progress, 2);
        // The ids map to slots 1 to 3 of a four-slot array, with slot 0 being the root: web_view
        // is 1, progress is 2 and web_view_progress_bar is 3.
        viewsWithIds.put(R.id.web_view_progress_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public WebContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private WebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 2 (id
        // progress) is cast to DataStatusView, slot 1 to NestedScrollWebView and slot 3 to
        // ProgressBar.
        super(bindingComponent, root, 0
            , (com.obtavel.android.view.DataStatusView) bindings[2]
            , (com.obtavel.android.widget.NestedScrollWebView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags are all ones from the field initializer once super returns; invalidateAll
        // lowers them to 1 and requests a rebind.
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
            // With nothing to bind, executing just clears the flags, so hasPendingBindings turns
            // false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
