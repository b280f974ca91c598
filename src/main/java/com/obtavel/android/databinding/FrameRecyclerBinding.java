/*
 * Binds a HotSaleListViewModel to a frame layout holding an LRecyclerView and a DataStatusView.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads the recycler adapter, layout manager, scroll listener and click handler from the view
 * model, along with the value of its dataStatus observable. dataStatus is the only observable
 * registered (slot 0), and its changes come back through onFieldChange as bit 0x1.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.hotSale.viewmodel.HotSaleListViewModel;
import com.obtavel.android.view.DataStatusView;

public class FrameRecyclerBinding extends HotSaleListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes and no id table, mapBindings fills the three slots from the view tree
        // without any extra mapping.
        sBindingIncludes = null;
        sViewsWithIds = null;
    }

    private FrameRecyclerClickHandler clickHandler;
    /**
     * Bits: 0x1 dataStatus changed, 0x2 view model replaced, 0x4 full rebind. It starts at -1
     * until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;



    public FrameRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {//调用构造函数绑定root
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sBindingIncludes, sViewsWithIds));
    }

    private FrameRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable slot count, matching the single id 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (com.obtavel.android.view.DataStatusView) bindings[2]
                , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[1]);
        this.statusView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds everything.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Bits are taken and cleared atomically, so changes made during the pass set fresh bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HotSaleListViewModel viewModel = this.viewModel;//拿到业务逻辑对象
        DataStatusView.Status viewModelStatusGetValue = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView.ScrollListener viewModelScrollListener = null;
        FrameRecyclerClickHandler vmOnClickAndroidWidgetViewViewFrameRecyclerClickHandler = null;
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter viewModelAdapter = null;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatus = null;

        // 0x7 covers every defined bit, so any pending change enters this block.
        if ((dirtyFlags & 0x7L) != 0) {//如果有数据改变

            // 0x6 means a new view model or a full rebind. A status change alone (0x1) leaves the
            // adapter, listener and layout manager untouched.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {

                viewModelScrollListener = viewModel.scrollListener;


                if (clickHandler == null) {//先绑定vm，然后再绑定点击事件
                    clickHandler = new FrameRecyclerClickHandler();
                }
                // withVm returns null when the view model is null, so the status view then gets no
                // listener.
                vmOnClickAndroidWidgetViewViewFrameRecyclerClickHandler = clickHandler.withVm(viewModel);


                viewModelLayoutManager = viewModel.layoutManager;
                viewModelAdapter = viewModel.recyclerAdapter;
            }


            // Unlike the block above, this read has no narrower mask, so status is re-read and
            // re-registered for any dirty bit.
            if (viewModel != null) {
                viewModelStatus = viewModel.dataStatus;
            }
            // Attaches slot 0 to the current dataStatus observable, or detaches it when null, so
            // its set() calls set bit 0x1.
            updateRegistration(0, viewModelStatus);


            if (viewModelStatus != null) {
                viewModelStatusGetValue = viewModelStatus.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelStatusGetValue);
        }
        // With no view model, the adapter, scroll listener and layout manager passed here are all
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.statusView.setOnClickListener(vmOnClickAndroidWidgetViewViewFrameRecyclerClickHandler);
            this.recyclerView.setAdapter(viewModelAdapter);
            com.obtavel.android.util.BindingAdapters.bindLScrollListener(this.recyclerView, viewModelScrollListener);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no included binding, so pending work means only local dirty bits.
        return false;
    }

    @Override//每次给布局绑定业务逻辑viewModel的时候都会走这里
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 73 is accepted; other ids return false.
        if (73 == variableId) {
            setViewModel((HotSaleListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HotSaleListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 drives both the 0x6 block and the 0x7 status read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks, so everything is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> ViewModelStatus, int fieldId) {
        // Only field id 0 marks the status dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    //onClick就是调用vm的onclick方法
    public static class FrameRecyclerClickHandler implements android.view.View.OnClickListener {
        /**
         * Set by withVm on each rebind; onClick forwards the view to this view model's onClick.
         */
        private HotSaleListViewModel vm;

        public FrameRecyclerClickHandler withVm(HotSaleListViewModel vm) {
            this.vm = vm;
            // A null result leaves the status view without a click listener.
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            this.vm.onClick(arg0);
        }
    }
}
