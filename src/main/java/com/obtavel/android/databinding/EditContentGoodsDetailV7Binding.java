/*
 * Maps fourteen id-tagged views of a product card into public fields and keeps one nullable
 * product-info variable. Setting that variable marks the binding dirty and requests a rebind. The
 * later executeBindings pass writes one derived name into tvProductName and touches no other view.
 * A boolean dirty flag, guarded by the binding's own monitor, is the only state shared by setInfo,
 * invalidateAll, hasPendingBindings and executeBindings.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.R;

/**
 * Binding of R.layout.edit_content_goods_detail_v7, a related-product card of the answer and
 * discussion pages: binds the product's name from its info; the pages and GoodsCardUtil set the rest.
 */
public class EditContentGoodsDetailV7Binding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slots run from 1 to
     * 14 and slot 0 is not used by this map, which is why the public constructor asks for 15
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_product_pic, 1);
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.price_label_layout, 3);
        sViewsWithIds.put(R.id.tv_mark, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.ping_ce_layout, 7);
        sViewsWithIds.put(R.id.tv_total_score_title, 8);
        sViewsWithIds.put(R.id.tv_total_score_value, 9);
        sViewsWithIds.put(R.id.tv_ranking_title, 10);
        sViewsWithIds.put(R.id.tv_ranking_value, 11);
        sViewsWithIds.put(R.id.expand_layout, 12);
        sViewsWithIds.put(R.id.iv_arrow, 13);
        sViewsWithIds.put(R.id.mall_list_layout, 14);
    }

    @NonNull public final ImageView ivProductPic;
    @NonNull public final TextView tvProductName;
    @NonNull public final LinearLayout priceLabelLayout;
    @NonNull public final TextView tvMark;
    @NonNull public final TextView tvPrice;
    @NonNull public final ImageView ivDelete;
    @NonNull public final LinearLayout pingCeLayout;
    @NonNull public final TextView tvTotalScoreTitle;
    @NonNull public final TextView tvTotalScoreValue;
    @NonNull public final TextView tvRankingTitle;
    @NonNull public final TextView tvRankingValue;
    @NonNull public final LinearLayout expandLayout;
    @NonNull public final ImageView ivArrow;
    @NonNull public final LinearLayout mallListLayout;
    @Nullable
    private RelatedProductInfo mInfo;
    /**
     * Starts true, so a binding that has no info yet still reports pending work, and its first
     * pass clears the name text.
     */
    private boolean dirty = true;

    /**
     * Only stores the info and marks everything dirty; the text changes on the next
     * executeBindings pass, not here.
     */
    public void setInfo(@Nullable RelatedProductInfo info) {
        mInfo = info;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null, or any RelatedProductInfo, is accepted whatever variableId holds, and true is
        // returned. Any other object is refused with false.
        if (variable == null || variable instanceof RelatedProductInfo) {
            setInfo((RelatedProductInfo) variable);
            return true;
        }
        return false;
    }

    public EditContentGoodsDetailV7Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 15-slot array from the id map, with no included layouts, and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private EditContentGoodsDetailV7Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero observable fields with the base class, which agrees with onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0);
        ivProductPic = (ImageView) bindings[1];
        tvProductName = (TextView) bindings[2];
        priceLabelLayout = (LinearLayout) bindings[3];
        tvMark = (TextView) bindings[4];
        tvPrice = (TextView) bindings[5];
        ivDelete = (ImageView) bindings[6];
        pingCeLayout = (LinearLayout) bindings[7];
        tvTotalScoreTitle = (TextView) bindings[8];
        tvTotalScoreValue = (TextView) bindings[9];
        tvRankingTitle = (TextView) bindings[10];
        tvRankingValue = (TextView) bindings[11];
        expandLayout = (LinearLayout) bindings[12];
        ivArrow = (ImageView) bindings[13];
        mallListLayout = (LinearLayout) bindings[14];
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock but the rebind is requested outside it, so requestRebind
        // never runs while this monitor is held.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag before reading mInfo, so a setInfo that arrives during this pass sets
        // the flag again and gets a pass of its own.
        synchronized (this) {
            dirty = false;
        }
        RelatedProductInfo info = mInfo;
        String name = null;
        if (info != null) {
            // Uses getSkuName unless it is null or empty, else getSpuName as it is, even when that
            // is null. For example, sku "" with spu "Set A" shows "Set A", while sku "X" shows
            // "X".
            name = info.getSkuName() != null && !info.getSkuName().isEmpty() ? info.getSkuName() : info.getSpuName();
        }
        // With no info the name stays null, so the text of the view is cleared through the
        // adapter.
        TextViewBindingAdapter.setText(tvProductName, name);
    }
}
