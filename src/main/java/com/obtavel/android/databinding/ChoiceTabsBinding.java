/*
 * Binds the choice-tabs layout with four views: a root RelativeLayout, a LinearLayout holder, a
 * sliding tab strip and a ViewPager. It holds no variables and observes no fields, so a binding
 * pass only clears the dirty flag.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;

public class ChoiceTabsBinding extends ChoiceViewPageLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;
    static{
        sIncludes = null;
        // Slots 1 to 3 are found by id, and slot 0 is the root. sIncludes stays null because
        // nothing is included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.st_choice_tab_layout, 1);
        sViewsWithIds.put(R.id.st_choice_tab, 2);
        sViewsWithIds.put(R.id.vg_choice_pager, 3);
    }

    public ChoiceTabsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChoiceTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (SlidingTabLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (ViewPager) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, which has no id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Nothing is stored; the method returns true for any id.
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
            // Clearing the flag is the whole pass, since there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
