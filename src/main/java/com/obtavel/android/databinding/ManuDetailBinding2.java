/*
 * Binds a detail screen layout to a ManuDetailViewModel. Four LiveData fields drive the status
 * view's visibility and status, the title text and the back icon, while three click listeners
 * forward clicks on the back image, divider and status view to the view model. Each observed
 * LiveData has a slot (0 to 3) and a dirty bit (0x1, 0x2, 0x4, 0x8), the view model uses 0x10, and
 * a full refresh uses 0x20. Observer callbacks and setViewModel set bits and request a rebind.
 * executeBindings then re-reads and re-registers only the affected LiveData and pushes the values
 * to views under the same masks.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.checkprice.ui.view.NestedRecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class ManuDetailBinding2 extends ManuDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 10 are found through these ids. Slots 0 to 4 are the root, back image, title,
        // divider and status view, which mapBindings locates without this table.
        viewsWithIds.put(R.id.recyclerView, 5);
        viewsWithIds.put(R.id.rl_header, 6);
        viewsWithIds.put(R.id.head_container, 7);
        viewsWithIds.put(R.id.view_blank, 8);
        viewsWithIds.put(R.id.float_tab_layout, 9);
        viewsWithIds.put(R.id.lable_view, 10);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final com.obtavel.android.view.DataStatusView statusView;
    // listeners
    private MoreClickListener callbackC;
    private RetryClickListener callbackA;
    private BackClickListener callbackB;

    // System Code
    private long mDirtyFlags = -1;

    public ManuDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private ManuDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding observes, matching the cases in
        // onFieldChange and the four updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (com.obtavel.android.checkprice.ui.detail.list.MaxHeightRecyclerView) bindings[10]
            , (com.obtavel.android.checkprice.ui.view.NestedRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared on the five views mapBindings located without an id entry, once it has
        // used them.
        this.backImage.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (com.obtavel.android.view.DataStatusView) bindings[4];
        this.statusView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so a full refresh re-reads
            // every LiveData and updates every view.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 73 is handled, and any other id returns false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.checkprice.vm.ManuDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.checkprice.vm.ManuDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings also contains 0x10, so a new view model re-reads all
            // four LiveData, re-registers them and rebinds the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 visibility, 1 title, 2
        // status, 3 back icon. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataStatuses((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
            case 3 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStatusVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDataStatusVisible, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatuses(androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status> ViewModelDataStatuses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing the flags under the lock means a LiveData change during this
            // pass sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        int viewModelDataStatusVisibleInt0Unboxed = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDataStatusVisible = null;
        com.obtavel.android.view.DataStatusView.Status viewModelDataStatusesGetValue = null;
        androidx.lifecycle.LiveData<com.obtavel.android.view.DataStatusView.Status> viewModelDataStatuses = null;
        java.lang.Integer viewModelCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDataText = null;
        java.lang.String viewModelDataTextGetValue = null;
        int viewModelCountInt0Unboxed = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        RetryClickListener viewModelOnRetryClickAndroidViewViewOnClickListener = null;
        BackClickListener viewModelOnBackClickAndroidViewViewOnClickListener = null;
        com.obtavel.android.checkprice.vm.ManuDetailViewModel viewModel = this.viewModel;
        MoreClickListener viewModelOnCloseFloatLabClickAndroidViewViewOnClickListener = null;

        // 0x3f is the union of all six bits, so when none is set nothing below runs.
        if ((dirtyFlags & 0x3fL) != 0) {
                    // Mask 0x31 covers the visibility slot, the view model and a full refresh.
                    if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dataStatusVisible
                            viewModelDataStatusVisible = viewModel.dataStatusVisible;
                        }
                        // With no view model, null is registered for slot 0, which ends
                        // observation of whatever LiveData was registered there before.
                        updateLiveDataRegistration(0, viewModelDataStatusVisible);


                        // read viewModel.dataStatusVisible.getValue()
                        viewModelDataStatusVisibleInt0Unboxed = ViewDataBinding.safeUnbox(viewModelDataStatusVisible != null ? viewModelDataStatusVisible.getValue() : null);
                    }
                    // The LiveData read here is viewModel.title. Example: a new title value sets
                    // 0x2, so this block runs and the text reaches titleView through setText
                    // below; a null LiveData or value gives null text.
                    if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.dataText
                        viewModelDataText = viewModel != null ? viewModel.title : null;
                        updateLiveDataRegistration(1, viewModelDataText);


                        // read viewModel.dataText.getValue()
                        viewModelDataTextGetValue = viewModelDataText != null ? viewModelDataText.getValue() : null;
                    }
                    // Slot 2 holds dataStatuses, and its value, possibly null, is handed to
                    // BindingAdapters.bindStatus for the status view.
                    if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.dataStatuses
                        viewModelDataStatuses = viewModel != null ? viewModel.dataStatuses : null;
                        updateLiveDataRegistration(2, viewModelDataStatuses);


                        // read viewModel.dataStatuses.getValue()
                        viewModelDataStatusesGetValue = viewModelDataStatuses != null ? viewModelDataStatuses.getValue() : null;
                    }
                    // Slot 3 holds viewModel.backIcon. safeUnbox turns a null value into 0, and
                    // loadImageResource receives that int for backImage.
                    if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.count
                        viewModelCount = viewModel != null ? viewModel.backIcon : null;
                        updateLiveDataRegistration(3, viewModelCount);


                        // read viewModel.count.getValue()
                        viewModelCountGetValue = viewModelCount != null ? viewModelCount.getValue() : null;

                        // read safeUnbox(viewModel.count.getValue())
                        viewModelCountInt0Unboxed = ViewDataBinding.safeUnbox(viewModelCountGetValue);
                    }
                    // Listeners depend only on the view model, so they are rebuilt only when 0x10
                    // or 0x20 is set, not on LiveData changes.
                    if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRetryClick
                        viewModelOnRetryClickAndroidViewViewOnClickListener = (callbackA == null) ? (callbackA = new RetryClickListener()) : callbackA;
                        viewModelOnRetryClickAndroidViewViewOnClickListener = viewModelOnRetryClickAndroidViewViewOnClickListener.bind(viewModel);


                        // read viewModel::onBackClick
                        viewModelOnBackClickAndroidViewViewOnClickListener = (callbackB == null) ? (callbackB = new BackClickListener()) : callbackB;
                        viewModelOnBackClickAndroidViewViewOnClickListener = viewModelOnBackClickAndroidViewViewOnClickListener.bind(viewModel);


                        // read viewModel::onCloseFloatLabClick
                        viewModelOnCloseFloatLabClickAndroidViewViewOnClickListener = (callbackC == null) ? (callbackC = new MoreClickListener()) : callbackC;
                        viewModelOnCloseFloatLabClickAndroidViewViewOnClickListener = viewModelOnCloseFloatLabClickAndroidViewViewOnClickListener.bind(viewModel);
                    }
            }
        }

        // Views are updated only after all values are read, each under the same mask used to read
        // its value.
        if ((dirtyFlags & 0x38L) != 0) {
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImageResource(this.backImage, viewModelCountInt0Unboxed);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.backImage.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.divider.setOnClickListener(viewModelOnCloseFloatLabClickAndroidViewViewOnClickListener);
            // Null listeners here clear click handling on the back image, divider and status view.
            this.statusView.setOnClickListener(viewModelOnRetryClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null status reaches bindStatus unchanged when the LiveData or its value is
            // missing.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelDataStatusesGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // safeUnbox gives 0 for a missing value, and 0 is View.VISIBLE, so the status view
            // shows when the LiveData is null or holds no value.
            this.statusView.setVisibility(viewModelDataStatusVisibleInt0Unboxed);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Set to null text when there is no view model or no title value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDataTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.checkprice.vm.ManuDetailViewModel viewModel;
        public BackClickListener bind(com.obtavel.android.checkprice.vm.ManuDetailViewModel viewModel) {
            this.viewModel = viewModel;
            // A null view model returns null, so the view gets no listener instead of one whose
            // onClick would dereference null.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on backImage in executeBindings.
            this.viewModel.onBackClick(arg0);
        }
    }
    public static class RetryClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.checkprice.vm.ManuDetailViewModel viewModel;
        public RetryClickListener bind(com.obtavel.android.checkprice.vm.ManuDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the status view, so a tap there calls onRetryClick.
            this.viewModel.onRetryClick(arg0);
        }
    }
    public static class MoreClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.checkprice.vm.ManuDetailViewModel viewModel;
        public MoreClickListener bind(com.obtavel.android.checkprice.vm.ManuDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the divider in executeBindings, and calls onCloseFloatLabClick.
            this.viewModel.onCloseFloatLabClick(arg0);
        }
    }
}
