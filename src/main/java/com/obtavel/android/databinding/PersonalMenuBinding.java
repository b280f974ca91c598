/*
 * Binds a layout rooted in a RelativeLayout to the view fields that ChoiceViewPageBinding
 * declares. The public constructor has mapBindings walk the view tree into a six-slot array using
 * sViewsWithIds. The private constructor passes slots 1 to 5 up and keeps slot 0 as the root.
 * There are no variables or observed fields, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears one bit.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class PersonalMenuBinding extends ChoiceViewPageBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with all bits set, so the binding counts as pending from the start; invalidateAll
     * narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.personal_menu, 1);

        sViewsWithIds.put(R.id.menu_zuopin, 2);

        sViewsWithIds.put(R.id.menu_haojiaboaliao, 3);

        sViewsWithIds.put(R.id.menu_pinglun, 4);

        sViewsWithIds.put(R.id.vg_choice_pager, 5);

    }

    public PersonalMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PersonalMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so slots go in
        // as 3, 4, 2, 1, 5; the 0 means no observed fields.
        super(bindingComponent, root, 0
                
                , (LinearLayout)bindings[3]
                , (LinearLayout)bindings[4]
                , (LinearLayout)bindings[2]
                , (RoundRelativeLayout)bindings[1]
                , (ViewPager)bindings[5]
        );

        this.rootLayout = (RelativeLayout)bindings[0];

        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind on it can find this instance;
        // invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist here, so every call reports true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
