/*
 * Binds the product home screen's views to a CSGProductHomeViewModel. The constructor takes the 11
 * mapped views, including an included header binding, from the layout. Later changes only set bits
 * in dirtyFlags and request a rebind: setViewModel, invalidateAll and LiveData callbacks routed
 * through onFieldChange all work this way. executeBindings then reads the model's status and
 * visibility LiveData, re-registers observers on them and connects three click listeners to model
 * methods. The header binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGProductHomeViewModel;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;
import com.obtavel.android.view.DataStatusView;

public class CsgProductHomeBinding extends CsgProductFragmentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the tab container LinearLayout, includes the csg_search_top_layout layout, and
        // that binding goes into slot 5 of the 11-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[]{"csg_search_top_layout"},
                new int[]{5},
                new int[]{R.layout.csg_search_top_layout});
        // These views have an id but no binding expression, and each id maps to a fixed slot from
        // 6 to 10 in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product_search_all, 6);
        sViewsWithIds.put(R.id.main_frag_tab, 7);
        sViewsWithIds.put(R.id.vp_main, 8);
        sViewsWithIds.put(R.id.padding_line, 9);
        sViewsWithIds.put(R.id.active_enter, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout topLayout;
    @NonNull
    private final DataStatusView dataStatusView;
    // listeners

    private HeaderClickListener headerClickListener;
    private TabClickListener tabClickListener;
    private DataStatusClickListener dataStatusClickListener;

    /**
     * Bits: 0x1 dataStatuses changed, 0x2 dataStatusVisible changed, 0x4 header binding changed,
     * 0x10 view model replaced, 0x20 full refresh. It starts at -1 so every bit is set until the
     * constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public CsgProductHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by slot, and the
        // private constructor then casts them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CsgProductHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable local fields exist; onFieldChange
        // dispatches ids 0 to 2.
        super(bindingComponent, root, 3
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[1]
                , (SlidingTabLayout) bindings[7]
                , (ImageView) bindings[9]
                , (CsgSearchTopLayoutBinding) bindings[5]
                , (ViewPager) bindings[8]
        );

        // Clearing the tags removes the binding markers the layout put on these views, so they do
        // not remain as view tags.
        this.titleLayout.setTag(null);
        this.shareImage.setTag(null);
        this.tabContainer.setTag(null);


        this.topLayout = (ConstraintLayout) bindings[0];
        this.topLayout.setTag(null);
        this.dataStatusView = (DataStatusView) bindings[4];

        this.dataStatusView.setTag(null);
        // Registers the included header binding as a child so it is rebound together with this
        // binding.
        setContainedBinding(this.headerView);


        setRootTag(root);
        // Sets the refresh bit so the first executeBindings applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not OR-ed, because 0x20 is part of every mask in
            // executeBindings, so this one bit forces all reads and view updates.
            dirtyFlags = 0x20L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending for this binding.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 selects pageData and 73 selects viewModel; any other id is reported back as not set.
        if (58 == variableId) {
            setPageData((NewsTopViewModel) variable);
        } else if (73 == variableId) {
            setViewModel((CSGProductHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageData(@Nullable NewsTopViewModel PageData) {
        // The value is only stored, because executeBindings reads no page data, so no dirty bit is
        // set and no rebind is requested.
        this.mPageData = PageData;
    }

    @Override
    public void setViewModel(@Nullable CSGProductHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 falls inside the 0x30, 0x31 and 0x32 masks, so a new model re-reads both
            // LiveData values and rebuilds the listeners.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and returning true tells
        // the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeDataStatuses((androidx.lifecycle.MutableLiveData<DataStatusView.Status>) object, fieldId);
            case 1:
                return onChangeDataStatusVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeTopLayout((CsgSearchTopLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataStatuses(androidx.lifecycle.MutableLiveData<DataStatusView.Status> Obj, int fieldId) {
        // Field id 0 means the whole LiveData value changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataStatusVisible(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopLayout(CsgSearchTopLayoutBinding TopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 belongs to no mask in executeBindings, and the header's own changes are
                // applied by executeBindingsOn(headerView).
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observers in the header only receive updates while a lifecycle owner is set, so
        // the owner is passed down to it.
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during the pass
        // sets new bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CSGProductHomeViewModel viewModel = this.mViewModel;
        DataStatusView.Status dataStatuses = null;
        int dataStatusVisible = 0;
        HeaderClickListener viewModelHeaderClickListener = null;
        DataStatusClickListener viewModelDataStatusClickListener = null;
        TabClickListener viewModelTabClickListener = null;

        // Example: when only dataStatusVisible posts, dirtyFlags is 0x2. The 0x33 and 0x32 masks
        // match but 0x31 and 0x30 do not, so only the visibility is read and applied and the
        // listeners stay as they are.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelDataStatuses = null;
                if (viewModel != null) {
                    viewModelDataStatuses = viewModel.dataStatuses;
                }
                // Re-registering under slot 0 moves the observer to the current model's LiveData,
                // and a null argument drops the old observer.
                updateLiveDataRegistration(0, viewModelDataStatuses);
                if (viewModelDataStatuses != null) {
                    dataStatuses = (DataStatusView.Status) viewModelDataStatuses.getValue();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelDataStatusVisible = null;
                if (viewModel != null) {
                    viewModelDataStatusVisible = viewModel.dataStatusVisible;
                }
                updateLiveDataRegistration(1, viewModelDataStatusVisible);
                // safeUnbox turns a null value into 0, which is View.VISIBLE, so with no model or
                // no value the status view is shown.
                dataStatusVisible = safeUnbox(viewModelDataStatusVisible != null
                        ? (Integer) viewModelDataStatusVisible.getValue() : null);
            }

            // Each listener object is created once and reused, and each rebind only points it at
            // the current model.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                if (headerClickListener == null) {
                    headerClickListener = new HeaderClickListener();
                }
                viewModelHeaderClickListener = headerClickListener.bindViewModel(viewModel);
                if (dataStatusClickListener == null) {
                    dataStatusClickListener = new DataStatusClickListener();
                }
                viewModelDataStatusClickListener = dataStatusClickListener.bindViewModel(viewModel);
                if (tabClickListener == null) {
                    tabClickListener = new TabClickListener();
                }
                viewModelTabClickListener = tabClickListener.bindViewModel(viewModel);
            }
        }
        // With a null model the three listener locals stay null, so these calls clear the click
        // handlers.
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleLayout.setOnClickListener(viewModelTabClickListener);
            this.shareImage.setOnClickListener(viewModelHeaderClickListener);
            this.dataStatusView.setOnClickListener(viewModelDataStatusClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, dataStatuses);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.dataStatusView.setVisibility(dataStatusVisible);
        }
        // Runs the header's pending bindings after this binding's own views have been updated.
        executeBindingsOn(headerView);
    }
    // Listener Stub Implementations
    public static class TabClickListener implements View.OnClickListener {
        private CSGProductHomeViewModel value;

        /**
         * Returns null for a null model, so in that case the view ends up with no click listener.
         */
        public TabClickListener bindViewModel(CSGProductHomeViewModel bond) {
            this.value = bond;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This listener is installed on titleLayout, so clicks on the title layout reach
            // onCloseFloatButton.
            this.value.onCloseFloatButton(arg0);
        }
    }
    public static class DataStatusClickListener implements android.view.View.OnClickListener {
        private CSGProductHomeViewModel value;

        public DataStatusClickListener bindViewModel(CSGProductHomeViewModel bond) {
            this.value = bond;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRetry(arg0);
        }
    }
    public static class HeaderClickListener implements android.view.View.OnClickListener {
        private CSGProductHomeViewModel value;

        public HeaderClickListener bindViewModel(CSGProductHomeViewModel bond) {
            this.value = bond;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFloatButtonClicked(arg0);
        }
    }
}
