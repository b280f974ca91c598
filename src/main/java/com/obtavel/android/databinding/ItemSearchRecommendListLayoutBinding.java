/*
 * Shows one BuyDiversion as a ranked row. setData stores the object, sets bit 0x1 and requests a
 * rebind; executeBindings then pushes its rank, title and export number into three text views. The
 * two divider views are only exposed as fields and receive no data. The mask is swapped to 0 under
 * the lock before any view is written, so data set during a pass marks the binding dirty again and
 * another pass follows.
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
import com.obtavel.android.searchnew.ui.BuyDiversion;

/**
 * Binds R.layout.item_search_recommend_list_layout, one recommended product (variable data, a
 * BuyDiversion): its rank, title and export number, between its two divider lines.
 */
public class ItemSearchRecommendListLayoutBinding extends ViewDataBinding {

    /**
     * Slots 1 to 5 run from the top divider to the bottom divider; the size 6 passed to
     * mapBindings must exceed slot 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.tv_rank, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_export, 4);
        sViewsWithIds.put(R.id.bottom_line, 5);
    }

    @NonNull
    public final View topLine;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvExport;
    @NonNull
    public final View bottomLine;
    @Nullable
    protected BuyDiversion mData;

    private long mDirtyFlags = -1L;

    public ItemSearchRecommendListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemSearchRecommendListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout at that id, or construction fails with
        // ClassCastException.
        this.topLine = (View) bindings[1];
        this.tvRank = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvExport = (TextView) bindings[4];
        this.bottomLine = (View) bindings[5];
        setRootTag(root);
        // Makes the first pass run even before setData, giving empty texts while mData is null.
        invalidateAll();
    }

    @NonNull
    public static ItemSearchRecommendListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_search_recommend_list_layout, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        // Same path as any existing view: bind either returns the stored binding or creates one.
        return bind(view);
    }

    @NonNull
    public static ItemSearchRecommendListLayoutBinding bind(@NonNull View view) {
        // getBinding returns the binding saved by setRootTag, so rebinding a recycled view reuses
        // its object.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemSearchRecommendListLayoutBinding ? (ItemSearchRecommendListLayoutBinding) bound
                : new ItemSearchRecommendListLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public BuyDiversion getData() {
        return mData;
    }

    public void setData(@Nullable BuyDiversion data) {
        // The field is set before the bit, so the pass reads the newest object; two quick calls
        // give one pass with the second object.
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
        // Returns false for every id, so data can only arrive through setData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared in the super call, so changes inside a BuyDiversion
        // do not trigger a pass; setData must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit; with data null each of the three texts is set to null, which
        // TextView shows as empty.
        if ((dirtyFlags & 0x1L) != 0) {
            // Copying the field into a local means all three texts come from one object even if
            // setData runs meanwhile.
            BuyDiversion value = mData;
            tvRank.setText(value == null ? null : value.getRankIndex());
            tvTitle.setText(value == null ? null : value.getContentTitle());
            tvExport.setText(value == null ? null : value.getExportNumber());
        }
    }
}
