/*
 * Drives a price dialog from two view models. The search view model supplies the title text,
 * several visibility values and the close, time and confirm click handlers. The channel view model
 * supplies the status view's state, its visibility, its click handler and the result list's scroll
 * listener. The setters and the six observed LiveData values only set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots the bits and reads only the values whose masks are
 * hit, re-registering each LiveData it reads. It then applies each view update under the same mask
 * that guarded the read.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModelV2;
import com.obtavel.android.editor.vm.SearchProductViewViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class ProductPriceDialogBindingImpl extends CsgFloatSearchViewBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here carry no binding expression and are located by id. The numbers are
        // their slots in the bindings array, after slots 0–8, which mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.ll_complete_product_info, 11);
        sViewsWithIds.put(R.id.iv_add_product_close, 12);
        sViewsWithIds.put(R.id.tv_add_product_title, 13);
        sViewsWithIds.put(R.id.tv_add_product_confirm, 14);
        sViewsWithIds.put(R.id.ll_time, 15);
        sViewsWithIds.put(R.id.tv_buy_time, 16);
        sViewsWithIds.put(R.id.ll_price, 17);
        sViewsWithIds.put(R.id.tv_buy_price_title, 18);
        sViewsWithIds.put(R.id.tv_price_unit, 19);
        sViewsWithIds.put(R.id.tv_buy_price, 20);
        sViewsWithIds.put(R.id.tv_buy_price_tip, 21);
        sViewsWithIds.put(R.id.ll_price_input, 22);
        sViewsWithIds.put(R.id.root_container, 23);
        sViewsWithIds.put(R.id.tv_price_title, 24);
        sViewsWithIds.put(R.id.et_price_input, 25);
        sViewsWithIds.put(R.id.tv_price_confirm, 26);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView closeButton;
    @NonNull
    private final RelativeLayout timeLayout;
    @NonNull
    private final ImageView confirmButton;
    @NonNull
    private final LinearLayout infoLayout;
    // listeners
    private ChannelClickListener channelClickListener;
    private TimeClickListener timeClickListener;
    private ConfirmClickListener confirmClickListener;
    private CloseClickListener closeClickListener;

    public ProductPriceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the total slot count: nine tagged views plus the eighteen id-mapped entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ProductPriceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many local observable slots to reserve, one for each
        // LiveData case in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.obtavel.android.view.DataStatusView) bindings[8]
            , (android.widget.EditText) bindings[25]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            );
        // Only the nine tag-located views, slots 0–8, get their tags cleared here. The id-mapped
        // views keep theirs.
        this.searchInput.setTag(null);
        this.statusView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.timeLayout = (android.widget.RelativeLayout) bindings[2];
        this.timeLayout.setTag(null);
        this.confirmButton = (android.widget.ImageView) bindings[4];
        this.confirmButton.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[7];
        this.infoLayout.setTag(null);
        this.productList.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is inside every mask in executeBindings, so one pass rewrites all
                // views. Example with no view models set: every LiveData is null, so safeUnbox
                // turns each visibility into 0 (View.VISIBLE) and editShown is true. The product
                // list is then GONE, while the result list, confirm button, info layout and status
                // view are visible. All click listeners are null.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 73 and 7 are the two variables this layout declares. Any other id is rejected with
        // false.
        if (73 == variableId) {
            setSearchViewModel((com.obtavel.android.editor.vm.SearchProductViewViewModel) variable);
        }
        else if (7 == variableId) {
            setChannelViewModel((com.obtavel.android.checkprice.vm.CSGProductChannelViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable com.obtavel.android.editor.vm.SearchProductViewViewModel SearchViewModel) {
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            // Bit 0x40 is in every search mask (0x142, 0x148, 0x150, 0x160, 0x140) but not in
            // 0x185. A new search view model therefore rereads all search values and rebuilds its
            // three listeners, while the channel-driven bindings stay untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setChannelViewModel(@Nullable com.obtavel.android.checkprice.vm.CSGProductChannelViewModelV2 ChannelViewModel) {
        this.channelViewModel = ChannelViewModel;
        synchronized(this) {
            // Bit 0x80 hits only the channel masks 0x181, 0x184 and 0x180. The status view and the
            // scroll listener rebind, and the search-driven views are left as they are.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // slot maps to one dirty bit: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10, 5→0x20. A true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelDataStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelDataStatuses((androidx.lifecycle.MutableLiveData<com.obtavel.android.view.DataStatusView.Status>) object, fieldId);
        case 3 :
            return onChangeViewModelEditVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 4 :
            return onChangeViewModelConfirmVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 5 :
            return onChangeViewModelInfoVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataStatusVisible(androidx.lifecycle.MutableLiveData<Integer> ViewModelDataStatusVisible, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty. Other ids return
        // false and trigger nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Example: the title LiveData emits and this handler sets 0x2. In executeBindings, 0x2 hits
     * 0x17a and 0x142 but not 0x140, so only the search input's text is rewritten and the
     * listeners stay.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDataStatuses(androidx.lifecycle.MutableLiveData<DataStatusView.Status> ViewModelDataStatuses, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEditVisible(androidx.lifecycle.MutableLiveData<Integer> ViewModelEditVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelConfirmVisible(androidx.lifecycle.MutableLiveData<Integer> ViewModelConfirmVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInfoVisible(androidx.lifecycle.MutableLiveData<Integer> ViewModelInfoVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass raises a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchProductViewViewModel searchViewModel = this.searchViewModel;
        CSGProductChannelViewModelV2 channelViewModel = this.channelViewModel;
        // This local alone has an initializer because it is assigned only inside the 0x181 branch,
        // which has no else. The others are assigned on every path.
        int viewModelDataStatusVisibleValue = 0;
        java.lang.String viewModelTitleValue;
        int viewModelEditVisibleValue;
        int productListVisibility;
        int viewModelConfirmVisibleValue;
        int viewModelInfoVisibleValue;
        CloseClickListener closeClick;
        TimeClickListener timeClick;
        ConfirmClickListener confirmClick;

        // 0x17a is the union of the search bits 0x2, 0x8, 0x10, 0x20 and 0x40 with the invalidate
        // bit 0x100. If none is set, the locals get placeholder values in the else. Those values
        // are never applied, because every apply step below uses a sub-mask of this one.
        if ((dirtyFlags & 0x17aL) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                LiveData<java.lang.String> viewModelTitle = null;
                if (searchViewModel != null) {
                    // read viewModel.title
                    viewModelTitle = searchViewModel.title;
                }
                // Registering under slot 1 routes later emissions of this LiveData to
                // onFieldChange case 1. Passing the LiveData of a new or null view model moves or
                // drops the previous observation.
                updateLiveDataRegistration(1, viewModelTitle);
                // A null view model or null LiveData leaves the title null, which clears the
                // search input.
                viewModelTitleValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData<java.lang.Integer> viewModelEditVisible = null;
                if (searchViewModel != null) {
                    // read viewModel.editVisible
                    viewModelEditVisible = searchViewModel.editVisible;
                }
                updateLiveDataRegistration(3, viewModelEditVisible);
                // safeUnbox turns a missing value into 0, which equals View.VISIBLE. An unset
                // editVisible therefore shows the result list.
                viewModelEditVisibleValue = safeUnbox(viewModelEditVisible != null ? viewModelEditVisible.getValue() : null);
                // editShown drives the product list inversely. An editVisible of 0 gives the
                // product list GONE, and any other value, such as View.GONE, gives it VISIBLE.
                boolean editShown = viewModelEditVisibleValue == 0;
                if ((dirtyFlags & 0x148L) != 0) {
                    if (editShown) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // the product list is hidden while the result list is visible
                productListVisibility = editShown ? View.GONE : View.VISIBLE;
            } else {
                // These are placeholders only; the visibility updates they would feed run under
                // 0x148, which was not hit.
                viewModelEditVisibleValue = 0;
                productListVisibility = 0;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                LiveData<java.lang.Integer> viewModelConfirmVisible = null;
                if (searchViewModel != null) {
                    // read viewModel.confirmVisible
                    viewModelConfirmVisible = searchViewModel.confirmVisible;
                }
                // Slot 4 ties this LiveData to bit 0x10, so an emission rebinds only the confirm
                // button's visibility under 0x150.
                updateLiveDataRegistration(4, viewModelConfirmVisible);
                viewModelConfirmVisibleValue = safeUnbox(viewModelConfirmVisible != null ? viewModelConfirmVisible.getValue() : null);
            } else {
                viewModelConfirmVisibleValue = 0;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                LiveData<java.lang.Integer> viewModelInfoVisible = null;
                if (searchViewModel != null) {
                    // read viewModel.infoVisible
                    viewModelInfoVisible = searchViewModel.getInfoVisible();
                }
                updateLiveDataRegistration(5, viewModelInfoVisible);
                viewModelInfoVisibleValue = safeUnbox(viewModelInfoVisible != null ? viewModelInfoVisible.getValue() : null);
            } else {
                viewModelInfoVisibleValue = 0;
            }
            // The listeners depend only on the view model itself, so title or visibility changes
            // do not rebuild them. With a null search view model all three become null.
            if ((dirtyFlags & 0x140L) != 0 && searchViewModel != null) {
                // Each listener object is created once and reused. setValue only swaps the view
                // model it forwards to.
                if (closeClickListener == null) {
                    closeClickListener = new CloseClickListener();
                }
                closeClick = closeClickListener.setValue(searchViewModel);
                if (timeClickListener == null) {
                    timeClickListener = new TimeClickListener();
                }
                timeClick = timeClickListener.setValue(searchViewModel);
                if (confirmClickListener == null) {
                    confirmClickListener = new ConfirmClickListener();
                }
                confirmClick = confirmClickListener.setValue(searchViewModel);
            } else {
                confirmClick = null;
                timeClick = null;
                closeClick = null;
            }
        } else {
            viewModelEditVisibleValue = 0;
            viewModelConfirmVisibleValue = 0;
            viewModelInfoVisibleValue = 0;
            productListVisibility = 0;
            confirmClick = null;
            viewModelTitleValue = null;
            timeClick = null;
            closeClick = null;
        }
        ChannelClickListener channelClick;
        DataStatusView.Status viewModelDataStatusesValue;
        LRecyclerView.ScrollListener channelViewModelScrollListener;
        // 0x185 combines the channel bits 0x1, 0x4 and 0x80 with 0x100. A search-only change such
        // as 0x40 skips this whole block.
        if ((dirtyFlags & 0x185L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<java.lang.Integer> viewModelDataStatusVisible = null;
                if (channelViewModel != null) {
                    // read channelViewModel.dataStatusVisible
                    viewModelDataStatusVisible = channelViewModel.dataStatusVisible;
                }
                // Slot 0 and bit 0x1 make an emission rebind only the status view's visibility
                // under 0x181.
                updateLiveDataRegistration(0, viewModelDataStatusVisible);
                viewModelDataStatusVisibleValue = safeUnbox(viewModelDataStatusVisible != null ? viewModelDataStatusVisible.getValue() : null);
            }
            // A null channel view model leaves both the click listener and the scroll listener
            // null. The status view's click handler is cleared, and null is passed to
            // bindLScrollListener.
            if ((dirtyFlags & 0x180L) != 0 && channelViewModel != null) {
                if (channelClickListener == null) {
                    channelClickListener = new ChannelClickListener();
                }
                channelClick = channelClickListener.setValue(channelViewModel);
                // The scroll listener is not observed; it is reread only when bit 0x80 or 0x100 is
                // set.
                channelViewModelScrollListener = channelViewModel.getScrollListener();
            } else {
                channelClick = null;
                channelViewModelScrollListener = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<DataStatusView.Status> viewModelDataStatuses = null;
                if (channelViewModel != null) {
                    // read channelViewModel.dataStatuses
                    viewModelDataStatuses = channelViewModel.dataStatuses;
                }
                // Slot 2 and bit 0x4 make a status emission rebind only the status view's state,
                // through bindStatus.
                updateLiveDataRegistration(2, viewModelDataStatuses);
                viewModelDataStatusesValue = viewModelDataStatuses != null ? viewModelDataStatuses.getValue() : null;
            } else {
                viewModelDataStatusesValue = null;
            }
        } else {
            viewModelDataStatusesValue = null;
            channelViewModelScrollListener = null;
            channelClick = null;
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // This update runs only for a title change, a new search view model or a full
            // invalidation. setText leaves the input alone when the new text matches the current
            // one.
            TextViewBindingAdapter.setText(this.searchInput, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.bindStatus(this.statusView, viewModelDataStatusesValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The status view's click goes to the channel view model, not the search one, and is
            // set in the same step as the result list's scroll listener.
            this.statusView.setOnClickListener(channelClick);
            BindingAdapters.bindLScrollListener(this.resultList, channelViewModelScrollListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The integer is passed straight to setVisibility, so the LiveData is expected to hold
            // one of the View visibility constants.
            this.statusView.setVisibility(viewModelDataStatusVisibleValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.closeButton.setOnClickListener(closeClick);
            this.timeLayout.setOnClickListener(timeClick);
            this.confirmButton.setOnClickListener(confirmClick);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.confirmButton.setVisibility(viewModelConfirmVisibleValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.infoLayout.setVisibility(viewModelInfoVisibleValue);
        }
        // editVisible feeds the result list directly and its inverse feeds the product list.
        // Whatever its value, exactly one of the two lists is VISIBLE.
        if ((dirtyFlags & 0x148L) != 0) {
            this.productList.setVisibility(productListVisibility);
            this.resultList.setVisibility(viewModelEditVisibleValue);
        }
    }
    /**
     * Forwards clicks to the search view model's onConfirmClick. setValue returns null for a null
     * model, so the caller installs no listener rather than one holding null.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.editor.vm.SearchProductViewViewModel value;
        public ConfirmClickListener setValue(com.obtavel.android.editor.vm.SearchProductViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
    /**
     * Same pattern for the time row, forwarding to onTimeClick.
     */
    public static class TimeClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.editor.vm.SearchProductViewViewModel value;
        public TimeClickListener setValue(com.obtavel.android.editor.vm.SearchProductViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimeClick(arg0);
        }
    }
    /**
     * Same pattern for the close button, forwarding to onCloseClick.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.editor.vm.SearchProductViewViewModel value;
        public CloseClickListener setValue(com.obtavel.android.editor.vm.SearchProductViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    /**
     * Same pattern for the status view, forwarding to the channel view model's onChannelClick.
     */
    public static class ChannelClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.checkprice.vm.CSGProductChannelViewModelV2 value;
        public ChannelClickListener setValue(com.obtavel.android.checkprice.vm.CSGProductChannelViewModelV2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChannelClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelViewModel.dataStatusVisible
        flag 1 (0x2L): searchViewModel.title
        flag 2 (0x4L): channelViewModel.dataStatuses
        flag 3 (0x8L): searchViewModel.editVisible
        flag 4 (0x10L): searchViewModel.confirmVisible
        flag 5 (0x20L): searchViewModel.infoVisible
        flag 6 (0x40L): searchViewModel
        flag 7 (0x80L): channelViewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): searchViewModel.editVisible.getValue() == 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): searchViewModel.editVisible.getValue() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
