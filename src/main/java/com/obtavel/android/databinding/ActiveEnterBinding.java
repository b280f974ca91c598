/*
 * Binds a channel-list presenter to a layout that holds a clickable container, a bottom image, a
 * status view and a recycler list. The presenter's dataStatus and isLoading observables are
 * registered under local ids 0 and 1, so their changes come back through onFieldChange.
 * setViewModel, invalidateAll and those two callbacks set bits in mDirtyFlags, and requestRebind
 * schedules executeBindings. executeBindings copies and clears the mask, then refreshes only the
 * views whose bits were set. The three click listeners are created once and re-pointed at the
 * current presenter on each pass that reads them.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.obtavel.android.BR;
import com.obtavel.android.R;

public class ActiveEnterBinding extends FragmentHomepageRecommBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids to their slots in the array filled by mapBindings. Slots 0 to 4 hold
     * views that have no entry here, so the constructor reads indexes 0 to 6 and asks mapBindings
     * for seven slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.active_enter, 5);
        sViewsWithIds.put(R.id.lav_ad, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private PlayClickListener mPlayListener;
    /**
     * Each listener object is built on the first pass that has a presenter and is reused
     * afterwards; setValue only changes which presenter it forwards to.
     */
    private LoadClickListener mLoadListener;
    private RefreshClickListener mRefreshListener;

    public ActiveEnterBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and returns the views in an array indexed as set up
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActiveEnterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable registrations the base binding must hold, which
        // are ids 0 and 1 in executeBindings. The casts put the views in the order the parent
        // constructor declares.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.obtavel.android.view.DataStatusView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.containerLayout.setTag(null);
        this.bottomImage.setTag(null);
        this.statusView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then queues a first full
        // pass, so the views are set even before any presenter is given.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 3 (0x8) falls inside every mask in
                // executeBindings (0xc, 0xd and 0xe), so the next pass refreshes every bound view,
                // and the all-ones start value is replaced.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including a bit set by a change that arrived
            // while a pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45 is accepted, and a value of the wrong type for it throws ClassCastException
        // at the cast. Any other id returns false without storing anything.
        if (45 == variableId) {
            setViewModel((com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in all three masks, so a new presenter causes status, loading,
            // adapter and listeners to be re-read. It also swaps the observable registrations over
            // to the new presenter's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the status field and 1 the loading flag, matching the updateRegistration
        // calls; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> Status, int fieldId) {
        // ObservableField and ObservableBoolean report their own value changes with BR._all, so
        // only that id sets flag 0. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Sets flag 1 (0x2). For example, a loading change alone gives dirtyFlags 0x2, which
        // passes only the 0xe mask, so just the status view's visibility is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock. A change arriving mid-pass therefore sets
        // fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatus = null;
        com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.recyclerview.widget.StaggeredGridLayoutManager viewModelLayoutManager = null;
        com.obtavel.android.view.DataStatusView.Status viewModelStatusGet = null;
        android.view.View.OnClickListener viewModelOnRetryClickAndroidViewViewOnClickListener = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView.ScrollListener viewModelScrollListener = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        android.view.View.OnClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter viewModelRecyclerAdapter = null;
        android.view.View.OnClickListener viewModelOnActiveButtonClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers flags 0, 2 and 3, so status is re-read when the status field fires,
                // the presenter changes or everything is invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.dataStatus;
                        }
                        // Registering under id 0 sends later changes of dataStatus to
                        // onStatusChanged. Passing null when there is no presenter drops the old
                        // registration, so a stale field no longer triggers rebinds.
                        updateRegistration(0, viewModelStatus);


                        if (viewModelStatus != null) {
                            // read viewModel.status.get()
                            viewModelStatusGet = viewModelStatus.get();
                        }
                }
                // 0xe covers flags 1, 2 and 3 and applies the same steps to isLoading under id 1.
                // True gives VISIBLE; false, or no presenter, gives GONE.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.isLoading;
                        }
                        updateRegistration(1, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xc covers only flags 2 and 3. Listeners, adapter, layout manager and scroll
                // listener are read only when the presenter is replaced or everything is
                // invalidated, never when just an observable fires.
                if ((dirtyFlags & 0xcL) != 0) {

                        // With no presenter these locals stay null, so the views below receive
                        // null listeners, a null adapter and a null layout manager.
                        if (viewModel != null) {
                            // read viewModel::onRetryClick
                            viewModelOnRetryClickAndroidViewViewOnClickListener = (((mPlayListener == null) ? (mPlayListener = new PlayClickListener()) : mPlayListener).setValue(viewModel));
                            // read viewModel::onCloseClick
                            viewModelOnCloseClickAndroidViewViewOnClickListener = (((mLoadListener == null) ? (mLoadListener = new LoadClickListener()) : mLoadListener).setValue(viewModel));
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.layoutManager;
                            // read viewModel.recyclerAdapter
                            viewModelRecyclerAdapter = viewModel.recyclerAdapter;
                            // read viewModel::onActiveButtonClick
                            viewModelOnActiveButtonClickAndroidViewViewOnClickListener = (((mRefreshListener == null) ? (mRefreshListener = new RefreshClickListener()) : mRefreshListener).setValue(viewModel));
                            // read viewModel.scrollListener
                            viewModelScrollListener = viewModel.scrollListener;
                        }
                }

        }
        // containerLayout forwards taps to onActiveButtonClick, bottomImage to onCloseClick, and
        // statusView to onRetryClick.
        if ((dirtyFlags & 0xcL) != 0) {

            this.containerLayout.setOnClickListener(viewModelOnActiveButtonClickAndroidViewViewOnClickListener);
            this.bottomImage.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
            this.statusView.setOnClickListener(viewModelOnRetryClickAndroidViewViewOnClickListener);
            this.recyclerView.setAdapter(viewModelRecyclerAdapter);
            com.obtavel.android.util.BindingAdapters.bindLScrollListener(this.recyclerView, viewModelScrollListener);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Status goes to the status view through the shared adapter, which receives null when
            // there is no presenter or no status field.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.statusView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class RefreshClickListener implements android.view.View.OnClickListener{
        /**
         * Set by setValue on each pass that has a presenter, and read on every tap.
         */
        private com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter value;
        public RefreshClickListener setValue(com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller hand the result straight to
            // setOnClickListener, which clears the handler instead of installing one that would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on to the presenter's onActiveButtonClick.
            this.value.onActiveButtonClick(arg0);
        }
    }
    public static class LoadClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter value;
        public LoadClickListener setValue(com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on to the presenter's onCloseClick.
            this.value.onCloseClick(arg0);
        }
    }
    public static class PlayClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter value;
        public PlayClickListener setValue(com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on to the presenter's onRetryClick.
            this.value.onRetryClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
