/*
 * Shows one calendar day from a UserSignData, putting its day and score info into two text views.
 * Unlike a bit mask, a single boolean dirty flag is used: it starts true, setData and
 * invalidateAll set it, and executeBindings clears it before writing both texts. The constructor
 * requests no rebind itself, so the first write happens after setData, invalidateAll or a pass
 * started elsewhere.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.business.sign.UserSignData;

/**
 * Binds R.layout.item_sign_calendar_day, one day of the sign-in calendar, to its UserSignData
 * (variable "data"): the day and the points it brought.
 */
public class ItemSignCalendarDayBinding extends ViewDataBinding {

    /**
     * day_text goes to slot 1 and day_score to slot 2; the size 3 passed to mapBindings must
     * exceed both.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.day_text, 1);
        sViewsWithIds.put(R.id.day_score, 2);
    }

    @Nullable
    protected UserSignData data;
    /**
     * Starts true, so hasPendingBindings reports pending work even before any data is set.
     */
    private boolean dirty = true;

    @NonNull
    public final TextView dayText;
    /**
     * Private, so callers outside this class cannot reach the score view; only executeBindings
     * writes it.
     */
    private final TextView dayScore;

    public ItemSignCalendarDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSignCalendarDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dayText = (TextView) bindings[1];
        dayScore = (TextView) bindings[2];
        // Tagging the root lets DataBindingUtil.getBinding return this object for the view later.
        setRootTag(root);
    }

    @Nullable
    public UserSignData getData() {
        return data;
    }

    public void setData(@Nullable UserSignData data) {
        this.data = data;
        // Routes through invalidateAll so the flag is set and a rebind requested in one step.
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
        // Returns false for every id, so data reaches the view only through setData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the texts are written, so a setData call during the
            // writes leaves it true and another pass follows.
            dirty = false;
        }
        // Both texts are written on every pass without checking the flag; with data null both are
        // set to null and show empty.
        dayText.setText(data == null ? null : data.getDay());
        dayScore.setText(data == null ? null : data.getScoreInfo());
    }
}
