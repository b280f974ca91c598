/*
 * Maps the three views of the message page by id and stores an ActiveMessageViewModel, but binds
 * nothing. Invalidation is a no-op and no binding is ever pending, so the views get content only
 * through the public fields. Setting the view model just keeps the reference for getViewModel.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.message.vm.ActiveMessageViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.HeaderView;

/**
 * Holds the views of R.layout.message_active_layout (ActiveMessageActivity) and its viewModel
 * variable (id 73): the header, the loading / empty / error status and the message list, which the
 * page drives itself; no expression is bound.
 */
public class ActiveMessageBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the array that mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.data_status, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @Nullable
    protected ActiveMessageViewModel viewModel;

    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final DataStatusView dataStatus;
    @NonNull
    public final LRecyclerView recyclerView;

    public ActiveMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActiveMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since no LiveData or observable is read.
        super(bindingComponent, root, 0);
        headerView = (HeaderView) bindings[1];
        dataStatus = (DataStatusView) bindings[2];
        recyclerView = (LRecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Nullable
    public ActiveMessageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ActiveMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 73 is accepted. For any other id, false tells the caller the variable
        // was not set, and a value of the wrong type fails the cast.
        if (73 == variableId) {
            setViewModel((ActiveMessageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
