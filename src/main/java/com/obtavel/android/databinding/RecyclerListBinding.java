/*
 * Binds a CommunitySearchViewModel to a search screen made of a recycler list, a refresh view, a
 * status view and an included header binding. executeBindings registers three observable fields of
 * the model (searchLoading, dataStatus, emptyVisible) under local ids 0, 1 and 3. When one of them
 * fires, onFieldChange turns it into its dirty bit, and the next pass recomputes only the outputs
 * that depend on that bit. Setting the model recomputes every model-derived value, and each pass
 * ends by running the header's own pending bindings. The header also follows this binding for
 * invalidation, pending checks and the lifecycle owner.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obtavel.android.BR;
import com.obtavel.android.R;
import com.obtavel.android.community.viewmodel.CommunitySearchViewModel;
import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

/**
 * Binds a CommunitySearchViewModel to the search list layout and forwards binding work to the included
 * header. Dirty bits: 0x1 searchLoading, 0x2 dataStatus, 0x4 header, 0x8 emptyVisible, 0x10 the
 * searchModel variable, 0x20 full invalidate.
 */
public class RecyclerListBinding extends CommunitySearchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final DataStatusView statusView;
    private ClickListener clickListener;
    private long dirtyFlags;

    static {
        // Nine slots in total; the header layout included in the root (index 0) is inflated as its
        // own binding and stored at index 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"header_layout_binding"},
                new int[]{4},
                new int[]{R.layout.header_layout_binding});
    }

    static {
        // Id-only views at slots 5 to 8, passed to the superclass without binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.cancel, 8);
    }

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the number of observable slots, one for each case 0 to 3 in onFieldChange; the
        // header arrives as the binding object stored at index 4.
        super(bindingComponent, view, 4

                , (TextView) bindings[8]
                , (ImageView) bindings[7]
                , (HeaderLayoutBinding) bindings[4]
                , (LRecyclerView) bindings[1]
                , (RefreshView) bindings[2]
                , (LinearLayout) bindings[5]
                , (EditText) bindings[6]
        );
        this.dirtyFlags = -1L;
        // Marks this binding as the header's container, so a rebind requested by the header is
        // routed through this binding.
        setContainedBinding(this.searchHeader);

        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (DataStatusView) bindings[3];
        this.statusView.setTag(null);
        this.refreshView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the header count too, because they are applied only through
        // executeBindingsOn at the end of this binding's pass.
        if (searchHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 73 is the variable id for searchModel; any other id returns false and changes nothing.
        if (73 == variableId) {
            setSearchModel((CommunitySearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchModel(@Nullable CommunitySearchViewModel SearchModel) {
        this.searchModel = SearchModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Passes the owner on so that the header observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a field change during this pass sets
        // new bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataStatusView.Status androidDatabindingCollectionRecyclerViewDataStatus = null;
        CommunitySearchViewModel searchModel = this.searchModel;
        LRecyclerViewAdapter androidDatabindingCollectionRecyclerViewAdapter1 = null;
        boolean searchModelIsLoading = false;
        boolean searchModelEmptyVisible = false;
        LRecyclerView.ScrollListener androidDatabindingCollectionRecyclerViewLoadMoreListener = null;
        ClickListener searchModelOnClickListenerAndroidViewViewOnClickListener = null;
        int androidDatabindingCollectionRecyclerViewEmptyVisibleLViewVISIBLEGONE = 0;
        int androidDatabindingCollectionRecyclerViewStatusLViewVISIBLEGONE = 0;

        // 0x3b covers every bit except the header's 0x4, so a header-only change skips all model
        // reads and reaches only executeBindingsOn.
        if ((dirtyFlags & 0x3bL) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {
                ObservableBoolean searchModelSearchLoading = null;
                if (searchModel != null) {
                    // read searchModel.searchLoading
                    searchModelSearchLoading = searchModel.searchLoading;
                }
                // Registering under slot 0 moves the observer to the current field, or removes it
                // when the model or field is null, so the old model's field stops causing rebinds.
                updateRegistration(0, searchModelSearchLoading);
                if (searchModelSearchLoading != null) {
                    // A null model or field leaves isLoading false, which hides statusView.
                    searchModelIsLoading = searchModelSearchLoading.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (searchModelIsLoading) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read searchModel.searchLoading.get() ? View.VISIBLE : View.GONE
                androidDatabindingCollectionRecyclerViewStatusLViewVISIBLEGONE = searchModelIsLoading ? View.VISIBLE : View.GONE;
            }
            // The adapter, the load-more listener and the click listener are plain fields, not
            // observables, so they are reread only when the model is replaced or all is
            // invalidated.
            if (((dirtyFlags & 0x30L) != 0)) {

                if (searchModel != null) {
                    // read searchModel.wrapperAdapter
                    androidDatabindingCollectionRecyclerViewAdapter1 = searchModel.wrapperAdapter;
                    // read searchModel.loadMoreListener
                    androidDatabindingCollectionRecyclerViewLoadMoreListener = searchModel.loadMoreListener;

                    searchModelOnClickListenerAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new ClickListener()) : clickListener;

                    // Returns null for a null model, so statusView's click handler is cleared and
                    // a null value is never dereferenced.
                    searchModelOnClickListenerAndroidViewViewOnClickListener = searchModelOnClickListenerAndroidViewViewOnClickListener.setValue(searchModel);
                }
            }
            if (((dirtyFlags & 0x32L) != 0)) {
                ObservableField<DataStatusView.Status> searchModelDataStatus = null;
                if (searchModel != null) {
                    // read searchModel.dataStatus
                    searchModelDataStatus = searchModel.dataStatus;
                }
                // Slot 1 matches case 1 in onFieldChange; a null field leaves the status null for
                // bindStatus.
                updateRegistration(1, searchModelDataStatus);
                if (searchModelDataStatus != null) {
                    androidDatabindingCollectionRecyclerViewDataStatus = searchModelDataStatus.get();
                }
            }
            if (((dirtyFlags & 0x38L) != 0)) {
                ObservableBoolean searchModelEmptyVisibleField = null;
                if (searchModel != null) {
                    // read searchModel.emptyVisible
                    searchModelEmptyVisibleField = searchModel.emptyVisible;
                }
                // Slot 3 matches case 3 in onFieldChange; a null model or field leaves
                // emptyVisible false, so refreshView becomes GONE.
                updateRegistration(3, searchModelEmptyVisibleField);
                if (searchModelEmptyVisibleField != null) {
                    searchModelEmptyVisible = searchModelEmptyVisibleField.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (searchModelEmptyVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read searchModel.emptyVisible.get() ? View.VISIBLE : View.GONE
                androidDatabindingCollectionRecyclerViewEmptyVisibleLViewVISIBLEGONE = searchModelEmptyVisible ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.recyclerView.setAdapter(androidDatabindingCollectionRecyclerViewAdapter1);
            BindingAdapters.bindLScrollListener(this.recyclerView, (LRecyclerView.ScrollListener) androidDatabindingCollectionRecyclerViewLoadMoreListener);
            this.statusView.setOnClickListener(searchModelOnClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.bindStatus(this.statusView, androidDatabindingCollectionRecyclerViewDataStatus);
        }
        // Example: searchLoading.set(true) fires slot 0 and onChangeSearchModelIsLoading sets 0x1,
        // so the next pass recomputes only this visibility, VISIBLE, and skips the writes gated by
        // 0x30, 0x32 and 0x38.
        if ((dirtyFlags & 0x31L) != 0) {

            this.statusView.setVisibility(androidDatabindingCollectionRecyclerViewStatusLViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.refreshView.setVisibility(androidDatabindingCollectionRecyclerViewEmptyVisibleLViewVISIBLEGONE);
        }
        // Runs the header's pending bindings within this pass, so its changes are applied at the
        // same time as this layout's.
        executeBindingsOn(searchHeader);
    }

    /**
     * Reached through slot 2; as in the three handlers below, only BR._all counts as a change, and
     * any other field id returns false so no rebind follows.
     */
    private boolean onChangeHeader(HeaderLayoutBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchModelStatus(ObservableField<DataStatusView.Status> SearchModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchModelEmptyVisible(ObservableBoolean SearchModelEmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchModelIsLoading(ObservableBoolean SearchModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside each of the 0x3b, 0x31, 0x30, 0x32 and 0x38 masks, so the next pass
            // rereads and rewrites everything; the header keeps its own flags and is invalidated
            // separately.
            dirtyFlags = 0x20L;
        }
        this.searchHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the slot passed to updateRegistration for that field; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchModelIsLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSearchModelStatus((ObservableField) object, fieldId);
            case 2:
                return onChangeHeader((HeaderLayoutBinding) object, fieldId);
            case 3:
                return onChangeSearchModelEmptyVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Holds the model for statusView's click and forwards the click to its onClick; value must be
     * non-null when a click arrives.
     */
    public static class ClickListener implements View.OnClickListener {
        private CommunitySearchViewModel value;

        public ClickListener setValue(CommunitySearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
