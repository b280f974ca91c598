/*
 * Holds the five id'd views of a ranking card so calling code can fill them; there are no
 * variables or expressions. Both inflate methods go through bind, which reuses a binding already
 * stored on the view or else builds one, so a view keeps a single binding. The dirty flag only
 * records that a requested pass has not yet run.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Binds R.layout.search_product_rank_group, one product ranking card: header and footer space,
 * title, "more" link and the column its products go in.
 */
public class SearchProductRankGroupBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root, so the five ids fill indices 1 to 5 and mapBindings gets a size of
        // 6. The root has no field of its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.more_view, 3);
        sViewsWithIds.put(R.id.item_container, 4);
        sViewsWithIds.put(R.id.footer_view, 5);
    }

    @NonNull
    public final View headerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView moreView;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final View footerView;

    /**
     * The constructor's invalidateAll overwrites this with 0x1. Any nonzero value means a pass is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public SearchProductRankGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchProductRankGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerView = (View) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.moreView = (TextView) bindings[3];
        this.itemContainer = (LinearLayout) bindings[4];
        this.footerView = (View) bindings[5];
        // Storing the binding on the root is what lets bind find this instance again.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SearchProductRankGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflated with the parent but not attached, so the parent supplies layout params while
        // inflate still returns the card itself, which bind needs. Inflating with attachment would
        // return the parent instead.
        View view = inflater.inflate(R.layout.search_product_rank_group, root, false);
        // With a null parent, attachToRoot has no effect and the card stays detached.
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchProductRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.search_product_rank_group, null, false));
    }

    @NonNull
    public static SearchProductRankGroupBinding bind(@NonNull View view) {
        // A view already bound to this class gets back the same binding. Any other view, including
        // one bound to another class, gets a new binding, which re-tags its root.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof SearchProductRankGroupBinding ? (SearchProductRankGroupBinding) bound
                : new SearchProductRankGroupBinding(DataBindingUtil.getDefaultComponent(), view);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is declined.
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
