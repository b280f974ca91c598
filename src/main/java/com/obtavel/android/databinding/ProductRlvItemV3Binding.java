/*
 * Exposes nine views of a calendar conference row as final fields for the adapter to fill. The ids
 * are mapped to slots 1 to 9, mapBindings collects them with the root in slot 0, and the
 * constructor casts each slot to its view type. Nothing is bound by expression, so the
 * ViewDataBinding hooks are empty or return false.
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

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.product_rlv_item_v3: a conference row of the new-product calendar,
 * which ProductCalendarAdapter fills; no expression is bound.
 */
public class ProductRlvItemV3Binding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot order here must match the casts in the private constructor. A view whose class
        // differs from its cast fails at construction with ClassCastException.
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.ll_want_see, 4);
        sViewsWithIds.put(R.id.ll_head, 5);
        sViewsWithIds.put(R.id.tv_want_see_num, 6);
        sViewsWithIds.put(R.id.tv_no_want_see, 7);
        sViewsWithIds.put(R.id.ll_xiangkan, 8);
        sViewsWithIds.put(R.id.tv_xiangkan, 9);
    }

    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final LinearLayout llWantSee;
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    public final TextView tvWantSeeNum;
    @NonNull
    public final TextView tvNoWantSee;
    @NonNull
    public final LinearLayout llXiangkan;
    @NonNull
    public final TextView tvXiangkan;

    public ProductRlvItemV3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ProductRlvItemV3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every view is resolved once here, so later field reads cost no lookups.
        ivPic = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
        tvTime = (TextView) bindings[3];
        llWantSee = (LinearLayout) bindings[4];
        llHead = (LinearLayout) bindings[5];
        tvWantSeeNum = (TextView) bindings[6];
        tvNoWantSee = (TextView) bindings[7];
        llXiangkan = (LinearLayout) bindings[8];
        tvXiangkan = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // The root's plain tag is cleared first, then this binding is stored on the root so
        // DataBindingUtil can look it up from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because with no expression executePendingBindings never has work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so every id is refused and the caller learns this layout has none.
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
