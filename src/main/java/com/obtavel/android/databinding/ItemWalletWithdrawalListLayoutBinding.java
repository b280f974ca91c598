/*
 * Fills one wallet withdrawal history row from an AccountWithdrawalHistory. setData, or
 * setVariable with id 24, stores the item, sets the dirty flag and requests a rebind;
 * executeBindings then clears the flag and writes four texts into the row. The flag is guarded by
 * the binding's monitor, which is held only around the flag itself. A null item leaves every text
 * empty.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.walletv2.AccountWithdrawalHistory;

/**
 * Holds the views of R.layout.item_wallet_withdrawal_list_layout (a wallet history row) and its data
 * variable (id 24): the row shows the item's collectMethodDesc, applyDateFormat,
 * withdrawalAmountFormat and withdrawalStatusDesc.
 */
public class ItemWalletWithdrawalListLayoutBinding extends ViewDataBinding {

    /**
     * Slot numbers for the id-mapped views; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.amount_text, 3);
        sViewsWithIds.put(R.id.status_view, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    @Nullable
    protected AccountWithdrawalHistory data;
    /**
     * True at construction so the first pass runs without any setData.
     */
    private boolean dirty = true;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final View divider;

    public ItemWalletWithdrawalListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root plus the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemWalletWithdrawalListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        dateText = (TextView) bindings[2];
        amountText = (TextView) bindings[3];
        statusView = (TextView) bindings[4];
        // divider is kept for callers to show or hide; executeBindings never touches it.
        divider = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Nullable
    public AccountWithdrawalHistory getData() {
        return data;
    }

    public void setData(@Nullable AccountWithdrawalHistory data) {
        this.data = data;
        // invalidateAll is what schedules the pass; assigning the field alone would leave the row
        // showing the old item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The cast accepts null, which the row then shows as empty texts.
        if (24 == variableId) {
            setData((AccountWithdrawalHistory) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset before reading data, so a setData racing with this pass re-marks the row and
            // forces another pass.
            dirty = false;
        }
        // One read keeps all four texts consistent with a single item.
        AccountWithdrawalHistory item = data;
        // Empty strings for a null item replace any text from an earlier item.
        titleText.setText(item == null ? "" : item.getCollectMethodDesc());
        dateText.setText(item == null ? "" : item.getApplyDateFormat());
        amountText.setText(item == null ? "" : item.getWithdrawalAmountFormat());
        statusView.setText(item == null ? "" : item.getWithdrawalStatusDesc());
    }
}
