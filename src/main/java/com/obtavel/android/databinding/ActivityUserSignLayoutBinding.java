/*
 * Connects the sign-in page's views to a UserSignViewModel. The constructor takes the views out of
 * the array that mapBindings fills and attaches click listeners that look up the current view
 * model at click time. setViewModel, invalidateAll and any observed change all raise one shared
 * dirty flag and ask for a rebind. executeBindings clears the flag, registers seven LiveData
 * sources in slots 0 to 6, and pushes their current values into visibilities and texts, so every
 * pass rereads all seven whatever changed.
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

import com.obtavel.android.business.sign.UserSignDetail;
import com.obtavel.android.business.sign.UserSignInfo;
import com.obtavel.android.business.sign.UserSignViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Binds R.layout.activity_user_sign_layout (UserSignActivity) to its UserSignViewModel (variable
 * 73): the month label, the consecutive days, the hint, the banner, the month buttons and the
 * calendar follow the view model's LiveData; the buttons call its handlers.
 */
public class ActivityUserSignLayoutBinding extends ViewDataBinding {

    /**
     * Maps each layout id to its index in the array that mapBindings returns; the indices run 1 to
     * 14, so the array needs 15 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.obtavel.android.R.id.back_close_page_enable, 1);
        sViewsWithIds.put(com.obtavel.android.R.id.question_content, 2);
        sViewsWithIds.put(com.obtavel.android.R.id.hint_view, 3);
        sViewsWithIds.put(com.obtavel.android.R.id.sign_banner, 4);
        sViewsWithIds.put(com.obtavel.android.R.id.sign_banner_text, 5);
        sViewsWithIds.put(com.obtavel.android.R.id.sign_banner_button, 6);
        sViewsWithIds.put(com.obtavel.android.R.id.sign_banner_close, 7);
        sViewsWithIds.put(com.obtavel.android.R.id.sign_days, 8);
        sViewsWithIds.put(com.obtavel.android.R.id.sign_prev_month, 9);
        sViewsWithIds.put(com.obtavel.android.R.id.sign_month, 10);
        sViewsWithIds.put(com.obtavel.android.R.id.sign_next_month, 11);
        sViewsWithIds.put(com.obtavel.android.R.id.rv_calendar, 12);
        sViewsWithIds.put(com.obtavel.android.R.id.filter_manu_text, 13);
        sViewsWithIds.put(com.obtavel.android.R.id.task_container, 14);
    }

    /**
     * Read by every click listener and by executeBindings, and each of them checks it for null;
     * with no model the texts are cleared and the watched views are GONE.
     */
    @Nullable
    protected UserSignViewModel viewModel;
    /**
     * One flag stands for every variable and observed value. It starts true, so hasPendingBindings
     * reports work before any model is set. Every read and write holds the lock on this binding.
     */
    private boolean dirty = true;

    @NonNull
    public final View backClosePageEnable;
    @NonNull
    public final ImageView questionContent;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final RecyclerView rvCalendar;
    @NonNull
    public final RoundTextView filterManuText;
    @NonNull
    public final LinearLayout taskContainer;
    /**
     * These views are private, so only executeBindings and the constructor's listeners drive them.
     */
    private final View signBanner;
    private final TextView signBannerText;
    private final TextView signBannerButton;
    private final TextView signBannerClose;
    private final TextView signDays;
    private final TextView signPrevMonth;
    private final TextView signMonth;
    private final TextView signNextMonth;

