/*
 * Connects the personality settings layout to PersonalitySettingsBinding. The id table assigns
 * slots 1 to 11, and the constructor casts each slot to its view type in superclass parameter
 * order. It then tags the root and marks the binding dirty. With no variables, 0x1 is the only
 * flag bit: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

/**
 * Binds personality_settings: its views are found by their ids, named after the fields of
 * PersonalitySettingsBinding.
 */
public class PersonalitySettingsBinding2 extends PersonalitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow the superclass parameter order. Adding an id means updating this table, the
        // casts and the count 12 together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.first_card, 4);
        sViewsWithIds.put(R.id.first_card_content, 5);
        sViewsWithIds.put(R.id.second_card, 6);
        sViewsWithIds.put(R.id.second_title, 7);
        sViewsWithIds.put(R.id.second_icon, 8);
        sViewsWithIds.put(R.id.second_subtitle, 9);
        sViewsWithIds.put(R.id.switch_layout, 10);
        sViewsWithIds.put(R.id.summary, 11);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PersonalitySettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = root slot 0 plus 11 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PersonalitySettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (RoundRelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RoundRelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because there is no variable to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever consumed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Cleared under the lock so a concurrent invalidateAll cannot be lost between the read
            // and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
