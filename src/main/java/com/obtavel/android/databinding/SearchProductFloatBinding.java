/*
 * Connects a SearchProductFloatViewModel to the nine views of a product search panel. setViewModel
 * stores the model, wires the confirm button's click to it and invalidates. executeBindings then
 * registers four LiveData of the model and writes the tip text and three visibilities from their
 * current values. When a registered LiveData changes, onFieldChange marks the binding dirty, and
 * the next pass rereads everything. One boolean holds the whole dirty state, so every pass
 * rewrites all bound views.
 */
package com.obtavel.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.SearchProductFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

/**
 * Binding of R.layout.search_product_float, the editors' product search panel
 * (SearchProductFloatView): binds the view model's tip text and the tip, loading and confirm-bar
 * visibilities, and the confirm button to onConfirmClick; the view model drives the rest.
 */
public class SearchProductFloatBinding extends ViewDataBinding {

    /**
     * Indices 1 to 8 match the fields below. Index 0 is the root, which makes the array size 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.search_input, 4);
        sViewsWithIds.put(R.id.tip_text, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
    }

    @NonNull public final FloatViewGroup floatGroup;
    @NonNull public final LinearLayout bottomLayout;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView closeButton;
    @NonNull public final EditText searchInput;
    @NonNull public final TextView tipText;
    @NonNull public final ProgressBar loadingView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView confirmButton;

    @Nullable
    private SearchProductFloatViewModel mViewModel;
    /**
     * Starts true, so hasPendingBindings reports a pass as owed before the first executeBindings
     * has run.
     */
    private boolean dirty = true;

    public SearchProductFloatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SearchProductFloatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // four observed LiveData: the tip text and the tip, loading and confirm-bar visibilities
        super(bindingComponent, root, 4);
        // The root itself must be a FloatViewGroup; any other root type fails this cast.
        floatGroup = (FloatViewGroup) bindings[0];
        bottomLayout = (LinearLayout) bindings[1];
        titleText = (TextView) bindings[2];
        closeButton = (ImageView) bindings[3];
        searchInput = (EditText) bindings[4];
        tipText = (TextView) bindings[5];
        loadingView = (ProgressBar) bindings[6];
        recyclerView = (RecyclerView) bindings[7];
        confirmButton = (TextView) bindings[8];
        setRootTag(root);
    }

    @NonNull
    public static SearchProductFloatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent view and a null DataBindingComponent.
        return new SearchProductFloatBinding(null, inflater.inflate(R.layout.search_product_float, null, false));
    }

    public void setViewModel(@Nullable SearchProductFloatViewModel viewModel) {
        mViewModel = viewModel;
        // The listener is set here rather than in executeBindings, so it takes effect at once. A
        // null model removes it, and a new model replaces it with one bound to the new instance.
        confirmButton.setOnClickListener(viewModel == null ? null : viewModel::onConfirmClick);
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
        // 73 is the variable id this binding takes as its view model. A value of any other type
        // fails the cast.
        if (73 == variableId) {
            setViewModel((SearchProductFloatViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is not checked, so a change reported with fieldId 0 from any of the four
        // registrations marks the binding dirty. Returning true lets the base class schedule the
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are read. A change that arrives during the pass sets the
            // flag again and gets its own pass.
            dirty = false;
        }
        SearchProductFloatViewModel viewModel = mViewModel;
        // With no model, each LiveData is null. Registering null drops any observer left from an
        // earlier model, and the views fall back to their defaults.
        LiveData<SpannableString> tip = viewModel == null ? null : viewModel.tipText;
        LiveData<Integer> tipVisibility = viewModel == null ? null : viewModel.emptyTipVisibility;
        LiveData<Integer> loading = viewModel == null ? null : viewModel.loadingVisibility;
        LiveData<Integer> bottom = viewModel == null ? null : viewModel.bottomVisibility;
        // Registration index n is the localFieldId that a later change reports. LiveData are
        // observed only once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, tip);
        updateLiveDataRegistration(1, tipVisibility);
        updateLiveDataRegistration(2, loading);
        updateLiveDataRegistration(3, bottom);
        tipText.setText(tip == null ? null : tip.getValue());
        // A fallback applies when there is no LiveData or it holds null: the tip stays visible,
        // and the loading bar and confirm bar stay gone. For example, with no model the tip shows
        // with null text.
        tipText.setVisibility(visibility(tipVisibility, View.VISIBLE));
        loadingView.setVisibility(visibility(loading, View.GONE));
        confirmButton.setVisibility(visibility(bottom, View.GONE));
        // searchButtonText is read at pass time and is not observed here. A null value keeps the
        // button's current text.
        if (viewModel != null && viewModel.searchButtonText.get() != null) {
            confirmButton.setText(viewModel.searchButtonText.get());
        }
    }

    /**
     * Unboxes a visibility LiveData. For example, a value of View.INVISIBLE is used as is, while a
     * null LiveData or a null value yields fallback.
     */
    private static int visibility(LiveData<Integer> value, int fallback) {
        Integer v = value == null ? null : value.getValue();
        return v == null ? fallback : v;
    }
}
