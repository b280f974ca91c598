/*
 * Binds a paged list screen's title text and its data-status view to a ManuSubViewModel. The view
 * model arrives through setVariable or setViewModel. Three of its LiveData fields (status, status
 * visibility and a page-count text) are observed in local field slots 0 to 2. Each change sets a
 * dirty bit and asks for a rebind, and executeBindings later snapshots the bits, reads only the
 * LiveData whose bits are set, re-registers their observers and pushes the values to the views. A
 * reused click handler forwards taps on the status view to the view model's retry method.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.ManuSubViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class ManuSubBinding extends ManuSubFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 0 to 2 hold the root frame, the title text and the status view, which are not
        // listed here, so the ID views start at slot 3 and the constructor asks for 7 slots.
        viewsWithIds.put(R.id.recyclerview_view, 3);
        viewsWithIds.put(R.id.top_view, 4);
        viewsWithIds.put(R.id.page_layout, 5);
        viewsWithIds.put(R.id.current_page, 6);
    }

    /**
     * Created on the first pass that has a view model, then reused with only its target model
     * swapped.
     */
    private ManuSubClickHandler onRetryListener;
    /**
     * Dirty bits: 0x1 status value, 0x2 visibility value, 0x4 page-count text, 0x8 new view model,
     * 0x10 full invalidate. Starting at all ones makes hasPendingBindings true before the first
     * pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final DataStatusView dataStatusView;

    public ManuSubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ManuSubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots that onFieldChange handles.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.titleText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.dataStatusView = (com.obtavel.android.view.DataStatusView) bindings[2];
        this.dataStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings tests, so the next pass refreshes every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((ManuSubViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ManuSubViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is also in all four masks, so a new view model refreshes every view and moves
            // each observer onto the new model's LiveData.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; these slot numbers match the
        // updateLiveDataRegistration calls in executeBindings, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onDataStatusChange((androidx.lifecycle.MutableLiveData<DataStatusView.Status>) object, fieldId);
            case 1:
                return onDataStatusVisibleChange((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onTitleChange((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onDataStatusChange(androidx.lifecycle.MutableLiveData<DataStatusView.Status> DataStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDataStatusVisibleChange(androidx.lifecycle.MutableLiveData<Integer> DataStatusVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChange(androidx.lifecycle.MutableLiveData<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<DataStatusView.Status> viewModelDataStatuses = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<Integer> viewModelDataStatusVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.obtavel.android.checkprice.vm.ManuSubViewModel viewModel = this.viewModel;
        com.obtavel.android.view.DataStatusView.Status viewModelDataStatusesGetValue = null;
        ManuSubClickHandler viewModelClickHandlerOnRetry = null;
        int viewModelDataStatusVisibleGetValue = 0;
        // 0x1f covers all five bits. Each mask below combines one LiveData bit with 0x8 and 0x10;
        // for example, 0x19 matches a status change, a new view model or an invalidate.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataStatuses
                    viewModelDataStatuses = viewModel.dataStatuses;
                }
                // Registers slot 0 on the current LiveData, or drops the observer when it is null
                // because there is no view model.
                updateLiveDataRegistration(0, viewModelDataStatuses);


                if (viewModelDataStatuses != null) {
                    // read viewModel.dataStatuses.getValue()
                    viewModelDataStatusesGetValue = viewModelDataStatuses.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataStatusVisible
                    viewModelDataStatusVisible = viewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(1, viewModelDataStatusVisible);


                // read viewModel.dataStatusVisible.getValue()
                viewModelDataStatusVisibleGetValue = ViewDataBinding.safeUnbox(viewModelDataStatusVisible != null ? viewModelDataStatusVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onRetry
                    viewModelClickHandlerOnRetry = ((this.onRetryListener == null) ? (this.onRetryListener = new ManuSubClickHandler()) : this.onRetryListener).setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.pageCountText;
                }
                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Each view is written only when its own mask matched, so a status change alone leaves
            // the title untouched.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindStatus(this.dataStatusView, viewModelDataStatusesGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.dataStatusView.setOnClickListener(viewModelClickHandlerOnRetry);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.dataStatusView.setVisibility(viewModelDataStatusVisibleGetValue);
        }
    }

    // Listener Stub Implementations
    public static class ManuSubClickHandler implements View.OnClickListener {
        private ManuSubViewModel value;

        public ManuSubClickHandler setValue(ManuSubViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller set a null listener instead of one
            // with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model last given to setValue; the handler is only attached while that
            // model is non-null.
            this.value.onRetryClick(arg0);
        }
    }
}
