/*
 * Connects a topic detail screen to a TopicDetailViewModel. The view model's adapter, layout
 * manager, scroll listener and click handler go to the recycler and status views. Three
 * observables, backVisibility, status and statusVisibility, set the status view's visibility and
 * state and the post view's visibility. setViewModel sets bit 0x8, each observable change seen by
 * onFieldChange sets its own bit (0x1, 0x2, 0x4), and invalidateAll sets 0x10. executeBindings
 * copies and clears the flags, re-registers the observables it reads, and updates only the views
 * whose mask matches.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.TopicDetailViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class TopicDetailBinding extends TopicListDetailLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids without expressions fill slots 4 to 11; slots 0 to 3 are tagged views used by the
     * bindings.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.head_bottom_line, 6);
        sViewsWithIds.put(R.id.head_topic_layout, 7);
        sViewsWithIds.put(R.id.head_topic_icon, 8);
        sViewsWithIds.put(R.id.head_topic_name, 9);
        sViewsWithIds.put(R.id.view_blank, 10);
        sViewsWithIds.put(R.id.show_get_url, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * One click listener instance is reused across passes and rebound to the current view model.
     */
    private TopicViewModelClickListener mClickListener;

    public TopicDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve slots, matching the highest slot index 11 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopicDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the three observables registered in executeBindings
        // under ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.obtavel.android.view.DataStatusView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.obtavel.android.side.ui.view.PostNewsView) bindings[3]
            , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.statusView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so views are set even before a view model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces pending bits; every mask in executeBindings includes
                // 0x10, so everything refreshes.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 is the view model variable, the same id used in notifyPropertyChanged; other ids
        // return false.
        if (62 == variableId) {
            setViewModel((com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.TopicDetailViewModel) variable);
        }
        else {
            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.TopicDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x18, 0x19, 0x1a and 0x1c, so a new view model re-reads
            // every value and re-registers every observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 back visibility, 1 status, 2
        // status visibility); returning true makes the base request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelBackVisibility(androidx.databinding.ObservableBoolean ViewModelBackVisibility, int fieldId) {
        // Only whole-value changes mark bit 0x1; other field ids return false so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> ViewModelStatus, int fieldId) {
        // Same rule as above, marking bit 0x2 for the status observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusVisibility(androidx.databinding.ObservableBoolean ViewModelStatusVisibility, int fieldId) {
        // Same rule, marking bit 0x4 for the status visibility observable.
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so changes during the update set bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatus = null;
        androidx.databinding.ObservableBoolean viewModelBackVisibility = null;
        boolean viewModelBackVisibilityGet = false;
        com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.TopicDetailViewModel viewModel = this.viewModel;
        TopicViewModelClickListener viewModelClick = null;
        int viewModelBackVisibilityViewVISIBLEViewGONE = 0;
        int viewModelStatusVisibilityViewVISIBLEViewGONE = 0;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView.ScrollListener viewModelScrollListener = null;
        DataStatusView.Status viewModelStatusGet = null;
        androidx.databinding.ObservableBoolean viewModelStatusVisibility = null;
        com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter viewModelWrapAdapter = null;
        androidx.recyclerview.widget.StaggeredGridLayoutManager viewModelLayoutManager = null;
        boolean viewModelStatusVisibilityGet = false;

        // 0x1f covers all five input bits; when none are set the read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x18 means only a new view model or invalidate reaches these reads; observable
            // changes leave the adapter and listeners in place.
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null view model the listener, adapter, layout manager and scroll listener
                // stay null and those nulls are passed to the views.
                if (viewModel != null) {
                    // read viewModel::onClick
                    TopicViewModelClickListener viewModelOnClick = (((mClickListener == null) ? (mClickListener = new TopicViewModelClickListener()) : mClickListener).bindViewModel(viewModel));
                    // read viewModel.scrollListener
                    viewModelScrollListener = viewModel.scrollListener;
                    // read viewModel.wrapAdapter
                    viewModelWrapAdapter = viewModel.wrapAdapter;
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;

                    viewModelClick = viewModelOnClick;
                }
            }
            // Mask 0x19 adds the back visibility bit to the view model and invalidate bits.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backVisibility
                        viewModelBackVisibility = viewModel.backVisibility;
                    }
                    // updateRegistration moves listening from any previously observed object in
                    // slot 0 to this one, or drops it when null, so later changes arrive at
                    // onFieldChange.
                    updateRegistration(0, viewModelBackVisibility);


                    // A null observable keeps the value false, which maps to View.GONE; true maps
                    // to View.VISIBLE.
                    if (viewModelBackVisibility != null) {
                        // read viewModel.backVisibility.get()
                        viewModelBackVisibilityGet = viewModelBackVisibility.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelBackVisibilityGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.backVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelBackVisibilityViewVISIBLEViewGONE = ((viewModelBackVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1a adds the status bit to the view model and invalidate bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    // Slot 1 now follows this status field, so its later changes reach
                    // onChangeViewModelStatus.
                    updateRegistration(1, viewModelStatus);


                    // A null observable leaves the status null, and that null is passed to
                    // bindStatus.
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            // Mask 0x1c adds the status visibility bit to the view model and invalidate bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusVisibility
                        viewModelStatusVisibility = viewModel.statusVisibility;
                    }
                    // Slot 2 now follows this field; a null field keeps the value false, giving
                    // View.GONE.
                    updateRegistration(2, viewModelStatusVisibility);


                    if (viewModelStatusVisibility != null) {
                        // read viewModel.statusVisibility.get()
                        viewModelStatusVisibilityGet = viewModelStatusVisibility.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelStatusVisibilityGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.statusVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelStatusVisibilityViewVISIBLEViewGONE = ((viewModelStatusVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each apply block uses the same mask as its read block, so a view is only touched when
        // its inputs were read this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.bindStatus(this.statusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The reused listener is set here, or null when there is no view model.
            this.statusView.setOnClickListener(viewModelClick);
            this.recyclerView.setAdapter(viewModelWrapAdapter);
            BindingAdapters.bindLScrollListener(this.recyclerView, viewModelScrollListener);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.statusView.setVisibility(viewModelBackVisibilityViewVISIBLEViewGONE);
        }
        // postView's visibility comes from statusVisibility: true gives View.VISIBLE, false or
        // null gives View.GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.postView.setVisibility(viewModelStatusVisibilityViewVISIBLEViewGONE);
        }
    }
    /**
     * Forwards status view clicks to the view model it was last bound to; bindViewModel returns
     * null for a null view model, so no listener is attached then.
     */
    public static class TopicViewModelClickListener implements android.view.View.OnClickListener{
        private TopicDetailViewModel value;
        public TopicViewModelClickListener bindViewModel(TopicDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.backVisibility
        flag 1 (0x2L): viewModel.status
        flag 2 (0x4L): viewModel.statusVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.statusVisibility.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.statusVisibility.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.backVisibility.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.backVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
