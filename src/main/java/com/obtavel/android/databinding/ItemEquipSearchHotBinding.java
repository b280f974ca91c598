/*
 * Shows one recommended word's title, with a one-bit dirty mask between the setter and the view:
 * setHotData stores the word, sets bit 0x1 and asks for a rebind, and executeBindings later copies
 * and clears the mask under the lock and, if the bit was set, writes the title. The constructor
 * calls invalidateAll, so the first scheduled pass writes the text even before any word is set.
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
import com.obtavel.android.searchnew.ui.EquipRecommendWord;

/**
 * Binds R.layout.item_equip_search_hot, one recommended equipment word (variable hotData, an
 * EquipRecommendWord): its title.
 */
public class ItemEquipSearchHotBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hot_title, 1);
    }

    @NonNull
    public final TextView tvHotTitle;
    @Nullable
    protected EquipRecommendWord mHotData;

    /**
     * Starts at -1, all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemEquipSearchHotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemEquipSearchHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvHotTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemEquipSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with attachToRoot false so the returned view is the row itself, not the parent,
        // and adds it by hand when asked.
        View view = inflater.inflate(R.layout.item_equip_search_hot, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemEquipSearchHotBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemEquipSearchHotBinding ? (ItemEquipSearchHotBinding) bound
                : new ItemEquipSearchHotBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public EquipRecommendWord getHotData() {
        return mHotData;
    }

    public void setHotData(@Nullable EquipRecommendWord hotData) {
        // The word is stored before the bit is set, so the pass this requests reads the new value.
        this.mHotData = hotData;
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
            // True from any setHotData or invalidateAll call until a pass of executeBindings has
            // cleared the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the word can be set only through setHotData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear happen in one locked step, so a bit set by another thread after the clear
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            EquipRecommendWord value = mHotData;
            // A null word writes null, which empties the title instead of leaving the text a
            // reused row showed before.
            tvHotTitle.setText(value == null ? null : value.getTitle());
        }
    }
}
