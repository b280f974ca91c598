/*
 * Connects an ArticleListViewModel to a screen made of a status view, a refresh view and a news
 * list. setViewModel sets dirty bit 0x8. The view model's loading, dataStatus and isEmpty
 * observables are registered as local fields 0–2, and their changes set bits 0x1, 0x2 and 0x4
 * through onFieldChange. executeBindings copies and clears the bits, then reads and applies only
 * what each mask covers: 0x18 for adapter, scroll listener, empty type and click handler, 0x19 for
 * loading, 0x1a for status and 0x1c for emptiness. invalidateAll's bit 0x10 is part of every mask,
 * so a full invalidation refreshes everything.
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

import com.obtavel.android.personal.v760.articles.ArticleListViewModel;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class NewsStatusBinding extends FragmentPersonalArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created on the first bind that has a view model, then reused and rebound to the current
     * model.
     */
    private NewsStatusClickListener clickListener;
    /**
     * -1 reads as every bit dirty until invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public NewsStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewsStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding watches. It matches the local ids 0, 1 and 2
        // later passed to updateRegistration.
        super(bindingComponent, root, 3
                , (DataStatusView) bindings[3]
                , (RefreshView) bindings[2]
                , (NewsRecyleView) bindings[1]
        );
        this.statusView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshView.setTag(null);
        this.newsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone suffices because every mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; any other returns false.
        if (2 == variableId) {
            setViewModel((ArticleListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is inside 0x18 and inside each observable mask (0x19, 0x1a, 0x1c). A new view
            // model therefore re-reads and re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is loading, 1 is status, 2 is
        // isEmpty. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeStatus((ObservableField<DataStatusView.Status>) object, fieldId);
            case 2:
                return onChangeIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(ObservableBoolean isLoading, int fieldId) {
        // fieldId 0 is the whole-object change that a set() on the observable reports; any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ObservableField<DataStatusView.Status> status, int fieldId) {
        // Same rule as for loading, but marks bit 0x2, which only the 0x1a mask reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEmpty(ObservableBoolean isEmpty, int fieldId) {
        // Same rule again, marking bit 0x4, which only the 0x1c mask reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during binding sets new bits and causes
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyType = 0;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingGetViewVisibleViewGONE = 0;
        ObservableField<DataStatusView.Status> viewModelStatus = null;
        DataStatusView.Status viewModelStatusGet = null;
        ObservableBoolean viewModelIsEmpty = null;
        boolean viewModelIsEmptyGet = false;
        int viewModelIsEmptyGetViewVisibleViewGONE = 0;
        LRecyclerViewAdapter viewModelAdapter = null;
        LRecyclerView.ScrollListener viewModelListener = null;
        NewsStatusClickListener viewModelAndroidDatabindingAdapterCommonOnClickListenerNull = null;
        // Read once so every group below sees the same view model.
        ArticleListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                // With a null view model, the adapter, scroll listener and click handler are bound
                // as null and the empty type as 0.
                if (viewModel != null) {
                    // read viewModel.emptyType
                    viewModelEmptyType = viewModel.emptyType;
                    // read viewModel.listener
                    viewModelListener = viewModel.scrollListener;
                    // read viewModel::onDataStatusClick
                    viewModelAndroidDatabindingAdapterCommonOnClickListenerNull = (clickListener == null) ? (clickListener = new NewsStatusClickListener()) : clickListener;
                    viewModelAndroidDatabindingAdapterCommonOnClickListenerNull = viewModelAndroidDatabindingAdapterCommonOnClickListenerNull.bind(viewModel);
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.recyclerAdapter;
                }
            }


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.loading;
                }
                // Registering the current observable (or null) in slot 0 replaces the earlier
                // registration. Changes on an older view model's field then stop causing rebinds.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingGetViewVisibleViewGONE = ((viewModelIsLoadingGet) ? View.VISIBLE : View.GONE);
            }


            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.dataStatus;
                }
                // Slot 1 is re-pointed the same way for the status observable.
                updateRegistration(1, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }


            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty;
                }
                // Slot 2 is re-pointed for the isEmpty observable.
                updateRegistration(2, viewModelIsEmpty);


                // If the observable is null the value stays false, so refreshView is set to GONE.
                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.get()
                    viewModelIsEmptyGet = viewModelIsEmpty.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelIsEmptyGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
                viewModelIsEmptyGetViewVisibleViewGONE = ((viewModelIsEmptyGet) ? View.VISIBLE : View.GONE);
            }
        }
        // Output is applied per mask. A loading change alone (dirty 0x1) touches only statusView's
        // visibility, because 0x1 & 0x19 is nonzero while 0x1 & 0x1a, 0x1 & 0x18 and 0x1 & 0x1c
        // are all zero.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.bindStatus(this.statusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.statusView.setOnClickListener(viewModelAndroidDatabindingAdapterCommonOnClickListenerNull);
            BindingAdapters.bindEmptyType(this.refreshView, viewModelEmptyType);
            this.newsList.setAdapter(viewModelAdapter);
            BindingAdapters.bindLScrollListener(this.newsList, viewModelListener);
        }
        // statusView's visibility follows loading, even though its status content follows
        // dataStatus.
        if ((dirtyFlags & 0x19L) != 0) {

            this.statusView.setVisibility(viewModelIsLoadingGetViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // refreshView is shown only while isEmpty is true.
            this.refreshView.setVisibility(viewModelIsEmptyGetViewVisibleViewGONE);
        }
    }
    public static class NewsStatusClickListener implements View.OnClickListener {
        private ArticleListViewModel model;

        public NewsStatusClickListener bind(ArticleListViewModel model) {
            this.model = model;
            // Returns null for a null model so the view gets no listener; otherwise it returns
            // itself.
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onDataStatusClick(view);
        }
    }
}
