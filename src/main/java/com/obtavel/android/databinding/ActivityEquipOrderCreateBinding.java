/*
 * Holds typed references to the order editor's views: the title and description inputs with their
 * counters, the topic picker, the product bar, the refreshable list, the status view and the
 * bottom bar. The static block numbers the layout's ids into slots, and mapBindings fills an array
 * with those views. The private constructor casts each slot into its field and tags the root, so
 * the binding can later be found from the view. No variables or observable fields are bound, so
 * the rebind hooks carry no work.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obtavel.android.R;
import com.obtavel.android.equip.categories.GoScoreView;
import com.obtavel.android.view.DataStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.activity_equip_order_create, the order editor that EquipOrderCreateViewModel
 * drives through these views (it binds no variables).
 */
public class ActivityEquipOrderCreateBinding extends ViewDataBinding {

    /**
     * Filled in order from the ids array below, so an id's position in that array decides its
     * slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        int[] ids = {R.id.appBarLayout, R.id.collapsingLayout, R.id.headerLayout, R.id.etOrderTitle,
                R.id.layoutDescSmall, R.id.tvOrderDesc, R.id.tvDescSmallCount, R.id.layoutDescBig,
                R.id.et_order_desc_big, R.id.tvDescBigCount, R.id.tvChooseTopic, R.id.ivClearTopic,
                R.id.productSelectBar, R.id.refreshLayout, R.id.rvList, R.id.dataStatusView,
                R.id.productBottomBar, R.id.tvShare, R.id.reviewView};
        // Slots start at 1. The first id, R.id.appBarLayout at i = 0, gets slot 1, and the last,
        // R.id.reviewView at i = 18, gets slot 19. mapBindings therefore needs an array of 20,
        // counting slot 0.
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final LinearLayout collapsingLayout;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final EditText etOrderTitle;
    @NonNull public final LinearLayout layoutDescSmall;
    @NonNull public final TextView tvOrderDesc;
    @NonNull public final TextView tvDescSmallCount;
    @NonNull public final LinearLayout layoutDescBig;
    @NonNull public final EditText etOrderDescBig;
    @NonNull public final TextView tvDescBigCount;
    @NonNull public final TextView tvChooseTopic;
    @NonNull public final ImageView ivClearTopic;
    @NonNull public final LinearLayout productSelectBar;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvList;
    @NonNull public final DataStatusView dataStatusView;
    @NonNull public final LinearLayout productBottomBar;
    @NonNull public final TextView tvShare;
    @NonNull public final GoScoreView reviewView;

    public ActivityEquipOrderCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    /**
     * Each b[n] must be read into the field whose id sits at position n - 1 in the ids array.
     * Reordering that array without matching these casts would put the wrong view in a field or
     * throw ClassCastException.
     */
    private ActivityEquipOrderCreateBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0);
        appBarLayout = (AppBarLayout) b[1];
        collapsingLayout = (LinearLayout) b[2];
        headerLayout = (LinearLayout) b[3];
        etOrderTitle = (EditText) b[4];
        layoutDescSmall = (LinearLayout) b[5];
        tvOrderDesc = (TextView) b[6];
        tvDescSmallCount = (TextView) b[7];
        layoutDescBig = (LinearLayout) b[8];
        etOrderDescBig = (EditText) b[9];
        tvDescBigCount = (TextView) b[10];
        tvChooseTopic = (TextView) b[11];
        ivClearTopic = (ImageView) b[12];
        productSelectBar = (LinearLayout) b[13];
        refreshLayout = (SmartRefreshLayout) b[14];
        rvList = (RecyclerView) b[15];
        dataStatusView = (DataStatusView) b[16];
        productBottomBar = (LinearLayout) b[17];
        tvShare = (TextView) b[18];
        reviewView = (GoScoreView) b[19];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules a pass of pending bindings. Because executeBindings does nothing
        // here, that pass changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
