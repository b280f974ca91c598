/*
 * Keeps the withdrawal screen in step with WalletWithdrawalViewModel. Setting the view model, or a
 * change in one of its four observed LiveData values, marks the binding dirty and requests a
 * rebind. executeBindings then reads every value again and rewrites all the views. Slots 0 to 3
 * hold the withdrawal info, the chosen account, the tax text and the submit state, and the dirty
 * flag is shared across threads under the binding's lock.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.personal.walletv2.AccountWithdrawalInfo;
import com.obtavel.android.personal.walletv2.CollAccountInfo;
import com.obtavel.android.personal.walletv2.WalletWithdrawalViewModel;
import com.obtavel.android.searchnew.ui.CommonTitleBar;

/**
 * Holds the views of R.layout.wallet_withdrawal_activity (WalletWithdrawalActivity) and its
 * viewModel variable (id 73): the balance of withdrawalInfo, the chosen withdrawalAccountInfo (its
 * row calls toCollectAccountList), the amount field, taxAmountDesc, and the submit button, enabled
 * by submitWithdrawalState, which calls submitWithdrawalCheck.
 */
public class WalletWithdrawalActivityBinding extends ViewDataBinding {

    /**
     * Maps each view id to its index in the array mapBindings fills; index 0 is the root, hence 9
     * entries for 8 views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctb_title, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.ll_account, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(R.id.tv_withdrawal_amount_money, 6);
        sViewsWithIds.put(R.id.tv_tax_amount, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }

    @Nullable
    protected WalletWithdrawalViewModel viewModel;
    private boolean dirty = true;

    @NonNull
    public final CommonTitleBar ctbTitle;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final EditText tvWithdrawalAmountMoney;
    @NonNull
    public final TextView tvTaxAmount;
    @NonNull
    public final TextView tvSubmit;

    public WalletWithdrawalActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WalletWithdrawalActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots, the ones executeBindings passes to read as 0 to 3.
        super(bindingComponent, root, 4);
        ctbTitle = (CommonTitleBar) bindings[1];
        contentView = (LinearLayout) bindings[2];
        tvBalance = (TextView) bindings[3];
        llAccount = (LinearLayout) bindings[4];
        tvAccount = (TextView) bindings[5];
        tvWithdrawalAmountMoney = (EditText) bindings[6];
        tvTaxAmount = (TextView) bindings[7];
        tvSubmit = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WalletWithdrawalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.wallet_withdrawal_activity, null, false);
    }

    @Nullable
    public WalletWithdrawalViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable WalletWithdrawalViewModel viewModel) {
        this.viewModel = viewModel;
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
        // 73 is the viewModel variable's id; other ids return false as not handled.
        if (73 == variableId) {
            setViewModel((WalletWithdrawalViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any observed slot marks the whole binding dirty; returning true makes the
        // base class request a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    private <T> T read(int slot, LiveData<T> data) {
        // Registering null, as with no view model, drops the slot's earlier observer, and the
        // value read is then null.
        updateLiveDataRegistration(slot, data);
        return data == null ? null : data.getValue();
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change arriving during this pass sets it again and brings another
        // pass.
        synchronized (this) {
            dirty = false;
        }
        WalletWithdrawalViewModel vm = viewModel;
        AccountWithdrawalInfo info = read(0, vm == null ? null : vm.getWithdrawalInfo());
        // Shows an empty balance when either the withdrawal info or its cash info is missing, so
        // the nested call is never made on null.
        tvBalance.setText(info == null || info.getCashInfo() == null ? "" : info.getCashInfo().getBalanceFormat());
        CollAccountInfo account = read(1, vm == null ? null : vm.getWithdrawalAccountInfo());
        // With no chosen account, the account text is emptied.
        tvAccount.setText(account == null ? null : account.getCollectAccount());
        tvTaxAmount.setText(read(2, vm == null ? null : vm.getTaxAmountDesc()));
        // safeUnbox makes a null state false, so submit stays disabled until the state is true.
        tvSubmit.setEnabled(safeUnbox(read(3, vm == null ? null : vm.getSubmitWithdrawalState())));
        // With no view model both listeners are removed, so the account row and the submit button
        // do nothing.
        llAccount.setOnClickListener(vm == null ? null : vm::toCollectAccountList);
        tvSubmit.setOnClickListener(vm == null ? null : vm::submitWithdrawalCheck);
    }
}
