/*
 * Wraps an inflated activity_equip_select_theme tree and exposes its back button and theme list.
 * mapBindings finds both by id, and the private constructor copies them out of the slot array. A
 * view model can be stored through setVariable or setViewModel. Storing it neither updates views
 * nor schedules a rebind, since no binding hook does any work.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.equip.vm.EquipThemeChoiceViewModel;

/**
 * Holds the views of R.layout.activity_equip_select_theme (EquipThemeChoiceActivity) and its
 * viewModel variable (id 73). The page drives the views itself; no expression is bound.
 */
public class EquipThemeChoiceBinding extends ViewDataBinding {

    /**
     * Two ids, at slots 1 and 2. Slot 0 is unused, so the array size passed to mapBindings is 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.theme_recycler, 2);
    }

    @Nullable
    protected EquipThemeChoiceViewModel viewModel;

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView themeRecycler;

    public EquipThemeChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EquipThemeChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        themeRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
    }

    @Nullable
    public EquipThemeChoiceViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable EquipThemeChoiceViewModel viewModel) {
        this.viewModel = viewModel;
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
        // Accepts only id 73 and returns true in that case. Other ids return false. A value that
        // is not an EquipThemeChoiceViewModel fails at the cast before anything is stored.
        if (73 == variableId) {
            setViewModel((EquipThemeChoiceViewModel) variable);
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
    }
}
