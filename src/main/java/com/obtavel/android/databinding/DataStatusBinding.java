/*
 * Links a TopicCategoryViewModel "presenter" to a status view, a topic recycler and a title text
 * inside a RelativeLayout root. The binding observes two fields of the presenter: loading in slot
 * 0 and status in slot 1. setPresenter and changes to those fields set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of the bits and refreshes only the view
 * properties whose inputs changed. A single lazily created PostClickHandler forwards clicks on the
 * status view and the title to the presenter.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class DataStatusBinding extends TopicListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only views without expressions are looked up by id. Slots 1 to 3 (title, recycler,
        // status view) are found by their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.head_bottom_line, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout6;
    private PostClickHandler clickHandler;

    public DataStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Allocates 7 slots: the root at 0, the three tagged views at 1 to 3, and the three
        // id-mapped views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DataStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, used by updateRegistration for presenter.loading (0)
        // and presenter.status (1).
        super(bindingComponent, root, 2
            , (com.obtavel.android.view.DataStatusView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.obtavel.android.ui.recyleview.view.CenterRecycleView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.statusView.setTag(null);
        this.topicRecycler.setTag(null);
        this.rootLayout6 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which is part of every mask in executeBindings, so the first pass writes
        // every bound property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 66 is the only variable this binding accepts. A value of another type fails the cast
        // with ClassCastException, and any other id returns false.
        if (66 == variableId) {
            setPresenter((com.obtavel.android.post.ui.TopicCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtavel.android.post.ui.TopicCategoryViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x4 falls inside all three masks (0xd, 0xe, 0xc), so a new presenter re-reads
            // loading, status, the adapter and the click handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Only fieldId 0 marks loading dirty; notifications for any other property id are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> Status, int fieldId) {
        // Same rule as for loading, but it sets bit 0x2, so only the status section (mask 0xe)
        // re-runs.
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
        // The flags are copied and reset under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.post.ui.TopicCategoryViewModel presenter = this.presenter;
        boolean presenterLoadingViewVISIBLEViewGONE = false;
        com.obtavel.android.databinding.DataStatusBinding.PostClickHandler presenterClickAndroidViewViewOnClickListener = null;
        com.obtavel.android.view.DataStatusView.Status presenterStatusValue = null;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> presenterStatus = null;
        androidx.databinding.ObservableBoolean presenterLoading = null;
        com.obtavel.android.post.topic.TopicCategoryAdapter presenterAdapter = null;

        // 0xf covers every input bit. For example, a change to loading alone gives 0x1: 0x1 & 0xd
        // is non-zero and 0x1 & 0xe is zero, so visibility is updated while status, listeners and
        // adapter stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (presenter != null) {
                            // read presenter.loading
                            presenterLoading = presenter.loading;
                        }
                        // Points observer slot 0 at whichever ObservableBoolean the current
                        // presenter holds, so its later set() calls come back through
                        // onFieldChange.
                        updateRegistration(0, presenterLoading);


                        // With no presenter or no loading field the flag stays false, which hides
                        // the status view further down.
                        if (presenterLoading != null) {
                            // read presenter.loading.get()
                            presenterLoadingViewVISIBLEViewGONE = presenterLoading.get();
                        }
                        if ((dirtyFlags & 0xdL) != 0) {
                            dirtyFlags |= presenterLoadingViewVISIBLEViewGONE ? 0x20L : 0x10L;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (presenter != null) {
                            // read presenter.status
                            presenterStatus = presenter.status;
                        }
                        // Keeps slot 1 observing the current presenter's status field in the same
                        // way slot 0 follows loading.
                        updateRegistration(1, presenterStatus);


                        if (presenterStatus != null) {
                            // read the current value of presenter.status
                            presenterStatusValue = presenterStatus.get();
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {

                        if (presenter != null) {
                            // read presenter.adapter
                            presenterAdapter = presenter.adapter;
                            // Reuses one handler instance across passes. setValue returns the
                            // handler only for a non-null presenter, so without a presenter the
                            // listeners below are cleared.
                            presenterClickAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new com.obtavel.android.databinding.DataStatusBinding.PostClickHandler()) : clickHandler)).setValue(presenter);
                        }
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // presenterStatusValue is null when the presenter or its status field is absent, and
            // it is passed to bindStatus as it is.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, presenterStatusValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The status view and the title share the same handler, so both route to
            // presenter.onClick with the clicked view.
            this.statusView.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.topicRecycler.setAdapter(presenterAdapter);
            this.titleText.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // loading true gives VISIBLE; false or a missing presenter gives GONE.
            this.statusView.setVisibility(presenterLoadingViewVISIBLEViewGONE ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.loading
        flag 1 (0x2L): presenter.status
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): presenter.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): presenter.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static class PostClickHandler implements android.view.View.OnClickListener{
        /**
         * Views only hold this handler after setValue received a non-null model, so value is set
         * whenever onClick runs.
         */
        private com.obtavel.android.post.ui.TopicCategoryViewModel value;
        public PostClickHandler setValue(com.obtavel.android.post.ui.TopicCategoryViewModel value) {
            this.value = value;
            return value == null? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
