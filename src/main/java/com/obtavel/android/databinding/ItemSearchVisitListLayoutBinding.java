/*
 * Shows one FootPrint as a product name and a price. setData stores the object, raises bit 0x1 and
 * requests a rebind; executeBindings then writes the name and formatted price into two text views.
 * The mask is taken and zeroed under the lock first, so an update during a pass raises the bit
 * again and another pass follows. With no data both texts are set to null.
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
import com.obtavel.android.searchnew.ui.FootPrint;

/**
 * Binds R.layout.item_search_visit_list_layout, one visited product (variable data, a FootPrint): its
 * name and price.
 */
public class ItemSearchVisitListLayoutBinding extends ViewDataBinding {

    /**
     * tv_sku_name takes slot 1 and tv_price slot 2; the size 3 passed to mapBindings must exceed
     * both.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sku_name, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
    }

    @NonNull
    public final TextView tvSkuName;
    @NonNull
    public final TextView tvPrice;
    @Nullable
    protected FootPrint mData;

    private long mDirtyFlags = -1L;

    public ItemSearchVisitListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is left unread by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSearchVisitListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSkuName = (TextView) bindings[1];
        this.tvPrice = (TextView) bindings[2];
        setRootTag(root);
        // Ensures one pass happens after construction, blanking both texts while mData is still
        // null.
        invalidateAll();
    }

    @NonNull
    public static ItemSearchVisitListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflating with the parent but unattached gives correct layout parameters; the view joins
        // the parent only when attachToRoot is true and a parent exists.
        View view = inflater.inflate(R.layout.item_search_visit_list_layout, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSearchVisitListLayoutBinding bind(@NonNull View view) {
        // The binding stored on a recycled view is returned as is, so its mData survives until
        // setData replaces it.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemSearchVisitListLayoutBinding ? (ItemSearchVisitListLayoutBinding) bound
                : new ItemSearchVisitListLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public FootPrint getData() {
        return mData;
    }

    public void setData(@Nullable FootPrint data) {
        // Stores before flagging, so the pass always uses the newest FootPrint; several calls
        // before a frame give one update.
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
        // Returns false for every id; setData is the only way to supply data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside a FootPrint do not trigger a pass, since no fields are observed; call
        // setData again to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both texts are written whenever bit 0x1 is set, which both setData and invalidateAll do.
        if ((dirtyFlags & 0x1L) != 0) {
            // Taking a local copy ensures both texts come from the same object even if setData
            // runs concurrently.
            FootPrint value = mData;
            tvSkuName.setText(value == null ? null : value.getSkuName());
            tvPrice.setText(value == null ? null : value.getFormatPrice());
        }
    }
}
