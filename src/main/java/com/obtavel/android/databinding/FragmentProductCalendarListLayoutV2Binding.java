/*
 * Gives typed access to the product calendar page's views and its two included layouts, and keeps
 * the status view in step with a view model. setViewModel, or setVariable with id 73, stores the
 * model and calls invalidateAll, which marks the binding dirty and asks for a rebind.
 * executeBindings then registers the model's two LiveData under local ids 0 and 1 and copies their
 * values to the status view. A later change to either LiveData comes back through onFieldChange,
 * which marks the binding dirty again so another pass runs. The dirty flag is shared by these
 * methods and guarded by the binding's own lock.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.view.DataStatusView;

/**
 * Holds the views of R.layout.fragment_product_calendar_list_layout_v2 (the new-product calendar
 * page, ProductCalendarFragment), with the conference list (layoutList) and the sticky day title
 * (layoutStickyTitle) included, and the viewModel variable (id 73, the page's
 * ProductCalendarV2ViewModel): the status view follows its dataStatusVisible and dataStatuses.
 */
public class FragmentProductCalendarListLayoutV2Binding extends ViewDataBinding {

    /**
     * Sized to the same 24 slots that mapBindings fills below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view in slot 1 contains the two includes, whose bindings take slots 2 and 3.
        sIncludes.setIncludes(1, new String[]{"layout_product_calendar_list", "layout_calendar_sticky_title"},
                new int[]{2, 3}, new int[]{R.layout.layout_product_calendar_list, R.layout.layout_calendar_sticky_title});
        int[] ids = {R.id.ll_tabs, R.id.ll_tips, R.id.tv_tips, R.id.data_status, R.id.iv_back_top,
                R.id.ll_filter_container, R.id.ll_list_filter, R.id.rv_filter, R.id.tv_filter_reset,
                R.id.tv_filter_confirm, R.id.ll_date_filter, R.id.ll_date_options, R.id.iv_pre_month, R.id.tv_month,
                R.id.iv_next_month, R.id.tv_whole_month, R.id.ll_week_title, R.id.rv_calendar, R.id.tv_date_reset,
                R.id.tv_date_confirm};
        // Plain views take the slots after the includes: ll_tabs gets 4, ll_tips gets 5, and so on
        // up to tv_date_confirm at 23. Together with slots 0 to 3 that makes the 24 passed to
        // mapBindings.
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 4);
        }
    }

    @Nullable
    protected MVVMViewModel<?> viewModel;
    /**
     * Starts true, so hasPendingBindings reports work before the first pass has run.
     */
    private boolean dirty = true;

    @NonNull
    public final LayoutProductCalendarListBinding layoutList;
    @NonNull
    public final LayoutCalendarStickyTitleBinding layoutStickyTitle;
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    public final LinearLayout llTips;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final DataStatusView dataStatus;
    @NonNull
    public final TextView ivBackTop;
    @NonNull
    public final LinearLayout llFilterContainer;
    @NonNull
    public final LinearLayout llListFilter;
    @NonNull
    public final RecyclerView rvFilter;
    @NonNull
    public final TextView tvFilterReset;
    @NonNull
    public final TextView tvFilterConfirm;
    @NonNull
    public final LinearLayout llDateFilter;
    @NonNull
    public final LinearLayout llDateOptions;
    @NonNull
    public final ImageView ivPreMonth;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final ImageView ivNextMonth;
    @NonNull
    public final TextView tvWholeMonth;
    @NonNull
    public final LinearLayout llWeekTitle;
    @NonNull
    public final RecyclerView rvCalendar;
    @NonNull
    public final TextView tvDateReset;
    @NonNull
    public final TextView tvDateConfirm;

    public FragmentProductCalendarListLayoutV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentProductCalendarListLayoutV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, matching the local ids 0 and 1 that executeBindings registers.
        super(bindingComponent, root, 2);
        layoutList = (LayoutProductCalendarListBinding) bindings[2];
        // Each included binding is marked as contained by this one, so its rebind requests are
        // passed up to this binding.
        setContainedBinding(layoutList);
        layoutStickyTitle = (LayoutCalendarStickyTitleBinding) bindings[3];
        setContainedBinding(layoutStickyTitle);
        llTabs = (LinearLayout) bindings[4];
        llTips = (LinearLayout) bindings[5];
        tvTips = (TextView) bindings[6];
        dataStatus = (DataStatusView) bindings[7];
        ivBackTop = (TextView) bindings[8];
        llFilterContainer = (LinearLayout) bindings[9];
        llListFilter = (LinearLayout) bindings[10];
        rvFilter = (RecyclerView) bindings[11];
        tvFilterReset = (TextView) bindings[12];
        tvFilterConfirm = (TextView) bindings[13];
        llDateFilter = (LinearLayout) bindings[14];
        llDateOptions = (LinearLayout) bindings[15];
        ivPreMonth = (ImageView) bindings[16];
        tvMonth = (TextView) bindings[17];
        ivNextMonth = (ImageView) bindings[18];
        tvWholeMonth = (TextView) bindings[19];
        llWeekTitle = (LinearLayout) bindings[20];
        rvCalendar = (RecyclerView) bindings[21];
        tvDateReset = (TextView) bindings[22];
        tvDateConfirm = (TextView) bindings[23];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // The two tags cleared just above were needed only by mapBindings to find the root and the
        // include container. Tagging the root with this binding lets DataBindingUtil find it.
        setRootTag(root);
        // Schedules the first pass, so the status view gets its initial state even before any
        // model is set.
        invalidateAll();
    }

    @Nullable
    public MVVMViewModel<?> getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable MVVMViewModel<?> viewModel) {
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
        if (73 == variableId) {
            // A value that is not an MVVMViewModel fails this cast with a ClassCastException. Null
            // is accepted and clears the model.
            setViewModel((MVVMViewModel<?>) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to either registered LiveData marks the binding dirty, and returning true tells
        // the library to request a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the values are read, so a change that arrives mid-pass sets
        // it again and gets its own pass.
        synchronized (this) {
            dirty = false;
        }
        MVVMViewModel<?> vm = viewModel;
        LiveData<Integer> statusVisible = vm == null ? null : vm.dataStatusVisible;
        LiveData<DataStatusView.Status> status = vm == null ? null : vm.dataStatuses;
        // Registering under a fixed id replaces the LiveData watched there before, so swapping the
        // model stops updates from the old one. A null model leaves both ids unwatched. The
        // LiveData is observed only once a lifecycle owner has been set on the binding.
        updateLiveDataRegistration(0, statusVisible);
        updateLiveDataRegistration(1, status);
        Integer visible = statusVisible == null ? null : statusVisible.getValue();
        // A missing value hides the view: with no model, or no value yet, the status view is GONE,
        // while a value of View.VISIBLE shows it.
        dataStatus.setVisibility(visible == null ? View.GONE : visible);
        // When there is no status value, the view keeps whatever status it showed last.
        if (status != null && status.getValue() != null) {
            dataStatus.setStatus(status.getValue());
        }
    }
}
