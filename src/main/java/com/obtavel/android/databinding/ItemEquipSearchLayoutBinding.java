/*
 * Holds the title TextView of a suggested-list row and keeps a bound layout's dirty-flag
 * bookkeeping: the constructor maps title_text into slot 1 and calls invalidateAll, which
 * schedules one rebind, and executeBindings reads and clears the mask. No variable exists, so
 * setVariable returns false for every id.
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

/**
 * Binds R.layout.item_equip_search_layout, one suggested equipment list: its title.
 */
public class ItemEquipSearchLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
    }

    @NonNull
    public final TextView titleText;

    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemEquipSearchLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one more than the highest mapped slot, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemEquipSearchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemEquipSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with attachToRoot false so the returned view is the row and not its parent; the
        // parent, when given, still supplies LayoutParams, and the row is added by hand only when
        // asked.
        View view = inflater.inflate(R.layout.item_equip_search_layout, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemEquipSearchLayoutBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view when it is of this class; otherwise maps
        // the view anew with the default component.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemEquipSearchLayoutBinding ? (ItemEquipSearchLayoutBinding) bound
                : new ItemEquipSearchLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that clears the mask; until it runs, hasPendingBindings
        // reports true.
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
        // Reading and zeroing in one locked step makes hasPendingBindings turn false once this
        // pass has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
