/*
 * Gives typed access to the wallet history list views and binds the status view and back-to-top
 * button to a wallet view model and a history fragment. Each setter stores its object and calls
 * invalidateAll. executeBindings then registers three LiveData under local ids 0 to 2, copies
 * their values to the two views, and wires the views' click handlers to the fragment. A change to
 * any registered LiveData comes back through onFieldChange and triggers another pass. setVariable
 * handles only id 73, so the fragment has to be given through setFragment.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.personal.walletv2.WalletHistoryFragment;
import com.obtavel.android.personal.walletv2.WalletViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

/**
 * Holds the views of R.layout.fragment_wallet_income_layout (the wallet history lists), with the
 * viewModel (id 73) and fragment variables: the status view follows the view model's
 * dataStatusVisible and dataStatuses and retries through the fragment's dataStatusClick; the
 * back-to-top button follows the fragment's topActionVisible and calls its toListTop.
 */
public class FragmentWalletIncomeBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root, so the three views take slots 1 to 3 and mapBindings fills 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.data_status, 2);
        sViewsWithIds.put(R.id.to_top, 3);
    }

    @Nullable
    protected WalletViewModel viewModel;
    @Nullable
    protected WalletHistoryFragment<?> fragment;
    private boolean dirty = true;

    @NonNull
    public final LRecyclerView recyclerView;
    @NonNull
    public final DataStatusView dataStatus;
    @NonNull
    public final TextView toTop;

    public FragmentWalletIncomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentWalletIncomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 3);
        recyclerView = (LRecyclerView) bindings[1];
        dataStatus = (DataStatusView) bindings[2];
        toTop = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs, even before any model or fragment is
        // set.
        invalidateAll();
    }

    @Nullable
    public WalletViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable WalletViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public WalletHistoryFragment<?> getFragment() {
        return fragment;
    }

    public void setFragment(@Nullable WalletHistoryFragment<?> fragment) {
        this.fragment = fragment;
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
        if (73 == variableId) {
            setViewModel((WalletViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whichever of the three LiveData changed, the whole pass runs again.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        WalletViewModel vm = viewModel;
        WalletHistoryFragment<?> page = fragment;
        LiveData<Integer> statusVisible = vm == null ? null : vm.dataStatusVisible;
        LiveData<DataStatusView.Status> status = vm == null ? null : vm.dataStatuses;
        // The fragment supplies this LiveData through getTopActionVisible, so a null fragment
        // leaves id 2 unwatched and the button hidden.
        LiveData<Integer> topVisible = page == null ? null : page.getTopActionVisible();
        updateLiveDataRegistration(0, statusVisible);
        updateLiveDataRegistration(1, status);
        updateLiveDataRegistration(2, topVisible);
        Integer visible = statusVisible == null ? null : statusVisible.getValue();
        // The stored Integer is unboxed straight into setVisibility, so the view model must hold a
        // visibility constant; no value maps to GONE.
        dataStatus.setVisibility(visible == null ? View.GONE : visible);
        if (status != null && status.getValue() != null) {
            dataStatus.setStatus(status.getValue());
        }
        // A new listener is set on every pass. Without a fragment the listener is cleared, so a
        // tap on the status view does nothing.
        dataStatus.setOnClickListener(page == null ? null : page::dataStatusClick);
        Integer top = topVisible == null ? null : topVisible.getValue();
        // Same rule as the status view: a null or unset value hides the button.
        toTop.setVisibility(top == null ? View.GONE : top);
        toTop.setOnClickListener(page == null ? null : page::toListTop);
    }
}
