/*
 * Binds a channel tab screen to its view model: a horizontal tab strip, a view pager, a header
 * image and a status overlay. setViewModel marks the model dirty. executeBindings then installs
 * the model's tab adapter, tab select listener and pager adapter, wires two click listeners, and
 * re-registers on the model's dataStatus and loading observables. A later change to either
 * observable sets only its own bit and refreshes only dataStatusView. The tag container layout is
 * located by id but never bound.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.NewestChannelAdapter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelTabViewModel;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;

public class NewestChannelFragmentBinding extends FragmentMainNewestArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tag_container_layout goes into slot 5 by resource id; slots 0 to 4 come from binding
        // tags.
        sViewsWithIds.put(R.id.tag_container_layout, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    // listeners
    private ItemClickListener2 mItemClickListener;
    private ViewClickListener mViewClickListener;
    /**
     * Bits: 0x1 dataStatus changed, 0x2 loading changed, 0x4 new view model, 0x8 full invalidate.
     * 0xd (0x1|0x4|0x8) guards status, 0xe (0x2|0x4|0x8) guards visibility, and 0xc (0x4|0x8)
     * guards adapters and listeners.
     */
    private long mDirtyFlags = -1L;

    public NewestChannelFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewestChannelFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 for dataStatus and slot 1 for loading.
        super(bindingComponent, root, 2
            , (com.obtavel.android.view.DataStatusView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.obtavel.android.widget.AutoCenterHorizontalScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obtavel.android.widget.NoScrollViewPager) bindings[3]
            );
        this.dataStatusView.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.headerImage.setTag(null);
        this.scrollView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Only id 37 is accepted; other ids return false.
            if (37 == variableId) {
                setViewModel((com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelTabViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        // Setting the model sets 0x4, which falls under all three masks, so every view is rebound.
        // A null model passes null adapters and listeners and hides dataStatusView.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed; 0x8 alone already falls under every
                // mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateRegistration: 0 is dataStatus and 1 is loading. A true
        // result asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((ObservableField<DataStatusView.Status>) object, fieldId);
            case 1 :
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<DataStatusView.Status> ViewModelStatus, int fieldId) {
        // Only a whole-value change, field id 0, marks the status dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableFlag(ObservableBoolean ViewModelObservableFlag, int fieldId) {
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
        synchronized(this) {
            // Copy and clear under the lock, so that changes arriving during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelObservableFlagViewVISGONE = 0;
        AutoCenterHorizontalScrollView.SelectChangeListener viewModelOnSelectChangeListener = null;
        ObservableField<DataStatusView.Status> viewModelStatus = null;
        DataStatusView.Status viewModelStatusGet = null;
        ObservableBoolean viewModelObservableFlag = null;
        boolean viewModelObservableFlagGet = false;
        ChannelTabViewModel viewModel = this.viewModel;
        NewestChannelAdapter viewModelAdapter = null;
        ChannelTabViewModel.ChannelPagerAdapter viewModelPagerAdapter1 = null;
        NewestChannelFragmentBinding.ItemClickListener2 itemClickListener = null;
        NewestChannelFragmentBinding.ViewClickListener viewClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Adapters and listeners depend only on which model is bound, so they are re-read
                // on 0x4 or 0x8 but not when an observable inside the model fires.
                if ((dirtyFlags & 0xcL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.onSelectChangeListener
                            viewModelOnSelectChangeListener = viewModel.tabSelectListener;
                            // read viewModel.pagerAdapter
                            viewModelPagerAdapter1 = viewModel.pagerAdapter;
                            if(mItemClickListener == null) {
                                mItemClickListener = new ItemClickListener2();
                            }
                                itemClickListener = mItemClickListener.bindViewModel(viewModel);
                            if(mViewClickListener == null) {
                                mViewClickListener = new ViewClickListener();
                            }
                                viewClickListener = mViewClickListener.bindViewModel(viewModel);
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.tabAdapter;
                        }
                }
                // Example: setting dataStatus sets 0x1. The next pass has dirtyFlags 0x1, which
                // meets 0xd only, so just bindStatus re-runs and adapters and visibility are left
                // alone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if(viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.dataStatus;
                        }
                        // Replaces the listener in slot 0 with one on the current dataStatus;
                        // passing null drops it.
                        updateRegistration(0, viewModelStatus);

                        if (viewModelStatus != null) {
                            // read viewModel.status.get()
                            viewModelStatusGet = viewModelStatus.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if(viewModel != null) {
                            // read viewModel.flag
                            viewModelObservableFlag = viewModel.loading;
                        }
                        updateRegistration(1, viewModelObservableFlag);

                        if (viewModelObservableFlag != null) {
                            // read viewModel.flag.get()
                            viewModelObservableFlagGet = viewModelObservableFlag.get();
                        }
                        if ((dirtyFlags & 0xeL) != 0) {
                            if (viewModelObservableFlagGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read viewModel.flag.get() ? View.VISIBLE : View.GONE
                        viewModelObservableFlagViewVISGONE = viewModelObservableFlagGet ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.obtavel.android.util.BindingAdapters.bindStatus(this.dataStatusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A click on the status view goes to onRetryClick and a click on the header image goes
            // to onClick; both listeners are null when no model is bound.
            this.dataStatusView.setOnClickListener(itemClickListener);
            this.headerImage.setOnClickListener(viewClickListener);
            // Adapters are set again only on a new model or an invalidate, so a loading or status
            // change does not call setAdapter again.
            this.scrollView.setAdapter(viewModelAdapter);
            this.scrollView.setOnSelectChangeListener(viewModelOnSelectChangeListener);
            this.viewPager.setAdapter(viewModelPagerAdapter1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.dataStatusView.setVisibility(viewModelObservableFlagViewVISGONE);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener2 implements View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelTabViewModel mViewModel;
        /**
         * Returns null for a null model, so the view is left without a listener.
         */
        public ItemClickListener2 bindViewModel(com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelTabViewModel value) {
            mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onRetryClick(arg0);
        }
    }
    public static class ViewClickListener implements View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelTabViewModel mViewModel;
        public ViewClickListener bindViewModel(com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelTabViewModel value) {
            mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onClick(arg0);
        }
    }
}
