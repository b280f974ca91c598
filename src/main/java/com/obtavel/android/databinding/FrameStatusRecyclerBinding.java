/*
 * Binds a frame layout holding a DataStatusView and an LRecyclerView to a RecommendTabController
 * view model. Setting the model, or a change in its observed status field or loading flag, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits,
 * clears them, and applies only the view values whose bits are set. The adapter, layout manager,
 * scroll listener and click listener are applied only when the model is replaced. The status value
 * goes through BindingAdapters.bindStatus, and the loading flag decides which of the status view
 * and the recycler view is shown.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

/**
 * The dataStatusView, recyclerView, frameLayout and viewModel fields used throughout belong to the
 * FragmentCommunityLayoutBinding superclass.
 */
public class FrameStatusRecyclerBinding extends FragmentCommunityLayoutBinding  {

    /**
     * These null tables tell mapBindings that the layout has no included layouts and no views
     * found only by id.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private ViewModelClickListener mViewModelOnDataStatusClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills a three-slot array: slot 0 is the root FrameLayout, slot 1 the
     * LRecyclerView and slot 2 the DataStatusView.
     */
    public FrameStatusRecyclerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameStatusRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register; onFieldChange uses
        // local ids 0 (status) and 1 (loading).
        super(bindingComponent, root, 2
            , (com.obtavel.android.view.DataStatusView) bindings[2]
            , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find each view, so the views keep no binding
        // marker.
        this.dataStatusView.setTag(null);
        this.recyclerView.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Runs in the constructor so that the first binding pass applies every value, even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x8 is set, but every mask tested in executeBindings
                // (0xf, 0xd, 0xc, 0xe) contains 0x8, so every branch runs. For example, 0x8 & 0xd
                // = 0x8, which is non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set; only executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, the same id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false, meaning the variable does not belong to this layout.
        if (11 == variableId) {
            setViewModel((com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendTabController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendTabController ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of masks 0xd and 0xe as well as 0xc. Replacing the model therefore
            // also re-reads the status and loading observables and moves their registrations to
            // the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cases match the updateRegistration calls in executeBindings: slot 0 holds
                // the status field and slot 1 the loading flag. Any other local id causes no
                // rebind.
                return onChangeViewModelStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> ViewModelStatus, int fieldId) {
        // Only field id 0 marks the status as changed. Any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Same rule as the status handler, but it sets the loading bit 0x2.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendTabController viewModel = this.viewModel;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter viewModelLRecyclerViewAdapter = null;
        ViewModelClickListener viewModelOnDataStatusClickAndroidViewViewOnClickListener = null;
        int viewModelLoadingBooleanVisibleGone1 = 0;
        LRecyclerView.ScrollListener viewModelMScrollListener = null;
        DataStatusView.Status viewModelStatusGetValue = null;
        StaggeredGridLayoutManager viewModelMLayoutManager = null;
        int viewModelLoadingBooleanVisibleGone = 0;

        // 0xf covers all four input bits; when none of them is set, every read below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for a status change (0x1), a model change (0x4) or invalidate-all (0x8). With a
            // null model the status stays null and bindStatus receives null.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<DataStatusView.Status> viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.statusLive;
                }
                // Moves the slot-0 listener to the current status field; passing null drops the
                // registration left from an earlier model.
                updateRegistration(0, viewModelStatus);
                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGetValue = viewModelStatus.get();
                }
            }
            // Runs only on a model change or invalidate-all. If the model is null, all four values
            // stay null, so the views are cleared rather than left holding the old model's
            // objects.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.adapter
                viewModelLRecyclerViewAdapter = viewModel.lRecyclerAdapter;
                // read viewModel.mLayoutManager
                viewModelMLayoutManager = viewModel.layoutManager;
                // read viewModel.mScrollListener
                viewModelMScrollListener = viewModel.scrollListener;
                // read ViewModel::onDataStatusClick
                if (mViewModelOnDataStatusClickAndroidViewViewOnClickListener == null) {
                    // One listener instance is created lazily and reused; each pass only points it
                    // at the current model.
                    mViewModelOnDataStatusClickAndroidViewViewOnClickListener = new ViewModelClickListener();
                }
                // setValue returns null when the model is null, so the status view then gets no
                // click listener.
                viewModelOnDataStatusClickAndroidViewViewOnClickListener = mViewModelOnDataStatusClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Runs for a loading change (0x2), a model change or invalidate-all. A null model or
            // null flag counts as not loading.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loadingFlag;
                }
                // Moves the slot-1 listener to the current loading flag, or drops it when there is
                // none.
                updateRegistration(1, viewModelLoading);
                boolean viewModelLoadingGetValue = false;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGetValue = viewModelLoading.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelLoadingGetValue) {
                        dirtyFlags = (dirtyFlags | 0x20L) | 0x80L;
                    } else {
                        dirtyFlags = (dirtyFlags | 0x10L) | 0x40L;
                    }
                }
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingBooleanVisibleGone = (viewModelLoadingGetValue) ? View.VISIBLE : View.GONE;
                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                viewModelLoadingBooleanVisibleGone1 = (viewModelLoadingGetValue) ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Applies the status snapshot read above, which may be null.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // These four are applied together whenever the model or everything was invalidated,
            // and each may be null.
            this.dataStatusView.setOnClickListener(viewModelOnDataStatusClickAndroidViewViewOnClickListener);
            this.recyclerView.setAdapter(viewModelLRecyclerViewAdapter);
            com.obtavel.android.util.BindingAdapters.bindLScrollListener(this.recyclerView, viewModelMScrollListener);
            this.recyclerView.setLayoutManager(viewModelMLayoutManager);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // When loading is true, the status view is VISIBLE and the recycler GONE; when it is
            // false, the status view is GONE and the recycler VISIBLE. Exactly one of the two is
            // shown.
            this.dataStatusView.setVisibility(viewModelLoadingBooleanVisibleGone);
            this.recyclerView.setVisibility(viewModelLoadingBooleanVisibleGone1);
        }
    }
    /**
     * Reusable click listener that forwards each click, together with the clicked view, to the
     * held RecommendTabController's onDataStatusClick.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendTabController value;
        public ViewModelClickListener setValue(com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendTabController viewModel) {
            this.value = viewModel;
            // Returns null for a null model, so a listener that calls into a null value is never
            // attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDataStatusClick(view); 
        }
    }
    // dirty flags: 0x1 status, 0x2 loading, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
