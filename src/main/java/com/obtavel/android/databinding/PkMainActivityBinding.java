/*
 * Builds the holder for the comparison screen's views. mapBindings walks the inflated tree and
 * places a nested PkHeaderLayoutBinding for the included header in slot 1. It fills slots 2 to 19
 * from the id table, and the constructor casts each slot into a final field. The header binding is
 * registered as contained, so its rebind requests go to this binding. inflate creates the view
 * tree and this object together; the binding hooks do nothing because there is no expression or
 * variable.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds the views of R.layout.pk_main_activity, the comparison screen, with its title bar
 * (pk_header_layout) as head. There is no bindable variable: PkMainV2Activity sets the views itself.
 */
public class PkMainActivityBinding extends ViewDataBinding {

    /**
     * Sized to 20, the same slot count that is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits under the root (index 0), has the layout tag pk_header_layout and goes
        // into slot 1 as a binding of R.layout.pk_header_layout rather than as a View.
        sIncludes.setIncludes(0, new String[]{"pk_header_layout"}, new int[]{1}, new int[]{R.layout.pk_header_layout});
        // Ids start at slot 2 because slot 1 holds the header binding.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.add_product_bar, 3);
        sViewsWithIds.put(R.id.rtv_add_product_search, 4);
        sViewsWithIds.put(R.id.rtv_add_product_right, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.pk_layout, 7);
        sViewsWithIds.put(R.id.rll_add_product, 8);
        sViewsWithIds.put(R.id.empty_layout, 9);
        sViewsWithIds.put(R.id.rv_pk_list, 10);
        sViewsWithIds.put(R.id.most_layout, 11);
        sViewsWithIds.put(R.id.rv_most_list, 12);
        sViewsWithIds.put(R.id.visit_layout, 13);
        sViewsWithIds.put(R.id.rv_visit_list, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
        sViewsWithIds.put(R.id.tv_pk_begin, 16);
        sViewsWithIds.put(R.id.manage_layout, 17);
        sViewsWithIds.put(R.id.rtv_pk_clear, 18);
        sViewsWithIds.put(R.id.rtv_pk_del, 19);
    }

    @NonNull
    public final PkHeaderLayoutBinding head;
    @NonNull
    public final com.flyco.tablayout.SegmentTabLayout tabLayout;
    @NonNull
    public final LinearLayout addProductBar;
    @NonNull
    public final RoundTextView rtvAddProductSearch;
    @NonNull
    public final RoundTextView rtvAddProductRight;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout pkLayout;
    @NonNull
    public final RoundRelativeLayout rllAddProduct;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final SwipeRecyclerView rvPkList;
    @NonNull
    public final ConstraintLayout mostLayout;
    @NonNull
    public final RecyclerView rvMostList;
    @NonNull
    public final ConstraintLayout visitLayout;
    @NonNull
    public final RecyclerView rvVisitList;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final TextView tvPkBegin;
    @NonNull
    public final LinearLayout manageLayout;
    @NonNull
    public final RoundTextView rtvPkClear;
    @NonNull
    public final RoundTextView rtvPkDel;

    public PkMainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 must be the highest slot plus one, so slot 19 fits in the array mapBindings builds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PkMainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Cast to the binding type because mapBindings stores a binding, not a View, for an
        // included layout.
        head = (PkHeaderLayoutBinding) bindings[1];
        // Sets this binding as the header's container, so a rebind requested by the header is
        // passed up to this one.
        setContainedBinding(head);
        tabLayout = (com.flyco.tablayout.SegmentTabLayout) bindings[2];
        addProductBar = (LinearLayout) bindings[3];
        rtvAddProductSearch = (RoundTextView) bindings[4];
        rtvAddProductRight = (RoundTextView) bindings[5];
        scrollView = (NestedScrollView) bindings[6];
        pkLayout = (LinearLayout) bindings[7];
        rllAddProduct = (RoundRelativeLayout) bindings[8];
        emptyLayout = (LinearLayout) bindings[9];
        rvPkList = (SwipeRecyclerView) bindings[10];
        mostLayout = (ConstraintLayout) bindings[11];
        rvMostList = (RecyclerView) bindings[12];
        visitLayout = (ConstraintLayout) bindings[13];
        rvVisitList = (RecyclerView) bindings[14];
        bottomLayout = (FrameLayout) bindings[15];
        tvPkBegin = (TextView) bindings[16];
        manageLayout = (LinearLayout) bindings[17];
        rtvPkClear = (RoundTextView) bindings[18];
        rtvPkDel = (RoundTextView) bindings[19];
        // Tagging the root lets DataBindingUtil return this instance for that view.
        setRootTag(root);
    }

    @NonNull
    public static PkMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attach set to false leave the root detached, so the caller must add
        // getRoot() to the window or a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.pk_main_activity, null, false);
    }

    /**
     * Nothing is bound, so invalidation has no effect and schedules nothing.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no binding work ever exists.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so every id is rejected.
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
