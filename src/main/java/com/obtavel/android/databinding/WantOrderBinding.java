/*
 * Binds a WantOrderListViewModel to an order-list screen. It fills a SwipeRecyclerView with the
 * view model's adapter and layout manager, sets a selected-count label and a panel whose
 * visibility comes from showData, and switches two mutually exclusive layouts by manageState. The
 * view model exposes LiveData, which is watched through updateLiveDataRegistration in slots 0 to
 * 2. The bits are 0x1 for selectedId, 0x2 for showData, 0x4 for manageState, 0x8 for a new view
 * model and 0x10 for a full invalidation. Each mask in executeBindings joins one value bit with
 * 0x18, so a new view model or an invalidation refreshes everything, while a single LiveData
 * change refreshes only its own views.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.favorites.BuyPhoneBean;
import com.obtavel.android.common.BaseItemAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.WantOrderListViewModel;

public class WantOrderBinding extends WantOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // srlRefresh and tv_count_tag have no bound expression, so they take slots 10 and 11 of
        // the 12-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srlRefresh, 10);
        sViewsWithIds.put(R.id.tv_count_tag, 11);
    }
    /**
     * These are bound views kept in this class: the root FrameLayout, the view that triggers
     * onDeleteSelectClick (slot 7), the panel toggled by showData (slot 8) and a second view that
     * triggers createOrder (slot 9).
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundTextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundTextView mboundView9;
    /**
     * Each listener is created on the first bind with a non-null view model and then reused; bind
     * swaps the view model inside it.
     */
    private com.obtavel.android.databinding.WantOrderBinding.ClickListenerC mClickListenerC;
    private com.obtavel.android.databinding.WantOrderBinding.ClickListenerA mClickListenerA;
    private com.obtavel.android.databinding.WantOrderBinding.ClickListenerB mClickListenerB;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x10; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WantOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WantOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots: 0 is selectedId, 1 is showData and 2 is manageState,
        // matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[1]
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.emptyImage.setTag(null);
        this.filterLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.obtavel.android.widget.roundview.RoundTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.obtavel.android.widget.roundview.RoundTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderRecyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes the masks 0x19, 0x1a, 0x1c and 0x18, so it refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 73 is accepted; any other id returns false and changes nothing.
        if (73 == variableId) {
            setWantOrderListViewModel((com.obtavel.android.favorites.WantOrderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWantOrderListViewModel(@Nullable com.obtavel.android.favorites.WantOrderListViewModel WantOrderListViewModel) {
        this.wantOrderListViewModel = WantOrderListViewModel;
        synchronized (this) {
            // 0x8 is inside all four masks, so a new view model re-reads every LiveData, listener,
            // adapter and layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts follow the slot order in executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmSelectedId((androidx.lifecycle.MutableLiveData<java.util.HashSet<java.lang.String>>) object, fieldId);
            case 1:
                return onChangeVmShowData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeVmManageState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with field id 0 sets bit 0x1; onChangeVmShowData and
     * onChangeVmManageState follow the same rule for 0x2 and 0x4.
     */
    private boolean onChangeVmSelectedId(androidx.lifecycle.MutableLiveData<java.util.HashSet<java.lang.String>> VmSelectedId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmShowData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmManageState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmManageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen under the lock, so a LiveData update that arrives mid-pass
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int wantOrderListViewModelManageStateViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringValueOfVmSelectedIdValue = null;
        java.lang.Boolean vmManageStateValue = null;
        boolean vmManageStateSafeUnbox = false;
        java.util.HashSet<java.lang.String> vmSelectedIdValue = null;
        int wantOrderListViewModelManageStateViewGONEViewVISIBLE = 0;
        java.lang.Integer vmShowDataValue = null;
        com.obtavel.android.databinding.WantOrderBinding.ClickListenerC wantOrderListViewModelOnDeleteSelectClickAndroidViewViewC = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmManageState = null;
        int wantOrderListViewModelShowDataInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmShowData = null;
        androidx.lifecycle.LiveData<java.util.HashSet<java.lang.String>> vmSelectedId = null;
        com.obtavel.android.databinding.WantOrderBinding.ClickListenerA wantOrderListViewModelCreateOrderAndroidViewViewB = null;
        com.obtavel.android.common.BaseItemAdapter<com.obtavel.android.favorites.BuyPhoneBean> wantOrderListViewModelAdapter = null;
        com.obtavel.android.databinding.WantOrderBinding.ClickListenerB wantOrderListViewModelOnSelectAllClickAndroidViewViewD = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager wantOrderListViewModelLayoutManager = null;
        com.obtavel.android.favorites.WantOrderListViewModel wantOrderListViewModel = this.wantOrderListViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example for the selected count: a set of 3 ids gives the label "3", while a null
            // view model, a null LiveData or a null value gives "0".
            if ((dirtyFlags & 0x19L) != 0) {

                if (wantOrderListViewModel != null) {
                    // read vm.selectedId
                    vmSelectedId = wantOrderListViewModel.getSelectedId();
                }
                // LiveData is observed only after a lifecycle owner has been set on the binding;
                // until then, updates to selectedId do not trigger rebinds.
                updateLiveDataRegistration(0, vmSelectedId);


                if (vmSelectedId != null) {
                    // read vm.selectedId.getValue()
                    vmSelectedIdValue = vmSelectedId.getValue();
                }

                // read vm.selectedId.getValue().size(), 0 when there is no selection set
                javaLangStringValueOfVmSelectedIdValue = ("" + (vmSelectedIdValue != null ? vmSelectedIdValue.size() : 0));
            }
            // Reached for a showData change (0x2) or for 0x18.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (wantOrderListViewModel != null) {
                    // read vm.showData
                    vmShowData = wantOrderListViewModel.getShowData();
                }
                updateLiveDataRegistration(1, vmShowData);


                if (vmShowData != null) {
                    // read vm.showData.getValue()
                    vmShowDataValue = vmShowData.getValue();
                }

                // safeUnbox turns a null Integer into 0, and the result goes straight to
                // setVisibility, so showData has to carry a View visibility constant. A null value
                // leaves the panel VISIBLE (0).
                wantOrderListViewModelShowDataInt0 = ViewDataBinding.safeUnbox(vmShowDataValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (wantOrderListViewModel != null) {
                    // read vm.manageState
                    vmManageState = wantOrderListViewModel.getManageState();
                }
                updateLiveDataRegistration(2, vmManageState);


                if (vmManageState != null) {
                    // read vm.manageState.getValue()
                    vmManageStateValue = vmManageState.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset manageState behaves like
                // false.
                vmManageStateSafeUnbox = ViewDataBinding.safeUnbox(vmManageStateValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (vmManageStateSafeUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // read vm.manageState.getValue() ? View.VISIBLE : View.GONE
                wantOrderListViewModelManageStateViewVISIBLEViewGONE = ((vmManageStateSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.manageState.getValue() ? View.GONE : View.VISIBLE
                wantOrderListViewModelManageStateViewGONEViewVISIBLE = ((vmManageStateSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The listeners, adapter and layout manager depend only on the view model itself, so
            // they are read on 0x18 alone. A null view model leaves them null, which clears them
            // from the views below.
            if ((dirtyFlags & 0x18L) != 0) {
                if (wantOrderListViewModel != null) {
                    // read vm.onDeleteSelectClick(View)

                    if (mClickListenerC == null) {
                        mClickListenerC = new com.obtavel.android.databinding.WantOrderBinding.ClickListenerC();
                    }
                    wantOrderListViewModelOnDeleteSelectClickAndroidViewViewC = mClickListenerC.bind(wantOrderListViewModel);
                    // read vm.createOrder(View)

                    if (mClickListenerA == null) {
                        mClickListenerA = new com.obtavel.android.databinding.WantOrderBinding.ClickListenerA();
                    }
                    // The same createOrder listener is attached to both filterLayout and
                    // mboundView9.
                    wantOrderListViewModelCreateOrderAndroidViewViewB = mClickListenerA.bind(wantOrderListViewModel);
                    // read vm.layoutManager
                    wantOrderListViewModelLayoutManager = wantOrderListViewModel.getLayoutManager();
                    // read vm::onSelectAllClick

                    if (mClickListenerB == null) {
                        mClickListenerB = new com.obtavel.android.databinding.WantOrderBinding.ClickListenerB();
                    }
                    wantOrderListViewModelOnSelectAllClickAndroidViewViewD = mClickListenerB.bind(wantOrderListViewModel);
                    // read vm.adapter
                    wantOrderListViewModelAdapter = wantOrderListViewModel.getAdapter();
                }
            }
        }
        // When manageState is true, rootLayout is VISIBLE and filterLayout is GONE; when it is
        // false or null, rootLayout is GONE and filterLayout is VISIBLE.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.rootLayout.setVisibility(wantOrderListViewModelManageStateViewVISIBLEViewGONE);
            this.filterLayout.setVisibility(wantOrderListViewModelManageStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // emptyImage and subtitleText both trigger onSelectAllClick.
            this.emptyImage.setOnClickListener(wantOrderListViewModelOnSelectAllClickAndroidViewViewD);
            this.filterLayout.setOnClickListener(wantOrderListViewModelCreateOrderAndroidViewViewB);
            this.mboundView7.setOnClickListener(wantOrderListViewModelOnDeleteSelectClickAndroidViewViewC);
            this.mboundView9.setOnClickListener(wantOrderListViewModelCreateOrderAndroidViewViewB);
            this.orderRecyclerView.setAdapter(wantOrderListViewModelAdapter);
            this.orderRecyclerView.setLayoutManager(wantOrderListViewModelLayoutManager);
            this.subtitleText.setOnClickListener(wantOrderListViewModelOnSelectAllClickAndroidViewViewD);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs only for a showData change or 0x18; it applies the unboxed value computed
            // above.
            this.mboundView8.setVisibility(wantOrderListViewModelShowDataInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs only for a selectedId change or 0x18 and writes the count string, which is
            // never null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, javaLangStringValueOfVmSelectedIdValue);
        }
    }

    /**
     * This listener is pointed at each new view model through bind and forwards clicks to
     * createOrder. It is attached only when bind got a non-null view model.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener {
        private WantOrderListViewModel vm;

        public ClickListenerA bind(WantOrderListViewModel value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            vm.createOrder(arg0);
        }
    }

    /**
     * Same pattern as ClickListenerA, forwarding clicks to onSelectAllClick.
     */
    public static class ClickListenerB implements android.view.View.OnClickListener {
        private WantOrderListViewModel vm;

        public ClickListenerB bind(WantOrderListViewModel value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            vm.onSelectAllClick(arg0);
        }
    }

    /**
     * Same pattern as ClickListenerA, forwarding clicks to onDeleteSelectClick.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener {
        private WantOrderListViewModel vm;

        public ClickListenerC bind(WantOrderListViewModel value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            vm.onDeleteSelectClick(arg0);
        }
    }
}
