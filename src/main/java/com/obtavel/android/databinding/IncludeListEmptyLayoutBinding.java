/*
 * Ties the list's visibility to a BaseListModel. setViewModel stores the model and schedules a
 * pass, and executeBindings subscribes to the model's dataListVisible LiveData and applies its
 * value to the RecyclerView. A change in that LiveData reaches onFieldChange, which marks the
 * binding dirty so the base class schedules another pass. The dirty flag is shared by the setters,
 * change callbacks and the pass, and is only touched under the object's lock.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.business.main.news.BaseListModel;
import com.obtavel.android.view.DataStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.include_list_empty_layout to its BaseListModel (variable viewModel): the list
 * shows while the model's dataListVisible says so. The model drives the refresh layout and the
 * status view itself.
 */
public class IncludeListEmptyLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar_expanded, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.data_status_view, 3);
    }

    @Nullable
    protected BaseListModel<?, ?> viewModel;
    private boolean dirty = true;

    @NonNull
    public final SmartRefreshLayout appBarExpanded;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DataStatusView dataStatusView;

    public IncludeListEmptyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IncludeListEmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, holds the dataListVisible LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        appBarExpanded = (SmartRefreshLayout) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        dataStatusView = (DataStatusView) bindings[3];
        setRootTag(root);
    }

    @Nullable
    public BaseListModel<?, ?> getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable BaseListModel<?, ?> viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 73 is handled, and its value is cast to BaseListModel. An object of
        // another type throws ClassCastException, and any other id returns false.
        if (73 == variableId) {
            setViewModel((BaseListModel<?, ?>) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change arriving during the pass marks the
            // binding dirty again rather than being lost.
            dirty = false;
        }
        MutableLiveData<Integer> visible = viewModel == null ? null : viewModel.getDataListVisible();
        // Replaces whatever LiveData slot 0 watched before; a null model or null LiveData drops
        // the old subscription.
        updateLiveDataRegistration(0, visible);
        Integer value = visible == null ? null : visible.getValue();
        // A null value shows the list. Otherwise the value is used as the visibility itself
        // (View.GONE hides the list, for example), so the LiveData must hold VISIBLE, INVISIBLE or
        // GONE.
        recyclerView.setVisibility(value == null ? View.VISIBLE : value);
    }
}
