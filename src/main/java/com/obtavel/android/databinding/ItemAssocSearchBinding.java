/*
 * Gives the association-search item's five views to the code that fills them; no variable or
 * expression is bound. mapBindings fills a six-slot array, with slot 0 for the root and slots 1 to
 * 5 from sViewsWithIds, and the private constructor casts each slot to its field. A binding pass
 * only clears the flag that invalidateAll sets.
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
import com.obtavel.android.R;

/**
 * Binds R.layout.associate_search_item, one suggested word of AssocSearchAdapter: its icon, text, tags
 * and the "more" row shown under the last one.
 */
public class ItemAssocSearchBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.ll_tags, 3);
        sViewsWithIds.put(R.id.ll_more, 4);
        sViewsWithIds.put(R.id.tv_more_key, 5);
    }

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final LinearLayout llTags;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final TextView tvMoreKey;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1. Since
     * executeBindings clears it, hasPendingBindings turns false after each pass.
     */
    private long mDirtyFlags = -1L;

    public ItemAssocSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemAssocSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIcon = (ImageView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.llTags = (LinearLayout) bindings[3];
        this.llMore = (LinearLayout) bindings[4];
        this.tvMoreKey = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemAssocSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflated with attachToRoot false so the parent only lends layout parameters, then added
        // once by hand. A null root leaves the view detached.
        View view = inflater.inflate(R.layout.associate_search_item, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemAssocSearchBinding bind(@NonNull View view) {
        // A view that already carries an ItemAssocSearchBinding gets it back, so repeated bind
        // calls share one binding; otherwise a new one is built with the default component.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemAssocSearchBinding ? (ItemAssocSearchBinding) bound
                : new ItemAssocSearchBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // Returns false for every id: the views are filled directly through the public fields.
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
            // Read and cleared under the lock; nothing is written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
