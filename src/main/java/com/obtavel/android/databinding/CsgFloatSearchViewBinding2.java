/*
 * Holds typed references to the twenty-two views of the csg_float_search_view_v2 layout, plus two
 * separate view models, one for the search view and one for the product channel. The view
 * references are fixed at construction, while each model can be replaced at any time through its
 * own abstract setter, which a concrete subclass implements. Instances come from inflate, which
 * builds the layout, or from bind, which attaches to a root already built from it. Each shorter
 * overload only supplies DataBindingUtil's default component before delegating.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModelV2;
import com.obtavel.android.editor.vm.SearchProductViewViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class CsgFloatSearchViewBinding2 extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, and is stored once from the constructor
     * argument of the same name.
     */
    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final EditText keywordEdit;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final ConstraintLayout resultLayout;

    @NonNull
    public final LinearLayout hotLayout;

    @NonNull
    public final LinearLayout tagLayout;

    /**
     * productList is a plain RecyclerView, while resultList below is an LRecyclerView, so code
     * that sets up the two lists cannot treat them as the same type.
     */
    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final LRecyclerView resultList;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RoundTextView submitButton;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final TextView clearText;

    @Bindable
    protected SearchProductViewViewModel searchViewModel;

    /**
     * Kept apart from searchViewModel, each with its own getter and setter, so code that needs
     * both models must set each one itself.
     */
    @Bindable
    protected CSGProductChannelViewModelV2 channelViewModel;

    /**
     * Several parameters share a type (most are TextViews), so passing arguments in the wrong
     * order would still compile but would store the wrong view in a field. The order here must
     * match the assignments below.
     */
    protected CsgFloatSearchViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                         AutoCompleteTextView searchInput, DataStatusView statusView,
                                         EditText keywordEdit, RelativeLayout searchLayout, ImageView clearButton,
                                         LinearLayout historyLayout, ConstraintLayout resultLayout,
                                         LinearLayout hotLayout, LinearLayout tagLayout, RecyclerView productList,
                                         ConstraintLayout emptyLayout, LRecyclerView resultList,
                                         TextView cancelText, TextView confirmText, TextView titleText,
                                         TextView moreText, TextView emptyText, TextView tipText,
                                         TextView hintText, RoundTextView submitButton, TextView searchText,
                                         TextView clearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.statusView = statusView;
        this.keywordEdit = keywordEdit;
        this.searchLayout = searchLayout;
        this.clearButton = clearButton;
        this.historyLayout = historyLayout;
        this.resultLayout = resultLayout;
        this.hotLayout = hotLayout;
        this.tagLayout = tagLayout;
        this.productList = productList;
        this.emptyLayout = emptyLayout;
        this.resultList = resultList;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.moreText = moreText;
        this.emptyText = emptyText;
        this.tipText = tipText;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.searchText = searchText;
        this.clearText = clearText;
    }

    @Nullable
    public SearchProductViewViewModel getSearchViewModel() {
        return searchViewModel;
    }

    /**
     * Abstract and accepts null; how the new model reaches the views is up to the concrete
     * subclass.
     */
    public abstract void setSearchViewModel(@Nullable SearchProductViewViewModel searchViewModel);

    @Nullable
    public CSGProductChannelViewModelV2 getChannelViewModel() {
        return channelViewModel;
    }

    public abstract void setChannelViewModel(@Nullable CSGProductChannelViewModelV2 channelViewModel);

    @NonNull
    public static CsgFloatSearchViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgFloatSearchViewBinding2 inflate(@NonNull LayoutInflater inflater,
                              @Nullable Object _bindingComponent) {
        // The inflated root is returned detached, with no parent, so the caller has to add it to a
        // container before it appears on screen.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.csg_float_search_view_v2, null, false, _bindingComponent);
    }

    @NonNull
    public static CsgFloatSearchViewBinding2 inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is given and attachToRoot is false, root only supplies layout parameters for the
        // inflated root; if attachToRoot is true, the inflated tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgFloatSearchViewBinding2 inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.csg_float_search_view_v2, root, attachToRoot, _bindingComponent);
    }

    public static CsgFloatSearchViewBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgFloatSearchViewBinding2 bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds to an already inflated csg_float_search_view_v2 root; the cast holds only if the
        // view came from that layout.
        return (CsgFloatSearchViewBinding2) ViewDataBinding.bind(_bindingComponent, view, R.layout.csg_float_search_view_v2);
    }
}
