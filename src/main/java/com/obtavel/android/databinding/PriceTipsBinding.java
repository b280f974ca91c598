/*
 * Holds the tips text and close button of price_tips as final fields, so the hosting view can set
 * text and click handling on them directly. No variable or expression exists, so the
 * ViewDataBinding hooks do nothing.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/** Holds the views of R.layout.price_tips (EquipPriceTipsView): the tips text and the close button. */
public class PriceTipsBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the ids start at slot 1.
        sViewsWithIds.put(R.id.tips_text, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView closeButton;

    public PriceTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PriceTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tipsText = (TextView) bindings[1];
        closeButton = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static PriceTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through DataBindingUtil, so the app's generated binder mapper for
        // R.layout.price_tips picks the instance. The generic return type casts it to
        // PriceTipsBinding. The root is inflated without a parent.
        return DataBindingUtil.inflate(inflater, R.layout.price_tips, null, false);
    }

    @Override
    public void invalidateAll() {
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
