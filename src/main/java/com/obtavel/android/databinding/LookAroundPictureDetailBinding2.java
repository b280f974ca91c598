/*
 * Binds a screen's status view to a LookAroundPictureDetailViewModel and forwards the status
 * view's clicks to it. setViewModel, or a change in either of the view model's two LiveData
 * values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the view properties whose inputs changed. An included
 * header layout binding is held as a child. Lifecycle owner, invalidation and pending-work checks
 * are passed on to it, and its bindings run at the end of each pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel;

public class LookAroundPictureDetailBinding2 extends LookAroundPictureDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Kept across passes. It is created on the first pass that has a view model, then rebound to
     * whichever view model is current.
     */
    private ViewModelClickListener clickListener;

    static {
        // Six slots: root at 0, the tagged status view at 1, the included header at 2, and the
        // three views in sViewsWithIds at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0, new String[]{"header_layout_binding"}, new int[]{2}, new int[]{R.layout.header_layout_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.float_view, 4);
        sViewsWithIds.put(R.id.float_comment_view, 5);
    }

    // 0x1 dataStatuses, 0x2 dataStatusVisible, 0x4 header, 0x8 viewModel, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public LookAroundPictureDetailBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Local slot 2. A field id of 0, the id for a change to the whole object, sets the header bit
     * 0x4 and reports the change as handled.
     */
    private boolean onChangeHeader(HeaderLayoutBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local slot 1. A LiveData notification arrives with field id 0 and sets bit 0x2, so the next
     * pass re-reads the visibility.
     */
    private boolean onChangeDataStatusVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local slot 0. Its notification sets bit 0x1, so the next pass re-reads the status.
     */
    private boolean onChangeDataStatuses(androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status> DataStatuses, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock. A change that arrives during this pass
        // then sets fresh bits and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel viewModel = this.viewModel;

        // 0x18 is the view model bit plus the invalidate-all bit. With a null view model the
        // listener is null, which clears any earlier click listener on the status view.
        ViewModelClickListener viewModelClickListenerkotlinxcoroutinesflowonClick = (dirtyFlags & 0x18L) != 0
                ? (viewModel != null ? (clickListener == null ? (clickListener = new ViewModelClickListener()) : clickListener).bind(viewModel) : null) : null;

        LiveData<java.lang.Integer> datastatusVisible = null;
        LiveData<com.obtavel.android.view.DataStatusView.Status> datastatuses = null;
        int dataStatusVisible = 0;
        java.lang.Integer dataStatusVisibleValue = null;
        com.obtavel.android.view.DataStatusView.Status viewutilBindingAdaptersDataStatuses = null;

        // 0x1b covers every bit that either LiveData read below depends on. The header bit 0x4 is
        // not in it, so a header change alone skips straight to the included binding.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 is the status LiveData, view model or invalidate-all bit. For example, a change
            // in only dataStatusVisible sets 0x2, and 0x2 & 0x19 is 0, so the status is not
            // re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.dataStatuses
                datastatuses = viewModel != null ? viewModel.dataStatuses : null;
                // Registering again on each pass keeps the observer on the current LiveData.
                // Passing null when there is no view model drops the old registration.
                updateLiveDataRegistration(0, datastatuses);

                // read viewModel.dataStatuses.getValue()
                viewutilBindingAdaptersDataStatuses = datastatuses != null ? datastatuses.getValue() : null;
            }
            // 0x1a is the visibility LiveData, view model or invalidate-all bit. With flags 0x2
            // this branch runs, because 0x2 & 0x1a is 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataStatusVisible
                    datastatusVisible = viewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(1, datastatusVisible);

                if (datastatusVisible != null) {
                    // read viewModel.dataStatusVisible.getValue()
                    dataStatusVisibleValue = datastatusVisible.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataStatusVisible.getValue())
                dataStatusVisible = androidx.databinding.ViewDataBinding.safeUnbox(dataStatusVisibleValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewutilBindingAdaptersDataStatuses);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.statusView.setOnClickListener(viewModelClickListenerkotlinxcoroutinesflowonClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.statusView.setVisibility(dataStatusVisible);
        }
        // Runs after this binding's own updates, so the included layout is brought up to date in
        // the same pass.
        executeBindingsOn(footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here too.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel
                                     ViewModel) {
        // The field is set before the flag, so the pass that requestRebind starts reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 73 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x10 alone matches every mask tested in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataStatuses((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 1:
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeHeader((HeaderLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData under the same
        // lifecycle.
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private LookAroundPictureDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots: 0 and 1 for the two LiveData values, and 2
        // for the header binding.
        super(bindingComponent, root, 3
                , (com.obtavel.android.view.DataStatusView) bindings[1]
                , (com.obtavel.android.lookAround.view.LookFloatCommentView) bindings[5]
                , (com.obtavel.android.lookAround.view.LookAroundProductListView) bindings[4]
                , (HeaderLayoutBinding) bindings[2]
                , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[3]
        );

        this.statusView.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are handled through this one.
        setContainedBinding(this.footerBinding);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass reads every input.
        invalidateAll();
    }

    public static class ViewModelClickListener implements android.view.View.OnClickListener {
        private LookAroundPictureDetailViewModel value;

        /**
         * Returns null for a null view model, so the caller installs no listener at all.
         */
        public ViewModelClickListener bind(LookAroundPictureDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes every click, with the clicked view, to the bound view model's onClick.
            this.value.onClick(arg0);
        }
    }

}
