/*
 * Binds the small-video tab screen: one view model feeds a tag strip, a pager, a status view and
 * two click handlers. Its dataStatus ObservableField and loading ObservableBoolean are watched in
 * observable slots 0 and 1. Their changes and setViewModel OR bits into mDirtyFlags, and
 * executeBindings reads and clears them under the lock and updates only the views whose mask is
 * hit. Bits: 0x1 dataStatus changed, 0x2 loading changed, 0x4 view model replaced, 0x8 full
 * invalidation.
 */
package com.obtavel.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class TagListLayoutBinding extends FragmentMainSmallVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tag container gets an ID slot (5). Slots 1 to 4 are views tagged for binding,
        // and slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.tag_container_layout, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private com.obtavel.android.databinding.TagListLayoutBinding.SelectClickListener mSelectListener;
    private com.obtavel.android.databinding.TagListLayoutBinding.TopicClickListener mTopicListener;

    public TagListLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 slots: the root plus the five views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TagListLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.obtavel.android.view.DataStatusView) bindings[3]
            , (com.obtavel.android.widget.AutoCenterHorizontalScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obtavel.android.widget.NoScrollViewPager) bindings[2]
            );
        // Clearing each bound view's tag keeps the binding marker from being read again; the root
        // is held in mboundView0.
        this.imageView.setTag(null);
        this.statusView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.categoryScroll.setTag(null);
        this.videoPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask below, so invalidation redraws all bound views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 48 routes to setViewModel; any other id returns false.
            if (48 == variableId) {
                setViewModel((com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoTabViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd, 0xe and 0xc, so a new view model re-reads and re-registers both
            // observables and resets adapters and listeners.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding, then schedules one pass for all bits set before it
        // runs.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds dataStatus and slot 1 holds loading, matching the
                // updateRegistration calls.
                return onChangeVmStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1 :
                return onChangeVmFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> ViewModelDataStatus, int fieldId) {
        // Field id 0 is the whole-value notice these observables send when set; other ids return
        // false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlag(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Example: loading is set to true and sets 0x2. Only mask 0xe contains it, so only
        // statusView's visibility is recomputed, to VISIBLE.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Snapshot and reset under the lock, so a change during the pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.view.DataStatusView.Status viewModelDataStatusGet = null;
        int viewModelLoadingGetViewBindingSafeUnboxViewModelLoadingVISIBLEGONE = 0;
        com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoTabViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        com.obtavel.android.widget.AutoCenterHorizontalScrollView.SelectChangeListener viewModelTabSelectListener = null;
        com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoTabViewModel.TabPagerAdapter viewModelPagerAdapter = null;
        com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.SmallVideoTagAdapter viewModelTagAdapter = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelDataStatus = null;
        com.obtavel.android.databinding.TagListLayoutBinding.TopicClickListener viewModelOnTopClick = null;
        com.obtavel.android.databinding.TagListLayoutBinding.SelectClickListener viewModelOnRetryClick = null;

        // 0xf covers all four tracked bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1: the status is rebound on invalidation, a new view model, or a
            // dataStatus change.
            if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.dataStatus
                    viewModelDataStatus = viewModel.dataStatus;
                }
                // Points slot 0's callback at the current dataStatus, or drops it when there is
                // none, so a replaced view model's field stops triggering passes.
                updateRegistration(0, viewModelDataStatus);


                if (viewModelDataStatus != null) {
                    // read viewModel.dataStatus.get()
                    viewModelDataStatusGet = viewModelDataStatus.get();
                }
            }
            // 0xe = 0x8 | 0x4 | 0x2, for loading.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // With no view model or no loading field the value stays false, so the status view
                // is GONE.
                viewModelLoadingGetViewBindingSafeUnboxViewModelLoadingVISIBLEGONE = viewModelLoadingGet?android.view.View.VISIBLE:android.view.View.GONE;
            }
            // 0xc = 0x8 | 0x4: adapters and listeners change only with the view model itself, not
            // with either observable.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tagAdapter
                    viewModelTagAdapter = viewModel.tagAdapter;
                    // read viewModel.tabSelectListener
                    viewModelTabSelectListener = viewModel.tabSelectListener;
                    // read viewModel.pagerAdapter
                    viewModelPagerAdapter = viewModel.pagerAdapter;
                    // Each listener object is made once and then retargeted to the current view
                    // model. With no view model both stay null and the clicks below are cleared.
                    viewModelOnTopClick = ((mTopicListener == null) ? (mTopicListener = new com.obtavel.android.databinding.TagListLayoutBinding.TopicClickListener()) : mTopicListener).setValue(viewModel);
                    viewModelOnRetryClick = ((mSelectListener == null) ? (mSelectListener = new com.obtavel.android.databinding.TagListLayoutBinding.SelectClickListener()) : mSelectListener).setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // imageView clicks reach the view model's onClick and statusView clicks reach its
            // onRetryClick; the tag adapter, select listener and pager adapter are swapped in the
            // same pass.
            this.imageView.setOnClickListener(viewModelOnTopClick);
            this.statusView.setOnClickListener(viewModelOnRetryClick);
            this.categoryScroll.setAdapter(viewModelTagAdapter);
            this.categoryScroll.setOnSelectChangeListener(viewModelTabSelectListener);
            this.videoPager.setAdapter(viewModelPagerAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // bindStatus receives null when either the view model or its dataStatus is missing.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelDataStatusGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // statusView's visibility follows loading alone; dataStatus only feeds bindStatus.
            this.statusView.setVisibility(viewModelLoadingGetViewBindingSafeUnboxViewModelLoadingVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    public static class SelectClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoTabViewModel value;
        /**
         * Stores the view model and returns null for a null one, so no listener without a target
         * is returned.
         */
        public SelectClickListener setValue(com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click to onRetryClick.
            this.value.onRetryClick(arg0);
        }
    }
    public static class TopicClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoTabViewModel value;
        public TopicClickListener setValue(com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click to the view model's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
