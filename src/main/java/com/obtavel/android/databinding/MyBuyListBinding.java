/*
 * Binds a buy-list fragment layout to a MyBuyListViewModel. Three LiveData values drive the
 * selected count text, the visibility of the list status layout and a manage-state switch between
 * two layouts. The adapter, layout manager and three click handlers are wired on each view-model
 * change. Setters and LiveData callbacks only set bits in mDirtyFlags; executeBindings snapshots
 * and clears them under the instance lock and updates just the views tied to the set bits. The
 * three listener classes are created on first use, kept for the life of the binding and retargeted
 * by bind.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.common.BaseItemAdapter;
import com.obtavel.android.favorites.BuyPhoneBean;
import com.obtavel.android.favorites.MyBuyListViewModel;

import java.util.HashSet;

/**
 * Adds the container, the list status layout and two round buttons to the parent's views; the
 * parent holds the viewModel variable.
 */
public class MyBuyListBinding extends FragmentFavoriteBuyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 12 hold the refresh layout, the count tag text and the join success view,
        // which are found by id rather than by binding tag.
        sViewsWithIds.put(R.id.srlRefresh, 10);
        sViewsWithIds.put(R.id.tv_count_tag, 11);
        sViewsWithIds.put(R.id.joinSuccessView, 12);
    }

    /**
     * The three listeners start null, are created on the first pass with a non-null view model and
     * are then reused.
     */
    private DeleteSelectClickListener deleteSelectListener;
    private SelectProductClickListener selectProductListener;
    private SelectAllClickListener selectAllListener;
    // bit 0: selected ids, bit 1: show data, bit 2: manage state, bit 3: view model, bit 4: rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundTextView deleteSelectButton;
    @NonNull
    private final LinearLayout listStatusLayout;
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundTextView selectProductButton;

    public MyBuyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots in all: 0 to 9 come from binding tags, and 10 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MyBuyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots are observed: selected ids, show data and manage state.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.obtavel.android.checkprice.ui.detail.list.ProductDetailAddListSuccessView) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.emptyImage.setTag(null);
        this.contentLayout.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.deleteSelectButton = (com.obtavel.android.widget.roundview.RoundTextView) bindings[7];
        this.deleteSelectButton.setTag(null);
        this.listStatusLayout = (android.widget.LinearLayout) bindings[8];
        this.listStatusLayout.setTag(null);
        this.selectProductButton = (com.obtavel.android.widget.roundview.RoundTextView) bindings[9];
        this.selectProductButton.setTag(null);
        this.recyclerView.setTag(null);
        this.countText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 73 is accepted; any other id returns false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.favorites.MyBuyListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyBuyListViewModel viewModel) {
        // Bit 0x8 is in every inner mask, so a new view model re-reads all three LiveData values
        // and also rewires the adapter, layout manager and listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 for selected ids, 1 for show
        // data, 2 for manage state.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedIds((MutableLiveData<HashSet<String>>) object, fieldId);
            case 1:
                return onChangeShowData((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeManageState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. Adding ids to the same HashSet without setting it on the LiveData
     * sends no event, so the count text does not change.
     */
    private boolean onChangeSelectedIds(MutableLiveData<HashSet<String>> LiveDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShowData(MutableLiveData<Integer> LiveDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeManageState(MutableLiveData<Boolean> LiveDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change during this pass
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyBuyListViewModel viewModel = this.viewModel;
        DeleteSelectClickListener viewModelDeleteSelectClickListener = null;
        SelectProductClickListener viewModelSelectProductClickListener = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        SelectAllClickListener viewModelSelectAllClickListener = null;
        BaseItemAdapter<BuyPhoneBean> viewModelAdapter = null;
        String selectedCountText = null;
        int viewModelShowDataVisibility = 0;
        int contentLayoutVisibility = 0;
        int rootLayoutVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Wiring runs only on a view-model change or a full rebind, not on LiveData events,
            // and is skipped for a null model. In that case every listener, the adapter and the
            // layout manager stay null and are cleared below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                if (this.deleteSelectListener == null) {
                    this.deleteSelectListener = new DeleteSelectClickListener();
                }
                viewModelDeleteSelectClickListener = this.deleteSelectListener.bind(viewModel);
                if (this.selectProductListener == null) {
                    this.selectProductListener = new SelectProductClickListener();
                }
                viewModelSelectProductClickListener = this.selectProductListener.bind(viewModel);
                // getLayoutManager and getAdapter are read only here, so a different object
                // returned later is not picked up until the next view-model change or
                // invalidateAll.
                viewModelLayoutManager = viewModel.getLayoutManager();
                if (this.selectAllListener == null) {
                    this.selectAllListener = new SelectAllClickListener();
                }
                viewModelSelectAllClickListener = this.selectAllListener.bind(viewModel);
                viewModelAdapter = viewModel.getAdapter();
            }
            // 0x19 covers selected ids, view model and rebind all.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelSelectedId = null;
                if (viewModel != null) {
                    viewModelSelectedId = viewModel.getSelectedId();
                }
                updateLiveDataRegistration(0, viewModelSelectedId);

                HashSet viewModelSelectedIdValue = null;
                if (viewModelSelectedId != null) {
                    viewModelSelectedIdValue = (HashSet) viewModelSelectedId.getValue();
                }
                // The text is the set size in decimal. A null set or a missing model gives "0",
                // and a set holding 3 ids gives "3".
                selectedCountText = "" + (viewModelSelectedIdValue != null ? viewModelSelectedIdValue.size() : 0);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelShowData = null;
                if (viewModel != null) {
                    viewModelShowData = viewModel.getShowData();
                }
                updateLiveDataRegistration(1, viewModelShowData);

                // A null value or a missing model unboxes to 0, which equals View.VISIBLE, so
                // listStatusLayout is shown by default.
                viewModelShowDataVisibility = safeUnbox(viewModelShowData != null
                        ? (Integer) viewModelShowData.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelManageState = null;
                if (viewModel != null) {
                    viewModelManageState = viewModel.getManageState();
                }
                updateLiveDataRegistration(2, viewModelManageState);

                // A null view model, LiveData or value counts as false, that is, not managing.
                boolean viewModelManageStateValue = safeUnbox(viewModelManageState != null
                        ? (Boolean) viewModelManageState.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelManageStateValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }

                // The two layouts swap, so exactly one is visible: true gives rootLayout VISIBLE
                // and contentLayout GONE, while false or null gives the reverse.
                contentLayoutVisibility = viewModelManageStateValue ? View.GONE : View.VISIBLE;
                rootLayoutVisibility = viewModelManageStateValue ? View.VISIBLE : View.GONE;
            }
        }
        // This uses the same 0x1c mask as the read, so the visibilities change only when manage
        // state, the view model or a full rebind set the bit.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // emptyImage and countText share the select-all listener, while contentLayout and
            // selectProductButton share the select-product listener.
            this.emptyImage.setOnClickListener(viewModelSelectAllClickListener);
            this.contentLayout.setOnClickListener(viewModelSelectProductClickListener);
            this.deleteSelectButton.setOnClickListener(viewModelDeleteSelectClickListener);
            this.selectProductButton.setOnClickListener(viewModelSelectProductClickListener);
            // The adapter is set before the layout manager; with a null view model both become
            // null.
            this.recyclerView.setAdapter(viewModelAdapter);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
            this.countText.setOnClickListener(viewModelSelectAllClickListener);
        }
        // This applies the Integer from getShowData as a raw visibility constant.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.listStatusLayout.setVisibility(viewModelShowDataVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, selectedCountText);
        }
    }

    /**
     * Forwards each click to onDeleteSelectClick on the model last given to bind; bind returns
     * null for a null model, so no listener is installed then.
     */
    public static class DeleteSelectClickListener implements View.OnClickListener {
        private MyBuyListViewModel value;

        public DeleteSelectClickListener bind(MyBuyListViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onDeleteSelectClick(arg0);
        }
    }

    /**
     * Forwards each click to selectProduct on the bound model. One instance serves both
     * contentLayout and selectProductButton.
     */
    public static class SelectProductClickListener implements View.OnClickListener {
        private MyBuyListViewModel value;

        public SelectProductClickListener bind(MyBuyListViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.selectProduct(arg0);
        }
    }

    /**
     * Forwards each click to onSelectAllClick on the bound model. One instance serves both
     * emptyImage and countText.
     */
    public static class SelectAllClickListener implements View.OnClickListener {
        private MyBuyListViewModel value;

        public SelectAllClickListener bind(MyBuyListViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSelectAllClick(arg0);
        }
    }
}
