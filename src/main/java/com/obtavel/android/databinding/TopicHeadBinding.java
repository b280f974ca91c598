/*
 * Binds the topic head list layout to a HotSaleGridViewModel set as variable 23, and observes the
 * model's dataStatus and loading fields. The dirty bits are 0x1 for dataStatus, 0x2 for loading,
 * 0x4 for the model and 0x8 for invalidateAll. onFieldChange and setDataModel set these bits, and
 * executeBindings takes and clears them under the lock. Masks then choose what to redo: 0xd for
 * the status in dataStatusView, 0xe for its visibility, and 0xc for the click handler plus the
 * list's adapter, scroll listener and layout manager.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.hotSale.viewmodel.HotSaleGridViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class TopicHeadBinding extends HotSaleMainViewBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reused across rebinds and retargeted to the current model.
     */
    private TopicHeadClickHandler mClickHandler;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots 4 to 8 are found by id. With the root at slot 0 and tagged views at slots 1 to 3,
        // they make up the 9-entry array.
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.head_topic_layout, 5);
        sViewsWithIds.put(R.id.head_topic_icon, 6);
        sViewsWithIds.put(R.id.head_topic_name, 7);
        sViewsWithIds.put(R.id.view_blank, 8);
    }

    public TopicHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TopicHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(
                bindingComponent, root, 2,
                (TextView) bindings[3],
                (DataStatusView) bindings[2],
                // head
                (RelativeLayout) bindings[4],
                // head_topic_icon
                (ImageView) bindings[6],
                // head_topic_layout
                (LinearLayout) bindings[5],
                // head_topic_name
                (TextView) bindings[7],
                (LRecyclerView) bindings[1],
                // view_blank
                (View) bindings[8]
        );
        this.titleText.setTag(null);
        this.dataStatusView.setTag(null);
        // bindings[0] is not among the arguments passed to the parent constructor, so the root
        // layout is kept in this field.
        this.mboundView0 =  (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static class TopicHeadClickHandler implements View.OnClickListener{
        private HotSaleGridViewModel a;
        public TopicHeadClickHandler setViewModel(HotSaleGridViewModel a){
            this.a = a;
            // A null model yields a null listener, which clears the click listeners on the title
            // view and the status view.
            return a == null ? null: this;
        }
        @Override
        public void onClick(View arg0) { this.a.onClick(arg0); }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }
    @Override
    public void invalidateAll(){
        synchronized (this){
            // 0x8 is in every mask used by executeBindings, so everything is recomputed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // The slots match the updateRegistration calls in executeBindings: slot 0 is dataStatus
        // and slot 1 is loading.
        switch (localFieldId){
            case 0: {
                return onChangeViewModelDataStatus((ObservableField<DataStatusView.Status>)object, fieldId);}
            case 1: {
                return onChangeViewModelLoading((ObservableBoolean)object, fieldId);}
        }
        return false;
    }
    private boolean onChangeViewModelDataStatus(ObservableField<DataStatusView.Status> object, int fieldId){
        // Only BR._all notifications set the bit; the two change methods differ only in which bit
        // they set.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean object, int fieldId){
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int viewModelId, @Nullable Object object){
        boolean value = true;
        if (23 == viewModelId) {
            setDataModel((HotSaleGridViewModel)object);
        }
        else {
            value = false;
        }
        return value;
    }

    @Override
    public void setDataModel(@Nullable HotSaleGridViewModel ViewModel) {
        this.dataModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new model refreshes the status, the
            // visibility and the list wiring.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HotSaleGridViewModel viewModel = this.dataModel;
        int viewModelLoadingViewVISIBLEViewGONE;
        LRecyclerViewAdapter viewModelRecyclerAdapter;
        StaggeredGridLayoutManager viewModelLayoutManager;
        LRecyclerView.ScrollListener viewModelScrollListener;
        TopicHeadClickHandler viewModelClickHandler;
        DataStatusView.Status viewModelDataStatusGet;
        // 0xf is the union of all four bits. With none of them set, every value keeps its default
        // and nothing below is applied.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a loading change alone gives flags 0x2, and 0x2 & 0xd is 0, so the status
            // is neither reread nor pushed to the view.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<DataStatusView.Status> viewModelDataStatus;
                if (viewModel != null) {
                    viewModelDataStatus = viewModel.dataStatus;
                } else {
                    viewModelDataStatus = null;
                }
                // Points observer slot 0 at the current model's field, or clears it when there is
                // no model.
                updateRegistration(0, viewModelDataStatus);
                if (viewModelDataStatus != null) {
                    viewModelDataStatusGet = viewModelDataStatus.get();
                } else {
                    viewModelDataStatusGet = null;
                }
            } else {
                viewModelDataStatusGet = null;
            }
            long loadingDirty = dirtyFlags & 0xeL;
            if (loadingDirty != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                // Points observer slot 1 at the current model's loading field, or clears it when
                // there is no model.
                updateRegistration(1, viewModelLoading);
                boolean viewModelLoadingGet;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    // With no model or no field, loading counts as false and the status view is
                    // hidden.
                    viewModelLoadingGet = false;
                }
                if (loadingDirty != 0) {
                    // These bits are set only on the local copy and record which branch of the
                    // visibility choice was taken.
                    dirtyFlags |= viewModelLoadingGet ? 0x20L : 0x10L;
                }
                // loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelLoadingViewVISIBLEViewGONE = 0;
            }
            // Needs the model bit or the full-invalidate bit, and also a non-null model. Otherwise
            // the adapter, scroll listener, layout manager and handler stay null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelScrollListener = viewModel.scrollListener;
                viewModelRecyclerAdapter = viewModel.recyclerAdapter;
                TopicHeadClickHandler clickHandler = this.mClickHandler;
                if (clickHandler == null) {
                    clickHandler = new TopicHeadClickHandler();
                    this.mClickHandler = clickHandler;
                }
                viewModelClickHandler = clickHandler.setViewModel(viewModel);
                viewModelLayoutManager = viewModel.layoutManager;
            } else {
                viewModelScrollListener = null;
                viewModelLayoutManager = null;
                viewModelClickHandler = null;
                viewModelRecyclerAdapter = null;
            }
        } else {
            viewModelScrollListener = null;
            viewModelLayoutManager = null;
            viewModelDataStatusGet = null;
            viewModelLoadingViewVISIBLEViewGONE = 0;
            viewModelClickHandler = null;
            viewModelRecyclerAdapter = null;
        }
        // All five are reapplied together, so a null model detaches each of them. The adapter is
        // set before the layout manager.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleText.setOnClickListener(viewModelClickHandler);
            this.dataStatusView.setOnClickListener(viewModelClickHandler);
            this.listView.setAdapter(viewModelRecyclerAdapter);
            BindingAdapters.bindLScrollListener(this.listView, viewModelScrollListener);
            this.listView.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindStatus(this.dataStatusView, viewModelDataStatusGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The value is View.GONE when loading is false and View.VISIBLE when it is true, as
            // computed above.
            this.dataStatusView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }

}
