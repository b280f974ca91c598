/*
 * Wraps an inflated fragment_ask_search tree and exposes its SmartRefreshLayout, RecyclerView,
 * DataStatusView and ask button. The inflate methods build the tree and go through bind. bind
 * reuses a binding tagged on the view, or else maps the tree by id with mapBindings and copies
 * slots 1 to 4 into the fields. A dirty flag guarded by the instance lock links invalidateAll,
 * hasPendingBindings and executeBindings, but the layout binds no variable, so a pass changes no
 * view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.view.DataStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.fragment_ask_search, the question results of one keyword: the refresh layout with
 * the list, the loading/status view and the ask button.
 */
public class FragmentAskSearchBinding extends ViewDataBinding {

    /**
     * Four ids, at slots 1 to 4. Slot 0 is not read, so the array size passed to mapBindings is 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.data_status_view, 3);
        sViewsWithIds.put(R.id.ask_button, 4);
    }

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DataStatusView dataStatusView;
    @NonNull
    public final TextView askButton;

    /**
     * Every bit is set at first. The constructor's invalidateAll sets it to 1, and the next
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentAskSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAskSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.dataStatusView = (DataStatusView) bindings[3];
        this.askButton = (TextView) bindings[4];
        setRootTag(root);
        // Schedules a first pass right away. Until that pass runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @NonNull
    public static FragmentAskSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot is false, so the returned view is the new tree rather than the parent. The
        // parent still supplies layout params, and the view is added by hand when attachToRoot is
        // true.
        View view = inflater.inflate(R.layout.fragment_ask_search, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentAskSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_ask_search, null, false));
    }

    @NonNull
    public static FragmentAskSearchBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // Returns the same instance for a view bound before. If the view holds a binding of
        // another class, a new binding is built, and its setRootTag overwrites that tag.
        return bound instanceof FragmentAskSearchBinding ? (FragmentAskSearchBinding) bound
                : new FragmentAskSearchBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // them under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
