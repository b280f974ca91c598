/*
 * Binds a RecommendNewsViewModel to a layout with a clickable content area, a background image, a
 * status view and an LRecyclerView. Setting the view model, or a change in either of its two
 * observables (the status field and the loading flag), sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views each bit
 * affects. The bits are 0x1 for a status change, 0x2 for a loading change, 0x4 for a new view
 * model and 0x8 for a full invalidation. The three click listeners are reused objects that are
 * pointed at the current view model on each rebind.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendNewsViewModel;

public class ActiveAdBinding extends HomepageRecommBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no bound expression get fixed slots after the bound ones: slot
        // 5 for active_enter and slot 6 for lav_ad, inside the 7-slot array passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.active_enter, 5);
        sViewsWithIds.put(R.id.lav_ad, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each listener is created on the first bind with a non-null view model and then kept, so a
     * rebind only swaps the view model inside it instead of allocating a new listener.
     */
    private com.obtavel.android.databinding.ActiveAdBinding.ClickListenerC mClickListenerC;
    private com.obtavel.android.databinding.ActiveAdBinding.ClickListenerA mClickListenerA;
    private com.obtavel.android.databinding.ActiveAdBinding.ClickListenerB mClickListenerB;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x8; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActiveAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-entry array indexed by the slots the private constructor reads,
        // with slot 0 being the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActiveAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 for the status
        // field and slot 1 for the loading flag, matching onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.obtavel.android.view.DataStatusView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[1]
        );
        // Clears the tags the layout used so mapBindings could locate these views.
        this.contentLayout.setTag(null);
        this.backgroundImage.setTag(null);
        this.statusView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 alone passes all three masks (0xc, 0xd,
            // 0xe) in executeBindings and so refreshes every view.
            mDirtyFlags = 0x8L;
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
        // Only variable id 45 is accepted; any other id returns false and changes nothing, which
        // tells the caller the variable does not belong to this layout.
        if (45 == variableId) {
            setViewModel((com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendNewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendNewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 passes the masks 0xc, 0xd and 0xe, so a new view model rebinds the listeners,
            // adapter, status and visibility alike.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is
        // viewModel.dataStatus and 1 is viewModel.isLoading; an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1:
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with field id 0 marks the status bit; other ids return false, so no
     * rebind is requested.
     */
    private boolean onChangeVmStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> VmStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeVmStatus, but it marks the loading bit 0x2.
     */
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen under the lock, so a change arriving while the views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStatusLoading = false;
        com.obtavel.android.view.DataStatusView.Status viewModelStatus = null;
        com.obtavel.android.databinding.ActiveAdBinding.ClickListenerC viewModelOnContentClickAndroidViewViewVmA = null;
        com.obtavel.android.databinding.ActiveAdBinding.ClickListenerA viewModelOnBackgroundClickAndroidViewViewVmB = null;
        int viewModelStatusLoadingViewVISIBLEViewGONE = 0;
        com.obtavel.android.databinding.ActiveAdBinding.ClickListenerB viewModelOnRetryClickAndroidViewViewVmD = null;
        androidx.recyclerview.widget.StaggeredGridLayoutManager viewModelLayoutManager = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView.ScrollListener viewModelScrollListener = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter viewModelAdapter = null;
        com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendNewsViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatus4 = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is true for a new view model (0x4) or a full invalidation (0x8), so a status or
            // loading change alone skips these reads. With a null view model every value stays
            // null, and the views end up with no listeners, adapter or layout manager.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::onContentClick
                    if (mClickListenerC == null) {
                        mClickListenerC = new com.obtavel.android.databinding.ActiveAdBinding.ClickListenerC();
                    }
                    // bind returns null when given null; otherwise it returns the same listener,
                    // now pointing at this view model.
                    viewModelOnContentClickAndroidViewViewVmA = mClickListenerC.bind(viewModel);
                    // read viewModel::onBackgroundClick
                    if (mClickListenerA == null) {
                        mClickListenerA = new com.obtavel.android.databinding.ActiveAdBinding.ClickListenerA();
                    }
                    // The background image's listener forwards to the view model's onCloseClick,
                    // as ClickListenerA shows.
                    viewModelOnBackgroundClickAndroidViewViewVmB = mClickListenerA.bind(viewModel);
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.recyclerAdapter;
                    // read viewModel::onRetryClick
                    if (mClickListenerB == null) {
                        mClickListenerB = new com.obtavel.android.databinding.ActiveAdBinding.ClickListenerB();
                    }
                    viewModelOnRetryClickAndroidViewViewVmD = mClickListenerB.bind(viewModel);
                    // read viewModel.scrollListener
                    viewModelScrollListener = viewModel.scrollListener;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus4 = viewModel.dataStatus;
                }
                // Moves the slot 0 watch to the current status field, or to nothing when it is
                // null, so later changes to that field reach onChangeVmStatus.
                updateRegistration(0, viewModelStatus4);

                if (viewModelStatus4 != null) {
                    // read viewModel.status.get()
                    viewModelStatus = viewModelStatus4.get();
                }
            }
            // Example: after isLoading.set(true), only the loading bit 0x2 is set, which passes
            // 0xe but not 0xc or 0xd, so only the status view's visibility is recomputed, as
            // VISIBLE. False, or a null field, gives GONE because viewModelStatusLoading starts
            // false.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading;
                }
                // Moves the slot 1 watch to the current loading flag, so its changes reach
                // onChangeVmLoading.
                updateRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelStatusLoading = viewModelLoading.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelStatusLoading) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelStatusLoadingViewVISIBLEViewGONE = ((viewModelStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // When the view model is null, the null values applied here detach the listeners, adapter,
        // scroll listener and layout manager from these views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contentLayout.setOnClickListener(viewModelOnContentClickAndroidViewViewVmA);
            this.backgroundImage.setOnClickListener(viewModelOnBackgroundClickAndroidViewViewVmB);
            this.statusView.setOnClickListener(viewModelOnRetryClickAndroidViewViewVmD);
            this.recyclerView.setAdapter(viewModelAdapter);
            com.obtavel.android.util.BindingAdapters.bindLScrollListener(this.recyclerView, viewModelScrollListener);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // bindStatus receives null when the view model or its status field is null or holds no
            // value.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelStatus);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The status view is shown only while loading is true.
            this.statusView.setVisibility(viewModelStatusLoadingViewVISIBLEViewGONE);
        }
    }

    /**
     * This listener is pointed at each new view model through bind, and onClick forwards the
     * clicked view to onCloseClick. It is attached only when bind returns this, which happens only
     * for a non-null view model, so vm is set whenever a click can arrive.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener {
        private RecommendNewsViewModel vm;

        public ClickListenerA bind(RecommendNewsViewModel value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            vm.onCloseClick(arg0);
        }
    }

    /**
     * Same pattern as ClickListenerA; it is attached to the status view and forwards clicks to
     * onRetryClick.
     */
    public static class ClickListenerB implements android.view.View.OnClickListener {
        private RecommendNewsViewModel vm;

        public ClickListenerB bind(RecommendNewsViewModel value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            vm.onRetryClick(arg0);
        }
    }

    /**
     * Same pattern as ClickListenerA; it is attached to the content layout and forwards clicks to
     * onActiveButtonClick.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener {
        private RecommendNewsViewModel vm;

        public ClickListenerC bind(RecommendNewsViewModel value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            vm.onActiveButtonClick(arg0);
        }
    }
}
