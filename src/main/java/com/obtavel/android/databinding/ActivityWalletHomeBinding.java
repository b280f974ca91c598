/*
 * Binds the wallet home page to a WalletHomeViewModel. The constructor maps five views and
 * requests a first pass at once. executeBindings follows the model to its wallet LiveData, the
 * cash info and then the formatted balance, and each pass attaches the withdrawal listener again
 * from the current model. Only local slot 0, the wallet LiveData, marks the binding dirty when it
 * changes.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.personal.walletv2.CashInfo;
import com.obtavel.android.personal.walletv2.WalletHomeViewModel;
import com.obtavel.android.personal.walletv2.WalletInfo;
import com.obtavel.android.searchnew.ui.CommonTitleBar;

/**
 * Holds the views of R.layout.activity_wallet_home (WalletHomeActivity) and its viewModel variable
 * (id 73): the balance shows the view model's walletInfo, and the withdrawal button calls its
 * withdrawal.
 */
public class ActivityWalletHomeBinding extends ViewDataBinding {

    /**
     * Indices 1 to 5 go to the page's views; index 0 holds the root, whose tag the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctb_title, 1);
        sViewsWithIds.put(R.id.balance_text, 2);
        sViewsWithIds.put(R.id.withdrawal_button, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @Nullable
    protected WalletHomeViewModel viewModel;
    private boolean dirty = true;

    @NonNull
    public final CommonTitleBar ctbTitle;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView withdrawalButton;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public ActivityWalletHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityWalletHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the wallet LiveData.
        super(bindingComponent, root, 1);
        ctbTitle = (CommonTitleBar) bindings[1];
        balanceText = (TextView) bindings[2];
        withdrawalButton = (TextView) bindings[3];
        tabLayout = (SlidingTabLayout) bindings[4];
        viewPager = (ViewPager) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Called right after the root's tag is cleared, so the root now points to this binding.
        setRootTag(root);
        // Schedules the first pass even before a model is set; that pass empties the balance and
        // leaves the withdrawal button without a listener.
        invalidateAll();
    }

    @NonNull
    public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToParent is false, so the returned binding's root is
        // detached and the caller must place it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_wallet_home, null, false);
    }

    @Nullable
    public WalletHomeViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable WalletHomeViewModel viewModel) {
        // Marks everything dirty, so the next pass registers the new model's wallet LiveData in
        // slot 0 and attaches the new model's withdrawal listener.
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
        if (73 == variableId) {
            setViewModel((WalletHomeViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only slot 0 can mark the binding dirty; any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        WalletHomeViewModel vm = viewModel;
        // Every link in the chain, from model to LiveData to value to cash info, may be null, and
        // any null one ends in an empty balance.
        LiveData<WalletInfo> walletInfo = vm == null ? null : vm.getWalletInfo();
        // Registering each pass keeps slot 0 on the current model's LiveData; null unregisters it.
        updateLiveDataRegistration(0, walletInfo);
        WalletInfo info = walletInfo == null ? null : walletInfo.getValue();
        CashInfo cashInfo = info == null ? null : info.getCashInfo();
        // An empty string rather than null, so the old balance is cleared.
        balanceText.setText(cashInfo == null ? "" : cashInfo.getBalanceFormat());
        // Replaced each pass: the method reference is bound to the model seen in this pass, and
        // with no model the listener is removed.
        withdrawalButton.setOnClickListener(vm == null ? null : vm::withdrawal);
    }
}