    /**
     * mapBindings walks the root once, filling slots 1 to 14 from sViewsWithIds, with no included
     * layouts.
     */
    public ActivityUserSignLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type the layout declares at that id; a mismatch throws
     * ClassCastException here, before any listener is attached.
     */
    private ActivityUserSignLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven watched LiveData values, one local field each.
        super(bindingComponent, root, 7);
        backClosePageEnable = (View) bindings[1];
        questionContent = (ImageView) bindings[2];
        hintView = (TextView) bindings[3];
        signBanner = (View) bindings[4];
        signBannerText = (TextView) bindings[5];
        signBannerButton = (TextView) bindings[6];
        signBannerClose = (TextView) bindings[7];
        signDays = (TextView) bindings[8];
        signPrevMonth = (TextView) bindings[9];
        signMonth = (TextView) bindings[10];
        signNextMonth = (TextView) bindings[11];
        rvCalendar = (RecyclerView) bindings[12];
        filterManuText = (RoundTextView) bindings[13];
        taskContainer = (LinearLayout) bindings[14];
        // Ties the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // The listeners read the field at click time, not a copy, so they follow a later
        // setViewModel without being attached again; a click while no model is set does nothing.
        hintView.setOnClickListener(v -> {
            if (viewModel != null) viewModel.hideHint(v);
        });
        signBannerButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.openActivityUrl(v);
        });
        signBannerClose.setOnClickListener(v -> {
            if (viewModel != null) viewModel.hideBanner(v);
        });
        signPrevMonth.setOnClickListener(v -> {
            if (viewModel != null) viewModel.showPrevMonth(v);
        });
        signNextMonth.setOnClickListener(v -> {
            if (viewModel != null) viewModel.showNextMonth(v);
        });
        filterManuText.setOnClickListener(v -> {
            if (viewModel != null) viewModel.toggleNotify(v);
        });
    }

    @Nullable
    public UserSignViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The next pass registers the new model's LiveData in the same slots, which replaces the
     * registrations made for the old model; null unregisters all seven.
     */
    public void setViewModel(@Nullable UserSignViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set before requestRebind so the scheduled pass is sure to see it.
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

    /**
     * Only id 73 is taken; any other id returns false so the caller knows the variable is not used
     * here. An object that is not a UserSignViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (73 == variableId) {
            setViewModel((UserSignViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Every slot and field id counts as a change; returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    /**
     * Registering null clears whatever the slot held before. Each slot id must be used by one
     * source only, since a second registration in the same slot drops the first.
     */
    private <T> T watch(int localFieldId, LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    /**
     * null gives GONE; any other value is passed on as a visibility constant, e.g. 0
     * (View.VISIBLE) shows the view.
     */
    private static int visibility(Integer value) {
        return value == null ? View.GONE : value;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag before reading means a change that arrives during this pass raises it
        // again and gets a pass of its own.
        synchronized (this) {
            dirty = false;
        }
        UserSignViewModel vm = viewModel;
        // The sign info and detail come first because the texts below read them after the
        // visibilities are set.
        UserSignInfo info = watch(0, vm == null ? null : vm.getSignInfoData());
        UserSignDetail detail = watch(1, vm == null ? null : vm.getSignDetailData());
        hintView.setVisibility(visibility(watch(2, vm == null ? null : vm.getHintVisibility())));
        signBanner.setVisibility(visibility(watch(3, vm == null ? null : vm.getBannerVisibility())));
        // The values of the prev and next LiveData are used directly as visibility constants.
        signPrevMonth.setVisibility(visibility(watch(4, vm == null ? null : vm.getPrevEnabled())));
        signNextMonth.setVisibility(visibility(watch(5, vm == null ? null : vm.getNextEnabled())));
        rvCalendar.setVisibility(visibility(watch(6, vm == null ? null : vm.getProgressVisibility())));
        signMonth.setText(info == null ? null : info.getCurrentMonth());
        hintView.setText(info == null ? null : info.signSuccessIntegralStr());
        // Both the info and its activity info must be present; if either is missing, the banner
        // text and button text are cleared.
        signBannerText.setText(info == null || info.getActivityInfo() == null ? null : info.getActivityInfo().getActivityTxt());
        signBannerButton.setText(info == null || info.getActivityInfo() == null ? null : info.getActivityInfo().getButtonTxt());
        // With a detail, the count goes between a fixed prefix and suffix, e.g. 5 continuity days
        // becomes "已连续签到5天"; without one the text is cleared.
        signDays.setText(detail == null ? null : "已连续签到" + detail.getContinuityDays() + "天");
    }
}
