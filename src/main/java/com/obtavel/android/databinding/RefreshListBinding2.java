/*
 * Binds a subscription list screen to a SubscribeListPresenter. The presenter supplies an
 * LRecyclerView with its adapter and load-more listener, a RefreshView whose visibility follows
 * noMoreVisible and which gets an empty type from categoryId, and a DataStatusView that shows
 * dataStatus. The DataStatusView's visibility follows emptyVisible, and a click on it calls the
 * presenter's onRetryClick. setModel and invalidateAll set dirty bits and request a rebind. The
 * three observables are registered in slots 0 to 2 and report back through onFieldChange, so
 * executeBindings refreshes only the views tied to whatever changed.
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

import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.subscribe.SubscribeListPresenter;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class RefreshListBinding2 extends SubscribeUserFragmentBinding  {
 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the layout is reached through its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Reused across rebinds; only the presenter it forwards to is swapped.
     */
    private SubscribeClickHandler clickHandler;

    /**
     * Bits: 0x1 noMoreVisible changed, 0x2 dataStatus changed, 0x4 emptyVisible changed, 0x8 model
     * replaced, 0x10 invalidateAll. Starting at -1 makes a bind pending from the start.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: bits set by an observable while views are updated
        // survive into the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscribeListPresenter model = this.model;
        LRecyclerViewAdapter modelRecyclerAdapter;
        LRecyclerView.ScrollListener modelLoadMoreListener;
        int modelCategoryId;
        SubscribeClickHandler modelSubscribeClickHandler;
        int modelNoMoreVisibleViewVISIBLEViewGONE;
        int modelEmptyVisibleViewVISIBLEViewGONE;
        DataStatusView.Status modelDataStatusGet;

        // Each part is gated by its own bit plus the model bits 0x18. Example: if only
        // emptyVisible changed, dirtyFlags is 0x4, which passes only the 0x1c test. The adapter,
        // listener and status are then left alone, and only the DataStatusView's visibility is
        // rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Plain presenter fields are not observable, so they are reread only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0 && model != null) {
                modelRecyclerAdapter = model.recyclerAdapter;
                modelLoadMoreListener = model.loadMoreListener;
                modelCategoryId = model.categoryId;
                // the click handler is created once and rebound to the current model
                SubscribeClickHandler handler = this.clickHandler;
                if (handler == null) {
                    handler = new SubscribeClickHandler();
                    this.clickHandler = handler;
                }
                // bindSubscribe returns null for a null presenter, but this branch is only reached
                // with a non-null model.
                modelSubscribeClickHandler = handler.bindSubscribe(model);
            } else {
                modelCategoryId = 0;
                modelRecyclerAdapter = null;
                modelSubscribeClickHandler = null;
                modelLoadMoreListener = null;
            }

            long noMoreVisibleFlags = dirtyFlags & 0x19L;
            if (noMoreVisibleFlags != 0) {
                ObservableBoolean modelNoMoreVisible;
                if (model != null) {
                    modelNoMoreVisible = model.noMoreVisible;
                } else {
                    modelNoMoreVisible = null;
                }
                // Slot 0. Swapping the model moves the registration to the new presenter's
                // ObservableBoolean, or drops it when the model is null.
                updateRegistration(0, modelNoMoreVisible);
                boolean modelNoMoreVisibleGet;
                if (modelNoMoreVisible != null) {
                    modelNoMoreVisibleGet = modelNoMoreVisible.get();
                } else {
                    modelNoMoreVisibleGet = false;
                }
                if (noMoreVisibleFlags != 0) {
                    // Records in the local copy which value was read, 0x40 for true and 0x20 for
                    // false.
                    dirtyFlags |= modelNoMoreVisibleGet ? 0x40L : 0x20L;
                }
                if (!modelNoMoreVisibleGet) {
                    modelNoMoreVisibleViewVISIBLEViewGONE = View.GONE;
                } else {
                    modelNoMoreVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                // This 0 is never applied: the visibility step for the RefreshView runs only when
                // the 0x19 test passes.
                modelNoMoreVisibleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<DataStatusView.Status> modelDataStatus;
                if (model != null) {
                    modelDataStatus = model.dataStatus;
                } else {
                    modelDataStatus = null;
                }
                // Slot 1 links set() on the status field to onChangeModelDataStatus.
                updateRegistration(1, modelDataStatus);
                if (modelDataStatus != null) {
                    modelDataStatusGet = modelDataStatus.get();
                } else {
                    modelDataStatusGet = null;
                }
            } else {
                modelDataStatusGet = null;
            }
            long emptyVisibleFlags = dirtyFlags & 0x1cL;
            if (emptyVisibleFlags != 0) {
                ObservableBoolean modelEmptyVisible;
                if (model != null) {
                    modelEmptyVisible = model.emptyVisible;
                } else {
                    modelEmptyVisible = null;
                }
                // Slot 2 links emptyVisible to onChangeModelEmptyVisible.
                updateRegistration(2, modelEmptyVisible);
                boolean modelEmptyVisibleGet;
                if (modelEmptyVisible != null) {
                    modelEmptyVisibleGet = modelEmptyVisible.get();
                } else {
                    modelEmptyVisibleGet = false;
                }
                if (emptyVisibleFlags != 0) {
                    // Records 0x100 for true and 0x80 for false.
                    dirtyFlags |= modelEmptyVisibleGet ? 0x100L : 0x80L;
                }
                modelEmptyVisibleViewVISIBLEViewGONE = modelEmptyVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                modelEmptyVisibleViewVISIBLEViewGONE = 0;
            }
        } else {
            modelEmptyVisibleViewVISIBLEViewGONE = 0;
            modelRecyclerAdapter = null;
            modelSubscribeClickHandler = null;
            modelNoMoreVisibleViewVISIBLEViewGONE = 0;
            modelLoadMoreListener = null;
            modelCategoryId = 0;
            modelDataStatusGet = null;
        }
        // A null status from a missing model or field is still passed on to
        // BindingAdapters.bindStatus.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindStatus(this.dataStatusView, modelDataStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Handing over a null handler removes any earlier listener, so the retry click stops
            // once the model is cleared.
            this.dataStatusView.setOnClickListener(modelSubscribeClickHandler);
            BindingAdapters.bindEmptyType(this.refreshView, modelCategoryId);
            this.recyclerView.setAdapter(modelRecyclerAdapter);
            BindingAdapters.bindLScrollListener(this.recyclerView, modelLoadMoreListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The empty-state flag drives the DataStatusView's visibility; noMoreVisible drives
            // the RefreshView's visibility below.
            this.dataStatusView.setVisibility(modelEmptyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.refreshView.setVisibility(modelNoMoreVisibleViewVISIBLEViewGONE);
        }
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
    public void setModel(@Nullable SubscribeListPresenter Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 53 is the same id that setVariable accepts for the presenter.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; 0x10 lies inside every mask used in executeBindings, so
                // the next pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slot: 0 noMoreVisible, 1 dataStatus, 2
        // emptyVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNoMoreVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelDataStatus((ObservableField) object, fieldId);
            case 2 :
                return onChangeModelEmptyVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNoMoreVisible(ObservableBoolean ModelNoMoreVisible, int fieldId) {
        // fieldId 0 means the whole observable's value changed; returning true makes the base
        // class schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDataStatus(ObservableField<DataStatusView.Status> ModelDataStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyVisible(ObservableBoolean ModelEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setModel((SubscribeListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, one per registered presenter field.
        super(bindingComponent, root, 3
            , (DataStatusView) bindings[3]
            , (RefreshView) bindings[2]
            , (LRecyclerView) bindings[1]
            );
        // Clears the tags that mapBindings used to index these views, so the tags are free after
        // binding.
        this.dataStatusView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the list is wired up as soon as the binding is laid
        // out.
        invalidateAll();
    }
    public static class SubscribeClickHandler  implements View.OnClickListener{
        private SubscribeListPresenter subscribe;
        public SubscribeClickHandler bindSubscribe(SubscribeListPresenter value) {
            this.subscribe = value;
            // A null presenter yields a null listener, which clears the click handling on the
            // view.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.subscribe.onRetryClick(arg0);
        }
    }
}
