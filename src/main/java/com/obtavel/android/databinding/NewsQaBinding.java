/*
 * Drives a status view from a PersonalQAViewModel. setViewModel stores the model and sets bit 0x4.
 * executeBindings reads the model's loadingObservable and dataStatusLiveData and registers them as
 * observed fields 0 and 1. Later changes to those come back through onFieldChange, which sets bits
 * 0x1 and 0x2 and schedules another pass. Each view property is rewritten only when its mask
 * matches: visibility on 0xd, status on 0xe and the click listener on 0xc. invalidateAll sets 0x8,
 * which lies in all three masks.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.view.DataStatusView;

public class NewsQaBinding extends PersonalQaLayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the recycler is looked up by id. The status view in slot 1 is found through its
        // binding tag, which the constructor then clears.
        viewsWithIds.put(R.id.qa_recycler_view, 2);
    }

    // views
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;
    // listeners
    private NewsQaBinding.QaClickListener clickListener;

    private long dirtyFlags = 0xffffffffffffffffL;

    public NewsQaBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root, the status view and the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private NewsQaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, matching cases 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (DataStatusView) bindings[1]
                , (NewsRecyleView) bindings[2]
        );
        this.statusView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is present in 0xd, 0xe and 0xc, so a full invalidation refreshes visibility,
            // status and the listener together.
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 32 is accepted, the same id setViewModel passes to notifyPropertyChanged; any
        // other id returns false.
        if (32 == variableId) {
            setViewModel((com.obtavel.android.personal.vm.PersonalQAViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.personal.vm.PersonalQAViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 alone also passes all three masks, so a new model, or a null one, re-reads
            // everything and re-registers both observables.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration was given: 0 for loadingObservable and
        // 1 for dataStatusLiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelStatus((androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Field id 0 is the whole-object change that an ObservableBoolean reports when it is set;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 appears only in the visibility mask 0xd, so a loading change rewrites just
                // the visibility.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 appears only in the status mask 0xe, so a status change re-runs bindStatus
                // without touching the visibility or the click listener.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and clear happen together under the lock, so an observable firing
            // during this pass sets a fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        com.obtavel.android.personal.vm.PersonalQAViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleToInt = 0;
        com.obtavel.android.view.DataStatusView.Status viewModelStatusGet = null;
        boolean viewModelVisibleGet = false;
        NewsQaBinding.QaClickListener androidxDatabindingViewDataBindingSafeUnboxViewModelClick = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        androidx.databinding.ObservableField<com.obtavel.android.view.DataStatusView.Status> viewModelStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Reading and registering again on each matching pass moves the observation to a
            // replaced model's observable. A null model passes null to updateRegistration, which
            // drops the old registration and leaves the flag false.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.loadingObservable
                    viewModelVisible = viewModel != null ? viewModel.loadingObservable : null;
                    updateRegistration(0, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.loadingObservable.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelVisibleGet) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // Example: true gives 0, View.VISIBLE, and false gives 8, View.GONE. So with
                    // no model, or with loading false, the status view is hidden.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleToInt = (viewModelVisibleGet) ? 0 : 8;
            }
            // With a null model the listener stays null, which removes any click handler from
            // statusView.
            if ((dirtyFlags & 0xcL) != 0) {


                    // read (viewModel) != null ? (viewModel::onClick) : null
                androidxDatabindingViewDataBindingSafeUnboxViewModelClick
 = ((viewModel) != null) ? (((clickListener) == null) ? (clickListener = new NewsQaBinding.QaClickListener()) : clickListener).setValue(viewModel) : null;
            }
            // The same pattern as above: re-register slot 1, then read the current status if the
            // observable exists, otherwise leave it null.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.dataStatusLiveData
                    viewModelStatus = viewModel != null ? viewModel.dataStatusLiveData : null;
                    updateRegistration(1, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.dataStatusLiveData.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bindStatus receives null when the model or its status observable is missing.
            com.obtavel.android.util.BindingAdapters.bindStatus(this.statusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.statusView.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxViewModelClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.statusView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleToInt);
        }
    }

    /**
     * Forwards clicks to the model currently set. The instance is reused across rebinds through
     * the clickListener field.
     */
    public static class QaClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalQAViewModel value;

        public NewsQaBinding.QaClickListener setValue(com.obtavel.android.personal.vm.PersonalQAViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
