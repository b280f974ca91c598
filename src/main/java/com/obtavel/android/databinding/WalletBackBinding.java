/*
 * Fills the activity box popup from one ActivityBox object set through setActivityBox. Nothing
 * here is observed, so a later change inside that object reaches the views only when it is set
 * again or invalidateAll is called.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.subject.bean.ActivityBox;

/**
 * Binds R.layout.wallet_back, the popup of WalletBackActivity: the activityBox's title, amount
 * with its unit, goods name and bottom text, and its button name on the button.
 */
public class WalletBackBinding extends ViewDataBinding {

    /**
     * Index 0 is the root; ids 3 to 7 must stay in the order of the values array in
     * executeBindings, since both are walked by the same index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.button_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
        sViewsWithIds.put(R.id.amount_unit_text, 5);
        sViewsWithIds.put(R.id.goods_name_text, 6);
        sViewsWithIds.put(R.id.bottom_text, 7);
    }

    @NonNull
    public final View closeView;
    @NonNull
    public final TextView buttonView;
    /**
     * The five text views from title to bottom text, in the order their ids take in sViewsWithIds.
     */
    private final TextView[] texts = new TextView[5];
    @Nullable
    protected ActivityBox mActivityBox;
    private boolean dirty = true;

    public WalletBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private WalletBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, because the activity box is a plain object, not LiveData.
        super(bindingComponent, root, 0);
        closeView = (View) bindings[1];
        buttonView = (TextView) bindings[2];
        for (int i = 0; i < texts.length; i++) {
            // Slot 3 + i, so i = 0 takes title_text and i = 4 takes bottom_text.
            texts[i] = (TextView) bindings[3 + i];
        }
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WalletBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the binding directly on a freshly inflated, parentless layout with the default
        // component.
        return new WalletBackBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.wallet_back, null, false));
    }

    public void setActivityBox(@Nullable ActivityBox activityBox) {
        mActivityBox = activityBox;
        invalidateAll();
    }

    @Nullable
    public ActivityBox getActivityBox() {
        return mActivityBox;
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
        // The activity box has no variable id here, so it can be set only through setActivityBox.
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
        ActivityBox box = mActivityBox;
        // With no box, five nulls clear every text; otherwise the values line up with texts, so
        // values[1], the amount, goes to amount_text.
        String[] values = box == null ? new String[5] : new String[]{box.getTitle(), box.getAmount(),
                box.getAmountUnitName(), box.getGoodsName(), box.getBottomText()};
        for (int i = 0; i < texts.length; i++) {
            TextViewBindingAdapter.setText(texts[i], values[i]);
        }
        TextViewBindingAdapter.setText(buttonView, box == null ? null : box.getButtonName());
    }
}
