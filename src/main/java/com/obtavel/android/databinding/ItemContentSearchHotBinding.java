/*
 * Shows a GuessContent's title in tvHotTitle. bind reuses a binding already stored on the view,
 * and setData stores the content, sets flag 0x1 and schedules a pass. executeBindings copies the
 * title into the view when that flag is set. mDirtyFlags is shared by the setters and the pass and
 * is touched only under the object's lock.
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
import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.GuessContent;

/**
 * Binds R.layout.item_content_search_hot, one guessed word: its title (variable data, a GuessContent).
 */
public class ItemContentSearchHotBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hot_title, 1);
    }

    @NonNull
    public final TextView tvHotTitle;
    @Nullable
    protected GuessContent mData;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1, the only bit
     * read; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemContentSearchHotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemContentSearchHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvHotTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemContentSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflated with attachToRoot false so the parent only lends layout parameters, then added
        // once by hand. A null root leaves the view detached.
        View view = inflater.inflate(R.layout.item_content_search_hot, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemContentSearchHotBinding bind(@NonNull View view) {
        // A view already carrying this binding type gets the same object back, instead of a second
        // binding with its own flags.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemContentSearchHotBinding ? (ItemContentSearchHotBinding) bound
                : new ItemContentSearchHotBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public GuessContent getData() {
        return mData;
    }

    public void setData(@Nullable GuessContent data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
            // Copied and cleared under the lock before the view is written, so a setData during
            // the pass sets the bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            GuessContent value = mData;
            // A null GuessContent writes null, which a TextView shows as empty text.
            tvHotTitle.setText(value == null ? null : value.getTitle());
        }
    }
}
