/*
 * Maps the seven views of the category choice page: back button, search bar, the two category
 * lists, and the search layout with its result list and empty text. Nothing is bound by expression
 * and setVariable accepts no variable, so any content reaches the views through these public
 * fields. inflate and bind give one binding per view, and the dirty flag only tracks whether a
 * rebind is scheduled.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.CommonSearchBarView;

/**
 * Binds R.layout.activity_choose_cate, the category choice page: its back button and search bar,
 * the first-level and sub-category lists, and the search results with their empty view.
 */
public class ActivityChooseCateBinding extends ViewDataBinding {

    /**
     * Read by mapBindings to put each id's view at the slot the private constructor casts from.
     * The two must stay in step, since a wrong slot fails the cast with a ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.left_recycler_view, 3);
        sViewsWithIds.put(R.id.right_recycler_view, 4);
        sViewsWithIds.put(R.id.search_layout, 5);
        sViewsWithIds.put(R.id.search_recycler_view, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final CommonSearchBarView searchView;
    @NonNull
    public final RecyclerView leftRecyclerView;
    @NonNull
    public final RecyclerView rightRecyclerView;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerView searchRecyclerView;
    @NonNull
    public final TextView emptyView;

    /**
     * -1 before construction completes; invalidateAll in the constructor turns it into 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityChooseCateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0, the seven views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityChooseCateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.back = (ImageView) bindings[1];
        this.searchView = (CommonSearchBarView) bindings[2];
        this.leftRecyclerView = (RecyclerView) bindings[3];
        this.rightRecyclerView = (RecyclerView) bindings[4];
        this.searchLayout = (LinearLayout) bindings[5];
        this.searchRecyclerView = (RecyclerView) bindings[6];
        this.emptyView = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityChooseCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent gives the layout its parameters, but the view is added only when attachToRoot
        // is true, because inflating with attach on would return the parent instead of this view.
        View view = inflater.inflate(R.layout.activity_choose_cate, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityChooseCateBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_choose_cate, null, false));
    }

    @NonNull
    public static ActivityChooseCateBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // A view that already carries this binding gets it back; a view bound to another binding
        // class gets a fresh ActivityChooseCateBinding.
        return bound instanceof ActivityChooseCateBinding ? (ActivityChooseCateBinding) bound
                : new ActivityChooseCateBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // No variables exist in this layout, so every id returns false.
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
            // Clearing under the lock lets hasPendingBindings report false once the pass has
            // started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
