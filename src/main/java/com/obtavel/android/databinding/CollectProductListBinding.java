/*
 * Binds a CollectProductListViewModel to the collected-product list screen. It gives the list the
 * view model's adapter and layout manager, attaches three click handlers, shows the number of
 * selected ids as text, and sets two layout visibilities and one count-layout visibility from
 * LiveData values. Each setter or LiveData change ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and writes only the
 * views whose inputs are flagged. The three LiveData sources are watched through local field slots
 * 0 to 2, and onFieldChange maps those slots back to their dirty bits.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.detail.list.ProductDetailAddListSuccessView;
import com.obtavel.android.common.BaseItemAdapter;
import com.obtavel.android.favorites.BuyPhoneBean;
import com.obtavel.android.favorites.CollectProductListViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

import java.util.HashSet;

public class CollectProductListBinding extends FragmentCollectProductListLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots 10 to 12, so mapBindings
     * finds them by id. Slots 0 to 9 are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RoundTextView btnDelete;
    @NonNull
    private final LinearLayout countLayout;
    @NonNull
    private final RoundTextView btnSelect;
    /**
     * Each listener stub is created on first need and then reused; every rebind only points it at
     * the current view model.
     */
    private DeleteSelectListener mDeleteSelectListener;
    private SelectProductListener mSelectProductListener;
    private SelectAllListener mSelectAllListener;
    /**
     * Bit map: 0x1 selectedId changed, 0x2 showData changed, 0x4 manageState changed, 0x8 view
     * model replaced, 0x10 full invalidation. executeBindings tests combinations of these, such as
     * 0x19 for selectedId, view model or full.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srlRefresh, 10);
        sViewsWithIds.put(R.id.tv_count_tag, 11);
        sViewsWithIds.put(R.id.joinSuccessView, 12);
    }

    public CollectProductListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot for each view index from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CollectProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable field slots, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[5]
                , (ProductDetailAddListSuccessView) bindings[12]
                , (LinearLayout) bindings[2]
                , (SwipeRecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                );
        // Sets every bit until invalidateAll below narrows the value to the full-invalidation bit.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.collectRootLayout.setTag(null);
        this.collectEmptyImage.setTag(null);
        this.collectBottomLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnDelete = (RoundTextView) bindings[7];
        this.btnDelete.setTag(null);
        this.countLayout = (LinearLayout) bindings[8];
        this.countLayout.setTag(null);
        this.btnSelect = (RoundTextView) bindings[9];
        this.btnSelect.setTag(null);
        this.collectRecyclerView.setTag(null);
        this.collectTitleText.setTag(null);
        this.collectActionText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views get values even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone matches every mask in executeBindings, so
                // older bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and LiveData callbacks may set bits while
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 73 belongs to this layout; any other id returns false.
        if (73 == variableId) {
            setCollectProductListViewModel((CollectProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectProductListViewModel(@Nullable CollectProductListViewModel CollectProductListViewModel) {
        this.collectProductListViewModel = CollectProductListViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread the listeners, adapter and layout manager, and
            // re-register all three LiveData sources from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0
                // is selectedId, 1 is showData and 2 is manageState.
                return onChangeSelectedId((androidx.lifecycle.MutableLiveData<HashSet<String>>) object, fieldId);
            }
            case 1: {
                return onChangeShowData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeManageState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeSelectedId(androidx.lifecycle.MutableLiveData<HashSet<String>> SelectedId, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData update reports; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowData(androidx.lifecycle.MutableLiveData<Integer> ShowData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageState(androidx.lifecycle.MutableLiveData<Boolean> ManageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectProductListViewModel collectProductListViewModel = this.collectProductListViewModel;
        java.lang.String selectedIdGetSize = null;
        LiveData<HashSet<String>> collectProductListViewModelSelectedId = null;
        HashSet<String> selectedIdGet = null;
        LiveData<Integer> collectProductListViewModelShowData = null;
        int collectProductListViewModelShowDataGetInt = 0;
        int collectEmptyImageAndroidVisibilityManageStateGetBooleanManagePhoneViewGone = 0;
        LiveData<Boolean> collectProductListViewModelManageState = null;
        java.lang.Boolean collectProductListViewModelManageStateGet = null;
        int collectRootLayoutAndroidVisibilityManageStateGetBooleanViewGone = 0;
        java.lang.Integer collectProductListViewModelShowDataGet = null;
        RecyclerView.LayoutManager collectProductListViewModelGetLayoutManager = null;
        BaseItemAdapter<BuyPhoneBean> collectProductListViewModelGetAdapter = null;
        SelectAllListener collectProductListViewModelOnSelectAllClickAndroidViewViewOnClickListener = null;
        DeleteSelectListener collectProductListViewModelOnDeleteSelectClickAndroidViewViewOnClickListener = null;
        SelectProductListener collectProductListViewModelSelectProductAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits; when none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Only a new view model or a full invalidation (0x18) refreshes the listeners, adapter
            // and layout manager; a LiveData change alone leaves them alone.
            if ((dirtyFlags & 0x18L) != 0) {
                    // With a null view model all five values stay null, so the views below get
                    // null listeners and the list gets a null adapter.
                    if (collectProductListViewModel != null) {
                        // read com.obtavel.android.favorites.CollectProductListViewModel::onDeleteSelectClick
                        collectProductListViewModelOnDeleteSelectClickAndroidViewViewOnClickListener = (((mDeleteSelectListener == null) ? (mDeleteSelectListener = new DeleteSelectListener()) : mDeleteSelectListener).setViewModel(collectProductListViewModel));
                        // read com.obtavel.android.favorites.CollectProductListViewModel::selectProduct
                        collectProductListViewModelSelectProductAndroidViewViewOnClickListener = (((mSelectProductListener == null) ? (mSelectProductListener = new SelectProductListener()) : mSelectProductListener).setViewModel(collectProductListViewModel));
                        // read com.obtavel.android.favorites.CollectProductListViewModel::getLayoutManager
                        collectProductListViewModelGetLayoutManager = collectProductListViewModel.getLayoutManager();
                        // read com.obtavel.android.favorites.CollectProductListViewModel::onSelectAllClick
                        collectProductListViewModelOnSelectAllClickAndroidViewViewOnClickListener = (((mSelectAllListener == null) ? (mSelectAllListener = new SelectAllListener()) : mSelectAllListener).setViewModel(collectProductListViewModel));
                        // read com.obtavel.android.favorites.CollectProductListViewModel::getAdapter
                        collectProductListViewModelGetAdapter = collectProductListViewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (collectProductListViewModel != null) {
                        // read collectProductListViewModel.selectedId
                        collectProductListViewModelSelectedId = collectProductListViewModel.getSelectedId();
                    }
                    // Registering slot 0 on each such pass moves observation to the current view
                    // model's selectedId, or ends it when that source is null.
                    updateLiveDataRegistration(0, collectProductListViewModelSelectedId);


                    // A null LiveData or a null set gives the text "0"; a set holding 3 ids gives
                    // "3".
                    if (collectProductListViewModelSelectedId != null) {
                        // read collectProductListViewModel.selectedId.getValue()
                        selectedIdGet = collectProductListViewModelSelectedId.getValue();
                    }


                    // read collectProductListViewModel.selectedId.getValue().size()
                    selectedIdGetSize = "" + (selectedIdGet != null ? selectedIdGet.size() : 0);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (collectProductListViewModel != null) {
                        // read collectProductListViewModel.showData
                        collectProductListViewModelShowData = collectProductListViewModel.getShowData();
                    }
                    // LiveData changes reach onFieldChange only while a LifecycleOwner is set on
                    // this binding.
                    updateLiveDataRegistration(1, collectProductListViewModelShowData);


                    // safeUnbox turns a null Integer into 0. The int is passed unchanged to
                    // setVisibility, so showData must hold a View visibility constant such as 0
                    // (VISIBLE) or 8 (GONE).
                    if (collectProductListViewModelShowData != null) {
                        // read collectProductListViewModel.showData.getValue()
                        collectProductListViewModelShowDataGet = collectProductListViewModelShowData.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(collectProductListViewModel.showData.getValue())
                    collectProductListViewModelShowDataGetInt = ViewDataBinding.safeUnbox(collectProductListViewModelShowDataGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (collectProductListViewModel != null) {
                        // read collectProductListViewModel.manageState
                        collectProductListViewModelManageState = collectProductListViewModel.getManageState();
                    }
                    updateLiveDataRegistration(2, collectProductListViewModelManageState);


                    // A null manageState value unboxes to false.
                    if (collectProductListViewModelManageState != null) {
                        // read collectProductListViewModel.manageState.getValue()
                        collectProductListViewModelManageStateGet = collectProductListViewModelManageState.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(collectProductListViewModel.manageState.getValue())
                    boolean collectProductListViewModelManageStateGetBoolean0 = ViewDataBinding.safeUnbox(collectProductListViewModelManageStateGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(collectProductListViewModelManageStateGetBoolean0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // true makes collectBottomLayout GONE and collectRootLayout VISIBLE; false does
                // the reverse, so exactly one of the two is shown.
                collectEmptyImageAndroidVisibilityManageStateGetBooleanManagePhoneViewGone = collectProductListViewModelManageStateGetBoolean0 ? View.GONE : View.VISIBLE;
                collectRootLayoutAndroidVisibilityManageStateGetBooleanViewGone = collectProductListViewModelManageStateGetBoolean0 ? View.VISIBLE : View.GONE;
            }
        }
        // The write phase tests the same masks as the read phase, so a view is only written with
        // values computed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.collectBottomLayout.setVisibility(collectEmptyImageAndroidVisibilityManageStateGetBooleanManagePhoneViewGone);
            this.collectRootLayout.setVisibility(collectRootLayoutAndroidVisibilityManageStateGetBooleanViewGone);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // collectBottomLayout and btnSelect share one SelectProductListener; collectEmptyImage
            // and collectTitleText share the SelectAllListener.
            this.collectBottomLayout.setOnClickListener(collectProductListViewModelSelectProductAndroidViewViewOnClickListener);
            this.btnDelete.setOnClickListener(collectProductListViewModelOnDeleteSelectClickAndroidViewViewOnClickListener);
            this.btnSelect.setOnClickListener(collectProductListViewModelSelectProductAndroidViewViewOnClickListener);
            this.collectEmptyImage.setOnClickListener(collectProductListViewModelOnSelectAllClickAndroidViewViewOnClickListener);
            // The adapter is set before the layout manager; both come from the view model and are
            // null when it is null.
            this.collectRecyclerView.setAdapter(collectProductListViewModelGetAdapter);
            this.collectRecyclerView.setLayoutManager(collectProductListViewModelGetLayoutManager);
            this.collectTitleText.setOnClickListener(collectProductListViewModelOnSelectAllClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for a showData change, a new view model or a full invalidation.
            this.countLayout.setVisibility(collectProductListViewModelShowDataGetInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The count text is rewritten only under the selectedId, view-model or full bits.
            TextViewBindingAdapter.setText(this.collectActionText, selectedIdGetSize);
        }
    }
    // Listener Stub Implementations
    public static class DeleteSelectListener implements View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each rebind that
         * refreshes the listeners.
         */
        private CollectProductListViewModel value;
        public DeleteSelectListener setViewModel(CollectProductListViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the binding clear the click listener
            // instead of attaching a stub with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onDeleteSelectClick.
            this.value.onDeleteSelectClick(arg0);
        }
    }
    /**
     * Forwards clicks to the view model's selectProduct and, like the other stubs, returns null
     * from setViewModel when given null.
     */
    public static class SelectProductListener implements View.OnClickListener{
        private CollectProductListViewModel value;
        public SelectProductListener setViewModel(CollectProductListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectProduct(arg0);
        }
    }
    /**
     * Forwards clicks to the view model's onSelectAllClick; one instance serves both
     * collectEmptyImage and collectTitleText.
     */
    public static class SelectAllListener implements View.OnClickListener{
        private CollectProductListViewModel value;
        public SelectAllListener setViewModel(CollectProductListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectAllClick(arg0);
        }
    }
}
