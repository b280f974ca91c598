/*
 * Keeps the wallet identity form in step with WalletAuthViewModel. Setting the view model, or a
 * change in any of its seven observed LiveData values, marks the binding dirty and requests a
 * rebind. executeBindings then reads every value again and rewrites all views, not only the
 * changed ones. The dirty flag is shared between these paths under the binding's lock, and each
 * read call both registers its LiveData in a slot from 0 to 6 and returns the current value.
 */
package com.obtavel.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.personal.walletv2.WalletAuthViewModel;
import com.obtavel.android.searchnew.ui.CommonTitleBar;

/**
 * Holds the views of R.layout.wallet_auth (WalletAuthActivity) and its viewModel variable (id 73):
 * the name and id fields show inputName / inputID, their clear buttons show while the field has
 * text, the check box shows agreeProtocol, the protocol line shows authProtocol, and the confirm
 * button is enabled by authConfirmClickable and calls submit.
 */
public class WalletAuthBinding extends ViewDataBinding {

    /**
     * Maps each view id to its index in the array mapBindings fills; index 0 is the root, so the
     * eight views take 1 to 8 and the array has 9 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctb_title, 1);
        sViewsWithIds.put(R.id.tv_personal_name, 2);
        sViewsWithIds.put(R.id.iv_clear_name, 3);
        sViewsWithIds.put(R.id.tv_personal_id, 4);
        sViewsWithIds.put(R.id.iv_clear_id, 5);
        sViewsWithIds.put(R.id.iv_agree, 6);
        sViewsWithIds.put(R.id.tv_protocol, 7);
        sViewsWithIds.put(R.id.tv_auth_confirm, 8);
    }

    @Nullable
    protected WalletAuthViewModel viewModel;
    private boolean dirty = true;

    @NonNull
    public final CommonTitleBar ctbTitle;
    @NonNull
    public final EditText tvPersonalName;
    @NonNull
    public final ImageView ivClearName;
    @NonNull
    public final EditText tvPersonalId;
    @NonNull
    public final ImageView ivClearId;
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvAuthConfirm;

    public WalletAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WalletAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed slots, matching the slots 0 to 6 that executeBindings
        // passes to read.
        super(bindingComponent, root, 7);
        ctbTitle = (CommonTitleBar) bindings[1];
        tvPersonalName = (EditText) bindings[2];
        ivClearName = (ImageView) bindings[3];
        tvPersonalId = (EditText) bindings[4];
        ivClearId = (ImageView) bindings[5];
        ivAgree = (ImageView) bindings[6];
        tvProtocol = (TextView) bindings[7];
        tvAuthConfirm = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WalletAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.wallet_auth, null, false);
    }

    @Nullable
    public WalletAuthViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable WalletAuthViewModel viewModel) {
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
        // 73 is the id of the viewModel variable; any other id returns false so the caller knows
        // it was not handled here.
        if (73 == variableId) {
            setViewModel((WalletAuthViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in any observed slot marks the whole binding dirty; returning true makes the
        // base class request a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    private <T> T read(int slot, LiveData<T> data) {
        // Registers data under this slot so its later changes reach onFieldChange; passing null,
        // as when the view model is null, drops the slot's earlier registration.
        updateLiveDataRegistration(slot, data);
        return data == null ? null : data.getValue();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a value that changes during this pass marks the binding
            // dirty again and gets another pass.
            dirty = false;
        }
        WalletAuthViewModel vm = viewModel;
        TextViewBindingAdapter.setText(tvPersonalName, read(0, vm == null ? null : vm.getInputName()));
        TextViewBindingAdapter.setText(tvPersonalId, read(1, vm == null ? null : vm.getInputID()));
        // safeUnbox turns a null Boolean into false, so with no view model or no value the clear
        // button shows; a clearNameNoShow of true hides it with GONE.
        ivClearName.setVisibility(safeUnbox(read(2, vm == null ? null : vm.getClearNameNoShow())) ? View.GONE : View.VISIBLE);
        ivClearId.setVisibility(safeUnbox(read(3, vm == null ? null : vm.getClearIdNoShow())) ? View.GONE : View.VISIBLE);
        ivAgree.setSelected(safeUnbox(read(4, vm == null ? null : vm.getAgreeProtocol())));
        tvAuthConfirm.setEnabled(safeUnbox(read(5, vm == null ? null : vm.getAuthConfirmClickable())));
        SpannableString protocol = read(6, vm == null ? null : vm.getAuthProtocol());
        // A null protocol leaves the line's earlier text in place instead of blanking it.
        if (protocol != null) {
            tvProtocol.setText(protocol);
        }
        // With no view model every click listener is removed, so the buttons do nothing until one
        // is set.
        ivClearName.setOnClickListener(vm == null ? null : vm::clearNameInput);
        ivClearId.setOnClickListener(vm == null ? null : vm::clearIdInput);
        ivAgree.setOnClickListener(vm == null ? null : vm::agreeProtocol);
        tvAuthConfirm.setOnClickListener(vm == null ? null : vm::submit);
    }
}
