/*
 * Binds a CommentListViewModel to a FrameLayout that holds a status view and a RecyclerView. The
 * status view takes its state, visibility and click handler from the view model, while the
 * RecyclerView gets no values in this binding. The bits in mDirtyFlags are 0x1 for a loading
 * change, 0x2 for a status change, 0x4 for a new view model and 0x8 for a full invalidation.
 * executeBindings reads and registers only what the set bits need, then pushes those values into
 * the status view.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.CommentListViewModel;

public class RecyclerBinding2 extends PersonalCommentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The RecyclerView has no bound expression, so it is located by id and placed in slot 2 of
        // the 3-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private com.obtavel.android.databinding.RecyclerBinding2.ClickListenerA mClickListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x8; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: here slot 0 is the loading flag and slot 1 is the status
        // field, the reverse of ActiveAdBinding's order.
        super(bindingComponent, root, 2
                , (com.obtavel.android.view.DataStatusView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.statusView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes the masks 0xd, 0xc and 0xe, so a full invalidation refreshes the status,
            // the listener and the visibility.
            mDirtyFlags = 0x8L;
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
        // Only variable id 54 is accepted; any other id returns false and changes nothing.
        if (54 == variableId) {
            setCommentViewModel((com.obtavel.android.personal.personalmain.viewmodel.CommentListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommentViewModel(@Nullable com.obtavel.android.personal.personalmain.viewmodel.CommentListViewModel CommentViewModel) {
        this.commentViewModel = CommentViewModel;
        synchronized (this) {
            // 0x4 is part of all three masks, so a new view model refreshes every bound property
            // of the status view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the loading handler and slot 1 to the status handler, matching the
        // updateRegistration calls; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with field id 0 sets the loading bit 0x1; other ids return false, so
     * no rebind is requested.
     */
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeVmLoading, but it sets the status bit 0x2.
     */
    private boolean onChangeVmStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> VmStatus, int fieldId) {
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
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a change that arrives during the
            // view updates sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentViewModelLoadingViewVISIBLEViewGONE = 0;
        boolean commentViewModelLoading = false;
        androidx.databinding.ObservableBoolean commentViewModelLoadingField = null;
        com.obtavel.android.databinding.RecyclerBinding2.ClickListenerA commentViewModelOnClickAndroidViewViewVmA = null;
        com.obtavel.android.personal.personalmain.viewmodel.CommentListViewModel commentViewModel = this.commentViewModel;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> commentViewModelStatusStatus = null;
        com.obtavel.android.view.DataStatusView.Status commentViewModelStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers a loading change (0x1), a new view model (0x4) or all (0x8).
            // Example: loading.set(false) sets only 0x1, so only the visibility is recomputed, as
            // GONE, and the status and listener steps are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (commentViewModel != null) {
                    // read viewModel.loading
                    commentViewModelLoadingField = commentViewModel.loading;
                }
                // Points slot 0 at the current loading flag, or at nothing when it is null, so its
                // changes reach onChangeVmLoading.
                updateRegistration(0, commentViewModelLoadingField);

                if (commentViewModelLoadingField != null) {
                    // read viewModel.loading.get()
                    commentViewModelLoading = commentViewModelLoadingField.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (commentViewModelLoading) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                commentViewModelLoadingViewVISIBLEViewGONE = ((commentViewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listener depends only on the view model itself, so it is rebound just for 0x4 or
            // 0x8.
            if ((dirtyFlags & 0xcL) != 0) {
                if (commentViewModel != null) {
                    // read viewModel::onClick

                    if (mClickListener == null) {
                        mClickListener = new com.obtavel.android.databinding.RecyclerBinding2.ClickListenerA();
                    }
                    commentViewModelOnClickAndroidViewViewVmA = mClickListener.bind(commentViewModel);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (commentViewModel != null) {
                    // read viewModel.status
                    commentViewModelStatusStatus = commentViewModel.statusLiveData;
                }
                // Points slot 1 at the current status field so its changes reach onChangeVmStatus.
                updateRegistration(1, commentViewModelStatusStatus);


                if (commentViewModelStatusStatus != null) {
                    // read viewModel.status.get()
                    commentViewModelStatus = commentViewModelStatusStatus.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bindStatus gets null when the view model or its status field is null or holds no
            // value.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, commentViewModelStatus);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Clicks on the status view go to the view model's onClick; a null view model leaves
            // the view with no listener.
            this.statusView.setOnClickListener(commentViewModelOnClickAndroidViewViewVmA);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.statusView.setVisibility(commentViewModelLoadingViewVISIBLEViewGONE);
        }
    }

    /**
     * This listener is pointed at each new view model through bind and forwards clicks to onClick.
     * bind returns null for a null view model, so a listener is attached only when vm is set.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener {
        private CommentListViewModel vm;

        public ClickListenerA bind(CommentListViewModel value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            vm.onClick(arg0);
        }
    }
}
