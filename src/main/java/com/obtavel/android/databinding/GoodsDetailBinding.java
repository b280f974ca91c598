/*
 * Gives typed access to the product card's four views and fills the name and price from a
 * RelatedProductInfo. setInfo, or setVariable with a null or RelatedProductInfo value, stores the
 * info and calls invalidateAll, which marks the binding dirty and asks for a rebind.
 * executeBindings then clears the flag and writes the two texts. Nothing is observed, so later
 * changes inside the info object show only after another setInfo or invalidateAll.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.RelatedProductInfo;

/**
 * Binding of R.layout.edit_content_goods_detail_v5, a related-product card of the ask page
 * (AskContentActivity): binds the product's name and price from its info; the page sets the mark
 * and the delete button itself.
 */
public class GoodsDetailBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_mark, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
    }

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvMark;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final ImageView ivDelete;
    @Nullable
    private RelatedProductInfo mInfo;
    /**
     * Starts true, so hasPendingBindings reports work until the first pass, although the
     * constructor itself requests none.
     */
    private boolean dirty = true;

    public GoodsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the info is read once per pass.
        super(bindingComponent, root, 0);
        tvName = (TextView) bindings[1];
        tvMark = (TextView) bindings[2];
        tvPrice = (TextView) bindings[3];
        ivDelete = (ImageView) bindings[4];
        setRootTag(root);
    }

    public void setInfo(@Nullable RelatedProductInfo info) {
        mInfo = info;
        invalidateAll();
    }

    @Nullable
    public RelatedProductInfo getInfo() {
        return mInfo;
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
        // The variable id is not checked: any id with a null or RelatedProductInfo value sets the
        // info, and a value of any other type is refused.
        if (variable == null || variable instanceof RelatedProductInfo) {
            setInfo((RelatedProductInfo) variable);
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
        synchronized (this) {
            dirty = false;
        }
        RelatedProductInfo info = mInfo;
        String name = null;
        String price = null;
        if (info != null) {
            // A null or empty SKU name falls back to the SPU name; for example, a null SKU name
            // with SPU name X shows X.
            name = info.getSkuName() != null && !info.getSkuName().isEmpty() ? info.getSkuName() : info.getSpuName();
            price = info.getPrice();
        }
        // With no info, both texts are set from null, which clears them.
        TextViewBindingAdapter.setText(tvName, name);
        TextViewBindingAdapter.setText(tvPrice, price);
    }
}
