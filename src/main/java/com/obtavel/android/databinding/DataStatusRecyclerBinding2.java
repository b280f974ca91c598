/*
 * Binds a SubscribeViewModel to a frame holding a DataStatusView and an LRecyclerView. The view
 * model and two of its observables, showLoading and loadState, each own a bit in mDirtyFlags.
 * Setters and observable callbacks set bits and request a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose mask matches. showLoading decides which of
 * the two views is visible, loadState drives the status view, and the adapter, scroll listener,
 * layout manager and retry click are pushed only when the view model itself changes or everything
 * is refreshed.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SubscribeViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class DataStatusRecyclerBinding2 extends SubscribeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass that has a view model and reused after that; it forwards
     * status-view clicks to the view model's onRetryClick.
     */
    private ListClickHandler mHandler;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is showLoading, 0x2 loadState, 0x4 the view model and 0x8 a full refresh. Starting
     * with every bit set makes the binding read as pending until the constructor's invalidateAll
     * replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public DataStatusRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0. Only property id 0 sets bit 0x1; any other
     * id reports no change.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like onChangeLoadingFlag, but for local field 1, and marks bit 0x2.
     */
    private boolean onChangeStatus(ObservableField<DataStatusView.Status> object, int fieldId) {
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
        // Reads and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingFlagGet = false;
        int viewModelLoadingFlagGetViewVISIBLEViewGONE = 0;
        int viewModelLoadingFlagGetViewGONEViewVISIBLE = 0;
        SubscribeViewModel viewModel = this.viewModel;
        DataStatusView.Status viewModelStatusGet = null;
        ObservableBoolean viewModelLoadingFlag = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8: showLoading, the view model or a full refresh. A change to
        // loadState alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelLoadingFlag = viewModel.showLoading;
                }
                // Points local field 0 at the current showLoading observable, or at nothing when
                // there is no view model, so later changes to it come back through onFieldChange
                // case 0.
                updateRegistration(0, viewModelLoadingFlag);


                if (viewModelLoadingFlag != null) {
                    // read viewModel.loadingFlag.get()
                    viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                }


                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingFlagGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.loadingFlag.get() ? View.VISIBLE : View.GONE
                viewModelLoadingFlagGetViewVISIBLEViewGONE = ((viewModelLoadingFlagGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.loadingFlag.get() ? View.GONE : View.VISIBLE
                viewModelLoadingFlagGetViewGONEViewVISIBLE = ((viewModelLoadingFlagGet) ? (View.GONE) : (View.VISIBLE));
        }
        LRecyclerViewAdapter viewModelAdapter = null;
        LRecyclerView.ScrollListener viewModelScrollListener = null;
        StaggeredGridLayoutManager viewModelLayoutManager = null;
        ListClickHandler mHandlerWithViewModel = null;
        ObservableField<DataStatusView.Status> viewModelStatus = null;

        // Mask 0xc is the view model or a full refresh only, so observable changes never reset the
        // adapter, scroll listener or layout manager.
        if ((dirtyFlags & 0xcL) != 0) {


                // With a null view model every value here stays null, so the adapter, scroll
                // listener, layout manager and click listener are all cleared below.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.scrollListener
                    viewModelScrollListener = viewModel.scrollListener;
                    // read viewModel::onRetryClick
                    mHandlerWithViewModel = ((mHandler == null) ? (mHandler = new ListClickHandler()) : mHandler).withViewModel(viewModel);
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                }
        }
        // Mask 0xe is 0x2 | 0x4 | 0x8. Example: if only loadState changes, the flags are 0x2. Then
        // 0x2 & 0xe is non-zero, while 0x2 & 0xd and 0x2 & 0xc are zero, so only bindStatus runs.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.loadState;
                }
                updateRegistration(1, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindStatus(this.statusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.statusView.setOnClickListener(mHandlerWithViewModel);
            this.recyclerView.setAdapter(viewModelAdapter);
            BindingAdapters.bindLScrollListener(this.recyclerView, viewModelScrollListener);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
        // When showLoading reads true, the status view becomes VISIBLE and the recycler GONE. A
        // false value, or a missing view model or observable, gives the reverse.
        if ((dirtyFlags & 0xdL) != 0) {

            this.statusView.setVisibility(viewModelLoadingFlagGetViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelLoadingFlagGetViewGONEViewVISIBLE);
        }
    }

    /**
     * Click listener tied to one view model at a time. withViewModel returns null for a null view
     * model, so in that case no listener is installed.
     */
    public static class ListClickHandler implements View.OnClickListener{
        private SubscribeViewModel viewModel;
        public ListClickHandler withViewModel(SubscribeViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onRetryClick(arg0);
        }
}

    /**
     * Pending work is judged from this binding's own flags alone, since it holds no child
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the view model and sets bit 0x4, which matches all three masks, so the next pass
     * refreshes every bound view.
     */
    @Override
    public void setViewModel(@Nullable SubscribeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 55 is the same id that setVariable maps to this view model.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Replaces any pending bits with 0x8, which also matches all three masks.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Routes observable callbacks by the local field id given to updateRegistration: 0 is
     * showLoading and 1 is loadState.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStatus((ObservableField<DataStatusView.Status>) object, fieldId);
        }
        return false;
    }

    /**
     * Returns false for any id other than 55, telling the caller the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((SubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The root container is bindings[0], the recycler bindings[1] and the status view bindings[2].
     * The 2 passed up is the number of observable slots that updateRegistration uses.
     */
    private DataStatusRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (DataStatusView) bindings[2]
            , (LRecyclerView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.statusView.setTag(null);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
